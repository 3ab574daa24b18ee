/*
 * Handles the outcome of a runtime permission request started from the landing container. When the
 * permission is granted, it continues the creation flow named by the view model's intent type.
 */
package app.landing.navigation;

import androidx.activity.result.ActivityResultCallback;

import com.selrevel.R;
import com.selrevel.ui.landing.view.LandingContainer;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultListener implements ActivityResultCallback<Boolean> {
    public final LandingContainer landingContainer;

    public PermissionResultListener(LandingContainer landingContainer) {
        this.landingContainer = landingContainer;
    }

    @Override
    public final void onActivityResult(Boolean isGranted) {
        LandingContainer landingContainer = this.landingContainer;
        // isGranted is unboxed here, so a null Boolean would throw NullPointerException.
        if (isGranted) {
            String createType = landingContainer.getLandingViewModel().getIntentType();
            // Only "story" and "misabex" start creation. Any other createType does nothing even
            // when granted.
            if (Intrinsics.areEqual(createType, "story")) {
                landingContainer.onCreateStoryClicked();
            } else if (Intrinsics.areEqual(createType, "misabex")) {
                landingContainer.startVideoCreation();
            }
        } else {
            // A denial always goes to misabex, whatever createType was.
            landingContainer.getNavController().navigate(R.id.action_global_misabex, null, null, null);
        }
    }
}
