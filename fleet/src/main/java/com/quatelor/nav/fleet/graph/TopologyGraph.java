/*
 * A listenable graph of topology nodes and edges that adds node lookup by integer ID and by name,
 * with the graph's own ID and name kept in string-keyed tags. The inner TopologyNodeListener,
 * registered in the constructor, keeps both lookup maps in step with nodes added or removed by the
 * base class and relays those events. Edges and nodes report property changes through the
 * protected fire methods, and ListenerContainer fans every event out to the registered
 * TopologyGraphListeners with this graph as source. addNode and addEdge reject nodes whose ID or
 * name clashes with another node, write this graph's ID into the tags of what they add, and set
 * the owner so later property events arrive here.
 */
package com.quatelor.nav.fleet.graph;

import com.quatelor.graph.event.GraphListener;
import com.quatelor.graph.impl.AbstractBaseListenableGraph;
import com.quatelor.nav.fleet.graph.properties.NodeName;
import com.quatelor.nav.fleet.graph.properties.Property;
import com.quatelor.nav.provider.util.ObjectMap;
import com.quatelor.nav.provider.util.ObjectMapWrapper;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.CopyOnWriteArrayList;

public class TopologyGraph extends AbstractBaseListenableGraph<TopologyNode, TopologyEdge> {

	private static final long serialVersionUID = -6099049451503479634L;
	
	/**
	 * Keeps _nodesWithIds and _nodesWithNames in step with structural changes, then relays each
	 * event through _listenerCont. A node whose ID is INVALID_ID is left out of the ID map, so it
	 * can only be found by name.
	 */
	private final class TopologyNodeListener implements GraphListener<TopologyNode, TopologyEdge> {
		
		@Override
		public void nodeAdded(TopologyNode node) {
			if(node.getId() != INVALID_ID) {
				_nodesWithIds.put(node.getId(), node);
			}
			if(node.hasName()) {
				_nodesWithNames.put(node.getName(), node);
			}
			// The graph argument is null because ListenerContainer ignores it and passes this
			// graph itself.
			_listenerCont.nodeAdded(null, node);
		}
		
		@Override
		public void nodeRemoved(TopologyNode node) {
			// No INVALID_ID check is needed: key 0 is never put, so removing it does nothing.
			_nodesWithIds.remove(node.getId());
			if(node.hasName()) {
				_nodesWithNames.remove(node.getName());
			}
			_listenerCont.nodeRemoved(null, node);
		}

		@Override
		public void edgeAdded(TopologyEdge edge) {
			_listenerCont.edgeAdded(null, edge);
		}

		@Override
		public void edgeRemoved(TopologyEdge edge) {
			_listenerCont.edgeRemoved(null, edge);
		}
	}
	
	/**
	 * Builds an empty graph with its ID set in the tags; nodes and edges added later are stamped
	 * with this ID by addNode and addEdge.
	 */
	public static TopologyGraph withId(int id) {
		TopologyGraph graph = new TopologyGraph();
		TopologyHelper.setId(graph.getTags(), id);
		return graph;
	}
	
	public static TopologyGraph withName(String name) {
		TopologyGraph graph = new TopologyGraph();
		TopologyHelper.setName(graph.getTags(), name);
		return graph;
	}

	/**
	 * Index from node ID to node; only nodes whose ID is not INVALID_ID are in it.
	 */
	private final Map<Integer, TopologyNode> _nodesWithIds = new HashMap<Integer, TopologyNode>();
	/**
	 * Index from node name to node; addNode keeps names unique, and a NodeName change reported
	 * through fireNodePropertyChanged moves the node's entry to the new name.
	 */
	private final Map<String, TopologyNode> _nodesWithNames = new HashMap<String, TopologyNode>();
	private final ObjectMapWrapper<String> _tags = new ObjectMapWrapper<String>();
	/**
	 * A CopyOnWriteArrayList, so each fan-out iterates a snapshot and a listener may add or remove
	 * listeners during delivery without a ConcurrentModificationException.
	 */
	private final Collection<TopologyGraphListener> _listeners = new CopyOnWriteArrayList<TopologyGraphListener>();
	/**
	 * Must stay declared after _listeners: field initializers run in order, and this one captures
	 * that collection.
	 */
	private final ListenerContainer _listenerCont = new ListenerContainer(_listeners, this);

	public TopologyGraph() {
		// Registering here makes the ID and name indexes follow every node the base class adds or
		// removes.
		addListener(new TopologyNodeListener());
	}
	
	public ObjectMap<String> getTags() {
		return _tags;
	}
	
	@Override
	public TopologyNode createNode() {
		return createNode(getNextFreeNodeId());
	}
	
