/*
 * Holds a tile layout's root LinearLayout, its bordered image and its label text view as final
 * fields, taken just as the caller gives them.
 */
package app.ui.bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenriro.sdk.core.ui.widget.BorderedImageView;

public final class TileBinding {
    public final LinearLayout root;
    public final BorderedImageView borderedImageView;
    public final TextView textView;

    public TileBinding(LinearLayout linearLayout, BorderedImageView borderedImageView, TextView textView) {
        this.root = linearLayout;
        this.borderedImageView = borderedImageView;
        this.textView = textView;
    }
}
