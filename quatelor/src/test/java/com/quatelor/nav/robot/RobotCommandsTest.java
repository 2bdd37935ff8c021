/*
 * Checks that robot commands store their arguments in the parameter map and keep them through
 * copy, that sigmas are optional, and that negative sigmas are rejected.
 */
package com.quatelor.nav.robot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import com.quatelor.nav.Pose;

public class RobotCommandsTest {

	@Test
	public void localizeCommandKeepsPoseAndSigmas() {
		final LocalizeCommand localize = new LocalizeCommand(new Pose(1, 2, 0.5), 0.1, 0.05);
		assertEquals(new Pose(1, 2, 0.5), localize.getParameters().get("LocalizerPose", Pose.class));
		assertEquals(0.1, localize.getSigmaTrans(), 0);
		assertEquals(0.05, localize.copy().getSigmaRot(), 0);

		// Setting a sigma to null removes its entry from the map, and its getter then returns
		// null.
		localize.setSigmaTrans(null);
		assertFalse(localize.getParameters().contains("SigmaTrans"));
		assertNull(localize.getSigmaTrans());
		assertThrows(IllegalArgumentException.class, () -> localize.setSigmaRot(-0.1));
		// A negative sigma is rejected both by the setter and by the constructor.
		assertThrows(IllegalArgumentException.class, () -> new LocalizeCommand(new Pose(), -1, 0));
	}

	@Test
	public void changeMapCommandCopyKeepsMapId() {
		final ChangeMapCommand command = new ChangeMapCommand(7);
		// copy reads the map id back from its own parameters, giving 7.
		assertEquals(7, command.copy().getMapId());
		// the copy owns its parameters
		command.copy().setMapId(8);
		assertEquals(7, command.getMapId());
	}

	@Test
	public void switchServerCommandCopyKeepsAddressAndPort() {
		// A copy keeps both the server address and the port.
		final SwitchServerCommand copy = new SwitchServerCommand("10.0.0.5", 1234).copy();
		assertEquals("10.0.0.5", copy.getServerAddress());
		assertEquals(1234, copy.getServerPort());
	}
}
