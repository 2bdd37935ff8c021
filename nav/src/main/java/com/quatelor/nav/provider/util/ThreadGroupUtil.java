package com.quatelor.nav.provider.util;

import com.quatelor.nav.provider.NavUtil;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ThreadGroupUtil {
	private ThreadGroupUtil() {}
	
	private final static Logger LOG = LoggerFactory.getLogger(ThreadGroupUtil.class);

	/**
	 * Requests cancellation of given thread-group and its sub-thread-groups within
	 * a given a time-frame. When the time-frame has passed, the normal
	 * destruction is invoked through the {@link ThreadGroup#destroy} method.<p>
	 * 
	 * Every thread is interrupted when {@link ThreadGroup#interrupt()} is called.
	 * After this, it is up to the threads to gracefully handle the interruption.
	 * Depending on how well the code of the threads is written, it will break out
	 * of its execution, by catching a thrown {@link InterruptedException} (for
	 * example when calling a sleep and wait method on the {@link Thread} class or
	 * a {@link InterruptableLock}). Or it will break out, by checking the
	 * {@link Thread#isInterrupted()} in its code.
	 * 
	 * Nevertheless, it may occur that some threads ignore the interrupted flag or
	 * do not react at all on it. When such ill behaving threads still exist, when
	 * it is time to destruct its {@link ThreadGroup}, a
	 * {@link IllegalThreadStateException} will be thrown. This given method will
	 * catch this error, and return false when the error occurs. Otherwise true.
	 * 
	 * @param group      apply this method to the given thread-group
	 * @param timeoutMs combination of the time-out when waiting for the
	 *                   interrupting threads to finish
	 * @return true > if the ThreadGroup was successfully destroyed, otherwise
	 *         false
	 */
	public static boolean destroy(ThreadGroup group, long timeoutMs) {
		// The deadline is taken before the interrupt, so timeoutMs covers the whole wait.
		long deadline = NavUtil.realTimeMillis() + timeoutMs;
		
		group.interrupt();
		
		// Polls every 25 ms until no threads or subgroups remain or the deadline passes; both
		// counts are estimates.
		while(NavUtil.realTimeMillis() < deadline && (group.activeCount() > 0 || group.activeGroupCount() > 0)) {
			try {
				Thread.sleep(25);
			}
			catch (InterruptedException e) {
				// If the calling thread is interrupted, the method returns false without
				// destroying the group.
				return false;
			}
		}
		
		try {
			// Throws IllegalThreadStateException if the group is not empty or is already
			// destroyed.
			group.destroy();
			return true;
		}
		catch(IllegalThreadStateException ex) {
			LOG.warn("An error occurred while trying to destroy given thread-group", ex);

			//write out which threads are still running in this thread-group
			Thread[] ts = new Thread[group.activeCount()];
			int count = group.enumerate(ts);
			if(count > 0) {
				StringBuilder sb = new StringBuilder();
				sb.append("Following threads are still pending in thread group ").append(group.toString()).append(":\n");
				for(int i = 0; i<count; ++i) {
					sb.append(ts[i].toString()).append("\n");
				}
				LOG.warn(sb.toString());
			}
		}
		return false;
	}
	
	/**
	 * Runs given method in the given thread-group and returns the result.
	 * 
	 * @param group the thread-group to run the given method in
	 * @param call the method to call
	 * @return the result of the given call
	 * @throws InterruptedException
	 * @throws ExecutionException
	 */
	public static <T> T runInThreadGroup(final ThreadGroup group, Callable<T> call) throws InterruptedException, ExecutionException {
		// A new single-thread executor per call, so the worker thread is always a member of the
		// given group.
		ExecutorService exec = Executors.newSingleThreadExecutor(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				return new Thread(group, r);
			}			
		});

		try {
			Future<T> fut = exec.submit(call);
			
			// Blocks until the call finishes; exceptions thrown by the call arrive wrapped in
			// ExecutionException.
			return fut.get();
		}
		finally {
			// Also runs when the wait is interrupted; it interrupts the worker and lets its thread
			// end, so the group can empty.
			exec.shutdownNow();
		}
	}
	
	/**
	 * Runs given method with the given thread factory and returns the result.
	 * 
	 * @param factory the thread factory creating the thread to run the given method in
	 * @param call the method to call
	 * @return the result of the given call
	 * @throws InterruptedException
	 * @throws ExecutionException
	 */
	public static <T> T runWithThreadFactory(ThreadFactory factory, Callable<T> call) throws InterruptedException, ExecutionException {
		ExecutorService exec = Executors.newSingleThreadExecutor(factory);
		
		try {
			Future<T> fut = exec.submit(call);
			
			return fut.get();
		}
		finally {
			exec.shutdownNow();
		}
	}
	
	private static ThreadGroup rootThreadGroup = null;
	
	/**
	 * Retrieves the root thread-group of the current calling thread.
	 * 
	 * @return the root thread-group of the current calling thread
	 */
	public static ThreadGroup getRootThreadGroup() {
		if(rootThreadGroup != null) {
			return rootThreadGroup;
		}
		
		// Walks parent links up to the top-level group.
		ThreadGroup ptg, tg = Thread.currentThread().getThreadGroup();
		while ((ptg = tg.getParent()) != null) {
			tg = ptg;
		}
		
		return tg;
	}
	
	public static ThreadGroup find(ThreadGroup tg, String name) {
		// The extra 8 slots leave room for groups added between counting and enumerating;
		// enumerate drops any beyond the array.
		ThreadGroup[] tgs = new ThreadGroup[tg.activeGroupCount()+8];
		int count = tg.enumerate(tgs, false);
		// Depth-first: each child is compared, then searched, before its next sibling. tg itself
		// is never compared.
		for(int i = 0; i<count; i++) {
			if(tgs[i].getName().equals(name))
				return tgs[i];
			
			ThreadGroup r = find(tgs[i], name);
			if(r != null)
				return r;
		}
		return null;
	}
	
	private static StringBuilder appendPaddedLine(StringBuilder sb, String s, int leftPad) {
		for(int i = 0; i < leftPad; i++) {
			sb.append(' ');
		}
		return sb.append(s).append('\n');
	}
	
	private static void writeThreadTree(ThreadGroup tg, int level, StringBuilder sb) {
		// Prints "G name count", where the count includes threads in subgroups, then "T id name"
		// lines; each level indents two more spaces.
		appendPaddedLine(sb, "G " + tg.getName() + " " + tg.activeCount(), level);
		
		int nextLevel = level + 2;
		
		Thread[] ts = new Thread[tg.activeCount()+8];
		int count = tg.enumerate(ts, false);
		for(int i = 0; i < count; i++) {
			Thread t = ts[i];
			appendPaddedLine(sb, "T " + t.getId() + " " + t.getName(), nextLevel);
		}
		
		ThreadGroup[] tgs = new ThreadGroup[tg.activeGroupCount()+8];
		count = tg.enumerate(tgs, false);
		for(int i = 0; i<count; i++) {
			writeThreadTree(tgs[i], nextLevel, sb);
		}
	}
	
	public static String writeWholeThreadTree() {
		return writeThreadTree(getRootThreadGroup());
	}
	
	public static String writeThreadTree(ThreadGroup tg) {
		StringBuilder sb = new StringBuilder();
		writeThreadTree(tg, 0, sb);
		return sb.toString();
	}

	public static String writeThreadTree(String groupName) {
		ThreadGroup tg = find(getRootThreadGroup(), groupName);
		if(tg == null)
			return "not found";
		return writeThreadTree(tg);
	}
}
