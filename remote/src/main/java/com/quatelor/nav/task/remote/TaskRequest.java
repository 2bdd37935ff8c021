package com.quatelor.nav.task.remote;

import com.quatelor.nav.command.Request;

import java.io.Serializable;

/**
 * Request for a task invocation on a remote ControlTower.
 * 
 */
public class TaskRequest implements Request<TaskRequestContainer> {
	private final RemoteTaskId _task;
	private final SerializableParameter[] _params;
	
	/**
	 * @param task
	 *            to run remotely
	 */
	public TaskRequest(RemoteTaskId task) {
		_task = task;
		_params = new SerializableParameter[] {};
	}
	
	/**
	 * @param task
	 *            to run remotely
	 * @param parameters
	 *            to pass within request (neither the array nor its elements
	 *            may be null)
	 */
	public TaskRequest(RemoteTaskId task, Serializable... parameters) {
		if (parameters == null) {
			throw new IllegalArgumentException("Null parameters are not allowed in task requests");
		}
		_task = task;
		_params = new SerializableParameter[parameters.length];
		
		int index = 0;
		for (Serializable p : parameters) {
			if (p == null) {
				throw new IllegalArgumentException("Null parameters are not allowed in task requests");
			}
			_params[index] = new SerializableParameter(p);
			index++;
		}
	}
	
	/**
	 * @return remote task identifier
	 */
	public RemoteTaskId getRemoteTask() {
		return _task;
	}
	
	/**
	 * @return deserialized task parameters for remote task invocation.
	 */
	public Serializable[] getTaskParameters() {
		Serializable[] result = new Serializable[_params.length];
		int index = 0;
		
		for (SerializableParameter p : _params) {
			result[index++] = p.getObject();
		}
		return result;
	}
	
	/**
	 * 
	 * @return all parameters to pass remote (serializable) invocation request.
	 */
	public SerializableParameter[] getSerializedParameters() {
		return _params;
	}
}
