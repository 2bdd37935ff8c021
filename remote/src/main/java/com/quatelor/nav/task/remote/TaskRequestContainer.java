package com.quatelor.nav.task.remote;

import com.quatelor.nav.command.RequestContainer;
import com.quatelor.task.TaskState;

import java.io.Serializable;

/**
 * Response of a task invocation on a remote ControlTower.
 * 
 */
public interface TaskRequestContainer extends RequestContainer {
	
	/**
	 * 
	 * @return current state of remote task execution
	 */
	public TaskState getState();
	
	/**
	 * 
	 * @return remote task outcome (return values)
	 */
	public Serializable[] getParameters();
	
	/**
	 * 
	 * @return remote task identifier that generates that response
	 */
	public RemoteTaskId getRemoteTask();
	
}
