/*
 * Abstract data-binding holder that exposes only the card's ConstraintLayout from the views it is
 * given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.instabug.library.ui.custom.CircularImageView;

public abstract class AvatarCardBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;

    public AvatarCardBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ImageView imageView, CircularImageView circularImageView, ImageView imageView2, TextView textView, TextView textView2) {
        // The image views, the circular image and both TextViews are accepted but not stored, so
        // callers can reach them only through contentLayout or the root.
        super(obj, view, i);
        this.contentLayout = constraintLayout;
    }
}
