package com.quatelor.nav.fleet;

/**
 * Adds edge notifications. Both callbacks run on the fleet manager's thread and must not block.
 */
public interface GraphMotionListener extends BaseGraphMotionListener<GraphMotionContainer> {
    /**
     * Will be called whenever the current {@link PlanStep} is left.
     * 
     * @param container the command container which is associated with the
     * running {@link GraphMotion}
     */
    void onEdgeChange(GraphMotionContainer container);

}
