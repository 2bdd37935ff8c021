/*
 * Checks parsing and writing of semicolon-separated key=value strings, with typed lookups, and the
 * key-to-type table of the exchange keys.
 */
package com.quatelor.nav.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quatelor.nav.Pose;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;

public class NavParamStringMapTest {

	@Test
	public void encodesAndDecodesParameterStrings() {
		// The bare "x" has no "=" and is dropped, and keys are upper-cased, which leaves four
		// keys.
		final NavParamStringMap loaded = NavParamStringMap
				.loadFromString("skill=FineLoc;version=2;pose=<1.5,2,0.3>;x;flag=TRUE");
		assertEquals(new TreeSet<String>(Arrays.asList("FLAG", "POSE", "SKILL", "VERSION")),
				new TreeSet<String>(loaded.keySet()));
		assertEquals(Integer.valueOf(2), loaded.tryGet(Integer.class, "VERSION"));
		// The bracketed pose <1.5,2,0.3> is decoded, and its text shows three decimals.
		assertEquals("x:1.500 y:2.000 theta:0.300", loaded.tryGet(Pose.class, "POSE").toString());
		assertTrue(loaded.tryGet(Boolean.class, "FLAG"));
		assertEquals("FineLoc", loaded.tryGet("SKILL"));

		final NavParamStringMap action = NavParamStringMap.createActionParams("HONK", 3);
		action.put("P", new Pose(1, 2, 3));
		// Entries are written sorted by key, each ending in ";", and the pose is written as a
		// plain comma list without brackets.
		assertEquals("P=1.0,2.0,3.0;SKILL=HONK;VERSION=3;", action.saveToString());
	}

	@Test
	public void mixedCaseKeysSurviveSaveAndLoad() {
		final NavParamStringMap map = new NavParamStringMap();
		// The mixed-case key must stay readable both before and after a save and load round trip.
		map.put(NavActionExchangeTypes.SAFETY_AWARE, Boolean.TRUE);
		final NavParamStringMap loaded = NavParamStringMap.loadFromString(map.saveToString());
		assertTrue(loaded.tryGet(Boolean.class, NavActionExchangeTypes.SAFETY_AWARE));
		// The value is kept as the string "true" and converted only by the typed lookup.
		assertEquals("true", map.tryGet(NavActionExchangeTypes.SAFETY_AWARE));
	}

	@Test
	public void exchangeKeyTypesIgnoreCase() {
		// Lookups ignore case, as the upper-case "VERSION" and the mixed-case "CouplerFrontState"
		// show.
		assertEquals(Integer.class, NavActionExchangeTypes.getParameterType("VERSION"));
		assertEquals(String.class, NavActionExchangeTypes.getParameterType(NavActionExchangeTypes.COMMON_CALIBRATELASER_RESULT));
		assertEquals(String.class, NavActionExchangeTypes.getParameterType("CouplerFrontState"));
		// A known key without a type gives null.
		assertNull(NavActionExchangeTypes.getParameterType(NavActionExchangeTypes.ERROR_TYPE));
	}
}
