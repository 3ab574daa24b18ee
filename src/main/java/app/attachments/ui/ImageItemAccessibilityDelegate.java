/*
 * Accessibility delegate for an image attachment item: each time its node is built, it sets the
 * given description as the content description, clears the role description, installs a focus
 * listener that hides the keyboard, and adds a click action labelled with a localized edit text.
 * The adapter supplies both that label and, through the focus listener, the activity.
 */
package app.attachments.ui;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.selrevel.R;

public class ImageItemAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final ImageAttachmentViewHolder holder;
    public final AttachmentsAdapter adapter;
    public final String description;

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        String desc = this.description;
        info.unwrap().setContentDescription(desc);
        info.unwrap().getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", "");
        // A new focus listener replaces the old one on each node build; it reaches the adapter
        // only through this delegate.
        view.setOnFocusChangeListener(new AttachmentFocusListener(this));
        // 16 is the click action id
        AccessibilityNodeInfoCompat.AccessibilityActionCompat action = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, adapter.getLocalizedString(R.string.ibg_bug_report_attachment_edit_content_description, holder.itemView.getContext()));
        info.addAction(action);
    }

    public ImageItemAccessibilityDelegate(AttachmentsAdapter adapter, String description, ImageAttachmentViewHolder holder) {
        super();
        this.adapter = adapter;
        this.description = description;
        this.holder = holder;
    }
}
