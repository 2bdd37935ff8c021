package com.quatelor.task.provider;

/**
 * Describes a task.
 */
public interface ITaskInfo {

	/**
	 * @return the types of the task's parameters
	 */
	Class<?>[] getParameterTypes();
}
