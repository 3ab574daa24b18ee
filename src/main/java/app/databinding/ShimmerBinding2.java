/*
 * Binds a shimmer loading placeholder: a ShimmerFrameLayout plus header and footer views, exposed
 * as top and bottom dividers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding2 extends ViewDataBinding {

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * shimmerHeader becomes topDivider and shimmerFooter becomes bottomDivider; shimmerIcon is not
     * stored, so only the shimmer layout and the two dividers are reachable through fields.
     */
    public ShimmerBinding2(@NonNull Object _bindingComponent,
                              @NonNull View _root,
                              int _localFieldCount,
                              @NonNull ShimmerFrameLayout shimmerFrameLayout,
                              @NonNull View shimmerHeader,
                              @NonNull ImageView shimmerIcon,
                              @NonNull View shimmerFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerLayout = shimmerFrameLayout;
        this.topDivider = shimmerHeader;
        this.bottomDivider = shimmerFooter;
    }
}
