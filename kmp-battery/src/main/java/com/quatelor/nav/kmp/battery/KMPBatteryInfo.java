/*
 * Holds one snapshot of battery state: charge, health, the charging and reference-charge flags,
 * and how reliable the data is. A full snapshot starts as connected and an empty one as
 * disconnected; makeUnreliable can later downgrade a connected one.
 */
package com.quatelor.nav.kmp.battery;

import com.quatelor.nav.robot.ConnectionState;

public class KMPBatteryInfo {
	private double _soh;
	private boolean _isRefChargeNeeded;
	private double _soc;
	private boolean _isChargingActive;
	private ConnectionState _reliability;
	
	public KMPBatteryInfo(double soc,
			double soh,
			boolean isChargingActive,
			boolean isRefChargeNeeded) {
		_soh = soh;
		_isRefChargeNeeded = isRefChargeNeeded;
		_soc = soc;
		_isChargingActive = isChargingActive;
		_reliability = ConnectionState.CONNECTED;
	}

	// No data available: -1.0 marks unknown charge and health values.
	public KMPBatteryInfo() {
		_soh = -1.0;
		_isRefChargeNeeded = false;
		_soc = -1.0;
		_isChargingActive = false;
		_reliability = ConnectionState.DISCONNECTED;
	}

	public double getStateOfHealth() {
		return _soh;
	}

	public boolean isReferenceChargeNeeded() {
		return _isRefChargeNeeded;
	}

	public double getStateOfCharge() {
		return _soc;
	}

	public boolean isCharging() {
		return _isChargingActive;
	}

	public ConnectionState getReliability() {
		return _reliability;
	}

	/**
	 * Only a connected snapshot becomes unreliable. A disconnected or already unreliable one keeps
	 * its state, so repeated calls change nothing.
	 */
	public void makeUnreliable() {
		if (_reliability == ConnectionState.CONNECTED) {
			_reliability = ConnectionState.UNRELIABLE;
		}
	} 
} // end of class.
