package app.editor.sdk.core.backend.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The editor's expanding container (DraggableExpandView's base): a RelativeLayout that keeps the
 * screen density, so its subclasses measure their touch margins in dp.
 */
public class ExpandContainerView extends RelativeLayout {

    /** Pixels per dp of the screen this view is on. */
    protected final float density;

    public ExpandContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
    }
}
