/*
 * Wraps a TopologyNode as a parameter value with an optional validator. copy passes only the
 * value, so the copy carries no validator, and validateInternal adds no check of its own.
 */
package com.quatelor.nav.fleet;

import com.quatelor.nav.fleet.graph.TopologyNode;
import com.quatelor.parameters.provider.helpers.AbstractValueParameter;
import com.quatelor.parameters.provider.helpers.IParameterValidator;

public final class TopologyNodeParameter extends AbstractValueParameter<TopologyNode> {

	public TopologyNodeParameter(TopologyNode value) {
		super(value);
	}

	public TopologyNodeParameter(TopologyNode value, IParameterValidator<TopologyNode> validator) {
		super(value, validator);
	}

	@Override
	public final TopologyNodeParameter copy() {
		return new TopologyNodeParameter(this.getValue());
	}

	@Override
	protected final void validateInternal(TopologyNode value) {
	}
}
