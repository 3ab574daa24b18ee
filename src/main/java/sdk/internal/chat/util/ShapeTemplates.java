package sdk.internal.chat.util;

import com.google.android.material.textfield.TextInputLayout;

/** Colours of the SDK's input fields. */
public final class ShapeTemplates {
    private ShapeTemplates() {
    }

    /** Gives an outlined field's box this stroke colour; a missing field is left alone. */
    public static void setBoxStrokeColor(TextInputLayout layout, int color) {
        if (layout != null) {
            layout.setBoxStrokeColor(color);
        }
    }
}
