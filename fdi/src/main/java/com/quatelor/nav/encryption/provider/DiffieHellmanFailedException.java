package com.quatelor.nav.encryption.provider;

/**
 * A key exchange did not give a shared key, for example because the partner did not answer.
 */
public class DiffieHellmanFailedException extends Exception {

    private static final long serialVersionUID = 1L;

    public DiffieHellmanFailedException(String message) {
        super(message);
    }
}
