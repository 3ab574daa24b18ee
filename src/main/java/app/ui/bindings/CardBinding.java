/*
 * Holds typed references to the views of one card layout, so callers reach them without further
 * lookups. The constructor only copies the views it is given into final fields; it looks nothing
 * up itself, and a null argument leaves that field null.
 */
package app.ui.bindings;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenriro.sdk.core.ui.widget.RoundedImageView;
import com.fenriro.sdk.core.ui.widget.ThrobberView;

public final class CardBinding {
    public final ConstraintLayout root;
    public final AppCompatButton button;
    public final ThrobberView throbberView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final FrameLayout frameLayout;
    public final RoundedImageView roundedImageView;

    /**
     * Arguments fill the fields by position: root, button, throbber, the four text views in order,
     * the frame, then the rounded image.
     */
    public CardBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, ThrobberView throbberView, TextView textView, TextView textView2, TextView textView3, TextView textView4, FrameLayout frameLayout, RoundedImageView roundedImageView, TextView textView5) {
        this.root = constraintLayout;
        this.button = appCompatButton;
        this.throbberView = throbberView;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
        this.fourthTextView = textView4;
        this.frameLayout = frameLayout;
        this.roundedImageView = roundedImageView;
    }
}
