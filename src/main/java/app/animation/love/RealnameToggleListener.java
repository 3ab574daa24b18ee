/*
 * Switches a stage item's counterText between the user's real name and name, and flips the user's
 * username-showing flag on each tap. The flag lives on the AgoraUser, so it persists with that
 * user object.
 */
package app.animation.love;

import android.view.View;
import android.widget.TextView;

import app.databinding.LottieControlsBinding;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;
import kotlin.jvm.internal.Intrinsics;

public final class RealnameToggleListener implements View.OnClickListener {
    public final LottieControlsBinding binding;
    public final AgoraUser user;

    public RealnameToggleListener(AgoraUser agoraUser, LottieControlsBinding lottieControlsBinding) {
        this.user = agoraUser;
        this.binding = lottieControlsBinding;
    }

    public final void onClick(View view) {
        String str;
        AgoraUser agoraUser = this.user;
        LottieControlsBinding lottieControlsBinding = this.binding;
        Intrinsics.checkNotNullParameter(agoraUser, "$user");
        Intrinsics.checkNotNullParameter(lottieControlsBinding, "$this_with");
        String realname = agoraUser.getRealname();
        String name = agoraUser.getName();
        TextView textView = lottieControlsBinding.counterText;
        // Flag false shows the real name, falling back to name when it is null or empty; flag true
        // shows name. Example: realname "" with name "kay" shows "kay" on every tap.
        if (!agoraUser.isUsernameShowing()) {
            String realname2 = agoraUser.getRealname();
            if (realname2 == null || realname2.length() == 0) {
                realname = name;
            }
            str = realname;
        } else {
            str = name;
        }
        textView.setText(str);
        // The flag is flipped after the text is chosen, so the next tap takes the other branch.
        agoraUser.setUsernameShowing(!agoraUser.isUsernameShowing());
    }
}
