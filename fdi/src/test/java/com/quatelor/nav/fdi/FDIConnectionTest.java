/*
 * Checks two things about FDIConnection: the port it derives for a simulated robot, and how
 * connect() behaves when nothing answers on the target port. The second test registers a listener
 * that appends each connection event, in arrival order, to a thread-safe list, then times the
 * blocking connect() call. It expects connect() to return unconnected after roughly six to nine
 * seconds, with a "closed" event followed by the key-exchange failure and no timeout or success
 * event.
 */
package com.quatelor.nav.fdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quatelor.nav.encryption.provider.DiffieHellmanFailedException;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class FDIConnectionTest
{
    @Test
    public void simulatedRobotPortIsBasePlusId()
    {
        // With robot id 5 the expected port is 34005, so the base the id is added to is 34000.
        assertEquals(34005, FDIConnection.getSimulatedRobotPort(5));
    }

    @Test
    public void connectFailsWithoutRobot() throws Exception
    {
        int port;
        // Binding port 0 on loopback lets the system pick an unused port; the socket closes at the
        // end of the try block, so nothing is listening there when connect() runs.
        try (DatagramSocket free = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0)))
        {
            port = free.getLocalPort();
        }
        FDIConnection conn = new FDIConnection("127.0.0.1", port);
        final List<Object> events = new CopyOnWriteArrayList<>();
        conn.addConnectionListener(new DataConnectionListener()
        {
            public void onConnectionTimeout()
            {
                events.add("timeout");
            }

            public void onConnectionFailed(Exception exception)
            {
                events.add(exception);
            }

            public void onConnectionClosed()
            {
                events.add("closed");
            }

            public void onConnectionSuccessful()
            {
                events.add("successful");
            }

            public void onReceiveError(Exception exception)
            {
            }
        });
        long start = System.nanoTime();
        conn.connect();
        long tookMs = (System.nanoTime() - start) / 1000000;
        assertFalse(conn.isConnected());
        // The window checks that connect() blocks for its full wait before giving up, rather than
        // failing at once or hanging.
        assertTrue("took " + tookMs, tookMs >= 5900 && tookMs < 9000);
        assertEquals(2, events.size());
        assertEquals("closed", events.get(0));
        // Closing is reported before the DiffieHellmanFailedException, and only these two events
        // arrive.
        assertTrue(events.get(1) instanceof DiffieHellmanFailedException);
    }
}
