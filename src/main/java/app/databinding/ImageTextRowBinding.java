/*
 * Abstract data-binding holder for a row with two images and two texts. Only a few of the many
 * views it receives are kept as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextRowBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ConstraintLayout contentLayout;
    public final TextView firstText;
    public final TextView secondText;

    public ImageTextRowBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, TextView textView, ConstraintLayout constraintLayout, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ConstraintLayout constraintLayout2, ScrollView scrollView, TextView textView6) {
        super(obj, view, i);
        this.firstImage = imageView;
        this.secondImage = imageView2;
        // contentLayout is the first ConstraintLayout; the later constraintLayout2 and the
        // ScrollView are not stored.
        this.contentLayout = constraintLayout;
        // firstText and secondText are textView3 and textView5. The other four TextViews and all
        // six Guidelines are accepted but dropped.
        this.firstText = textView3;
        this.secondText = textView5;
    }
}
