/*
 * Supplies node info for one extra field row at a fixed position in items.
 */
package app.extrafields;

import android.view.View;

import java.util.List;

import app.sdk.bug.model.ExtraField;
import r.k.l.f;
import r.k.l.s0.c;

public class ExtraFieldAccessibilityDelegate extends f {

    public final com.instabug.bug.view.extrafields.d extraFieldsHost;
    public final List items;
    public final int position;

    public ExtraFieldAccessibilityDelegate(com.instabug.bug.view.extrafields.d extraFieldsHost, List items, int position) {
        this.extraFieldsHost = extraFieldsHost;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, c info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // With a null items list nothing beyond the default setup happens. Otherwise, position
        // must be within the list's range, or get throws. The field's title is resolved through
        // the host's getString and written as the node text, and then m(true) is called on the
        // info.
        if (items != null) {

            String extraFieldTitle = this.extraFieldsHost.getString(((ExtraField) items.get(position)).titleResId);
            info.a_4.setText(extraFieldTitle);
            info.m(true);
        }
    }
}
