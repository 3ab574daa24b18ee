/*
 * Collects column values for a database write, storing numbers as decimal strings. Each value goes
 * through StringCipher.encrypt when the encrypt argument is false and the encryption feature flag
 * was enabled when the builder was created. toContentValues then copies the non-null entries into
 * an Android ContentValues.
 */
package app.db.statement;

import android.content.ContentValues;

import com.instabug.library.Feature;

import java.util.HashMap;
import java.util.Map;

import app.core.FeatureFlags;
import app.core.crypto.StringCipher;

public class ContentValuesBuilder {

    public final HashMap<String, Object> values = new HashMap<>();
    /**
     * The flag is read once when the builder is created, so later flag changes do not affect an
     * existing builder.
     */
    public final boolean encryptionEnabled = FeatureFlags.getEncryptionState() == Feature.State.ENABLED;

    // Values are stored encrypted unless the flag is set or encryption is disabled
    public void putInteger(final String key, final Integer value, boolean encrypt) {
        if (value != null && !encrypt && encryptionEnabled) {
            values.put(key, StringCipher.encrypt(String.valueOf(value), 2));
        } else {
            // Stores 42 as "42"; a null is kept as a null entry, which toContentValues later
            // drops.
            values.put(key, value == null ? null : String.valueOf(value));
        }
    }

    public void putLong(String key, Long value, boolean encrypt) {
        if (value != null && !encrypt && encryptionEnabled) {
            values.put(key, StringCipher.encrypt(String.valueOf(value), 2));
        } else {
            values.put(key, value == null ? null : String.valueOf(value));
        }
    }

    public void putString(String key, String value, boolean encrypt) {
        if (!encrypt && encryptionEnabled) {
            values.put(key, StringCipher.encrypt(value, 2));
        } else {
            values.put(key, value == null ? null : value);

        }
    }

    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // Null entries are left out, so a key put with null is absent from the result rather
            // than written as a column null.
            if (entry.getValue() != null) {
                contentValues.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return contentValues;
    }
}
