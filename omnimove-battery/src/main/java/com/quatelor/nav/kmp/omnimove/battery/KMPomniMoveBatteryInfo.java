package com.quatelor.nav.kmp.omnimove.battery;

import com.quatelor.nav.robot.ConnectionState;

/**
 * Battery Information.
 * 
 */
public class KMPomniMoveBatteryInfo
{

    /**
     * state of health (StateOfHealth)
     */
    private double _soh;

    /**
     * true if a reference charge is needed
     */
    private boolean _isRefChargeNeeded;

    /**
     * State of charge (StateOfCharge)
     */
    private double _soc;

    /**
     * if true charging is going on
     */
    private boolean _isChargingActive;

    /**
     * the reliability of the information
     */
    private ConnectionState _reliability;

    /**
     * State of charge comes before state of health here; both are doubles, so swapping them still
     * compiles.
     */
    public KMPomniMoveBatteryInfo(final double soc, final double soh, final boolean isChargingActive,
            final boolean isRefChargeNeeded)
    {
        _soh = soh;
        _isRefChargeNeeded = isRefChargeNeeded;
        _soc = soc;
        _isChargingActive = isChargingActive;
        // Data built from measured values always starts as CONNECTED until makeUnreliable is
        // called.
        _reliability = ConnectionState.CONNECTED;
    }

    /**
     * Constructor to be used if KMP is not connected
     */
    public KMPomniMoveBatteryInfo()
    {
        // Without a connection, soc and soh hold -1 and the reliability is DISCONNECTED.
        _soh = -1;
        _isRefChargeNeeded = false;
        _soc = -1;
        _isChargingActive = false;
        _reliability = ConnectionState.DISCONNECTED;
    }

    public double getStateOfHealth()
    {
        return _soh;
    }

    public boolean isReferenceChargeNeeded()
    {
        return _isRefChargeNeeded;
    }

    public double getStateOfCharge()
    {
        return _soc;
    }

    public boolean isCharging()
    {
        return _isChargingActive;
    }

    public ConnectionState getReliability()
    {
        return _reliability;
    }

    /**
     * Make the KMP battery info data to unreliable
     */
    public void makeUnreliable()
    {
        // Only CONNECTED data is downgraded; DISCONNECTED stays as is, and repeated calls change
        // nothing.
        if (_reliability == ConnectionState.CONNECTED)
        {
            _reliability = ConnectionState.UNRELIABLE;
        }
    }
}
