package com.quatelor.task;

/**
 * Marks a task of the task framework.
 */
public interface ITask {

}
