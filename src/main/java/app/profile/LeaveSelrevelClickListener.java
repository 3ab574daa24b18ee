/*
 * Handles a click by building a full web address from the fragment's stored website and showing a
 * confirm dialog whose continue action receives that address along with the fragment.
 */
package app.profile;

import android.view.View;

import com.selrevel.R;
import com.selrevel.refactor.profile.ProfileFragment;
import com.selrevel.refactor.profile.OpenWebsiteAction;
import com.selrevel.utils.CustomDialog;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

/**
 * Opens the user's website only after a confirmation dialog built from the leave_selrevel strings.
 */
public final class LeaveSelrevelClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public LeaveSelrevelClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // An empty website makes the click do nothing, so no dialog appears.
        if (this$0.getUserWebsite().length() > 0) {
            StringBuilder websiteURL = new StringBuilder(this$0.getUserWebsite());
            if (Uri.parse(this$0.getUserWebsite()).getScheme() == null) {
                websiteURL.insert(0, "http://");
            }
            new CustomDialog(this$0.getString(R.string.leave_selrevel), this$0.getString(R.string.leave_selrevel_message), this$0.getString(R.string.button_text_continue), this$0.getString(R.string.cancel), new OpenWebsiteAction(websiteURL, this$0), null).show(this$0.getChildFragmentManager(), null);
        }
    }
}
