package com.quatelor.nav.fleet;

import com.quatelor.command.ICommandExecutionContainer;
import com.quatelor.nav.fleet.graph.TopologyNode;
import com.quatelor.nav.robot.MobileRobot;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Returned local projection of a {@link GraphMotion} command and its execution
 * status within the {@link FleetManager}.
 */
public interface GraphMotionContainer extends GraphMotionContainerBase {

    /**
     * Cancels the execution of the motion command.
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

    /**
     * Returns the corresponding graph motion command for the motion container.
     * 
     * @return the associated graph motion command
     */
    GraphMotion getCommand();

    /**
     * @return the id of the robot on which this motion command will get
     * executed
     */
    int getRobotId();

    /**
     * 
     * @return the robot on which this motion command will get executed
     */
    MobileRobot getRobot();

    /**
     * Gets the path of this plan container corresponding {@link GraphMotion
     * motion command}.
     * 
     * @return returns the internally stored path
     */
    @Deprecated
    public List<TopologyNode> getPath();

    /**
     * Gets the plan produced for this {@link GraphMotion graph motion command}.
     * 
     * @return the {@link Plan plan} currently stored for this
     * {@code motion command}
     */
    Plan getPlan();

    /**
     * Gets the corresponding {@link ICommandExecutionContainer container} to
     * this {@link GraphMotion graph motion command}. This container handles the
     * execution of the graph motion on the final plan and respectively the
     * {@link MobileRobot robot}.
     * <p>
     * Please note that under certain conditions the container might not be
     * present and thus can return null:
     * <ul>
     * <li>the last {@link PlanStep} is left</li>
     * <li>the {@link GraphMotion motion} was either {@link GraphMotionState#FINISHED finished}
     *     or {@link GraphMotionState#FINALIZED finalized}</li>
     * </ul>
     * </p>
     * 
     * @return the underlying command execution container
     */
    ICommandExecutionContainer<?, ?, ?> getMotionContainer();

    /**
     * Can be read from onEdgeChange, which fires whenever the current PlanStep is left. The
     * blocking await methods of this container must not be called there.
     */
    TopologyNode getLastNode();

    /**
     * Same rule as getLastNode: polling from a listener is fine, but blocking on this container
     * from a listener is not.
     */
    TopologyNode getNextNode();

    /**
     * Returns the index of the last queued node.
     * 
     * @return the index of the last queued node
     */
    int getLastQueuedIndex();

}
