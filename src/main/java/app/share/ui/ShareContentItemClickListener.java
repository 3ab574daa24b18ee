/*
 * Handles a tap on one share list row. Conversation and user items toggle their selection, subject
 * to the capacity check, and report the new state with the row position. Any other item type is
 * reported as unselected and left unchanged.
 */
package app.share.ui;

import android.view.View;

import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetItem;
import com.selrevel.refactor.common.sharecontent.ShareContentItemType;

import kotlin.jvm.internal.Intrinsics;

public final class ShareContentItemClickListener implements View.OnClickListener {
    public final ShareContentActionSheetItem item;
    public final UserViewHolder holder;
    /**
     * The position captured when the listener was built; it is passed back unchanged to
     * onItemSelectionChanged.
     */
    public final int position;

    public ShareContentItemClickListener(ShareContentActionSheetItem shareContentActionSheetItem, UserViewHolder userViewHolder, int i) {
        this.item = shareContentActionSheetItem;
        this.holder = userViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ShareContentActionSheetItem shareContentActionSheetItem = this.item;
        UserViewHolder userViewHolder = this.holder;
        int position = this.position;
        Intrinsics.checkNotNullParameter(shareContentActionSheetItem, "$item");
        Intrinsics.checkNotNullParameter(userViewHolder, "this$0");
        ShareContentItemType itemType = shareContentActionSheetItem.getItemType();
        // Only ItemConversation and ItemUser are selectable.
        boolean selectable = itemType instanceof ShareContentItemType.ItemConversation ? true : itemType instanceof ShareContentItemType.ItemUser;
        boolean defaultSelected = false;
        if (selectable) {
            // canAddConversation gates selecting; deselecting is always allowed. When it refuses,
            // onMaxReached fires and the item keeps its state.
            if (Boolean.TRUE.equals(shareContentActionSheetItem.isSelected()) || userViewHolder.getCallbacks().canAddConversation()) {
                Boolean isSelected = shareContentActionSheetItem.isSelected();
                // A null isSelected counts as false, so the first tap on an unset item makes it
                // true.
                shareContentActionSheetItem.setSelected(Boolean.valueOf(!(isSelected != null ? isSelected.booleanValue() : defaultSelected)));
                ShareCallbacks shareCallbacks = userViewHolder.getCallbacks();
                Boolean isSelected2 = shareContentActionSheetItem.isSelected();
                // It cannot be null here, since it was just set from a non-null Boolean.
                Intrinsics.checkNotNull(isSelected2);
                shareCallbacks.onItemSelectionChanged(shareContentActionSheetItem, isSelected2, position);
            } else {
                userViewHolder.getCallbacks().onMaxReached();
            }
        } else {
            // Other item types go straight to the callback with false, and their isSelected is
            // left as it was.
            userViewHolder.getCallbacks().onItemSelectionChanged(shareContentActionSheetItem, false, position);
        }
    }
}
