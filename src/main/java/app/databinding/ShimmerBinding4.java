package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * DataBinding class
 */
public abstract class ShimmerBinding4 extends ViewDataBinding {

    //region Constructor
    /**
     * Creates the binding for the given views.
     * @param root The binding component.
     * @param rootView The root view.
     * @param idx The local field count.
     * @param shimmerLayout The ShimmerFrameLayout for the ShimmerLayout.
     */
    public ShimmerBinding4(@Nullable Object root, @NonNull View rootView, int idx, @Nullable ShimmerFrameLayout shimmerLayout) {
        // shimmerLayout is accepted but not stored, so no field exposes the ShimmerFrameLayout;
        // idx goes on as the local field count.
        super(root, rootView, idx);
    }
    //endregion
}
