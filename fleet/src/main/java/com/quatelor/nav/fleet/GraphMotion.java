/*
 * Holds a request to move a robot to a goal node in a topology graph, optionally with a goal
 * orientation, via nodes, a priority and either a node whitelist or a node blacklist. Most values
 * live in the inherited parameter map under fixed string keys, wrapped in small parameter classes;
 * the two node lists are plain fields kept outside the map. Every setter except setPriority
 * replaces the stored GraphMotionIdentifier with a new instance, and equals and hashCode compare
 * only that identifier. As a result, changing any of these values gives the motion a new identity,
 * while copy keeps the current one.
 */
package com.quatelor.nav.fleet;

import com.quatelor.nav.command.AbstractParameterizable;
import com.quatelor.nav.fleet.filter.DispatcherFilter;
import com.quatelor.nav.fleet.filter.DispatcherFilters;
import com.quatelor.nav.fleet.graph.TopologyGraph;
import com.quatelor.nav.fleet.graph.TopologyHelper;
import com.quatelor.nav.fleet.graph.TopologyNode;
import com.quatelor.nav.fleet.graph.TopologyNodeId;
import com.quatelor.parameters.IParameter;
import com.quatelor.parameters.IParameterMap;
import com.quatelor.parameters.IValueParameter;
import com.quatelor.parameters.provider.helpers.AbstractValueParameter;
import com.quatelor.parameters.provider.helpers.DoubleParameter;
import com.quatelor.parameters.provider.helpers.IParameterValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a command to request graph motions within the fleet. Those graph
 * motions are movements of a robot within a common fleet to a goal node,
 * optionally with a goal orientation.
 */
public class GraphMotion extends AbstractParameterizable {

    /**
     * Parameter map keys; IDENTIFIER holds the GraphMotionIdentifier used by equals and hashCode,
     * the others hold the values written by the matching setters.
     */
    private static final String IDENTIFIER = "identifier";
    private static final String RESOURCE_FILTER = "resourceFilter";
    private static final String GRAPH = "graph";
    private static final String GOAL_NODE = "goalNode";
    private static final String GOAL_ORIENTATION = "goalOrientation";
    private static final String VIA_NODES = "viaNodes";
    private static final String DESCRIPTION = "description";
    private static final String PRIORITY = "priority";

    /**
     * Wraps a DispatcherFilter so it can be stored in the parameter map; validateInternal is
     * empty, so the wrapper accepts any value, and copy creates a new wrapper around the same
     * filter object.
     */
    private static final class ResourceFilterParameter extends AbstractValueParameter<DispatcherFilter> {

        ResourceFilterParameter(DispatcherFilter value) {
            super(value);
        }

        ResourceFilterParameter(DispatcherFilter value, IParameterValidator<DispatcherFilter> validator) {
            super(value, validator);
        }

        @Override
        public ResourceFilterParameter copy() {
            return new ResourceFilterParameter(getValue());
        }

        @Override
        protected void validateInternal(DispatcherFilter value) {
        }

    }

    /**
     * Same wrapper scheme as ResourceFilterParameter, for the graph; copy shares the graph
     * instance rather than duplicating it.
     */
    private static final class TopologyGraphParameter extends AbstractValueParameter<TopologyGraph> {

        TopologyGraphParameter(TopologyGraph value) {
            super(value);
        }

        TopologyGraphParameter(TopologyGraph value, IParameterValidator<TopologyGraph> validator) {
            super(value, validator);
        }

        @Override
        public TopologyGraphParameter copy() {
            return new TopologyGraphParameter(getValue());
        }

        @Override
        protected void validateInternal(TopologyGraph value) {
        }

    }

    /**
     * Wrapper used both for the goal node and for each via node entry.
     */
    private static final class TopologyNodeParameter extends AbstractValueParameter<TopologyNode> {

        TopologyNodeParameter(TopologyNode value) {
            super(value);
        }

