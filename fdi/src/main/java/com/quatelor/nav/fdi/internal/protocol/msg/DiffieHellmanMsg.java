/*
 * Carries a public key for the DIFFIE_HELLMAN_REQUEST type. The key stays null until it is set,
 * and the array is kept and returned as given.
 */
package com.quatelor.nav.fdi.internal.protocol.msg;

public class DiffieHellmanMsg extends AbstractMessage {
    private byte[] _publicKey;

    public DiffieHellmanMsg() {
        super(MsgType.DIFFIE_HELLMAN_REQUEST);
    }

    public byte[] getPublicKey() {
        return _publicKey;
    }

    public DiffieHellmanMsg setPublicKey(byte[] key) {
        _publicKey = key;
        return this;
    }
}
