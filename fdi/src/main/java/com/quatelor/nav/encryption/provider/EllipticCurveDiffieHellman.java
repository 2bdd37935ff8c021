package com.quatelor.nav.encryption.provider;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;

/**
 * One side of an elliptic-curve Diffie-Hellman key exchange on the curve secp256r1. Each instance
 * has a fresh key pair; public keys travel X.509-encoded.
 */
public class EllipticCurveDiffieHellman {

    private static final String CURVE = "secp256r1";

    private final KeyPair _keyPair;

    public EllipticCurveDiffieHellman() {
        try {
            final KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec(CURVE));
            _keyPair = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("No EC key pair on " + CURVE, e);
        }
    }

    /**
     * @return the own public key, X.509-encoded, to send to the partner
     */
    public byte[] getPublicKey() {
        return _keyPair.getPublic().getEncoded();
    }

    /**
     * @param partnerKey
     *            the partner's public key, X.509-encoded
     * @return the shared secret, the same on both sides
     * @throws InvalidKeyException
     *             if the partner's key is empty, unreadable or not on the curve
     */
    public byte[] getSharedSecret(byte[] partnerKey) throws InvalidKeyException {
        final PublicKey partner;
        try {
            partner = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(partnerKey));
        } catch (InvalidKeySpecException e) {
            throw new InvalidKeyException("The partner key is not an encoded EC public key", e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("EC keys are not available", e);
        }
        try {
            final KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(_keyPair.getPrivate());
            agreement.doPhase(partner, true);
            return agreement.generateSecret();
        } catch (InvalidKeyException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("ECDH is not available", e);
        }
    }
}
