/*
 * Handles a tap on one row of the share selection list. It toggles the row's radio, keeps the
 * checked image and the radio's own visibility opposite to each other, and reports the new state,
 * item and position to the view holder's callbacks. Unchecking is always allowed. Checking a row
 * first asks the callbacks whether another conversation may be added, and reports onMaxReached
 * instead when it may not.
 */
package app.share.ui;

import android.view.View;
import android.widget.RadioButton;

import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetItem;

import kotlin.jvm.internal.Intrinsics;

public final class ShareItemClickListener implements View.OnClickListener {
    public final ShareContentActionSheetItem item;
    /**
     * The position captured when the row was bound, passed unchanged to the callback.
     */
    public final int position;
    public final ShareUserViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        ShareContentActionSheetItem shareContentActionSheetItem = this.item;
        ShareUserViewHolder shareUserViewHolder = this.viewHolder;
        int i = this.position;
        Intrinsics.checkNotNullParameter(shareUserViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(shareContentActionSheetItem, "$item");
        boolean isChecked = shareUserViewHolder.getSelectRadio().isChecked();
        int radioVisibility = View.VISIBLE;
        RadioButton radioButton2;
        // A checked radio is unchecked with no limit check. For example, checked becomes
        // unchecked, the image turns INVISIBLE, the radio turns VISIBLE, and the callback gets
        // false.
        if (isChecked) {
            RadioButton radioButton = shareUserViewHolder.getSelectRadio();
            radioButton.setChecked(!radioButton.isChecked());
            // The checked image shows only while the
            // radio is checked.
            shareUserViewHolder.getCheckedStateImage().setVisibility(shareUserViewHolder.getSelectRadio().isChecked() ? View.VISIBLE : View.INVISIBLE);
            radioButton2 = shareUserViewHolder.getSelectRadio();
            if (radioButton2.isChecked()) {
                radioVisibility = View.INVISIBLE;
            }
        } else {
            // Selecting a new item is only allowed while the selection limit is not reached
            if (!shareUserViewHolder.getCallbacks().canAddConversation()) {
                // At the limit the radio, image and selection callback are left untouched; only
                // onMaxReached fires.
                shareUserViewHolder.getCallbacks().onMaxReached();
                return;
            }
            RadioButton radioButton3 = shareUserViewHolder.getSelectRadio();
            // For example, unchecked becomes checked, the image turns VISIBLE, the radio turns
            // INVISIBLE, and the callback gets true.
            radioButton3.setChecked(!radioButton3.isChecked());
            shareUserViewHolder.getCheckedStateImage().setVisibility(shareUserViewHolder.getSelectRadio().isChecked() ? View.VISIBLE : View.INVISIBLE);
            radioButton2 = shareUserViewHolder.getSelectRadio();
            if (radioButton2.isChecked()) {
                radioVisibility = View.INVISIBLE;
            }
        }
        // The radio itself is hidden while checked and shown while unchecked, the opposite
        // of the checked image.
        radioButton2.setVisibility(radioVisibility);
        // The state is read from the radio after the toggle, so the callback receives the new
        // state, not the old one.
        shareUserViewHolder.getCallbacks().onItemSelectionChanged(shareContentActionSheetItem, shareUserViewHolder.getSelectRadio().isChecked(), i);
    }

    public ShareItemClickListener(ShareUserViewHolder shareUserViewHolder, ShareContentActionSheetItem shareContentActionSheetItem, int i) {
        this.viewHolder = shareUserViewHolder;
        this.item = shareContentActionSheetItem;
        this.position = i;
    }
}
