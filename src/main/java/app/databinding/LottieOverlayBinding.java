/*
 * Abstract data-binding holder for an overlay built around a Lottie animation view. It exposes two
 * layouts, a linear layout, two images and three texts. The first and second field names follow
 * the order of the arguments actually kept, not the full argument list.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieOverlayBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final LinearLayoutCompat linearLayout;
    public final ImageView firstImage;
    public final LottieAnimationView animationView;
    public final ImageView secondImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public LottieOverlayBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, LinearLayoutCompat linearLayoutCompat, ImageView imageView, LottieAnimationView lottieAnimationView, ImageView imageView2, TextView textView, RelativeLayout relativeLayout, TextView textView2, TextView textView3) {
        super(obj, view, i);
        // The leading constraintLayout argument is dropped, so firstLayout is constraintLayout2
        // and secondLayout is constraintLayout3.
        this.firstLayout = constraintLayout2;
        this.secondLayout = constraintLayout3;
        this.linearLayout = linearLayoutCompat;
        this.firstImage = imageView;
        this.animationView = lottieAnimationView;
        this.secondImage = imageView2;
        this.firstText = textView;
        // The RelativeLayout between textView and textView2 is not stored, so the three text
        // fields are textView, textView2 and textView3.
        this.secondText = textView2;
        this.thirdText = textView3;
    }
}
