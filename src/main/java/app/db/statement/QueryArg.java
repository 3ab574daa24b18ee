/*
 * Converts query arguments into the String array used as SQL selection arguments, and encrypts
 * non-plain values while encryption is enabled.
 */
package app.db.statement;

import com.instabug.library.Feature;

import java.util.List;

import app.core.FeatureFlags;
import app.core.crypto.StringCipher;

public class QueryArg {
    public final String name;
    public final boolean plain;
    public final boolean encryptionEnabled;

    public static String[] toStringArray(List<QueryArg> queryArgs) {
        String[] res;

        if (queryArgs != null) {
            res = new String[queryArgs.size()];
            for (int i = 0; i < queryArgs.size(); i++) {
                // A null list yields an empty array, and a null element leaves a null slot at its
                // index, so indices still match the input list.
                if (queryArgs.get(i) != null) {
                    res[i] = queryArgs.get(i).encrypted();
                }
            }
        } else {
            res = new String[0];
        }

        return res;
    }

    public QueryArg(String name, boolean plain) {
        this.name = name;
        this.plain = plain;
        // The encryption state is read once here, so later flag changes do not affect an argument
        // that is already built.
        encryptionEnabled = FeatureFlags.getEncryptionState() == Feature.State.ENABLED;
    }

    // Only non-plain args are encrypted, and only while encryption is enabled.
    private String encrypted() {
        return plain || !encryptionEnabled ? this.name : StringCipher.encrypt(this.name, 2);
    }
}
