package com.quatelor.command;

/**
 * Observes the states of command executions; called by the executing host.
 */
public interface ICommandStateListener {

}
