package sdk.internal.featuresrequest.ui.custom;

import android.view.View;

import com.instabug.featuresrequest.ui.custom.ButtonType;

/** A button of a feature-request screen's toolbar: its icon or label (-1 for none) and its click. */
public class ToolbarButton {
    public final int icon;
    public final int text;
    public final View.OnClickListener listener;
    public final ButtonType type;

    public ToolbarButton(int icon, int text, View.OnClickListener listener, ButtonType type) {
        this.icon = icon;
        this.text = text;
        this.listener = listener;
        this.type = type;
    }
}
