/*
 * A maintenance exception whose two constructors pass the message, and optionally the cause,
 * straight to the superclass without adding any state.
 */
package com.quatelor.nav.systemfailure;

import com.quatelor.nav.maintenance.action.MaintenanceException;

public class SystemFailureEventException extends MaintenanceException
{
	private static final long serialVersionUID = -5045465224345867468L;

	public SystemFailureEventException(String message)
	{
		super(message);
	}

	public SystemFailureEventException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