	/**
	 * addNode throws IllegalArgumentException when another node already uses this ID or the ID is
	 * INVALID_ID with no name, and the new node is then not added.
	 */
	public TopologyNode createNode(int id) {
		TopologyNode node = TopologyNode.withId(id);
		addNode(node);
		return node;
	}
	
	@Override
	public TopologyEdge createEdge(TopologyNode source, TopologyNode target) {
		TopologyEdge edge = new TopologyEdge(source, target);
		addEdge(edge);
		return edge;
	}

	/**
	 * Returns the unique {@link TopologyGraph}-ID.
	 * Each graph has an ID, which makes it uniquely identifiable.
	 * If the graphs has no unique ID, the ID must be {@link #INVALID_ID zero},
	 * to make the graph uniquely identifiable by its name.
	 * If the graph has an ID and a name, the ID makes it uniquely identifiable. 
	 * To constantly identify a graph set an ID AND a name.
	 * 
	 * @return		the ID.
	 */
	public int getId() {
		return TopologyHelper.getId(_tags);
	}
	
	public int getMapId() {
		return TopologyHelper.getMapId(_tags);
	}
	
	public boolean hasName() {
		return TopologyHelper.hasName(_tags);
	}
	
	/**
	 * Returns the graph's name.
	 * In contradiction with the graph ID which always has to be a unique identifier of a graph,
	 * the optional name might not be specified. It depends on the purpose of the graph in connection
	 * with the API. 
	 * 
	 * @return		the graph's name.
	 */
	public String getName() {
		return TopologyHelper.getName(_tags);
	}
	
	/**
	 * Returns the {@link TopologyNode} of the graph with the given node ID.
	 * Each TopologyNode is uniquely identifiable by its ID.
	 * If the graph contains no such {@link TopologyNode}, <code>null</code> is
	 * returned.
	 * 
	 * @param id		the node's ID.
	 * @return			the {@link TopologyNode} or <code>null</code> if the graph does not containt 
	 * 					such an {@link TopologyNode}.
	 */
	public TopologyNode getNode(int id) {
		return _nodesWithIds.get(id);
	}
	
	/**
	 * Returns the {@link TopologyNode} of the graph with the given node name.
	 * Each TopologyNode is not necessarily uniquely identifiable by its name (but should).
	 * Unpredictable results can occur if there are more nodes with the same name in this graph.
	 * If the graph contains no such {@link TopologyNode} with the given name, <code>null</code> is
	 * returned.
	 * 
	 * @param name		the TopologyNode's name
	 * @return			the {@link TopologyNode} or <code>null</code> if the graph does not containt 
	 * 					such an {@link TopologyNode}.
	 */
	public TopologyNode getNode(String name) {
		return _nodesWithNames.get(name);
	}

	/**
	 * Resolves an edge that may be a copy or belong to another graph: the same instance is
	 * returned if this graph contains it, otherwise both endpoints are resolved by getNode and the
	 * edge between them is looked up. Null comes back for null input or when either endpoint is
	 * unknown here.
	 */
	public TopologyEdge getEdge(TopologyEdge e) {
		if(e == null) {
			return null;
		}
		if(containsEdge(e)) {
			return e;
		}
		final TopologyNode src = getNode(e.getSource());
		if(src == null) {
			return null;
		}
		final TopologyNode tgt = getNode(e.getTarget());
		if(tgt == null) {
			return null;
		}
		return getEdge(src, tgt);
	}
	
	/**
	 * Resolution order: the same instance if this graph contains it; null if the reference carries
	 * another valid graph ID; else the node with the same ID, and failing that the one with the
	 * same name. E.g. a reference with graph ID 5 asked of a graph with ID 7 gives null, while
	 * graph ID 0 skips the check.
	 */
	public TopologyNode getNode(TopologyNodeId node) {
		if(node == null) {
			return null;
		}
		if(node instanceof TopologyNode && containsNode((TopologyNode) node)) {
			return (TopologyNode) node;
		}
		// The catch treats IllegalArgumentException from getGraphId as a reference without a graph
		// ID, and the lookup goes on by ID and name.
		try {
			final int graphId = node.getGraphId();
			if(graphId != TopologyGraph.INVALID_ID && getId() != graphId) {
				return null;	// node belongs to another graph
			}
		} catch (IllegalArgumentException e) {
			// no graph id
		}
		TopologyNode graphNode = getNode(node.getId());
		if(graphNode == null && node.hasName()) {
			graphNode = getNode(node.getName());
		}
		return graphNode;
	}

