/*
 * Exposes an ImageView icon from a layout that also holds a LottieAnimationView. Only the
 * ImageView is kept as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieIconBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;


    /**
     * lottieView follows iconImage, and both must be non-null.
     */
    public LottieIconBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull ImageView iconImage,
        @NonNull LottieAnimationView lottieView
    ) {
        super(bindingComponent, root, fieldId);
        this.iconImage = iconImage;
    }

}
