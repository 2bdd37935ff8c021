/*
 * Command container type bound to the sleep command, adding no members.
 */
package com.quatelor.nav.standby;

import com.quatelor.nav.command.BasicCommandContainer;

public interface SleepCommandContainer extends BasicCommandContainer<SleepCommand> {
}
