/*
 * Carries a failure report, made of its level, source and short and long descriptions, as a
 * serializable maintenance action; the constructor sets every field once and the getters only read
 * them back, since the class has no setters.
 */
package com.quatelor.nav.systemfailure;

import com.quatelor.nav.maintenance.action.MaintenanceAction;
import com.quatelor.nav.systemfailureevent.SystemFailureLevel;

import java.io.Serializable;

public class SystemFailureEventAction implements MaintenanceAction, Serializable
{
	private static final long serialVersionUID = -7129353280267266312L;

	private SystemFailureLevel _failureLevel;

	private String _source;

	private String _shortDescription;

	private String _longDescription;

	/**
	 * Stores each argument as given with no checks, so a null passes straight through to its
	 * getter.
	 */
	public SystemFailureEventAction(SystemFailureLevel failureLevel, String source, String shortDescription, String longDescription)
	{
		this._failureLevel = failureLevel;
		this._source = source;
		this._shortDescription = shortDescription;
		this._longDescription = longDescription;
	}

	public SystemFailureLevel getFailureLevel()
	{
		return _failureLevel;
	}

	public String getLongDescription()
	{
		return _longDescription;
	}

	public String getShortDescription()
	{
		return _shortDescription;
	}

	public String getSource()
	{
		return _source;
	}
}