	/**
	 * Null if either ID is unknown; nodes whose ID is INVALID_ID cannot be reached this way.
	 */
	public TopologyEdge getEdge(int sourceNodeID, int targetNodeID) {
		final TopologyNode sourceNode = getNode(sourceNodeID);
		if(sourceNode != null) {
			final TopologyNode targetNode = getNode(targetNodeID);
			if(targetNode != null) {
				return getEdge(sourceNode, targetNode);
			}
		}
		return null;
	}

	@Override
	public String toString() {
		// Prefers the name, then the numeric ID, and falls back to the hex hash code if reading
		// the ID throws.
		if(hasName()) {
			return getName();
		}
		try {
			return new StringBuilder().append(getId()).toString();
		} catch (Exception e) {
			return Integer.toHexString(hashCode());
		}
	}

	@Override
	public boolean addNode(TopologyNode node) {
		// Throws before any change when the node is null, has neither ID nor name, or clashes with
		// another node's ID or name.
		checkLegalNodeAddition(this, node);
		Integer oldGraphId = null;
		// Only an unset graph ID is overwritten; a node already stamped with another graph's ID
		// keeps it.
		if(node.getGraphId() == INVALID_ID) {
			// Stores the old value, always INVALID_ID here, so it can be restored; a non-null
			// oldGraphId also marks that the tag may have been changed.
			oldGraphId = node.getGraphId();
			if(TopologyHelper.hasId(getTags())) {
				TopologyHelper.setGraphId(node.getTags(), getId());
			}
		}
		final boolean modified = super.addNode(node);
		if(modified) {
			// The owner is set only when the base class actually added the node.
			node.setOwner(this);
		}
		// Puts the tag back when the add changed nothing, so a rejected node leaves its tags as
		// they were.
		if(!modified && oldGraphId != null) {
			TopologyHelper.setGraphId(node.getTags(), oldGraphId);
		}
		return modified;
	}

	@Override
	public boolean addEdge(TopologyEdge edge) {
		// Only the endpoints are checked; unlike addNode, the graph ID is then written into the
		// edge and both endpoints, overwriting what they held, but only after a successful add and
		// only when this graph has an ID.
		checkLegalNodeAddition(this, edge.getSource());
		checkLegalNodeAddition(this, edge.getTarget());
		final boolean modified = super.addEdge(edge);
		if(modified) {
			// Setting the owner only on success keeps a rejected edge from forwarding property
			// events to this graph.
			edge.setOwner(this);
		}
		if(modified && TopologyHelper.hasId(getTags())) {
			TopologyHelper.setGraphId(edge.getTags(), getId());
			TopologyHelper.setGraphId(edge.getSource().getTags(), getId());
			TopologyHelper.setGraphId(edge.getTarget().getTags(), getId());
		}
		return modified;
	}

	@Override
	public boolean removeNode(TopologyNode node) {
		final boolean modified = super.removeNode(node);
		if(modified) {
			// Clearing the owner lets the node be taken by another graph.
			node.resetOwner();
		}
		return modified;
	}

	@Override
	public boolean removeEdge(TopologyEdge edge) {
		final boolean modified = super.removeEdge(edge);
		if(modified) {
			// TopologyEdge.setOwner ignores calls while an owner is set, so this reset is required
			// before another graph can own the edge; the graph ID tag written by addEdge stays on
			// it.
			edge.resetOwner();
		}
		return modified;
	}

	/**
	 * Sets this graph's ID and rewrites the graph ID tag of every current edge and node; elements
	 * added later get it from addNode or addEdge.
	 */
	public void setGraphId(int id) {
		TopologyHelper.setId(getTags(), id);
		for(TopologyEdge edge : edges()) {
			TopologyHelper.setGraphId(edge.getTags(), id);
		}
		for(TopologyNode node : nodes()) {
			TopologyHelper.setGraphId(node.getTags(), id);
		}
	}
	
	public Collection<TopologyGraph> getSubgraphs() {
		// Always empty; this class keeps no subgraphs.
		return Collections.emptyList();
	}
	
	public TopologyGraph getSubgraphOf(TopologyNodeId node) {
		// Always null, for the same reason.
		return null;
	}

	/**
	 * Listeners are called in the order they were added; adding the same listener twice makes it
	 * receive each event twice, since the list keeps duplicates.
	 */
	public void addTopologyGraphListener(TopologyGraphListener listener) {
		_listeners.add(listener);
	}
	
	public void removeTopologyGraphListener(TopologyGraphListener listener) {
		_listeners.remove(listener);
	}
	
	protected Collection<TopologyGraphListener> getTopologyGraphListeners() {
		return _listeners;
	}
	