        TopologyNodeParameter(TopologyNode value, IParameterValidator<TopologyNode> validator) {
            super(value, validator);
        }

        @Override
        public TopologyNodeParameter copy() {
            return new TopologyNodeParameter(getValue());
        }

        @Override
        protected void validateInternal(TopologyNode value) {
        }

    }

    /**
     * Kept outside the parameter map, so copy has to pass them explicitly; through the setters, at
     * most one of the two can be non-null at a time.
     */
    private List<? extends TopologyNodeId> _whiteList = null;
    private List<? extends TopologyNodeId> _blackList = null;

    /**
     * setGraph and setGoalNode throw on null before anything else is stored, and each also renews
     * the identifier, so a new motion always has one; the default priority is Integer.MAX_VALUE.
     */
    public GraphMotion(TopologyGraph graph, TopologyNodeId goal) {
        super(GraphMotion.class);
        setGraph(graph);
        setGoalNode(goal);
        setResourceFilter(DispatcherFilters.ANY);
        setPriority(Integer.MAX_VALUE);
    }

    /**
     * Each non-null list is copied into a new ArrayList, so the copy and the original never share
     * list objects; a null list stays null.
     */
    protected GraphMotion(IParameterMap params,
            List<? extends TopologyNodeId> whiteList,
            List<? extends TopologyNodeId> blackList) {
        super(params);
        if (whiteList != null) {
            _whiteList = new ArrayList<TopologyNodeId>(whiteList);
        }
        if (blackList != null) {
            _blackList = new ArrayList<TopologyNodeId>(blackList);
        }
    }

    public final GraphMotionIdentifier getIdentifier() {
        return getParameters().get(
                IDENTIFIER,
                GraphMotionIdentifier.class);
    }

    /**
     * GraphMotionIdentifier does not override equals, so each call gives this motion a new
     * identity; a motion changed after being stored in a hash set or used as a map key will no
     * longer match the earlier entry.
     */
    protected void setIdentifier() {
        getParameters().replace(IDENTIFIER, new GraphMotionIdentifier());
    }

    public GraphMotion setDescription(String description) {
        paramHelper().setString(DESCRIPTION, description, null);
        setIdentifier();
        return this;
    }

    public final String getDescription() {
        return paramHelper().getString(DESCRIPTION);
    }

    public final DispatcherFilter getResourceFilter() {
        return getParameters().get(
                RESOURCE_FILTER,
                ResourceFilterParameter.class).getValue();
    }

    /**
     * A null filter is rejected; DispatcherFilters.ANY is the constructor's default.
     */
    public GraphMotion setResourceFilter(DispatcherFilter filter) {
        if (filter == null) {
            throw new IllegalArgumentException(
                    "The dispatcher filter of a graph motion must not be null.");
        }
        getParameters().replace(RESOURCE_FILTER, new ResourceFilterParameter(
                filter));
        setIdentifier();
        return this;
    }

    public final TopologyGraph getGraph() {
        return getParameters().get(
                GRAPH,
                TopologyGraphParameter.class).getValue();
    }

    public GraphMotion setGraph(TopologyGraph graph) {
        if (graph == null) {
            throw new IllegalArgumentException(
                    "The graph of a graph motion must not be null.");
        }
        getParameters().replace(GRAPH, new TopologyGraphParameter(graph));
        setIdentifier();
        return this;
    }

    public final TopologyNode getGoalNode() {
        return getParameters().get(
                GOAL_NODE,
                TopologyNodeParameter.class).getValue();
    }

    /**
     * The argument is cast to TopologyNode, so a TopologyNodeId of another type fails with
     * ClassCastException.
     */
    public GraphMotion setGoalNode(TopologyNodeId goal) {
        if (goal == null) {
            throw new IllegalArgumentException(
                    "The goal node of a graph motion must not be null.");
        }
        getParameters().replace(GOAL_NODE, new TopologyNodeParameter(
                (TopologyNode) goal));
        setIdentifier();
        return this;
    }

