/*
 * Checks that a laser snapshot saved as XML carries the robot pose, each scan's laser and type ids
 * and its ranges. It also checks that loading the XML rebuilds the ranges, remission, config type,
 * laser pose and timestamp.
 */
package com.quatelor.nav.provider.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quatelor.nav.Pose;
import com.quatelor.nav.provider.LaserConfig;
import com.quatelor.nav.provider.LaserScan;
import com.quatelor.nav.provider.LaserSnapshot;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ScanUtilTest {

	@Test
	public void savesAndLoadsAReferenceScan() throws Exception {
		final LaserScan scan = new LaserScan(1, new LaserConfig(3, -2, 4, 0.5, 30, 0.01, 0), 3,
				new float[] { 1.5f, 2f, 3.25f }, 1, new float[] { 7f }, new Pose(0.2, 0, 0), new Pose(1, 2, 0), 0.3,
				0.1, 5);
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The snapshot maps laser id 1 to a single scan, and the second pose is the robot pose
		// that is written as robotPose.
		ScanUtil.save(new LaserSnapshot(Map.<Integer, Collection<LaserScan>>of(1, List.of(scan)), new Pose(1, 2, 0)),
				out);
		final String xml = out.toString(StandardCharsets.UTF_8);
		// The text is trimmed first, so leading whitespace before the root element is tolerated.
		assertTrue(xml, xml.trim().startsWith("<xmlReferenceScan>"));
		assertTrue(xml, xml.contains("<robotPose x=\"1.0\" y=\"2.0\" theta=\"0.0\"/>"));
		assertTrue(xml, xml.contains("<laserScan laserId=\"1\" laserTypeId=\"3\">"));
		// Ranges are written as one space-separated list inside a range element.
		assertTrue(xml, xml.contains("<range>1.5 2.0 3.25</range>"));

		final LaserSnapshot loaded = ScanUtil.load(new ByteArrayInputStream(out.toByteArray()));
		// The pose's text form uses three decimals.
		assertEquals("x:1.000 y:2.000 theta:0.000", loaded.getRobotPose().toString());
		final LaserScan back = loaded.getScan(1).iterator().next();
		assertArrayEquals(new float[] { 1.5f, 2f, 3.25f }, back.getScannedRanges(), 0f);
		assertArrayEquals(new float[] { 7f }, back.getRemission(), 0f);
		assertEquals(3, back.getConfig().getLaserTypeId());
		assertEquals(0.2, back.getLaserPose().getX(), 0);
		assertEquals(5, back.getTimestamp(), 0);
		assertEquals(0, back.getTv(), 0);
		assertEquals(0, back.getRv(), 0);
	}
}
