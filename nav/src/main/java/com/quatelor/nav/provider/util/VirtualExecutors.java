package com.quatelor.nav.provider.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * This is a utility class for managing executors.
 *
 */
public final class VirtualExecutors {

    private VirtualExecutors() {
        // do not call
    }

    /**
     * Wraps the executor in an {@link ExecutorService} interface where each submitted job creates an own job.
     *
     * @param exec Inner executor.
     * @return Virtual executor service.
     */
    public static ExecutorService newVirtualExecutor(ExecutorService exec) {
        return new VirtualExecutor(exec);
    }

    /**
     * Wraps the executor in an {@link ExecutorService} interface.
     *
     * Each submitted job will only be forwarded to the inner executor when all previously submitted jobs are finished.
     * --> Each job will be processed after all other jobs finished.
     *
     * @param exec Inner executor.
     * @return Virtual executor service.
     */
    public static ExecutorService newVirtualSerialExecutor(ExecutorService exec) {
        return new VirtualSerialExecutor(exec);
    }

    /**
     * Serializes jobs. Only the oldest unfinished job is ever handed to the inner executor; later
     * jobs wait in _jobs behind a DeferredFuture until the jobs before them finish, or are
     * canceled before they start.
     */
    private static class VirtualSerialExecutor extends AbstractVirtualExecutor {

        private final ExecutorService _exec;
        /**
         * Insertion order is execution order, and the first entry is the job currently submitted
         * to _exec. It is accessed only from addJob and removeJob, which run under the outer
         * _lock.
         */
        private final Map<Callable<?>, DeferredFuture<?>> _jobs = new LinkedHashMap<Callable<?>, DeferredFuture<?>>();

        VirtualSerialExecutor(ExecutorService exec) {
            _exec = exec;
        }

        @Override
        protected void removeJob(Callable<?> callable) {
            // The front entry must be read before the removal, to tell whether the removed job was
            // the one submitted to _exec. Expects at least one entry.
            Iterator<Map.Entry<Callable<?>, DeferredFuture<?>>> iterator = _jobs.entrySet().iterator();
            Map.Entry<Callable<?>, DeferredFuture<?>> front = iterator.next();

            _jobs.remove(callable);

            if (front.getKey() == callable) {
                // the front job was removed
                // --> next wrapping job gets scheduled to real job system
                iterator = _jobs.entrySet().iterator();

                if (iterator.hasNext()) {
                    front = iterator.next();
                    DeferredFuture<?> future = front.getValue();

                    synchronized (future._sync) {
                        // A queued job that was canceled before reaching the front is not
                        // submitted.
                        if (!future.isCancelled()) {
                            Future realFuture = _exec.submit(front.getKey());
                            future._realFuture = realFuture;
                            // Wakes get() callers that are blocked until the real future exists.
                            future._sync.notifyAll();
                        }
                    }
                }
            }
        }

        @Override
        protected <T> Future<T> addJob(Callable<T> callable) {
            DeferredFuture<T> deferredFuture = new DeferredFuture<T>();
            _jobs.put(callable, deferredFuture);

            // The job is submitted at once only when the queue was empty; otherwise removeJob
            // submits it when it reaches the front.
            if (_jobs.size() == 1) {
                deferredFuture._realFuture = _exec.submit(callable);
            }

            return deferredFuture;
        }

        /**
         * Future handed out for a queued job. Until _realFuture is set, it answers from _canceled
         * alone; after that, every call goes to the real future. All state is guarded by _sync.
         */
        private static class DeferredFuture<T> implements Future<T> {

            private boolean _canceled = false;
            private Future<T> _realFuture = null;
            private final Object _sync = new Object();

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                synchronized (_sync) {
                    // Not yet scheduled: cancel only marks the job, so a second call returns false
                    // and removeJob will not submit it.
                    if (_realFuture == null) {
                        boolean res = !_canceled;
                        _canceled = true;
                        _sync.notifyAll();

                        return res;
                    }
                    return _realFuture.cancel(mayInterruptIfRunning);
                }
            }

            @Override
            public boolean isCancelled() {
                synchronized (_sync) {
                    return _realFuture == null ? _canceled : _realFuture.isCancelled();
                }
            }

            @Override
            public boolean isDone() {
                synchronized (_sync) {
                    // A canceled job that was never scheduled counts as done.
                    return _realFuture == null ? _canceled : _realFuture.isDone();
                }
            }

            @Override
            public T get() throws InterruptedException, ExecutionException {
                synchronized (_sync) {
                    while (true) {
                        if (_canceled) {
                            throw new CancellationException();
                        } else if (_realFuture != null) {
                            break;
                        }

                        // Woken by cancel(), or by removeJob once the job reaches the front.
                        _sync.wait();
                    }
                }
                // Waits outside _sync, so that cancel() is not held up while the job runs.
                return _realFuture.get();
            }

            @Override
            public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
                // The deadline is in wall-clock millis. For example, a 2 s timeout with 1500 ms
                // already spent waiting leaves 500 ms for the real future's get.
                long deadline = System.currentTimeMillis() + unit.toMillis(timeout);

