/*
 * Abstract data-binding holder for a screen built around an UnlockContent view. It also holds a
 * fading-bottom scroll container, an included ProfileFeedBinding header, two images and two texts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.refactor.directvoice.preview.NestedScrollFaddingBottom;
import com.selrevel.ui.unlockcontent.UnlockContent;

public abstract class UnlockContentBinding extends ViewDataBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView firstText;
    public final ProfileFeedBinding header;
    public final NestedScrollFaddingBottom scrollView;
    public final UnlockContent unlockContent;
    public final TextView secondText;

    public UnlockContentBinding(Object obj, View view, int i, TextView textView, ImageView imageView, ImageView imageView2, Guideline guideline, TextView textView2, ProfileFeedBinding includedHeaderBinding, NestedScrollFaddingBottom nestedScrollFaddingBottom, UnlockContent unlockContent, TextView textView3) {
        super(obj, view, i);
        this.firstImage = imageView;
        this.secondImage = imageView2;
        // firstText is textView2. The leading textView and the Guideline are accepted but not
        // stored.
        this.firstText = textView2;
        this.header = includedHeaderBinding;
        this.scrollView = nestedScrollFaddingBottom;
        this.unlockContent = unlockContent;
        this.secondText = textView3;
    }
}