    /**
     * Only NaN is rejected; infinite values are stored.
     */
    public GraphMotion setGoalOrientation(double orientation) {
        if (Double.isNaN(orientation)) {
            throw new IllegalArgumentException(
                    "The orientation of a graph motion must not be NaN.");
        }
        getParameters().replace(GOAL_ORIENTATION, new DoubleParameter(
                orientation));
        setIdentifier();
        return this;
    }

    /**
     * tryGet yields null when no orientation was ever set, so callers must handle a null Double.
     */
    public final Double getGoalOrientation() {
        DoubleParameter param = getParameters().tryGet(
                GOAL_ORIENTATION,
                DoubleParameter.class);
        if (param == null) {
            return null;
        }
        return param.getValue();
    }

    /**
     * Builds a new list on every call and returns it empty when no via nodes exist; changing the
     * returned list does not change the motion.
     */
    public final List<TopologyNode> getViaNodes() {
        List<TopologyNode> result = new ArrayList<TopologyNode>();
        List<IParameter> viaParameters = paramHelper().getParameterList(
                VIA_NODES);
        if (viaParameters != null) {
            for (IParameter p : viaParameters) {
                result.add((TopologyNode) ((IValueParameter) p).getValue());
            }
            return result;
        }
        return result;
    }

    /**
     * The whole list is validated before any node is added, so a null element throws and leaves
     * the existing vias unchanged; new nodes are appended after them, and the identifier is
     * renewed once.
     */
    public GraphMotion addViaNodes(List<? extends TopologyNodeId> vias) {
        validateViaNodes(vias);
        for (TopologyNodeId n : vias) {
            paramHelper().addParameterToList(
                    VIA_NODES,
                    new TopologyNodeParameter((TopologyNode) n));
        }
        setIdentifier();
        return this;
    }

    /**
     * Validation runs before the old entries are cleared, so a rejected list keeps the previous
     * via nodes.
     */
    public GraphMotion setViaNodes(List<? extends TopologyNodeId> vias) {
        validateViaNodes(vias);
        List<IParameter> viaParameters = paramHelper().getParameterList(
                VIA_NODES);
        if (viaParameters != null) {
            viaParameters.clear();
        }
        for (TopologyNodeId n : vias) {
            paramHelper().addParameterToList(
                    VIA_NODES,
                    new TopologyNodeParameter((TopologyNode) n));
        }
        setIdentifier();
        return this;
    }

    public GraphMotion addViaNode(TopologyNodeId via) {
        validateViaNode(via);
        paramHelper().addParameterToList(
                VIA_NODES,
                new TopologyNodeParameter((TopologyNode) via));
        setIdentifier();
        return this;
    }

    /**
     * The identifier is renewed only if a via list existed, so clearing a motion that never had
     * via nodes keeps its identity.
     */
    public GraphMotion clearViaNodes() {
        List<IParameter> viaNodes = paramHelper().getParameterList(VIA_NODES);
        if (viaNodes != null) {
            viaNodes.clear();
            setIdentifier();
        }
        return this;
    }

    /**
     * Zero is allowed. Unlike the other setters, this does not renew the identifier, so a priority
     * change leaves equals and hashCode unchanged.
     */
    public GraphMotion setPriority(int prio) {
        if (prio < 0) {
            throw new IllegalArgumentException(
                    "The priority must not be negative!");
        }
        paramHelper().setInteger(PRIORITY, prio, null);
        return this;
    }

    public final int getPriority() {
        return paramHelper().getInteger(PRIORITY);
    }

