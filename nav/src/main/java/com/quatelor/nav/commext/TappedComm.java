/*
 * Wraps a comm with two interceptor layers. Outgoing messages pass the output tap before reaching
 * the wrapped comm. Incoming ones pass the input tap before reaching this object's typed dispatch.
 * Interceptors added to either tap can watch or swallow messages.
 */
package com.quatelor.nav.commext;

public class TappedComm<M> extends TypedInputPortAdapter<M> implements TypedComm<M>
{
	
	private final Comm<M>						_comm;
	private final TappedLayer<M>				_tappedOutput;
	private final TappedLayer<M>				_tappedInput;
	
	private final TypedMessageTapAdapter<M>	_typedOutputTap	= new TypedMessageTapAdapter<M>();
	private final TypedMessageTapAdapter<M>	_typedInputTap	= new TypedMessageTapAdapter<M>();
	
	public TappedComm(Comm<M> comm)
	{
		_comm = comm;
		
		_tappedInput = new TappedLayer<>();
		_comm.setReceiver(_tappedInput);
		// Surviving input goes to this object's dispatching receiver, so receivers registered here
		// get it.
		_tappedInput.setReceiver(getReceiver());
		_tappedInput.setMessageInterceptor(_typedInputTap);
		
		_tappedOutput = new TappedLayer<>();
		_tappedOutput.setReceiver(_comm);
		_tappedOutput.setMessageInterceptor(_typedOutputTap);
	}
	
	public TypedMessageTap<M> outputTap()
	{
		return _typedOutputTap;
	}
	
	public TypedMessageTap<M> inputTap()
	{
		return _typedInputTap;
	}
	
	private final OutputPort<M>	_injectPort	= new OutputPort<M>()
											{
												@Override
												public void handle(M msg)
												{
													// Bypasses the input tap: injected messages go
													// straight to local receivers, as if they had
													// arrived from the comm.
													dispatch(msg);
												}
											};
	
	public OutputPort<M> injectToInput()
	{
		return _injectPort;
	}
	
	@Override
	public void handle(M msg) throws MessageIOException
	{
		_tappedOutput.handle(msg);
	}
	
}
