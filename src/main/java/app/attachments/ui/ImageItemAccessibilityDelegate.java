package app.attachments.ui;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.instabug.bug.R;

public class ImageItemAccessibilityDelegate extends r.k.l.f {

    public final ImageAttachmentViewHolder holder;
    public final AttachmentsAdapter adapter;
    public final String description;

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, r.k.l.s0.c info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        String desc = this.description;
        info.a_4.setContentDescription(desc);
        // The role description is set to empty here, while the button delegates set it to
        // "Button".
        info.a_4.getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", "");
        // The listener is reinstalled on every node-info build and hides the keyboard when the
        // item gains focus.
        view.setOnFocusChangeListener(new AttachmentFocusListener(this));
        // 16 is the click action id
        r.k.l.s0.c.a action = new r.k.l.s0.c.a(16, adapter.getLocalizedString(R.string.ibg_bug_report_attachment_edit_content_description, holder.itemView.getContext()));
        // Gives the click action the localized edit label, resolved through the adapter.
        info.a_4.addAction((AccessibilityNodeInfo.AccessibilityAction) action.a);
    }

    public ImageItemAccessibilityDelegate(AttachmentsAdapter adapter, String description, ImageAttachmentViewHolder holder) {
        super();
        this.adapter = adapter;
        this.description = description;
        this.holder = holder;
    }
}
