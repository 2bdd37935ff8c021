/*
 * A two-way channel: handle takes messages in, and a set receiver gets its incoming ones.
 */
package com.quatelor.nav.commext;

public interface Comm<M> extends InputPort<M>, OutputPort<M>
{
}