    /**
     * Uses the same identifier object as equals, so equal motions always hash alike.
     */
    @Override
    public int hashCode() {
        return getParameters().get(IDENTIFIER).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GraphMotion)) {
            return false;
        }
        final GraphMotion other = (GraphMotion) obj;
        // Two motions are equal only if they hold the same identifier instance, for example a
        // motion and its copy, provided no setter other than setPriority ran on either afterwards.
        return other.getParameters().get(IDENTIFIER).equals(
                getParameters().get(IDENTIFIER));
    }

    /**
     * GraphMotionIdentifier.copy returns itself, so wherever the parameter map is copied, the
     * identifier is shared and the copy compares equal to this motion.
     */
    public GraphMotion copy() {
        return new GraphMotion(getParameters(), _whiteList, _blackList);
    }

    /**
     * The graph is shown by name, then by id if its tags carry one, otherwise by its toString; the
     * goal node is shown by name, otherwise by id.
     */
    @Override
    public String toString() {
        String result = "GraphMotion in graph ";
        if (getGraph().hasName()) {
            result += getGraph().getName();
        } else if (TopologyHelper.hasId(getGraph().getTags())) {
            result += getGraph().getId();
        } else {
            result += getGraph();
        }
        result += " to goal node ";
        if (getGoalNode().hasName()) {
            result += getGoalNode().getName();
        } else {
            result += getGoalNode().getId();
        }
        return result;
    }

    public final List<TopologyNode> getWhiteList() {
        // Unchecked cast of the stored list; returns null when no whitelist is set.
        return (List<TopologyNode>) _whiteList;
    }
    
    /**
     * Passing null skips the blacklist check and clears the whitelist. To switch lists, call
     * setBlackList(null) before setWhiteList(list). A non-null list is stored by reference, not
     * copied, so later changes by the caller show through.
     */
    public GraphMotion setWhiteList(List<? extends TopologyNodeId> whiteList) {
        if (whiteList != null) {
            if (_blackList != null) {
                throw new IllegalArgumentException(
                        "The blacklist has already been set.");
            }
            for (TopologyNodeId whiteNode : whiteList) {
                validateWhiteListedNode(whiteNode);
            }
        }
        _whiteList = whiteList;
        setIdentifier();
        return this;
    }

    public final List<TopologyNode> getBlackList() {
        return (List<TopologyNode>) _blackList;
    }

    /**
     * Mirrors setWhiteList: throws while a whitelist is set, and null clears the blacklist without
     * any check.
     */
    public GraphMotion setBlackList(List<? extends TopologyNodeId> blackList) {
        if (blackList != null) {
            if (_whiteList != null) {
                throw new IllegalArgumentException(
                        "The whitelist has already been set.");
            }
            for (TopologyNodeId blackNode : blackList) {
                validateBlackListedNode(blackNode);
            }
        }
        _blackList = blackList;
        setIdentifier();
        return this;
    }

    public final boolean hasWhiteList() {
        if (_whiteList != null) {
            return true;
        }
        return false;
    }

    public final boolean hasBlackList() {
        if (_blackList != null) {
            return true;
        }
        return false;
    }

    /**
     * Shared null check behind the list and via validators, so each caller can give its own error
     * message.
     */
    private void validateNode(TopologyNodeId node, String errorMsg) {
        if (node == null) {
            throw new IllegalArgumentException(errorMsg);
        }
    }

    private void validateBlackListedNode(TopologyNodeId blackNode) {
        validateNode(blackNode, "No black-listed node must be null.");
    }

    private void validateWhiteListedNode(TopologyNodeId whiteNode) {
        validateNode(whiteNode, "No white-listed node must be null.");
    }

    private void validateViaNode(TopologyNodeId via) {
        validateNode(
                via,
                "It is not allowed to set a null via node for a graph motion.");
    }

    /**
     * A null list and a null element are both rejected with IllegalArgumentException; an empty
     * list passes.
     */
    private void validateViaNodes(List<? extends TopologyNodeId> vias) {
        if (vias == null) {
            throw new IllegalArgumentException(
                    "The list of via nodes must not be null.");
        }
        for (TopologyNodeId via : vias) {
            validateViaNode(via);
        }
    }

}
