/*
 * A list of layers that moves all of them at once. The copy constructor copies each layer, while
 * the Collection constructor shares the given layer objects.
 */
package com.quatelor.nav.provider.geometry;

import com.quatelor.math.geometry.ITransformation;
import com.quatelor.math.geometry.Transformation;
import com.quatelor.nav.Pose;

import java.util.ArrayList;
import java.util.Collection;

/**
 * List of Layer. Holds value for specific mapping based on {@link Layer#getName()}.
 */
public class LayerGroup extends ArrayList<Layer> implements Cloneable {

	private static final long serialVersionUID = -1332736284792285187L;

	public LayerGroup() {
		super();
	}

	public LayerGroup(LayerGroup layerGroup) {
		this();

		for(Layer l: layerGroup){
			this.add(new Layer(l));
		}
	}

	public LayerGroup(Collection<Layer> layers) {
		super(layers);
	}

	public void transform(ITransformation transformation) {
		for (Layer l : this)
			l.transform(transformation);
	}

	public void transform(Pose pose) {
		// The pose's x, y and theta go to Transformation.ofRad, with zero in its other three
		// slots.
		this.transform(Transformation.ofRad(pose.getX(), pose.getY(), 0, pose.getTheta(), 0, 0));
	}

}
