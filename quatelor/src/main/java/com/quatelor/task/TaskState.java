package com.quatelor.task;

/**
 * The state of a task; its values are the task framework's.
 */
public enum TaskState {
}
