package com.quatelor.nav.fleet;

import com.quatelor.nav.fleet.actions.CustomActionRegistry;
import com.quatelor.nav.fleet.graph.TopologyGraph;
import com.quatelor.nav.robot.MobileRobot;

import java.util.Collection;
import java.util.List;

/**
 * The fleet manager controls the execution operations of all related mobile
 * robot instances.<br>
 * <br>
 * The fleet manager is responsible for performing all graph motion related
 * commands and appears as top level command executor.
 */
public interface FleetManager extends CustomActionRegistry {

    /**
     * Returns the graph representing the topology of the
     * {@link MobileRobot robots} managed by this {@code FleetManager}.
     * 
     * @return the topology graph of the fleet
     */
    TopologyGraph getGraph();

    /**
     * Executes the {@code motion command} for one of the robots assigned to
     * this fleet manager. The robot which will execute the command is
     * determined by the given {@link GraphMotion}.
     * 
     * @return the graph motion container of the command execution
     * 
     * @see GraphMotion GraphMotion
     */
    GraphMotionContainer execute(final GraphMotion motion);

    /**
     * Same as execute(GraphMotion), but the listener is also told about state changes and edge
     * changes of this motion. It runs on the fleet manager's thread and must return quickly.
     */
    GraphMotionContainer execute(final GraphMotionListener listener, final GraphMotion motion);

    /**
     * Returns the same kind of container as execute. To wait for the outcome, use awaitFinished or
     * awaitFinalized on it, but never inside a listener callback.
     */
    GraphMotionContainer executeAsync(final GraphMotion motion);

    /**
     * Variant with a listener; the listener rules of execute(GraphMotionListener, GraphMotion)
     * apply here as well.
     */
    GraphMotionContainer executeAsync(final GraphMotionListener listener, final GraphMotion motion);

    /**
     * Executes the given graph motion commands as a coordinated execution.
     * 
     * @param motions the graph motion commands which will be executed
     * @return the graph motion container of the coordinated graph motion
     * command execution, which might be used to retrieve the return value of
     * each single graph motion command
     */
    CoordinatedGraphMotionContainer execute(final GraphMotion... motions);

    /**
     * The listener receives the CoordinatedGraphMotionContainer of the whole group on each state
     * change, not the containers of the single motions.
     */
    CoordinatedGraphMotionContainer execute(final CoordinatedGraphMotionListener listener, final GraphMotion... motions);

    /**
     * The listener comes first because a varargs parameter must be last. Passing it as null is not
     * given any meaning here.
     */
    CoordinatedGraphMotionContainer executeAsync(final CoordinatedGraphMotionListener listener,
            final GraphMotion... motions);

    /**
     * Varargs also compile with zero motions; no result is stated for that case, so callers should
     * pass at least one.
     */
    CoordinatedGraphMotionContainer executeAsync(final GraphMotion... motions);

    /**
     * Plans the {@code motion command} for one of the robots assigned to this
     * fleet manager. The returned container enables to retrieve the motion
     * plan produced by the given {@link GraphMotion}.
     * 
     * @return the graph container from which the motion plan can be retrieved
     * by method call {@link GraphMotionContainer#getPlan getPlan}
     * 
     * @see GraphMotion GraphMotion
     */
    GraphMotionContainer plan(final GraphMotion motion);

    /**
     * Replans a certain {@link GraphMotionContainer motion container} which
     * failed during the last execution process.
     * 
     * @param graphMotionContainer the graph motion container which failed
     * during its execution
     * 
     * @return the result of the replan attempt
     */
    ReplanResult replan(final GraphMotionContainer graphMotionContainer);

    /**
     * Resumes an idle {@link FleetManager fleet manager}.
     */
    void resume();

    /**
     * Does a complete rollback of all provided robots within the managed fleet
     * independent if they are operational or not.
     */
    void rollback();

    /**
     * Sets the callback for failed motion commands.
     * 
     * @param correctPlansCallback the failed motion commands callback
     * 
     * @see CorrectPlansCallback
     */
    void setFailedMotionCallback(final CorrectPlansCallback correctPlansCallback);

    /**
     * Returns all the motion command container which are associated to this
     * fleet manager.
     * 
     * @return the motion command containers associated to this fleet manager
     */
    Collection<GraphMotionContainer> getGraphMotionContainers();

    /**
     * Returns all the motion command container which are associated to this
     * fleet manager, currently assigned to the given {@code MobileRobot mobile
     * robot} argument.
     * 
     * @param robot the robot to filter
     * 
     * @return the motion command containers associated to this fleet manager
     * and the given {@code MobileRobot}
     */
    List<GraphMotionContainer> getGraphMotionContainers(final MobileRobot robot);

    /**
     * Returns the currently present wsc's present at this fleet manager.
     * 
     * @return a collection of active wsc's
     */
    Collection<Conflict> getConflicts();

    /**
     * Returns all currently present wsc's filtered out via the applied
     * conflictFilter.
     * 
     * @param conflictFilter the conflict filter to be checked
     * @return a collection of all wsc's accepted by the given filter
     */
    Collection<Conflict> getConflicts(final ConflictFilter conflictFilter);

    /**
     * Return whether the {@link GraphMotionListener} list has content or not.
     * 
     * @return true if there are any listeners
     */
    boolean hasGraphMotionListeners();

    /**
     * Return whether the {@link CoordinatedGraphMotionListener} list has
     * content or not.
     * 
     * @return true if there are any coordinated graph motion listeners
     */
    boolean hasCoordinatedGraphMotionListeners();

    /**
     * Registers a new listener for {@link GraphMotion} commands at this fleet
     * manager.
     * 
     * @param listener the listener to add
     */
    <C extends GraphMotionContainerBase> void addListener(final BaseGraphMotionListener<C> listener);

    /**
     * Removes a given listener from the registered listeners of this fleet
     * manager.
     * 
     * @param listener the listener to remove
     */
    <C extends GraphMotionContainerBase> void removeListener(final BaseGraphMotionListener<C> listener);

}
