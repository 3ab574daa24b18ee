/*
 * Decides what happens after the activity's required permissions are requested. When no permission
 * is refused the activity continues; otherwise it collects the denied permissions, pops the camera
 * fragment if present, and shows one of two dialogs. If a rationale may still be shown for every
 * denied permission, the dialog offers to ask again; otherwise it points to the app settings. Each
 * dialog has its own dismiss action.
 */
package app.ve.flow.observers;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

import app.editor.util.EditorExtensionsKt;
import app.ui.ext.UiExtKt;

import com.fenriro.sdk.ve.flow.VideoCreationActivity;
import com.fenriro.sdk.ve.flow.RequestPermissionsAction;
import com.fenriro.sdk.ve.flow.FinishActivityOnDenyAction;
import com.fenriro.sdk.ve.flow.OpenAppSettingsAction;
import com.fenriro.sdk.ve.flow.FinishActivityAction;
import com.selrevel.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import androidx.activity.result.ActivityResultCallback;

public final class RequiredPermissionsDeniedHandler implements ActivityResultCallback {
    public final VideoCreationActivity activity;

    public RequiredPermissionsDeniedHandler(VideoCreationActivity videoCreationActivity) {
        this.activity = videoCreationActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        boolean showRationale;
        Map<String, Boolean> map = (Map) result;
        VideoCreationActivity videoCreationActivity = this.activity;
        Intrinsics.checkNotNullParameter(videoCreationActivity, "this$0");
        Intrinsics.checkNotNullParameter(map, "results");
        // Any denial takes the dialog path; all granted, or an empty map, continues with onRequiredPermissionsGranted().
        if (map.containsValue(Boolean.FALSE)) {
            // Keeps only entries with a false value, in the result map's iteration order.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry next : map.entrySet()) {
                if (!((Boolean) next.getValue()).booleanValue()) {
                    linkedHashMap.put(next.getKey(), next.getValue());
                }
            }
            Set<String> keySet = linkedHashMap.keySet();
            String[] strArr = new String[0];
            // Example: {CAMERA=false, RECORD_AUDIO=true, WRITE_EXTERNAL_STORAGE=false} iterated in
            // that order gives [CAMERA, WRITE_EXTERNAL_STORAGE].
            String[] deniedPermissions = (String[]) keySet.toArray(strArr);
            // The camera fragment is popped by its CameraFragment tag before either dialog is
            // shown.
            if (FlowFragmentLookups.findCameraFragment(videoCreationActivity) != null) {
                FragmentManager supportFragmentManager = videoCreationActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                EditorExtensionsKt.popFragmentByTag(supportFragmentManager, "CameraFragment");
            }
            showRationale = true;
            // The rationale dialog needs every denied permission to return true; the first one
            // returning false, as Android does once it will no longer show the system prompt,
            // switches to the settings dialog.
            for (String permission : deniedPermissions) {
                if (!videoCreationActivity.shouldShowRequestPermissionRationale(permission)) {
                    showRationale = false;
                    break;
                }
            }
            if (showRationale) {
                FragmentManager supportFragmentManager2 = videoCreationActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
                String permissionMessage = videoCreationActivity.getRequiredPermissionsMessage();
                String string = videoCreationActivity.getString(R.string.permission_dialog_allow);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.permission_dialog_allow)");
                // Confirming runs RequestPermissionsAction to ask again; the dismiss action is
                // FinishActivityOnDenyAction.
                UiExtKt.showInfoAlertDialog(supportFragmentManager2, permissionMessage, string, true, new RequestPermissionsAction(videoCreationActivity), new FinishActivityOnDenyAction(videoCreationActivity));
                return;
            }
            FragmentManager supportFragmentManager3 = videoCreationActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager3, "supportFragmentManager");
            String permissionMessage2 = videoCreationActivity.getRequiredPermissionsMessage();
            String string2 = videoCreationActivity.getString(R.string.permission_dialog_settings);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.permission_dialog_settings)");
            // Here the confirm action is OpenAppSettingsAction and the dismiss action is
            // FinishActivityAction; the message is the same as in the rationale dialog, only the
            // button label differs.
            UiExtKt.showInfoAlertDialog(supportFragmentManager3, permissionMessage2, string2, true, new OpenAppSettingsAction(videoCreationActivity), new FinishActivityAction(videoCreationActivity));
            return;
        }
        videoCreationActivity.onRequiredPermissionsGranted();
    }
}
