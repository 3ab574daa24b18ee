package app.core.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.core.ContextProvider2;

/**
 * Encrypts the values the SDK stores in its database (AES-GCM; the key is made on first use and
 * kept in the SDK's preferences). An encrypted value carries a prefix with the cipher version, so
 * {@link #decrypt} gives back values that were stored plain unchanged.
 */
public final class StringCipher {
    private static final String PREFS = "instabug_db_cipher";
    private static SecretKey key;

    private StringCipher() {
    }

    public static String encrypt(String plain, int version) {
        SecretKey secretKey = key();
        if (plain == null || secretKey == null) {
            return plain;
        }
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return prefix(version) + Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return plain;
        }
    }

    /** Gives null for null, the value itself when it isn't encrypted, and null when it can't be opened. */
    public static String decrypt(String stored, int version) {
        if (stored == null || !stored.startsWith(prefix(version))) {
            return stored;
        }
        SecretKey secretKey = key();
        if (secretKey == null) {
            return null;
        }
        try {
            byte[] in = Base64.decode(stored.substring(prefix(version).length()), Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String prefix(int version) {
        return "ibgenc" + version + ":";
    }

    private static synchronized SecretKey key() {
        if (key != null) {
            return key;
        }
        Context context = ContextProvider2.getContext();
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String saved = prefs.getString("key", null);
        try {
            if (saved == null) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                SecretKey made = generator.generateKey();
                prefs.edit().putString("key", Base64.encodeToString(made.getEncoded(), Base64.NO_WRAP)).apply();
                key = made;
            } else {
                key = new SecretKeySpec(Base64.decode(saved, Base64.NO_WRAP), "AES");
            }
        } catch (Exception e) {
            return null;
        }
        return key;
    }
}
