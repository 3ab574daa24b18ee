/*
 * Toggles a user row's radio on tap and reports the user's id and the new checked state to the
 * view holder's listener. Unlike ShareItemClickListener, it has no selection limit and changes no
 * visibility.
 */
package app.share.ui;

import android.view.View;
import android.widget.RadioButton;

import com.selrevel.core.models.UserAttributes;

import kotlin.jvm.internal.Intrinsics;

public final class UserAttributesClickListener implements View.OnClickListener {
    public final UserAttributes userAttributes;
    public final ShareUserSelectViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        UserAttributes userAttributes = this.userAttributes;
        ShareUserSelectViewHolder shareUserSelectViewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(shareUserSelectViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(userAttributes, "$userAttributes");
        RadioButton radioButton = shareUserSelectViewHolder.getSelectRadio();
        // The state is read back after the toggle, so the listener gets the new value. For
        // example, an unchecked radio reports true.
        radioButton.setChecked(!radioButton.isChecked());
        shareUserSelectViewHolder.getListener().onUserSelected(userAttributes.getId(), shareUserSelectViewHolder.getSelectRadio().isChecked());
    }

    public UserAttributesClickListener(ShareUserSelectViewHolder shareUserSelectViewHolder, UserAttributes userAttributes) {
        this.viewHolder = shareUserSelectViewHolder;
        this.userAttributes = userAttributes;
    }
}
