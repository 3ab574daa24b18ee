/*
 * Concrete binding for a streams feed screen with a header showing a logo and live status, a
 * swipe-to-refresh list, an empty-state panel with a reload button, a four-item shimmer
 * placeholder and a go_live button. No value is bound, so the class only finds these views, passes
 * them to ShimmerListBinding and keeps the root ConstraintLayout in rootLayout. Its dirty flag
 * starts at -1, becomes 1 in invalidateAll and drops to 0 after executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class StreamsFeedBinding extends ShimmerListBinding {

    /**
     * Seventeen IDs take slots 1 to 17 and the root takes slot 0, which is why mapBindings below
     * is asked for 18 slots; adding a view means adding a slot and raising that size.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrevel.R.id.clStreamsFeedHeader, 1);
        sViewsWithIds.put(com.selrevel.R.id.ivLogoHeader, 2);
        sViewsWithIds.put(com.selrevel.R.id.ivLiveIcon, 3);
        sViewsWithIds.put(com.selrevel.R.id.tvLiveStatus, 4);
        sViewsWithIds.put(com.selrevel.R.id.srSwipeContainer, 5);
        sViewsWithIds.put(com.selrevel.R.id.rvStreamsFeed, 6);
        sViewsWithIds.put(com.selrevel.R.id.clEmptyStateContainer, 7);
        sViewsWithIds.put(com.selrevel.R.id.ivStreamEmptyStateIcon, 8);
        sViewsWithIds.put(com.selrevel.R.id.tvStreamEmptyStateTitle, 9);
        sViewsWithIds.put(com.selrevel.R.id.tvStreamEmptyStateDescription, 10);
        sViewsWithIds.put(com.selrevel.R.id.btReload, 11);
        sViewsWithIds.put(com.selrevel.R.id.clShimmerContainer, 12);
        sViewsWithIds.put(com.selrevel.R.id.sfImage1, 13);
        sViewsWithIds.put(com.selrevel.R.id.sfImage2, 14);
        sViewsWithIds.put(com.selrevel.R.id.sfImage3, 15);
        sViewsWithIds.put(com.selrevel.R.id.sfImage4, 16);
        sViewsWithIds.put(com.selrevel.R.id.go_live, 17);
    }
    // dirty flags, all set until the first rebind
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StreamsFeedBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private StreamsFeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: slot 11, btReload, goes first as an
        // AppCompatButton; slot 17, go_live, is fifth; and the four ShimmerFrameLayouts come from
        // slots 13 to 16, in ID order sfImage1 to sfImage4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[13]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding tag before the first rebind
        // is requested.
        root.setTag(com.selrevel.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind request follows the flag write, so the pass it schedules finds the flag set.
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
        }


    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers, so a flag set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound in this layout, so a pass only clears the flag. After that,
            // hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * With a local field count of 0 there is nothing observed to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
