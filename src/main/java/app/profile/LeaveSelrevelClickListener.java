package app.profile;

import android.view.View;

import com.selrevel.R;
import com.selrevel.refactor.profile.ProfileFragment;
import com.selrevel.refactor.profile.ProfileFragment$openWebsiteUrl$1;
import com.selrevel.utils.CustomDialog;

import kotlin.jvm.internal.Intrinsics;
import app.post.ImageLoader;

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
        String str = ProfileFragment.TAG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // With an empty website the click does nothing and no dialog appears.
        if (this$0.userWebsite.length() > 0) {
            StringBuilder websiteURL = new StringBuilder(this$0.userWebsite);
            if (!ImageLoader.hasScheme(this$0.userWebsite)) {
                websiteURL.insert(0, "http://");
            }
            new CustomDialog(this$0.getString(R.string.leave_selrevel), this$0.getString(R.string.leave_selrevel_message), this$0.getString(R.string.button_text_continue), this$0.getString(R.string.cancel), new ProfileFragment$openWebsiteUrl$1(websiteURL, this$0), null, 32).d5(this$0.getChildFragmentManager(), null);
        }
    }
}
