/*
 * Error popup overlay whose agree button and background tap share one ErrorClickListener, so both
 * report true and dismiss alike; parent must be set by whoever shows it.
 */
package app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selrevel.R;

public final class ErrorDialog extends RelativeLayout {

    public ErrorCallback callback;
    public ViewGroup parent;
    /**
     * Initialized after super returns but before the rest of the constructor body, so it is ready
     * when the buttons get their listeners.
     */
    public final View.OnClickListener dismissListener = new ErrorClickListener(this);

    /**
     * attributeSet is never passed on; with defaultsMask 5, 5 & 4 = 4 so the style becomes 0,
     * while mask 3 keeps defStyleAttr.
     */
    public ErrorDialog(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // Bit 4 of the mask marks the style attribute as left at its default.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        View view;

        view = View.inflate(context, R.layout.imgly_popup_error_dialog, this);

        view.findViewById(R.id.agreeButton).setOnClickListener(dismissListener);
        view.findViewById(R.id.notificationBackground).setOnClickListener(dismissListener);

    }

    public interface ErrorCallback {
        void onResult(boolean result);
    }
}
