/*
 * Watches an FDI connection and passes its events on to registered DataConnectionListener objects.
 * When the transport reports success, a one-thread scheduler runs handleKeepAlive every 1500 ms.
 * While keep-alives keep arriving it sends a KeepAliveMsg; once none has arrived for more than
 * 15000 ms it disconnects and reports a timeout. handle stamps each incoming KeepAliveMsg into
 * _lastKeepAlive, which the scheduler thread reads. The periodic task runs until stopKeepAlive is
 * called.
 */
package com.quatelor.nav.fdi.internal;

import com.quatelor.comm.Connection;
import com.quatelor.comm.ConnectionListener;
import com.quatelor.comm.MessageHandler;
import com.quatelor.nav.fdi.DataConnectionListener;
import com.quatelor.nav.fdi.FDIConnection;
import com.quatelor.nav.fdi.internal.protocol.msg.KeepAliveMsg;
import com.quatelor.nav.provider.NavUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConnectionHandler implements ConnectionListener, MessageHandler<KeepAliveMsg>
{
    private ScheduledExecutorService                    _keepAliveScheduler         = null;
    /**
     * Copy-on-write, so each notification loop walks a snapshot and listeners may be added from
     * other threads while a loop runs.
     */
    private List<DataConnectionListener>                _fdiConnectionListener      = new CopyOnWriteArrayList<>();
    private static final long                           KEEP_ALIVE_INTERVAL         = 1500;
    private static final long                           KEEP_ALIVE_TIMEOUT          = 15000;
    /**
     * Volatile because handle writes it on the receiving thread while handleKeepAlive reads it on
     * the scheduler thread.
     */
    private volatile long                               _lastKeepAlive              = 0L;

    private FDIConnection                               _conn;

    private static final Logger                         LOG                         = LoggerFactory.getLogger(ConnectionHandler.class);

    public ConnectionHandler(FDIConnection conn)
    {
        _conn = conn;
    }

    public void onReceiveError(Connection connection, Exception ex)
    {
        for (DataConnectionListener listener : _fdiConnectionListener)
        {
            listener.onReceiveError(ex);
        }
    }

    @Override
    public void handle(Connection connection, KeepAliveMsg message)
    {
        _lastKeepAlive = NavUtil.realTimeMillis();
    }

    public void onConnectionSuccessful(Connection connection)
    {
        // Reset before scheduling, because the first check runs at once with zero delay and would
        // otherwise measure the gap from zero and time out immediately.
        _lastKeepAlive = NavUtil.realTimeMillis();
        _keepAliveScheduler = Executors.newScheduledThreadPool(1);
        _keepAliveScheduler.scheduleAtFixedRate(new Runnable()
        {
            public void run()
            {
                handleKeepAlive();
            }
        }, 0, KEEP_ALIVE_INTERVAL, TimeUnit.MILLISECONDS);
    }


    private void handleKeepAlive()
    {

        // Example: if no KeepAliveMsg arrives after connecting, the ticks at 0 through 15000 ms
        // each send one, since a gap of exactly 15000 is not over the limit. The tick near 16500
        // ms disconnects.
        if (NavUtil.realTimeMillis() - _lastKeepAlive > KEEP_ALIVE_TIMEOUT)
        {
            LOG.debug("FDI Keep ALive timeout");
            // disconnect is called before the listener loop, so listeners hear of the timeout only
            // after it.
            _conn.disconnect();

            for (DataConnectionListener listener : _fdiConnectionListener)
            {
                listener.onConnectionTimeout();
            }
        }
        else
        {
            _conn.send(new KeepAliveMsg());
        }
    }

    public void onFDIConnectionSuccessFull()
    {
        for (DataConnectionListener listener : _fdiConnectionListener)
        {
            listener.onConnectionSuccessful();
        }
    }

    public void onFDIConnectionFailed(Exception ex)
    {
        for (DataConnectionListener listener : _fdiConnectionListener)
        {
            listener.onConnectionFailed(ex);
        }
    }

    public void onConnectionFailed(Connection connection, Exception ex)
    {
        onFDIConnectionFailed(ex);
    }

    public void onConnectionClosed(Connection connection)
    {
        onConnectionClosed();
    }

    public void stopKeepAlive()
    {
        // The null check makes this a no-op before onConnectionSuccessful or on a repeated call;
        // under the executor's default policy, shutdown ends further periodic runs.
        if (_keepAliveScheduler != null)
        {
            _keepAliveScheduler.shutdown();
            _keepAliveScheduler = null;
        }
    }

    public void addListener(DataConnectionListener listener)
    {
        if (!_fdiConnectionListener.contains(listener))
        {
            _fdiConnectionListener.add(listener);
        }
    }

    public void onConnectionClosed()
    {
        for (DataConnectionListener listener : _fdiConnectionListener)
        {
            listener.onConnectionClosed();
        }
    }

    /**
     * Only logs; listeners learn of keep-alive timeouts from handleKeepAlive instead.
     */
    public void onConnectionTimeout(Connection connection)
    {
        LOG.info("FDI connection closed: " + connection);
    }

}
