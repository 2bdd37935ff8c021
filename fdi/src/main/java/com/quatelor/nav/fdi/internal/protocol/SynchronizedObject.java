package com.quatelor.nav.fdi.internal.protocol;

/**
 * Synchronized object
 *
 * Holds a value and lets threads wait until a new one is put
 *
 */
public class SynchronizedObject<T> {
    private volatile T _obj = null;

    /**
     * Counts the puts, so that a wait can tell a put from a timeout or a spurious wake-up.
     */
    private long _puts = 0;

    /**
     * The field is written before taking the monitor, and then every thread waiting in getNew or
     * doWait is woken.
     */
    public void put(T obj) {
        _obj = obj;
        doNotifyAll();
    }

    public T get() {
        return _obj;
    }

    /**
     * Returns null when the wait is judged a timeout or is interrupted. A null value that was put
     * looks the same.
     */
    public T getNew(long timeout) {
        if (doWait(timeout)) {
            return _obj;
        } else {
            return null;
        }
    }

    private boolean doWait(long time) {
        synchronized (this) {
            try {
                // Nanoseconds divided down to milliseconds, matching the unit of wait(time).
                long t1 = System.nanoTime() / (1000 * 1000);
                long t2 = t1;
                long puts = _puts;
                // wait in ms until a put or the timeout; other wake-ups wait on for the time left
                while (_puts == puts && (t2 - t1) < time) {
                    wait(time - (t2 - t1));
                    t2 = System.nanoTime() / (1000 * 1000);
                }
                // notified by a put?
                return _puts != puts;
            } catch (InterruptedException ie) {
                // An interrupt is reported the same as a timeout.
                return false;
            }
        }
    }

    private void doNotifyAll() {
        synchronized (this) {
            _puts++;
            notifyAll();
        }
    }

    /**
     * Waits with no time limit. Returns false only when interrupted.
     */
    public boolean doWait() {
        synchronized (this) {
            try {
                wait();
                return true;
            } catch (InterruptedException ie) {
                return false;
            }
        }
    }
}
