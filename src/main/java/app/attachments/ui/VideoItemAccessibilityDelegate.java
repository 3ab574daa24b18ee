/*
 * Accessibility delegate for a video attachment item: each time its node is built, it sets the
 * given description as the content description, clears the role description, installs a focus
 * listener that hides the keyboard, and adds a click action labelled with the play text.
 */
package app.attachments.ui;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.selrevel.R;

public class VideoItemAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final AttachmentsAdapter adapter;
    public final String description;
    public final VideoAttachmentViewHolder holder;

    public VideoItemAccessibilityDelegate(AttachmentsAdapter adapter, String description, VideoAttachmentViewHolder holder) {
        super();
        this.adapter = adapter;
        this.description = description;
        this.holder = holder;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        String desc = this.description;
        info.unwrap().setContentDescription(desc);
        info.unwrap().getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", "");
        // A new focus listener replaces the old one on each node build and reads the adapter's
        // activity through this delegate.
        view.setOnFocusChangeListener(new VideoFocusListener(this));
        // 16 is the click action id
        AccessibilityNodeInfoCompat.AccessibilityActionCompat action = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, this.holder.itemView.getContext().getString(R.string.ibg_bug_report_video_play_content_description));
        info.addAction(action);
    }
}
