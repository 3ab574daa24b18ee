/*
 * Stand-in for the img.ly runtime's licence (sdk.runtime.core.License, vendor code, not served).
 * The vendor verifies a signed licence with its own key, which is not available here, so no licence
 * text is ever accepted and no feature is granted: the editor's licence check stays in force.
 */
package sdk.runtime.core;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.core.AppContext;
import ly.img.android.Feature;
import ly.img.android.LicenseInvalidException;
import ly.img.android.SdkType;

public class License {
    /** The licence of a product for which no licence was supplied. */
    public License(SdkType sdkType) {
    }

    /** A supplied licence text; it can not be verified here, so it is refused. */
    public License(String licenseText, boolean fromResource) throws LicenseInvalidException {
        throw new LicenseInvalidException("The licence can not be verified");
    }

    public static String readAsset(String path) throws IOException {
        try (InputStream in = AppContext.getContext().getAssets().open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public boolean hasFeature(Feature feature) {
        return false;
    }
}
