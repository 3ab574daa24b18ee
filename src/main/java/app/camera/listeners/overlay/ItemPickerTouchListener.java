/*
 * Lets a finger press or drag across an item picker select whichever child lies under it. On each
 * down or move event it hit-tests the children in index order and selects the first one containing
 * the touch point by its tag. It then notifies the change callback if one is set.
 */
package app.camera.listeners.overlay;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.fenriro.sdk.cameraui.ui.widget.ItemPickerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemPickerTouchListener implements View.OnTouchListener {
    public final ItemPickerView picker;

    public ItemPickerTouchListener(ItemPickerView itemPickerView) {
        this.picker = itemPickerView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ItemPickerView itemPickerView = this.picker;
        Intrinsics.checkNotNullParameter(itemPickerView, "this$0");
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            Intrinsics.checkNotNullExpressionValue(motionEvent, "motionEvent");
            // Find the child under the touch point.
            View view3 = null;
            // Where children overlap, the lowest index wins, and a point over no child leaves the
            // selection unchanged.
            for (int index = 0; index < itemPickerView.getChildCount(); index++) {
                View view2 = itemPickerView.getChildAt(index);
                Rect rect = new Rect();
                view2.getHitRect(rect);
                if (rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                    view3 = view2;
                    break;
                }
            }
            if (view3 != null) {
                Object tag = view3.getTag();
                Intrinsics.checkNotNullExpressionValue(tag, "view.tag");
                itemPickerView.setSelectedByTag(tag);
                ItemPickerView.ChangeCallback callback = itemPickerView.getChangeCallback();
                if (callback != null) {
                    callback.onItemChanged(view3);
                }
            }
        }
        // Returning true for every action, including up, consumes the whole gesture so later move
        // events keep arriving here.
        return true;
    }
}
