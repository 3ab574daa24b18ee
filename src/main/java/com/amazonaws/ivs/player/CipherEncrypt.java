package com.amazonaws.ivs.player;

import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The key is random for each instance and never stored, so only the same instance can decrypt what
 * it encrypted.
 */
public class CipherEncrypt {

    private final Key secretKey;

    public CipherEncrypt() {
        // The key is generated randomly for each instance
        byte[] keyBytes = new byte[16];
        new SecureRandom().nextBytes(keyBytes);
        secretKey = new SecretKeySpec(keyBytes, "AES");
    }

    public byte[] decrypt(byte[] strToDecrypt) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        return cipher.doFinal(strToDecrypt);
    }

    public byte[] encrypt(byte[] strToEncrypt) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return cipher.doFinal(strToEncrypt);
    }
}