                synchronized (_sync) {
                    while (true) {
                        long timeLeft = deadline - System.currentTimeMillis();

                        // Checked last, so an elapsed or zero timeout still returns the result of
                        // a scheduled job that is done.
                        if (_canceled) {
                            throw new CancellationException();
                        } else if (_realFuture != null) {
                            break;
                        } else if (timeLeft <= 0) {
                            throw new TimeoutException();
                        }

                        _sync.wait(timeLeft);
                    }
                }
                // Waits outside _sync, so that cancel() is not held up while the job runs.
                return _realFuture.get(deadline - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            }
        }
    }

    private static class VirtualExecutor extends AbstractVirtualExecutor {

        private final ExecutorService _exec;

        VirtualExecutor(ExecutorService exec) {
            _exec = exec;
        }

        @Override
        protected void removeJob(Callable<?> callable) {
            // nothing to do
        }

        @Override
        protected <T> Future<T> addJob(Callable<T> callable) {
            return _exec.submit(callable);
        }
    }

    /**
     * Tracks every submitted job until it finishes or is canceled. _lock guards _futures and the
     * subclass job state reached through addJob and removeJob.
     */
    private static abstract class AbstractVirtualExecutor extends AbstractExecutorService {

        private boolean _isShutDown = false;
        private final Lock _lock = new ReentrantLock();

        // These _futures are used to cancel open jobs when shutdownNow is called.
        private final Map<HookedCallable<?>, HookedFuture<?>> _futures = new IdentityHashMap<HookedCallable<?>, HookedFuture<?>>();

        @Override
        public void shutdown() {
            // TODO ensure all jobs for which 'submit' has been called already will get processed!
            _isShutDown = true;
        }

        @Override
        public List<Runnable> shutdownNow() {
            _isShutDown = true;
            _lock.lock();
            try {
                // Iterates over a copy because each successful cancel calls jobCanceled, which
                // removes from _futures during the loop. The reentrant lock lets the same thread
                // acquire it again.
                List<HookedFuture<?>> openJobs = new ArrayList<HookedFuture<?>>(_futures.values());

                for (Future<?> f : openJobs) {
                    f.cancel(true);
                }
            } finally {
                _lock.unlock();
            }

            return Collections.emptyList();
        }

        @Override
        public boolean isShutdown() {
            return _isShutDown;
        }

        @Override
        public boolean isTerminated() {
            // Terminated only after shutdown, and only once no tracked job is left.
            if (!_isShutDown) {
                return false;
            }
            _lock.lock();
            try {
                return _futures.isEmpty();
            } finally {
                _lock.unlock();
            }
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
            long deadline = System.currentTimeMillis() + unit.toMillis(timeout);

            // Polls every 25 ms, so the result can arrive up to one poll interval after the last
            // job ends.
            while (!isTerminated()) {
                if (System.currentTimeMillis() > deadline) {
                    return false;
                }
                Thread.sleep(25);
            }

            return true;
        }

        protected void jobCanceled(HookedCallable<?> callable) {
            _lock.lock();
            try {
                // A job that has already started leaves the queue in jobFinished, once its task
                // body has ended.
                if (callable._claimed.compareAndSet(false, true)) {
                    removeJob(callable);
                }
                _futures.remove(callable);
            } finally {
                _lock.unlock();
            }
        }

        /**
         * Runs in the worker thread after the task body. It can follow a jobCanceled for the same
         * job, which then has left removeJob to this call.
         */
        protected void jobFinished(HookedCallable<?> callable) {
            _lock.lock();
            try {
                removeJob(callable);
                _futures.remove(callable);
            } finally {
                _lock.unlock();
            }
        }

        protected abstract void removeJob(Callable<?> callable);

        protected abstract <T> Future<T> addJob(Callable<T> callable);

        @Override
        public <T> Future<T> submit(Callable<T> task) {
            // Each submission gets its own wrapper, and _futures is keyed by identity, so
            // submitting the same task twice tracks two jobs.
            HookedCallable<T> hookedCallable = new HookedCallable<T>(task);

            // addJob and the map insert happen under one lock. A job that finishes immediately
            // blocks in jobFinished until its entry exists, so the entry is always removed
            // afterwards.
            _lock.lock();
            try {
                if (_isShutDown) {
                    throw new RejectedExecutionException();
                }
                Future<T> future = addJob(hookedCallable);
                HookedFuture<T> hookedFuture = new HookedFuture<T>(future, hookedCallable);
                _futures.put(hookedCallable, hookedFuture);
                return hookedFuture;
            } finally {
                _lock.unlock();
            }
        }

        @Override
        public Future<?> submit(Runnable task) {
            return submit(Executors.callable(task));
        }

        @Override
        public <T> Future<T> submit(Runnable task, T result) {
            return submit(Executors.callable(task, result));
        }

        @Override
        public synchronized void execute(Runnable task) {
            submit(task);
        }

        private class HookedCallable<V> implements Callable<V> {

            private final Callable<V> _inner;
            // Taken by whichever comes first, the start of call() or jobCanceled.
            private final AtomicBoolean _claimed = new AtomicBoolean(false);

            HookedCallable(Callable<V> callable) {
                _inner = callable;
            }

            @Override
            public V call() throws Exception {
                // Canceled before it started: jobCanceled has already taken it out of the queue.
                if (!_claimed.compareAndSet(false, true)) {
                    return null;
                }
                try {
                    return _inner.call();
                } finally {
                    // Runs in finally, so a throwing task still advances the serial queue and
                    // leaves the tracking map.
                    jobFinished(this);
                }
            }
        }

        private class HookedFuture<V> implements Future<V> {

            private Future<V> _inner;
            private HookedCallable<V> _callable;

            HookedFuture(Future<V> future, HookedCallable<V> callable) {
                _inner = future;
                _callable = callable;
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                boolean justCanceled = _inner.cancel(mayInterruptIfRunning);
                // Only a cancel that took effect deregisters the job; for a job that already
                // finished, cleanup is left to jobFinished.
                if (justCanceled) {
                    jobCanceled(_callable);
                }
                return justCanceled;
            }

            @Override
            public boolean isCancelled() {
                return _inner.isCancelled();
            }

            @Override
            public boolean isDone() {
                return _inner.isDone();
            }

            @Override
            public V get() throws InterruptedException, ExecutionException {
                return _inner.get();
            }

            @Override
            public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
                return _inner.get(timeout, unit);
            }
        }

    }
}
