/*
 * Checks how a scan writes its ranges as text, and that merging snapshots adds scans only when the
 * snapshot poses nearly match.
 */
package com.quatelor.nav.provider;

import static org.junit.Assert.assertEquals;

import com.quatelor.nav.Pose;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class LaserSnapshotTest {

	/**
	 * Builds scans with a fixed config and fixed poses; only the laser id and the ranges vary.
	 */
	private static LaserScan scan(final int laserId, final float... ranges) {
		return new LaserScan(laserId, new LaserConfig(1, -2, 4, 0.5, 30, 0.01, 0), ranges.length, ranges, 0,
				new float[0], new Pose(0.1, 0, 0), new Pose(1, 2, 0), 0.3, 0.1, 5);
	}

	/**
	 * Gives each listed laser one scan with the single range 1.
	 */
	private static LaserSnapshot shot(final Pose pose, final int... laserIds) {
		final Map<Integer, Collection<LaserScan>> scans = new HashMap<Integer, Collection<LaserScan>>();
		for (final int id : laserIds) {
			scans.put(id, List.of(scan(id, 1)));
		}
		return new LaserSnapshot(scans, pose);
	}

	@Test
	public void mergesOnlySnapshotsOfTheSamePose() {
		assertEquals("1.5,2.0,3.25", scan(1, 1.5f, 2f, 3.25f).getRangesAsString());
		// With no ranges the text is empty.
		assertEquals("", scan(1).getRangesAsString());

		final LaserSnapshot snapshot = shot(new Pose(1, 2, 0), 1);
		// This pose is only 0.0005 off in x and counts as the same pose: laser 1 gets a second
		// scan and laser 2 is added, which makes 3 scans.
		snapshot.add(shot(new Pose(1.0005, 2, 0), 1, 2));
		assertEquals(2, snapshot.getScan(1).size());
		assertEquals(new HashSet<Integer>(Arrays.asList(1, 2)), snapshot.getLaserIds());
		assertEquals(3, snapshot.getScans().size());

		// A pose 0.5 away is not merged, so the count stays at 3.
		snapshot.add(shot(new Pose(1.5, 2, 0), 1));
		assertEquals(3, snapshot.getScans().size());
	}
}
