package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Feature;
import com.instabug.library.ui.onboarding.WelcomeMessage;
import com.instabug.library.user.DeviceInfo;
import com.instabug.library.util.TimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

import app.core.crypto.StringCipher;
import app.core.settings.ConfigurationHolder;
import app.core.settings.SettingsManager;
import app.media2.FileUtils;
import app.sdk.core.storage.internal.persistence.user.UserRepository;
import app.session.model.UserRecord;
import sdk.core.library.storage.operation.FileReadResult;

/**
 * The SDK's feature switches: each feature's state as last stored by the features sync (ENABLED
 * until it says otherwise), the log level and the primary color.
 */
public final class FeatureFlags {
    /** 1 errors, 2 also debug, 3 also verbose. */
    public static final int LOG_LEVEL = 1;

    private static final Map<Feature, Feature.State> states = new ConcurrentHashMap<>();

    private FeatureFlags() {
    }

    /** Reads the stored states, one "ENABLED"/"DISABLED" string per feature name. */
    public static void loadFeatures(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("instabug_features", Context.MODE_PRIVATE);
        for (Feature feature : Feature.values()) {
            String state = prefs.getString(feature.name(), null);
            if (state != null) {
                states.put(feature, Feature.State.valueOf(state));
            }
        }
    }

    /** How many feature states the features sync has stored (0 before its first answer). */
    public static int count() {
        return states.size();
    }

    public static Feature.State getFeatureState(Feature feature) {
        Feature.State state = states.get(feature);
        return state == null ? Feature.State.ENABLED : state;
    }

    /** Each feature's state, as "FEATURE=STATE" lines, for a report. */
    public static String getStateInfo() {
        StringBuilder info = new StringBuilder();
        for (Feature feature : Feature.values()) {
            info.append(feature.name()).append('=').append(getFeatureState(feature).name()).append('\n');
        }
        return info.toString();
    }

    /** Whether the SDK encrypts the values it writes to its database. */
    public static Feature.State getEncryptionState() {
        return getFeatureState(Feature.DB_ENCRYPTION);
    }

    public static boolean isFeatureEnabled(Feature feature) {
        return getFeatureState(feature) == Feature.State.ENABLED;
    }

    /** Features exist once the SDK has been set up with its context. */
    public static boolean isFeatureAvailable(Feature feature) {
        return ContextProvider2.isInitialized();
    }

    /** When the current user was last seen; now for a user the SDK has no record of. */
    public static long getLastSeenTimestamp() {
        UserRecord user = UserRepository.getUser(DeviceInfo.getUuid());
        return user == null ? TimeUtils.currentTimeMillis() : user.lastSeen;
    }

    public static boolean isTrackingDisabled() {
        return getFeatureState(Feature.TRACK_USER_STEPS) == Feature.State.DISABLED;
    }

    public static boolean isWelcomeMessageDisabled() {
        return SettingsManager.getInstance().getWelcomeMessageState() == WelcomeMessage.State.DISABLED;
    }

    public static boolean shouldLog(int level) {
        return level <= LOG_LEVEL;
    }

    public static int getPrimaryColor() {
        return ConfigurationHolder.getInstance().primaryColor;
    }

    /** Encrypts the file in place; true when the file is now encrypted. */
    public static boolean encrypt(String path) {
        if (FileUtils.isEncrypted(path)) {
            return true;
        }
        FileReadResult plain = readFile(path);
        try {
            Cipher cipher = StringCipher.cipher(Cipher.ENCRYPT_MODE);
            if (!plain.success || cipher == null) {
                return false;
            }
            byte[] sealed = cipher.doFinal(plain.data);
            try (FileOutputStream out = new FileOutputStream(path)) {
                out.write(FileUtils.ENCRYPTED_HEADER);
                out.write(sealed);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Writes the file's plain bytes back in place; true when the file is now plain. */
    public static boolean decrypt(String path) {
        if (!FileUtils.isEncrypted(path)) {
            return true;
        }
        FileReadResult plain = readFile(path);
        if (!plain.success) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(plain.data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The file's plain bytes, decrypted when the file is encrypted. */
    public static FileReadResult readFile(String path) {
        try {
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            int header = FileUtils.ENCRYPTED_HEADER.length;
            if (!FileUtils.isEncrypted(path)) {
                return new FileReadResult(true, bytes);
            }
            Cipher cipher = StringCipher.cipher(Cipher.DECRYPT_MODE);
            if (cipher == null) {
                return new FileReadResult(false, new byte[0]);
            }
            return new FileReadResult(true, cipher.doFinal(bytes, header, bytes.length - header));
        } catch (Exception e) {
            return new FileReadResult(false, new byte[0]);
        }
    }
}
