package com.quatelor.nav.fleet;

/**
 * allActive treats every state except RESOLVED as active, as long as the delay is positive.
 */
public enum ConflictState
{
	/**
	 * This conflict was created, but the trajectory planning phase was not yet
	 * computed.
	 */
	CREATED,
	/**
	 * This conflict is currently waiting.
	 */
	WAITING,
	/**
	 * This conflict was resolved by the trajectory planning phase.
	 */
	RESOLVED;
}
