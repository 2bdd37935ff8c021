/*
 * Checks three smaller message types: a rescue message formats its timestamp as local clock time,
 * an object message keeps its own list of objects, and a generic message takes its acknowledgement
 * flag from the constructor.
 */
package com.quatelor.nav.provider.robotcomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quatelor.nav.Pose;
import com.quatelor.nav.provider.NavObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PlatformMessageTest {

    @Test
    public void otherCarriers() {
        // 3600.5 seconds become 3600500 epoch milliseconds; the expected text uses the system time
        // zone, so the test holds in any zone.
        String expected = DateTimeFormatter.ofPattern("HH:mm:ss.SSS").format(Instant.ofEpochMilli(3600500L).atZone(ZoneId.systemDefault()));
        assertEquals(expected, new RescueMessage(3600.5).getTimestampHostString());

        List<NavObject> objects = new ArrayList<>();
        objects.add(new NavObject(1, "<o/>", new Pose(1, 2, 0), 7));
        ObjectMessage objectMessage = new ObjectMessage(objects);
        // Clearing the caller's list afterwards must not empty the message.
        objects.clear();
        assertEquals(1, objectMessage.getObjects().size());
        assertTrue(objectMessage.isAcknowledgeRequired());

        assertTrue(new GenericMessage("g", true, new byte[] {1}).isAcknowledgeRequired());
        assertFalse(new GenericMessage("g", false, new byte[] {1}).isAcknowledgeRequired());
    }
}
