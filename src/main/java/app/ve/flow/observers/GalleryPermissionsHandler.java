/*
 * Handles the result of a gallery permission request for the video creation screen. The permission
 * map is reduced to one all-granted flag, and the top fragment is told through onToggled when it
 * implements ToggleListener. Any denial opens an info dialog whose action leads to the gallery
 * settings.
 */
package app.ve.flow.observers;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.ext.ToggleListener;
import app.ui.ext.UiExtKt;

import com.fenriro.sdk.ve.flow.VideoCreationActivity;
import com.fenriro.sdk.ve.flow.OpenSettingsGalleryAction;
import com.selrevel.R;

import kotlin.Unit;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import androidx.activity.result.ActivityResultCallback;

public final class GalleryPermissionsHandler implements ActivityResultCallback<Map<String, Boolean>> {
    public final VideoCreationActivity activity;

    public GalleryPermissionsHandler(VideoCreationActivity videoCreationActivity) {
        this.activity = videoCreationActivity;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> obj) {
        Boolean allGranted;
        ToggleListener toggleListener;
        Map<String, Boolean> map = obj;
        VideoCreationActivity videoCreationActivity = this.activity;
        Intrinsics.checkNotNullParameter(videoCreationActivity, "this$0");
        Intrinsics.checkNotNullParameter(map, "results");
        Collection<Boolean> values = map.values();
        // With no entries the request counts as granted; otherwise the loop stops at the first
        // false value.
        if (values.isEmpty()) {
            allGranted = Boolean.TRUE;
        } else {
            Iterator<Boolean> it = values.iterator();
            while (true) {
                if (it.hasNext()) {
                    // Example: {READ_MEDIA_IMAGES=true, READ_MEDIA_VIDEO=false} ends here with
                    // allGranted false, while an all-true map reaches the else branch and sets
                    // true.
                    if (!it.next().booleanValue()) {
                        allGranted = Boolean.FALSE;
                        break;
                    }
                } else {
                    allGranted = Boolean.TRUE;
                    break;
                }
            }
        }
        Fragment topFragment = MediaHelpers.getTopFragment(videoCreationActivity);
        // Fragments not implementing ToggleListener get no notification, but the denial dialog
        // below still appears.
        if (topFragment instanceof ToggleListener) {
            toggleListener = (ToggleListener) topFragment;
        } else {
            toggleListener = null;
        }
        if (toggleListener != null) {
            toggleListener.onToggled(allGranted.booleanValue());
        }
        if (!allGranted.booleanValue()) {
            FragmentManager supportFragmentManager = videoCreationActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            String string = videoCreationActivity.getString(R.string.permission_gallery_description_message);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.permi\u2026lery_description_message)");
            String string2 = videoCreationActivity.getString(R.string.permission_dialog_settings);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.permission_dialog_settings)");
            // OpenSettingsGalleryAction is the confirm action, and the final lambda only returns
            // Unit, so dismissal triggers no extra work.
            UiExtKt.showInfoAlertDialog(supportFragmentManager, string, string2, true, new OpenSettingsGalleryAction(videoCreationActivity), () -> Unit.INSTANCE);
        }
    }
}
