package app.camera.listeners.overlay;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.fenriro.sdk.cameraui.ui.widget.ItemPickerView;

import java.util.Iterator;

import r.k.l.h0;
import r.k.l.i0;

public final class ItemPickerTouchListener implements View.OnTouchListener {
    public final ItemPickerView picker;

    public ItemPickerTouchListener(ItemPickerView itemPickerView) {
        this.picker = itemPickerView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ItemPickerView itemPickerView = this.picker;
        int i = ItemPickerView.b;
        a0.l.b.f.i(itemPickerView, "this$0");
        int action = motionEvent.getAction();
        // Selection follows the finger on both ACTION_DOWN and ACTION_MOVE, and the first child
        // whose hit rect holds the point wins.
        if (action == 0 || action == 2) {
            a0.l.b.f.h(motionEvent, "motionEvent");
            // Find the child under the touch point.
            Iterator<View> it = ((h0) r.k.a.A(itemPickerView)).iterator();
            Object obj;
            while (true) {
                i0 childIterator = (i0) it;
                if (!childIterator.hasNext()) {
                    obj = null;
                    break;
                }
                obj = childIterator.next();
                View view2 = (View) obj;
                Rect rect = new Rect();
                view2.getHitRect(rect);
                if (rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                    break;
                }
            }
            View view3 = (View) obj;
            // A touch outside every child leaves the selection unchanged and calls no callback.
            if (view3 != null) {
                Object tag = view3.getTag();
                a0.l.b.f.h(tag, "view.tag");
                itemPickerView.setSelectedByTag(tag);
                ItemPickerView.a callback = itemPickerView.a_4;
                if (callback != null) {
                    callback.a(view3);
                }
            }
        }
        // Always consumes the event, ACTION_UP included, so the picker keeps getting the rest of
        // the gesture.
        return true;
    }
}
