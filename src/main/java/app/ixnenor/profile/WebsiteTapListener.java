/*
 * Click listener that ProfileStateObserver attaches to footerText when a profile has a non-blank
 * website. Each tap passes the footer's current text to the fragment's openWebsite.
 */
package app.ixnenor.profile;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.selrevel.refactor.ixnenor.profile.DvProfileFragment;

import app.databinding.PostActionsBinding;

public final class WebsiteTapListener implements View.OnClickListener {

    private final PostActionsBinding binding;
    private final DvProfileFragment fragment;

    public WebsiteTapListener(final DvProfileFragment fragment, final PostActionsBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(final View view) {
        final DvProfileFragment this$0 = this.fragment;
        final PostActionsBinding $this_with = this.binding;
        final int NO_ARG = DvProfileFragment.NO_ARG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        // The text comes from the view, not from the profile data, so it is whatever
        // ProfileStateObserver last wrote there, normally the website string.
        this$0.openWebsite($this_with.footerText.getText().toString());
    }
}
