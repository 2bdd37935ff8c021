/*
 * Base for layers that receive messages and forward them to a receiver.
 */
package com.quatelor.nav.commext;

public abstract class AbstractHandlerLayer<M> extends AbstractInputPort<M> implements InputPort<M>, OutputPort<M>
{
}
