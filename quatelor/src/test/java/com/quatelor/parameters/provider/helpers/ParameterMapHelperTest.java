/*
 * Checks parameter map behaviour through a command's map and the helper: replace inserts or
 * overwrites, the getters throw on an absent key while tryGet and getParameterList return null,
 * and copying is deep down to the entries of a parameter list.
 */
package com.quatelor.parameters.provider.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.quatelor.nav.Position;
import com.quatelor.nav.robot.ChangeMapCommand;
import com.quatelor.parameters.IParameter;
import com.quatelor.parameters.IParameterMap;

public class ParameterMapHelperTest {

	@Test
	public void replaceInsertsOrOverwritesAndAbsentKeysThrow() {
		final ChangeMapCommand command = new ChangeMapCommand(7).setMapId(8);
		assertEquals(8, command.getMapId());
		final IParameterMap map = command.getParameters();
		// replace also inserts a key that was never there, so no prior put is needed.
		map.replace("extra", new DoubleParameter(1.5));
		assertEquals(1.5, new ParameterMapHelper(map).getDouble("extra"), 0);

		// Each strict getter, on the map, the helper and the command, throws
		// IllegalArgumentException for a missing key.
		assertThrows(IllegalArgumentException.class, () -> map.get("absent"));
		assertThrows(IllegalArgumentException.class, () -> map.get("absent", Position.class));
		assertThrows(IllegalArgumentException.class, () -> new ParameterMapHelper(map).getInteger("absent"));
		assertThrows(IllegalArgumentException.class, () -> command.getTimeout());
		assertNull(map.tryGet("absent"));
		assertNull(new ParameterMapHelper(map).getParameterList("absent"));
	}

	@Test
	public void copyIsDeepIncludingListEntries() {
		final ParameterMapHelper helper = new ParameterMapHelper(ChangeMapCommand.class);
		final Position first = new Position(1, 2);
		helper.addParameterToList("list", first);
		helper.addParameterToList("list", new Position(3, 4));
		helper.setInteger("id", 5, null);

		// The copy is deep: list entries are new objects with the same values, and changing the
		// copy's list or id leaves the original untouched.
		final ParameterMapHelper copy = new ParameterMapHelper(helper.getParameterMap().copy());
		final List<IParameter> copied = copy.getParameterList("list");
		assertEquals(2, copied.size());
		assertNotSame(first, copied.get(0));
		assertEquals(1, ((Position) copied.get(0)).getX(), 0);
		copied.remove(1);
		copy.setInteger("id", 6, null);
		// The original still has both entries and id 5 after the copy was changed.
		assertEquals(2, helper.getParameterList("list").size());
		assertEquals(5, helper.getInteger("id"));

		// the list is live: changes through it are seen by the map
		helper.getParameterList("list").clear();
		assertTrue(helper.getParameterList("list").isEmpty());
	}
}
