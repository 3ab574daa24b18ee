/*
 * Abstract binding whose constructor takes a ShimmerFrameLayout and does not store it, leaving
 * only the root view reachable.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding3 extends ViewDataBinding {

    public ShimmerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
