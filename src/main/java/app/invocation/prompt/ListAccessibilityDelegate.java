/*
 * Adds a labelled scroll-forward action to the options list's accessibility node each time that
 * node info is built.
 */
package app.invocation.prompt;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.selrevel.R;
import com.instabug.library.invocation.invocationdialog.l;

import androidx.core.view.AccessibilityDelegateCompat;

/**
 * Adds a scroll forward accessibility action with the prompt options scroll description.
 */
public class ListAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final l dialog;

    public ListAccessibilityDelegate(l dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);

        // The action uses the platform scroll-forward id, so services treat it as the standard
        // scroll action; its label is what dialog.j returns for the scroll description string
        // resource.
        AccessibilityNodeInfoCompat.AccessibilityActionCompat action = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, dialog.j(R.string.ibg_prompt_options_list_view_scroll_description));
        info.addAction(action);
    }
}
