/*
 * Checks that lock requests keep their priority, need no acknowledgement, and map LOCK to wire id
 * 1 and UNLOCK to 0.
 */
package com.quatelor.nav.provider.robotcomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class LockMessageTest {

    @Test
    public void lockModesMapToWireIds() {
        LockMessage lock = new LockMessage(3, LockMessage.RequestType.LOCK);
        assertEquals(1, lock.getRequestType().getId());
        assertEquals(3, lock.getPriority());
        assertFalse(lock.isAcknowledgeRequired());
        assertEquals(0, LockMessage.RequestType.UNLOCK.getId());
    }
}
