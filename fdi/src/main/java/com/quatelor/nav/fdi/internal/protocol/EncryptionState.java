/*
 * Holds the shared key for encrypted messages. The state is valid exactly while a non-null key is
 * set, and invalidate clears it. The array is stored and returned as given, without copying.
 */
package com.quatelor.nav.fdi.internal.protocol;

public class EncryptionState
{

    private byte[] _sharedKey = null;

    public void setSharedKey(byte[] sharedKey)
    {
        _sharedKey = sharedKey;
    }

    public byte[] getSharedKey()
    {
        return _sharedKey;
    }

    public boolean isValid()
    {
        if(_sharedKey!=null)
        {
            return true;
        }
        return false;
    }

    public void invalidate()
    {
        _sharedKey = null;
    }

}
