/*
 * Shared abstract base of the request and reply messages, adding nothing to AbstractMessage.
 */
package com.quatelor.nav.provider.robotcomm;

public abstract class VacMessage extends AbstractMessage
{
	private static final long	serialVersionUID	= 8630845335734593977L;
}
