/*
 * Opens SettingsActivity for a result with request code 1, so the outcome comes back to the
 * fragment's onActivityResult under that code.
 */
package app.profile;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selrevel.refactor.selrevel.settings.SettingsActivity;
import com.selrevel.refactor.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public SettingsClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireContext throws IllegalStateException if the fragment is not attached, so a click
        // after detachment fails here rather than starting the activity.
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        fragment.startActivityForResult(SettingsActivity.Companion.createIntent(requireContext), 1);
    }

}
