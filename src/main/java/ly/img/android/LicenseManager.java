/*
 * Holds process-wide license state: License objects for the two SDK types, a lazily created
 * singleton, and a thread that reports usage to a list of domains and stores the authorization
 * verdict in shared preferences. createLicense builds a License from a string resource or an asset
 * path, or else returns a given fallback. getLicense picks the active license for an SDK type. The
 * task tries each domain in turn and stops at the first one whose reply parses.
 */
package ly.img.android;

import android.content.SharedPreferences.Editor;
import android.widget.Toast;

import app.core.AppContext;
import sdk.runtime.core.License;
import sdk.runtime.core.Tracker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public final class LicenseManager {
    public static final String preferencesName = (AppContext.getPackageName() + "_authorization_preferences");
    public static LicenseManager instance;
    public static final Tracker tracker = new Tracker();
    public static final License pesdkLicense = new License(SdkType.PESDK);
    public static final License vesdkLicense = new License(SdkType.VESDK);
    /**
     * These are mutable, and getLicense reads these rather than the final fields, so reassigning
     * them changes what it returns.
     */
    public static License activePesdkLicense = pesdkLicense;
    public static License activeVesdkLicense = vesdkLicense;

    public enum AuthorizationState {
        UNKNOWN,
        AUTHORIZED,
        UNAUTHORIZED;
    }

    /**
     * Extends Thread, so start() runs run() on a new thread.
     */
    public static class AuthorizationTask extends Thread implements Runnable {
        public String apiKey;
        public int count;
        public String[] urls;

        public AuthorizationTask(String[] urls, String apiKey, int count) {
            this.urls = urls;
            this.apiKey = apiKey;
            this.count = count;
        }

        public final void run() {
            for (String domain : this.urls) {
                try {
                    ResponseReader responseReader = new ResponseReader(new URL("$DOMAIN$/track?apiKey=$API_TOKEN$&version=$VERSION$".replace("$DOMAIN$", domain).replace("$API_TOKEN$", this.apiKey).replace("$VERSION$", AppContext.getSdkVersion()).concat("&count=" + this.count)));
                    // Starts from an empty line and appends each line with no separator until
                    // readLine returns null.
                    for (String line = ""; line != null; line = responseReader.readLine()) {
                        ResponseReader.body += line;
                    }
                    // Invalid JSON or a missing "authorized" key throws into the outer catch,
                    // which moves on to the next domain.
                    AuthorizationState authorizationState = !new JSONObject(ResponseReader.body).getBoolean("authorized") ? AuthorizationState.UNAUTHORIZED : AuthorizationState.AUTHORIZED;
                    LicenseManager.getInstance();
                    try {
                        Editor edit = AppContext.getSharedPreferences(LicenseManager.preferencesName, 0).edit();
                        // Stored as the enum ordinal, so AUTHORIZED is 1 and UNAUTHORIZED is 2;
                        // reordering the enum changes the meaning of saved values.
                        edit.putInt("authorization_state", authorizationState.ordinal());
                        edit.apply();
                    } catch (Exception ignored) {
                    }
                    LicenseManager.getInstance();
                } catch (Exception ignored) {
                    continue;
                }
                // Reached only after a reply parsed. The edit counter is reset to 0 and the loop
                // breaks, so later domains are not contacted. If every domain fails, neither key
                // is written.
                try {
                    Editor edit2 = AppContext.getSharedPreferences(LicenseManager.preferencesName, 0).edit();
                    edit2.putInt("edit_count", 0);
                    edit2.apply();
                } catch (Exception ignored) {
                }
                break;
            }
        }

        public static class ResponseReader extends BufferedReader {
            public static String body = "";

            public static class UrlStreamReader extends InputStreamReader {
                public UrlStreamReader(URL url) throws IOException {
                    super(((HttpURLConnection) url.openConnection()).getInputStream());
                }
            }

            public ResponseReader(URL url) throws IOException {
                super(new UrlStreamReader(url));
            }
        }
    }

    public static int authorizationStateCache = -1;
    public static int editCountCache = -1;
    public static String apiToken = "";
    public static String apiDomain = "";

    /**
     * A resource id other than -1 wins over the path; with neither, the fallback is returned
     * unchanged. The second License argument is true for resource text and false for asset text. A
     * missing asset shows a long toast and throws AuthorizationException; an invalid license is
     * rethrown as AuthorizationException with its cause.
     */
    public static License createLicense(String identifier, int licenseResId, String licensePath, License fallback) {
        try {
            if (licenseResId != -1) {
                fallback = new License(AppContext.getContext().getString(licenseResId), true);
            } else if (licensePath != null && licensePath.length() > 0) {
                fallback = new License(License.readAsset(licensePath), false);
            }
            return fallback;
        } catch (IOException exception) {
            Toast.makeText(AppContext.getContext(), "Could not find \"LICENSE\" file in assets folder. Please provide one.", 1).show();
            throw new AuthorizationException("Could not find \"LICENSE\" file in assets folder. Please provide one.");
        } catch (LicenseInvalidException e) {
            throw new AuthorizationException(e.getMessage(), e);
        }
    }

    public static LicenseManager getInstance() {
        if (instance == null) {
            instance = new LicenseManager();
        }
        return instance;
    }

    /**
     * Any type other than PESDK, including null, yields the video license.
     */
    public final License getLicense(SdkType sdkType) {
        return sdkType == SdkType.PESDK ? activePesdkLicense : activeVesdkLicense;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        System.exit(0);
    }
}
