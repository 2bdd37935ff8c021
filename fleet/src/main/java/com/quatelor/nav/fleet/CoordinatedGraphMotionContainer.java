package com.quatelor.nav.fleet;

import java.util.Collection;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Groups the containers of one coordinated execute call. Results per motion come from getContainer
 * or getContainers. The await methods block, so they must not be called from a listener, because
 * listeners run on the fleet manager's calculation thread.
 */
public interface CoordinatedGraphMotionContainer extends GraphMotionContainerBase {

	/**
	 * Returns the corresponding graph motion container for a given graph motion
	 * command.
	 * 
	 * @return the corresponding graph motion container for a given graph motion
	 * command
	 * 
	 * @see #getContainer(GraphMotionIdentifier) getContainer
	 */
	GraphMotionContainer getContainer(GraphMotion command);

	/**
	 * Tries to retrieve the given graph motion command identified by the given
	 * identifier and it's corresponding container. However, if the command has
	 * already been removed from the queue, null is returned.
	 * 
	 * @return the associated graph motion container
	 */
	GraphMotionContainer getContainer(GraphMotionIdentifier gmIdent);

	/**
	 * Returns all graph motion containers hold by this container.
	 * 
	 * @return all tracked graph motion containers
	 */
	Collection<GraphMotionContainer> getContainers();

	/**
	 * Cancels the execution of all motion command assigned to the servo
	 * application.
	 */
	void cancel();

	/**
	 * Blocks the current thread until the execution of the action is reaching
	 * a terminal state, which might be an error state.
	 */
	void awaitFinished();

	/**
	 * Blocks the current thread until the execution of the action is reaching
	 * a terminal state, which might be an error state, or the given timeout is
	 * hit.
	 */
	void awaitFinished(long timeout, TimeUnit unit) throws TimeoutException;

	/**
	 * Blocks the current thread until the execution of the action is reaching
	 * a terminal state, which might be an error state.<br>
	 * <br>
	 * When the execution of a command has reached a terminal state, this method
	 * guarantees that the result will never become {@code null} and cannot be
	 * changed afterwards. Further invocation of this method will directly
	 * return the result.
	 * 
	 * @return the result of the action
	 */
	GraphMotionResult awaitFinalized();

	/**
	 * Blocks the current thread until the execution of the action is reaching
	 * a terminal state, which might be an error state, or the given timeout is
	 * hit.<br>
	 * <br>
	 * When the execution of a command has reached a terminal state, this method
	 * guarantees that the result will never become {@code null} and cannot be
	 * changed afterwards. Further invocation of this method will directly
	 * return the result.
	 * 
	 * @return the result of the action
	 */
	GraphMotionResult awaitFinalized(long timeout, TimeUnit unit) throws TimeoutException;

}
