/*
 * Click listener that opens the website shown in the binding's footerText. It reads the text at
 * tap time and passes it to the fragment's openWebsite.
 */
package app.ixnenor.profile;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.selrevel.refactor.ixnenor.profile.DvProfileFragment;

import app.databinding.PostActionsBinding;

public final class WebsiteClickListener implements View.OnClickListener {

    private final PostActionsBinding binding;
    private final DvProfileFragment fragment;

    public WebsiteClickListener(final DvProfileFragment fragment, final PostActionsBinding binding) {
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
        // The footer text is read again on each tap, so later changes to it are picked up, and an
        // empty view passes an empty string.
        this$0.openWebsite($this_with.footerText.getText().toString());
    }
}
