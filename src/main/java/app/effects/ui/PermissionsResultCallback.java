/*
 * Handles the answer to a multiple-permission request made from PermissionsFragment, where the
 * result maps each permission name to whether it was granted. If any permission was refused, the
 * names of the refused ones go as an array to method a of the fragment's callback; otherwise the
 * callback's method b is called. In both cases the fragment is then removed by its tag, so it
 * closes after a single answer.
 */
package app.effects.ui;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import com.fenriro.sdk.veui.ui.PermissionsFragment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.editor.util.EditorExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionsResultCallback implements ActivityResultCallback {
    public final PermissionsFragment fragment;

    public PermissionsResultCallback(PermissionsFragment permissionsFragment) {
        this.fragment = permissionsFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        PermissionsFragment permissionsFragment = this.fragment;
        Map map = (Map) obj;
        int i = PermissionsFragment.e;
        Intrinsics.checkNotNullParameter(permissionsFragment, "this$0");
        Intrinsics.checkNotNullParameter(map, "results");
        // false is autoboxed, so any Boolean.FALSE value matches; an empty map has none and takes
        // the all-granted branch.
        if (map.containsValue(false)) {
            PermissionsFragment.a callback2 = permissionsFragment.b;
            // With no callback set, the result is dropped, but the fragment is still removed
            // below.
            if (callback2 != null) {
                // Keep only the permissions that were not granted
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // The LinkedHashMap keeps the result map's iteration order, so {CAMERA=true,
                // RECORD_AUDIO=false} yields the array [RECORD_AUDIO].
                for (Object obj2 : map.entrySet()) {
                    if (!((Boolean) ((Map.Entry) obj2).getValue()).booleanValue()) {
                        linkedHashMap.put(((Map.Entry) obj2).getKey(), ((Map.Entry) obj2).getValue());
                    }
                }
                Set<String> keySet = linkedHashMap.keySet();
                callback2.a((String[]) keySet.toArray(new String[0]));
            }
        } else {
            PermissionsFragment.a callback22 = permissionsFragment.b;
            if (callback22 != null) {
                callback22.b();
            }
        }
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity.
        FragmentManager supportFragmentManager = permissionsFragment.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
        EditorExtensionsKt.popFragmentByTag(supportFragmentManager, "PermissionsFragment");
    }
}
