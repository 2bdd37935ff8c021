package com.quatelor.nav.provider.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Id generation utility. Generated ids will differ for program restarts.
 */
public final class UniqueId {
	private UniqueId() {}

	static {
		//For every program start, we will use a different seed. Avoid falling 
		//back to an id that was used shortly before...
		long seed = (System.currentTimeMillis() & 0xFFFF);

		ID_COUNTER = new AtomicLong(seed);
	}
	
	private static final AtomicLong ID_COUNTER;

	/**
	 * @return the next unique id
	 */
	public static synchronized long next() {
		// Ids rise by one per call from the seed.
		return ID_COUNTER.getAndIncrement();
	}
}
