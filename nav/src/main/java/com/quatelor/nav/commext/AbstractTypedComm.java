/*
 * Base joining class-based receiver dispatch with a two-way comm.
 */
package com.quatelor.nav.commext;

public abstract class AbstractTypedComm<M> extends TypedInputPortAdapter<M> implements TypedComm<M>
{
}
