package com.quatelor.nav.fdi.internal.protocol;

/**
 * Synchronized object
 *
 * Holds a value and lets threads wait until a new one is put
 *
 */
public class SynchronizedObject<T> {
    private T _obj = null;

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
                // wait in ms
                wait(time);
                long t2 = System.nanoTime() / (1000 * 1000);
                // woken up by timeout or notified?
                if ((t2 - t1) < (time - 10)) {
                    // notified
                    return true;
                } else {
                    // A wake-up that comes within 10 ms of the timeout is counted as a timeout.
                    return false;
                }
            } catch (InterruptedException ie) {
                // An interrupt is reported the same as a timeout.
                return false;
            }
        }
    }

    private void doNotifyAll() {
        synchronized (this) {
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
