/*
 * Finishes the activity that hosts the camps fragment when a dialog button is pressed;
 * CampsStateObserver uses it for its error dialog.
 */
package camp.list.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.selrevel.refactor.ixnenor.camp.list.CampsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public final CampsFragment fragment;

    public FinishActivityClickListener(CampsFragment campsFragment) {
        this.fragment = campsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment campsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(campsFragment, "this$0");
        Activity activity = campsFragment.getActivity();
        // If the fragment is no longer attached, getActivity returns null and the click does
        // nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
