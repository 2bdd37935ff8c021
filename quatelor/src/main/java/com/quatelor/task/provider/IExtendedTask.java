package com.quatelor.task.provider;

import com.quatelor.task.ITask;

/**
 * A task with a description.
 */
public interface IExtendedTask extends ITask {

	ITaskInfo getTaskInfo();
}
