package app.core.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import app.core.ContextProvider2;

/**
 * Encrypts the values the SDK stores in its database (AES, the same text giving the same cipher
 * text, since encrypted where-arguments must match; the key is made on first use and
 * kept in the SDK's preferences). An encrypted value carries a prefix with the cipher version, so
 * {@link #decrypt} gives back values that were stored plain unchanged.
 */
public final class StringCipher {
    private static final String PREFS = "instabug_db_cipher";
    // Deterministic, so an encrypted query argument (QueryArg) matches the value stored for it.
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static SecretKey key;

    private StringCipher() {
    }

    public static String encrypt(String plain, int version) {
        SecretKey secretKey = key();
        if (plain == null || secretKey == null) {
            return plain;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return prefix(version) + Base64.encodeToString(sealed, Base64.NO_WRAP);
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
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] sealed = Base64.decode(stored.substring(prefix(version).length()), Base64.NO_WRAP);
            return new String(cipher.doFinal(sealed), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** A cipher with the database key, or null before the SDK has its context. */
    public static Cipher cipher(int mode) throws Exception {
        SecretKey secretKey = key();
        if (secretKey == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, secretKey);
        return cipher;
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
