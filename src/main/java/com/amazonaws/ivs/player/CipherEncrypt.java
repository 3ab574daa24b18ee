/*
 * Encrypts and decrypts byte arrays with AES-GCM under a 128-bit key that lives as long as the
 * object, so data can be decrypted only by the same instance that encrypted it.
 */
package com.amazonaws.ivs.player;

import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherEncrypt {

    private final Key secretKey;

    public CipherEncrypt() {
        // The key is generated randomly for each instance
        byte[] keyBytes = new byte[16];
        new SecureRandom().nextBytes(keyBytes);
        secretKey = new SecretKeySpec(keyBytes, "AES");
    }

    public byte[] decrypt(byte[] strToDecrypt) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The first 12 bytes are the IV written by encrypt. An input shorter than 12 bytes makes
        // this spec throw.
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, strToDecrypt, 0, 12));
        // The bytes after the IV are the ciphertext followed by the 128-bit tag. doFinal throws if
        // the tag does not verify.
        return cipher.doFinal(strToDecrypt, 12, strToDecrypt.length - 12);
    }

    public byte[] encrypt(byte[] strToEncrypt) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        byte[] iv = new byte[12];
        // A fresh random IV on each call keeps a GCM nonce from being reused under the same key.
        new SecureRandom().nextBytes(iv);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));
        byte[] encrypted = cipher.doFinal(strToEncrypt);
        // The result is the IV followed by the ciphertext and tag, so a 5-byte input gives 12 + 5
        // + 16 = 33 bytes.
        byte[] result = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
        return result;
    }
}
