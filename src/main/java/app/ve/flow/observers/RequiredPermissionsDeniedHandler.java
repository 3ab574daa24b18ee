package app.ve.flow.observers;

import a0.l.b.Intrinsics;

import androidx.fragment.app.FragmentManager;

import app.editor.util.EditorExtensionsKt;
import app.ui.ext.UiExtKt;

import com.fenriro.sdk.ve.flow.VideoCreationActivity;
import com.fenriro.sdk.ve.flow.VideoCreationActivity$onRequiredPermissionsDenied$2;
import com.fenriro.sdk.ve.flow.VideoCreationActivity$onRequiredPermissionsDenied$3;
import com.fenriro.sdk.ve.flow.VideoCreationActivity$onRequiredPermissionsDenied$4;
import com.fenriro.sdk.ve.flow.VideoCreationActivity$onRequiredPermissionsDenied$5;
import com.selrevel.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import r.a.n.ActivityResultCallback;

public final class RequiredPermissionsDeniedHandler implements ActivityResultCallback {
    public final VideoCreationActivity activity;

    public RequiredPermissionsDeniedHandler(VideoCreationActivity videoCreationActivity) {
        this.activity = videoCreationActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        boolean showRationale;
        Map<String, Boolean> map = (Map) obj;
        VideoCreationActivity videoCreationActivity = this.activity;
        VideoCreationActivity.a companion = VideoCreationActivity.z;
        Intrinsics.i(videoCreationActivity, "this$0");
        Intrinsics.i(map, "results");
        // Any denial takes the dialog path; all granted, or an empty map, continues with K2().
        if (map.containsValue(Boolean.FALSE)) {
            // Keeps only the denied entries, in the map's iteration order.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry next : map.entrySet()) {
                if (!((Boolean) next.getValue()).booleanValue()) {
                    linkedHashMap.put(next.getKey(), next.getValue());
                }
            }
            Set<String> keySet = linkedHashMap.keySet();
            String[] strArr = new String[0];
            String[] deniedPermissions = (String[]) keySet.toArray(strArr);
            // The camera fragment is popped by tag before either dialog is shown.
            if (MediaHelpers.findCameraFragment(videoCreationActivity) != null) {
                FragmentManager supportFragmentManager = videoCreationActivity.getSupportFragmentManager();
                Intrinsics.h(supportFragmentManager, "supportFragmentManager");
                EditorExtensionsKt.popFragmentByTag(supportFragmentManager, "CameraFragment");
            }
            // A rationale dialog is used only if every denied permission still allows one; Android
            // returns false from shouldShowRequestPermissionRationale once the user chose not to
            // be asked again, so a new request would show no prompt.
            showRationale = true;
            for (String permission : deniedPermissions) {
                if (!videoCreationActivity.shouldShowRequestPermissionRationale(permission)) {
                    showRationale = false;
                    break;
                }
            }
            if (showRationale) {
                FragmentManager supportFragmentManager2 = videoCreationActivity.getSupportFragmentManager();
                Intrinsics.h(supportFragmentManager2, "supportFragmentManager");
                String permissionMessage = videoCreationActivity.z2();
                String string = videoCreationActivity.getString(R.string.permission_dialog_allow);
                Intrinsics.h(string, "getString(R.string.permission_dialog_allow)");
                UiExtKt.showConfirmationDialog(supportFragmentManager2, permissionMessage, string, false, new VideoCreationActivity$onRequiredPermissionsDenied$2(videoCreationActivity), new VideoCreationActivity$onRequiredPermissionsDenied$3(videoCreationActivity), 4);
                return;
            }
            // At least one permission can no longer be requested in the app, so this dialog's
            // button points to settings instead of allow.
            FragmentManager supportFragmentManager3 = videoCreationActivity.getSupportFragmentManager();
            Intrinsics.h(supportFragmentManager3, "supportFragmentManager");
            String permissionMessage2 = videoCreationActivity.z2();
            String string2 = videoCreationActivity.getString(R.string.permission_dialog_settings);
            Intrinsics.h(string2, "getString(R.string.permission_dialog_settings)");
            UiExtKt.showConfirmationDialog(supportFragmentManager3, permissionMessage2, string2, false, new VideoCreationActivity$onRequiredPermissionsDenied$4(videoCreationActivity), new VideoCreationActivity$onRequiredPermissionsDenied$5(videoCreationActivity), 4);
            return;
        }
        videoCreationActivity.K2();
    }
}
