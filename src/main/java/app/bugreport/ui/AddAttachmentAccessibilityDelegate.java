package app.bugreport.ui;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.view.View;

import com.selrevel.R;
import com.instabug.bug.view.reporting.x_2;


/**
 * Accessibility delegate for the add attachment button.
 * Provides custom accessibility information for screen readers.
 */
public class AddAttachmentAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final x_2 fragment;

    /**
     * Creates a new AddAttachmentAccessibilityDelegate for the specified fragment.
     *
     * @param fragment The bug reporting fragment
     */
    public AddAttachmentAccessibilityDelegate(x_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // super fills the default node info first. The content description set afterwards replaces
        // it with the add-attachment string resource.
        super.onInitializeAccessibilityNodeInfo(host, info);

        // Set the content description that will be announced by screen readers
        info.unwrap().setContentDescription(fragment.j(R.string.ibg_bug_report_add_attachment_content_description));
    }
}
