package app.recording.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/** The hint beside the record button that tells the user to tap it to start. */
public class HintBubble extends TextView {

    public HintBubble(Context context) {
        super(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0xFF333333);
        shape.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        setBackground(shape);
        setTextColor(Color.WHITE);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }
}
