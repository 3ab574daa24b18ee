/*
 * The share-content sheet's send button collects the selected user or conversation entries from
 * the adapter, converts them to ItemConversation and picks a message from the sheet's views. It
 * then passes both to the controller's shareToConversations. The message depends on emptyGroup:
 * when it is GONE, the typed text is used, and when it is VISIBLE, the default message string is
 * used. A null binding throws UninitializedPropertyAccessException naming binding, and nothing is
 * shared; with no controller, nothing is shared either.
 */
package app.share.sheet;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import app.common.actionsheet.ShareContentActionSheetAdapter;
import app.databinding.IxneNorBinding;

import com.selrevel.R;
import com.selrevel.model.ItemConversation;
import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetItem;
import com.selrevel.refactor.common.sharecontent.ShareContentModalBottomSheet;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ShareContentSendClickListener implements View.OnClickListener {
    public final ShareContentModalBottomSheet bottomSheet;

    public ShareContentSendClickListener(ShareContentModalBottomSheet shareContentModalBottomSheet) {
        super();
        this.bottomSheet = shareContentModalBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemConversation[] itemConversationArr;
        // Stays null until a branch below picks a text; it is turned into "" before sending.
        String message = null;
        ShareContentModalBottomSheet shareContentModalBottomSheet = this.bottomSheet;
        Intrinsics.checkNotNullParameter(shareContentModalBottomSheet, "this$0");
        ShareContentActionSheetAdapter conversationAdapter = shareContentModalBottomSheet.conversationAdapter;
        // Without an adapter, an empty array is shared instead of failing.
        if (conversationAdapter != null) {
            Iterable iterable = conversationAdapter.getItems();
            ArrayList arrayList = new ArrayList();
            // Keep only the selected user or conversation items
            for (Object t : iterable) {
                ShareContentActionSheetItem item = (ShareContentActionSheetItem) t;
                // isSelected is a nullable Boolean, and only an explicit TRUE counts. For example,
                // of the items [selected user, conversation with null, user with FALSE, selected
                // item of another type], only the first is kept.
                if (item.isUserOrConversationType() && item.isSelected() != null
                        && Intrinsics.areEqual(item.isSelected(), Boolean.TRUE)) {
                    arrayList.add(t);
                }
            }
            // The capacity is the filtered count, and the adapter's order is kept in the converted
            // list.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (ShareContentActionSheetItem shareContentActionSheetItem : (ArrayList<ShareContentActionSheetItem>) arrayList) {
                arrayList2.add(shareContentActionSheetItem.toItemConversation());
            }
            // toArray with a zero-length array returns a new array sized to the list.
            itemConversationArr = (ItemConversation[]) arrayList2.toArray(new ItemConversation[0]);
        } else {
            itemConversationArr = new ItemConversation[0];
        }
        IxneNorBinding ixneNorBinding = shareContentModalBottomSheet.binding;
        if (ixneNorBinding != null) {
            // The default message is hidden, so the typed text is used. An empty
            // field leaves the message null, which is later sent as "".
            if (ixneNorBinding.emptyGroup.getVisibility() == View.GONE) {
                IxneNorBinding ixneNorBinding2 = shareContentModalBottomSheet.binding;
                if (ixneNorBinding2 != null) {
                    String typedText = ixneNorBinding2.searchInput.getText().toString();
                    // For example, typed "hi" is sent as "hi".
                    if (typedText.length() != 0) {
                        message = typedText;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                IxneNorBinding ixneNorBinding3 = shareContentModalBottomSheet.binding;
                if (ixneNorBinding3 != null) {
                    // Visible: the default message string is used. Without a context
                    // it stays "". Any other visibility, such as INVISIBLE, leaves the message
                    // null.
                    if (ixneNorBinding3.emptyGroup.getVisibility() == View.VISIBLE) {
                        message = "";
                        Context context = shareContentModalBottomSheet.getContext();
                        if (context != null) {
                            Resources resources = context.getResources();
                            if (resources != null) {
                                String defaultMessage = resources.getString(R.string.share_content_default_message);
                                if (defaultMessage != null) {
                                    message = defaultMessage;
                                }
                            }
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // The controller is read only after the message is chosen; if none is attached, the
            // click returns without sharing.
            ShareSheetController shareSheetController = shareContentModalBottomSheet.getSheetListener();
            if (shareSheetController != null) {
                // A null message becomes "", so shareToConversations is never given null from
                // here.
                shareSheetController.shareToConversations(itemConversationArr, message != null ? message : "");
            }
            return;
        }
        // Reached only when the first binding read is null, before anything is shared.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
