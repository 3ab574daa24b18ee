/*
 * Dialog button handler that opens the system app-details settings page for this app, where the
 * user can change its permissions.
 */
package app.landing.navigation;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.capture.util.SdkUtils;

import com.selrevel.ui.landing.view.LandingContainer;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final LandingContainer landingContainer;

    public OpenSettingsClickListener(LandingContainer landingContainer) {
        this.landingContainer = landingContainer;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LandingContainer landingContainer = this.landingContainer;
        // Open this app's system settings page
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The Uri takes the form package:<package name>, which the settings action uses to pick
        // the app.
        Uri uri = Uri.fromParts("package", SdkUtils.getPackageName(landingContainer.getBaseContext()), null);
        intent.setData(uri);
        // Request code 1 identifies this launch when the result comes back to the container.
        landingContainer.startActivityForResult(intent, 1);
    }
}
