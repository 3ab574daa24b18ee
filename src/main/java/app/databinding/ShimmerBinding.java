/*
 * Abstract data-binding holder whose two ShimmerFrameLayout arguments are not stored, so only the
 * inherited ViewDataBinding members are available.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding extends ViewDataBinding {
    public ShimmerBinding(Object obj, View view, int i, ShimmerFrameLayout shimmerFrameLayout, ShimmerFrameLayout shimmerFrameLayout2) {
        super(obj, view, i);
    }
}
