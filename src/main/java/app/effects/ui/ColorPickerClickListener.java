/*
 * Handles a tap on a color item: it reads the color item from the view's tag, finds that item's
 * index in the adapter's c, passes the index to l, then passes the item itself to e_3.
 */
package app.effects.ui;

import android.view.View;

import com.fenriro.sdk.veui.ui.AbstractColorPickerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final AbstractColorPickerAdapter adapter;

    public ColorPickerClickListener(AbstractColorPickerAdapter abstractColorPickerAdapter) {
        this.adapter = abstractColorPickerAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AbstractColorPickerAdapter abstractColorPickerAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(abstractColorPickerAdapter, "this$0");
        // The clicked view's tag holds its color item
        Object tag = view.getTag();
        // indexOf returns -1 when the tag is not found in c, and that -1 is passed to l as it is.
        abstractColorPickerAdapter.l(abstractColorPickerAdapter.c.indexOf(tag));
        abstractColorPickerAdapter.e_3.invoke(tag);
    }
}
