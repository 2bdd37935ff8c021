/*
 * A comm whose incoming messages can also be routed to receivers by message class.
 */
package com.quatelor.nav.commext;

public interface TypedComm<M> extends Comm<M>, TypedInputPort<M>
{

}