	protected void fireNodeChanged(TopologyNode node) {
		_listenerCont.nodeChanged(null, node);
	}
	
	protected void fireNodePropertyAdded(TopologyNode node, Property property) {
		// A new NodeName registers the node under that name, replacing any node mapped to it; the
		// map is updated before listeners run, so they can already look the node up by the new
		// name.
		if(property instanceof NodeName) {
			_nodesWithNames.put(((NodeName) property).getName(), node);
		}
		_listenerCont.nodePropertyAdded(null, node, property);
	}
	
	@Deprecated
	protected void fireNodePropertyRemoved(TopologyNode node, Property property) {
		// The entry is removed by name, whichever node it points to.
		if(property instanceof NodeName) {
			_nodesWithNames.remove(((NodeName) property).getName());
		}
		_listenerCont.nodePropertyRemoved(null, node, property);
	}

	/**
	 * Same as the deprecated form, but passes the robot type ID on to listeners.
	 */
	protected void fireNodePropertyRemoved(TopologyNode node, Property property, Integer robotTypeId) {
		if(property instanceof NodeName) {
			_nodesWithNames.remove(((NodeName) property).getName());
		}
		_listenerCont.nodePropertyRemoved(null, node, property, robotTypeId);
	}
	
	protected void fireNodePropertyChanged(TopologyNode node, Property property) {
		if(property instanceof NodeName) {
			// drop the node's old name mapping before registering the new name
			Iterator<Entry<String, TopologyNode>> it = _nodesWithNames.entrySet().iterator();
			while(it.hasNext()) {
				final Entry<String, TopologyNode> e = it.next();
				if(e.getValue() == node) {
					// The loop breaks right after removing through the map, so the HashMap
					// iterator is not advanced again, which would throw
					// ConcurrentModificationException.
					_nodesWithNames.remove(e.getKey());
					break;
				}
			}
			_nodesWithNames.put(((NodeName) property).getName(), node);
		}
		_listenerCont.nodePropertyChanged(null, node, property);
	}
	
	protected void fireEdgeChanged(TopologyEdge edge) {
		_listenerCont.edgeChanged(null, edge);
	}
	
	protected void fireEdgePropertyAdded(TopologyEdge edge, Property property) {
		_listenerCont.edgePropertyAdded(null, edge, property);	
	}
	
	@Deprecated
	protected void fireEdgePropertyRemoved(TopologyEdge edge, Property property) {
		_listenerCont.edgePropertyRemoved(null, edge, property);
	}
	
	protected void fireEdgePropertyRemoved(TopologyEdge edge, Property property, Integer robotTypeId) {
		_listenerCont.edgePropertyRemoved(null, edge, property, robotTypeId);
	}
	
	protected void fireEdgePropertyChanged(TopologyEdge edge, Property property) {
		_listenerCont.edgePropertyChanged(null, edge, property);	
	}
	
	/**
	 * Checks a node before it is added: it must not be null, must have a valid ID or a name, and
	 * must not clash with another node. Every call here passes this graph as g.
	 */
	protected void checkLegalNodeAddition(TopologyGraph g, TopologyNode n) {
		if(n == null) {
			throw new IllegalArgumentException("Cannot add null-node to graph.");
		}
		
		final int id = n.getId();
		if(id == INVALID_ID && !n.hasName()) {
			throw new IllegalArgumentException("Cannot add node with invalid node id " + 
					INVALID_ID + " and no name to graph.");
		}
		
		checkExistingNodes(g, n);
	}
	
	/**
	 * A clash is a different instance with the same ID or name; the same instance passes, so
	 * re-adding a node is not rejected here. An ID of INVALID_ID finds nothing, since such nodes
	 * are not in the ID index.
	 */
	private void checkExistingNodes(TopologyGraph g, TopologyNode n) {
		final int id = n.getId();
		TopologyNode existingNode = g.getNode(id);
		if(existingNode != null && existingNode != n) {
			throw new IllegalArgumentException("Cannot add node " + n + " to graph since graph already contains " +
					"other node with same id " + id);
		}
		
		if(n.hasName()) {
			final String name = n.getName();
			existingNode = g.getNode(name);
			if(existingNode != null && existingNode != n) {
				throw new IllegalArgumentException("Cannot add node " + n + " to graph since graph already contains " +
							"other node with same name " + name);
			}
		}
	}

	/**
	 * Scans upwards from 1 and returns the first ID with no node: with nodes 1, 2 and 3 it returns
	 * 4, with only 2 and 3 it returns 1. Gaps are reused, and the cost grows with the run of taken
	 * IDs from 1.
	 */
	public int getNextFreeNodeId() {
		int nextFreeId = 1;
		while(getNode(nextFreeId) != null) {
			++nextFreeId;
		}
		return nextFreeId;
	}
	
