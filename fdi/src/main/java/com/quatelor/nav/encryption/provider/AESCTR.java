package com.quatelor.nav.encryption.provider;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in counter mode. Each encrypted block of bytes carries its own random 16-byte initial counter
 * in front of the ciphertext, so every message can be decrypted on its own. There is no integrity
 * check: a wrong key gives wrong bytes, not an error.
 */
public final class AESCTR {

    private static final String TRANSFORMATION = "AES/CTR/NoPadding";

    private static final int IV_LENGTH = 16;

    private static final SecureRandom RANDOM = new SecureRandom();

    private AESCTR() {
        // static helpers only
    }

    /**
     * @param data
     *            the bytes to hash
     * @return the 32-byte SHA-256 digest
     */
    public static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("SHA-256 is not available", e);
        }
    }

    /**
     * Encrypts the bytes from 0 to the position of plain (plain is not flipped), and writes the
     * initial counter and the ciphertext at the position of out, moving it on.
     * 
     * @param plain
     *            the written plain bytes
     * @param out
     *            gets 16 + plain.position() bytes
     * @param key
     *            an AES key of 16, 24 or 32 bytes
     * @throws InvalidKeyException
     *             if the key is not an AES key
     */
    public static void encrypt(ByteBuffer plain, ByteBuffer out, byte[] key) throws InvalidKeyException {
        final byte[] iv = new byte[IV_LENGTH];
        RANDOM.nextBytes(iv);
        final Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key, iv);
        final ByteBuffer source = plain.duplicate();
        source.flip();
        out.put(iv);
        try {
            cipher.doFinal(source, out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES-CTR encryption failed", e);
        }
    }

    /**
     * @param in
     *            the initial counter and the ciphertext, from position to limit; not moved
     * @param key
     *            the AES key used to encrypt
     * @return a new buffer with the plain bytes from 0 to its limit, in the byte order of in
     * @throws InvalidKeyException
     *             if the key is not an AES key
     */
    public static ByteBuffer decrypt(ByteBuffer in, byte[] key) throws InvalidKeyException {
        final ByteBuffer source = in.duplicate();
        if (source.remaining() < IV_LENGTH) {
            throw new IllegalArgumentException("Encrypted data of " + source.remaining() + " bytes lacks the "
                    + IV_LENGTH + "-byte counter");
        }
        final byte[] iv = new byte[IV_LENGTH];
        source.get(iv);
        final Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, iv);
        final ByteBuffer plain = ByteBuffer.allocate(source.remaining());
        try {
            cipher.doFinal(source, plain);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES-CTR decryption failed", e);
        }
        plain.flip();
        return plain.order(in.order());
    }

    private static Cipher cipher(int mode, byte[] key, byte[] iv) throws InvalidKeyException {
        try {
            final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher;
        } catch (InvalidKeyException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(TRANSFORMATION + " is not available", e);
        }
    }
}
