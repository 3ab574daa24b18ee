/*
 * Supplies spoken descriptions for prompt option rows. The adapter attaches one delegate to each
 * row that has a description, and when the node info is built the delegate picks a sentence by the
 * item's i value, filling in the adapter's app name where the sentence needs it.
 */
package app.invocation.prompt;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.view.View;

import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;

import androidx.core.view.AccessibilityDelegateCompat;

/**
 * Provides a descriptive content description for dialog list view items based on their types
 */
public class ItemAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final PromptOptionsAdapter adapter;
    public final InstabugDialogItem item;

    public ItemAccessibilityDelegate(PromptOptionsAdapter adapter, InstabugDialogItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The superclass fills the node info first, so the description set below replaces whatever
        // it put there.
        super.onInitializeAccessibilityNodeInfo(host, info);
        String message;
        // the description depends on the item type
        switch (item.i) {
            case 0:
                message = String.format("Something in %s is broken or doesn't work as expected", adapter.getAppName());
                break;
            case 1:
                message = String.format("New ideas or enhancements for %s", adapter.getAppName());
                break;
            case 3:
                message = "Help, support and other inquiries";
                break;
            case 5:
                message = String.format("Request a new feature for %s", adapter.getAppName());
                break;
            // Any other value, such as 2 or 4, leaves an empty description on the node.
            default:
                message = "";
                break;
        }
        info.unwrap().setContentDescription(message);
    }


}
