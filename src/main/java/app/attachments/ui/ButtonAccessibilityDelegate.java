package app.attachments.ui;

import android.view.View;

public class ButtonAccessibilityDelegate extends r.k.l.f {

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, r.k.l.s0.c info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        // Sets the role description to Button so the view is announced as a button.
        info.a_4.getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", "Button");
    }
}
