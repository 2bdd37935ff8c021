package com.quatelor.nav.fleet;

import com.quatelor.nav.fleet.graph.TopologyNode;
import com.quatelor.nav.robot.MobileRobot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An object of this class represents a plan determined by the planner.
 */
public class Plan
{
	private final List<PlanStep> _planSteps = new ArrayList<>();
	private final MobileRobot _robot;

	/**
	 * Construct a plan object
	 * @param planSteps
	 * @param robot
	 */
	public Plan(final List<PlanStep> planSteps, final MobileRobot robot)
	{
		// Copies the given elements into a private list, so later changes to the caller's list do
		// not alter this plan; a null list throws NullPointerException here.
		_planSteps.addAll(planSteps);
		_robot = robot;
	}

	/**
	 * get robot that is assigned to this plan
	 * @return robot that is assigned to this plan
	 */
	public MobileRobot getRobot()
	{
		return _robot;
	}

	/**
	 * get the planned steps of this plan
	 * @return unmodifiable list of the planned steps
	 */
	public List<PlanStep> getPlanSteps()
	{
		return Collections.unmodifiableList(_planSteps);
	}

	/**
	 * check if a node is the first step of this plan
	 * @param node
	 * @return true if the node is the first step of this plan, false if not
	 */
	@Deprecated
	public boolean isFirstStep(final TopologyNode node)
	{
		if (_planSteps.isEmpty())
		{
			return false;
		}

		// Compares node identity with ==, not equals(), so an equal but distinct node object gives
		// false.
		if (_planSteps.get(0).getNode() == node)
		{
			return true;
		}
		return false;
	}

	/**
	 * check if a node is the last step of this plan
	 * @param node
	 * @return true if the node is the last step of this plan, false if not
	 */
	@Deprecated
	public boolean isLastStep(final TopologyNode node)
	{
		if (_planSteps.isEmpty())
		{
			return false;
		}

		// The same identity test, against the final step.
		if (_planSteps.get(_planSteps.size() - 1).getNode() == node)
		{
			return true;
		}
		return false;
	}

    @Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder();
		sb.append("Actions:\n");
		for (final PlanStep step : _planSteps)
		{
			sb.append("  " + step + "\n");
		}
		return sb.toString();
	}
}