	/**
	 * Fans each event out to every registered listener. The graph argument is ignored and the
	 * owning graph is passed instead, which is why callers pass null. A listener that throws stops
	 * delivery to those after it.
	 */
	protected static final class ListenerContainer implements TopologyGraphListener {
		
		private final Collection<TopologyGraphListener> _delegates;
		private final TopologyGraph _graph;
		
		public ListenerContainer(Collection<TopologyGraphListener> listeners, TopologyGraph graph) {
			_delegates = listeners;
			_graph = graph;
		}
		
		@Override
		public void subgraphAdded(TopologyGraph graph, TopologyGraph subgraph) {
			for(TopologyGraphListener l : _delegates) {
				l.subgraphAdded(_graph, subgraph);
			}
		}

		@Override
		public void subgraphRemoved(TopologyGraph graph, TopologyGraph subgraph) {
			for(TopologyGraphListener l : _delegates) {
				l.subgraphRemoved(_graph, subgraph);
			}
		}

		@Override
		public void nodeAdded(TopologyGraph graph, TopologyNode node) {
			for(TopologyGraphListener l : _delegates) {
				l.nodeAdded(_graph, node);
			}
		}

		@Override
		public void nodeRemoved(TopologyGraph graph, TopologyNode node) {
			for(TopologyGraphListener l : _delegates) {
				l.nodeRemoved(_graph, node);
			}
		}
		
		@Override
		public void nodeChanged(TopologyGraph graph, TopologyNode node) {
			for(TopologyGraphListener l : _delegates) {
				l.nodeChanged(_graph, node);
			}
		}

		@Override
		public void nodePropertyAdded(TopologyGraph graph, TopologyNode node, Property property) {
			for(TopologyGraphListener l : _delegates) {
				l.nodePropertyAdded(_graph, node, property);
			}
		}
		
		@Override
		@Deprecated
		public void nodePropertyRemoved(TopologyGraph graph, TopologyNode node, Property property) {
			for(TopologyGraphListener l : _delegates) {
				l.nodePropertyRemoved(_graph, node, property);
			}
		}

		@Override
		public void nodePropertyRemoved(TopologyGraph graph, TopologyNode node, Property property, Integer robotTypeId) {
			for(TopologyGraphListener l : _delegates) {
				l.nodePropertyRemoved(_graph, node, property, robotTypeId);
			}
		}
		
		@Override
		public void nodePropertyChanged(TopologyGraph graph, TopologyNode node, Property property) {
			for(TopologyGraphListener l : _delegates) {
				l.nodePropertyChanged(_graph, node, property);
			}
		}

		@Override
		public void edgeAdded(TopologyGraph graph, TopologyEdge edge) {
			for(TopologyGraphListener l : _delegates) {
				l.edgeAdded(_graph, edge);
			}
		}

		@Override
		public void edgeRemoved(TopologyGraph graph, TopologyEdge edge) {
			for(TopologyGraphListener l : _delegates) {
				l.edgeRemoved(_graph, edge);
			}
		}
		
		@Override
		public void edgeChanged(TopologyGraph graph, TopologyEdge edge) {
			for(TopologyGraphListener l : _delegates) {
				l.edgeChanged(_graph, edge);
			}
		}
		
		@Override
		public void edgePropertyAdded(TopologyGraph graph, TopologyEdge edge, Property property) {
			for(TopologyGraphListener l : _delegates) {
				l.edgePropertyAdded(_graph, edge, property);
			}
		}
		
		@Override
		@Deprecated
		public void edgePropertyRemoved(TopologyGraph graph, TopologyEdge edge, Property property) {
			for(TopologyGraphListener l : _delegates) {
				l.edgePropertyRemoved(_graph, edge, property);
			}
		}

		@Override
		public void edgePropertyRemoved(TopologyGraph graph, TopologyEdge edge, Property property, Integer robotTypeId) {
			for(TopologyGraphListener l : _delegates) {
				l.edgePropertyRemoved(_graph, edge, property, robotTypeId);
			}
		}
		
		@Override
		public void edgePropertyChanged(TopologyGraph graph, TopologyEdge edge, Property property) {
			for(TopologyGraphListener l : _delegates) {
				l.edgePropertyChanged(_graph, edge, property);
			}
		}
	}

	/**
	 * ID meaning none for graphs and nodes; a node with it is indexed only by name, and a graph
	 * with it does not stamp its ID on nodes.
	 */
	public static final int INVALID_ID = 0;

	public static final String GRAPH_TRANSITION = "GraphTransition";
}
