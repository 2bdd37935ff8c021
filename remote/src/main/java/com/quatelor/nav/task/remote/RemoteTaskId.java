package com.quatelor.nav.task.remote;

import com.quatelor.parameters.IParameter;
import com.quatelor.task.ITask;

/**
 * 
 * Simple identifier for remote tasks.
 * 
 */
public class RemoteTaskId implements IParameter {
	
	// Remote task identifier canonicalized by taking full class name for
	// java.lang.Class, prefix up to first "@" character for a task
	// reference (ITask) and prefix up to last "@" character for a string.
	private final String _taskId;
	
	// A string identifier is cut at its last "@", if it has one
	public RemoteTaskId(String taskId) {
		int atIndex = taskId.lastIndexOf('@');
		if (atIndex >= 0) {
			_taskId = taskId.substring(0, atIndex);
		} else {
			_taskId = taskId;
		}
	}
	
	/**
	 * Takes the task's string representation up to its first "@", or the whole of it if it has none.
	 * 
	 * @param task
	 *            from which we take its class
	 */
	public RemoteTaskId(ITask task) {
		int atIndex = task.toString().indexOf('@');
		_taskId = atIndex >= 0 ? task.toString().substring(0, atIndex) : task.toString();
	}
	
	/**
	 * @param taskClass
	 *            to use as task identifier
	 */
	public RemoteTaskId(Class<?> taskClass) {
		_taskId = taskClass.getName();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return _taskId;
	}
	
	/* (non-Javadoc)
	 * @see com.quatelor.parameters.IParameter#copy()
	 */
	@Override
	public IParameter copy() {
		// Immutable: cutting the canonical id again would drop text after another "@".
		return this;
	}
}
