/*
 * RelativeLayout that starts hidden and is sized through setHeight, which then asks every view in
 * its subtree to lay out again. A CollapseRunnable is posted at construction, so it runs on a
 * later pass of the view's message queue.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.widgets.CollapseRunnable;

public class ExpandableView extends RelativeLayout {

    public ExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setVisibility(GONE);
        post(new CollapseRunnable(this));
    }

    public final void relayoutTree(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                // Children are handled before their parent, depth first.
                relayoutTree(viewGroup.getChildAt(i));
            }
        }
        view.requestLayout();
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // A height of 0 becomes 1 pixel; every other value, including negative layout constants,
        // passes through unchanged.
        layoutParams.height = height == 0 ? 1 : height;
        setLayoutParams(layoutParams);
        relayoutTree(this);
    }
}
