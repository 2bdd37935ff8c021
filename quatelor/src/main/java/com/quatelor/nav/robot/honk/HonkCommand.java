/*
 * Switch states; HonkAction turns its horn on only for ON.
 */
package com.quatelor.nav.robot.honk;

public enum HonkCommand {
	ON,
	OFF
}
