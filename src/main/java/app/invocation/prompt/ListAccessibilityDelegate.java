package app.invocation.prompt;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.instabug.library.R;
import com.instabug.library.invocation.invocationdialog.l;

import r.k.l.f;
import r.k.l.s0.c;

/**
 * Adds a scroll forward accessibility action with the prompt options scroll description.
 */
public class ListAccessibilityDelegate extends f {

    public final l dialog;

    public ListAccessibilityDelegate(l dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, c info) {
        super.onInitializeAccessibilityNodeInfo(host, info);

        // The superclass fills the node first, so its actions stay. This adds scroll forward,
        // labelled with the text dialog.j returns for the scroll description.
        c.a action = new c.a(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, dialog.j(R.string.ibg_prompt_options_list_view_scroll_description));
        info.a_4.addAction((AccessibilityNodeInfo.AccessibilityAction) action.a);
    }
}
