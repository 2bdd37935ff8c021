package com.quatelor.comm.net;

import com.quatelor.comm.Connection;
import com.quatelor.comm.ConnectionException;
import com.quatelor.comm.ConnectionListener;
import com.quatelor.comm.MessageHandler;
import com.quatelor.comm.codec.Decoder;
import com.quatelor.comm.codec.DecoderException;
import com.quatelor.comm.codec.Encoder;
import com.quatelor.comm.codec.EncoderException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.PortUnreachableException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A {@link Connection} over UDP: every message is one datagram to or from the one remote address.
 * A daemon thread receives, decodes and hands the messages to the handlers.
 */
public class UdpConnection implements Connection {

    /**
     * The largest UDP payload over IPv4; also the size of the send and receive buffers.
     */
    private static final int MAX_DATAGRAM = 65507;

    private final InetSocketAddress _remote;

    private volatile Decoder<ByteBuffer, ?> _decoder;

    private volatile Encoder<Object, ByteBuffer> _encoder;

    private final List<ConnectionListener> _listeners = new CopyOnWriteArrayList<>();

    private final Map<Class<?>, List<MessageHandler<?>>> _handlers = new ConcurrentHashMap<>();

    private volatile DatagramSocket _socket;

    private boolean _connected = false;

    /**
     * @param remote
     *            the address of the peer; nothing is opened yet
     */
    public UdpConnection(InetSocketAddress remote) {
        _remote = remote;
    }

    /**
     * @param decoder
     *            turns a received datagram into a message
     */
    public void setDecoder(Decoder<ByteBuffer, ?> decoder) {
        _decoder = decoder;
    }

    /**
     * @param encoder
     *            writes a message into the datagram to send
     */
    public void setEncoder(Encoder<Object, ByteBuffer> encoder) {
        _encoder = encoder;
    }

    @Override
    public void addConnectionListener(ConnectionListener listener) {
        _listeners.add(listener);
    }

    @Override
    public <T> void addMessageHandler(Class<T> messageClass, MessageHandler<? super T> handler) {
        _handlers.computeIfAbsent(messageClass, c -> new CopyOnWriteArrayList<>()).add(handler);
    }

    /**
     * Opens a socket on a free local port, bound to the remote address, and starts receiving. The
     * listeners hear of success only after {@link #awaitIsConnected(boolean, long)} can see it.
     */
    @Override
    public void connect() {
        final DatagramSocket socket;
        try {
            socket = new DatagramSocket();
            socket.connect(_remote);
        } catch (IOException | RuntimeException e) {
            for (ConnectionListener listener : _listeners) {
                listener.onConnectionFailed(this, e);
            }
            return;
        }
        final DatagramSocket old = _socket;
        if (old != null) {
            old.close();
        }
        _socket = socket;
        final Thread receiver = new Thread(() -> receive(socket), "UDP receive " + _remote);
        receiver.setDaemon(true);
        receiver.start();
        setConnected(true);
        for (ConnectionListener listener : _listeners) {
            listener.onConnectionSuccessful(this);
        }
    }

    @Override
    public boolean awaitIsConnected(boolean connected, long timeoutMs) {
        final long end = System.nanoTime() + timeoutMs * 1000000L;
        synchronized (this) {
            while (_connected != connected) {
                final long left = (end - System.nanoTime()) / 1000000L;
                if (left <= 0) {
                    return false;
                }
                try {
                    wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return _connected == connected;
                }
            }
            return true;
        }
    }

    /**
     * Closes the socket. The listeners are not called: the owner of this connection reports the
     * close.
     */
    @Override
    public void disconnect() {
        setConnected(false);
        final DatagramSocket socket = _socket;
        if (socket != null) {
            socket.close();
        }
    }

    /**
     * Encodes the message into one datagram and sends it.
     */
    @Override
    public void send(Object message) throws ConnectionException {
        final DatagramSocket socket = _socket;
        synchronized (this) {
            if (!_connected || socket == null) {
                throw new ConnectionException("Not connected to " + _remote);
            }
        }
        final ByteBuffer out = ByteBuffer.allocate(MAX_DATAGRAM);
        try {
            _encoder.encode(message, out);
        } catch (EncoderException | RuntimeException e) {
            throw new ConnectionException("Could not encode " + message, e);
        }
        out.flip();
        try {
            socket.send(new DatagramPacket(out.array(), out.limit()));
        } catch (IOException e) {
            throw new ConnectionException("Could not send to " + _remote, e);
        }
    }

    private synchronized void setConnected(boolean connected) {
        _connected = connected;
        notifyAll();
    }

    private void receive(DatagramSocket socket) {
        final byte[] buffer = new byte[MAX_DATAGRAM];
        while (!socket.isClosed()) {
            final DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (PortUnreachableException e) {
                // the peer is not (yet) listening; keep-alives tell whether it comes back
                continue;
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    receiveError(e);
                }
                continue;
            }
            try {
                final Object message = _decoder.decode(ByteBuffer.wrap(buffer, 0, packet.getLength()));
                handle(message);
            } catch (DecoderException | RuntimeException e) {
                receiveError(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void handle(Object message) {
        final List<MessageHandler<?>> handlers = _handlers.get(message.getClass());
        if (handlers != null) {
            for (MessageHandler<?> handler : handlers) {
                ((MessageHandler<Object>) handler).handle(this, message);
            }
        }
    }

    private void receiveError(Exception e) {
        for (ConnectionListener listener : _listeners) {
            listener.onReceiveError(this, e);
        }
    }

    @Override
    public String toString() {
        return "UdpConnection to " + _remote;
    }
}
