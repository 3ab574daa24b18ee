/*
 * Swaps a card's subtitle between a user's names and flips the user's username-showing flag on
 * each tap. The flag is stored on the AgoraUser itself, so anything holding the same user object
 * sees the new value.
 */
package app.animation.love;

import android.view.View;
import android.widget.TextView;

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;
import app.databinding.CardLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class NameToggleClickListener implements View.OnClickListener {
    public final CardLayoutBinding binding;
    public final AgoraUser user;

    public NameToggleClickListener(CardLayoutBinding cardLayoutBinding, AgoraUser agoraUser) {
        this.binding = cardLayoutBinding;
        this.user = agoraUser;
    }

    public final void onClick(View view) {
        String str;
        CardLayoutBinding cardLayoutBinding = this.binding;
        AgoraUser agoraUser = this.user;
        Intrinsics.checkNotNullParameter(cardLayoutBinding, "$this_with");
        Intrinsics.checkNotNullParameter(agoraUser, "$user");
        TextView textView = cardLayoutBinding.subtitleText;
        // Flag true sets getRealname(), or name when there is no real name. Flag false sets
        // name, with or without a real name.
        if (!agoraUser.isUsernameShowing()) {
            String realname = agoraUser.getRealname();
            if (realname == null || realname.length() == 0) {
                str = agoraUser.getName();
            } else {
                str = agoraUser.getName();
            }
        } else {
            String realname = agoraUser.getRealname();
            // Example: realname "Ann B" with name "ann" gives "Ann B", while an empty realname
            // counts as none and gives "ann".
            str = (realname == null || realname.length() == 0) ? agoraUser.getName() : realname;
        }
        textView.setText(str);
        // The flag is flipped after the text is set, so the text is chosen from its value before
        // the tap; two taps return it to where it began.
        agoraUser.setUsernameShowing(!agoraUser.isUsernameShowing());
    }
}
