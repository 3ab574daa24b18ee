/*
 * Abstract data binding base for a discover feed screen. It holds the root layout, a
 * VeilRecyclerFrameView list, a SwipeRefreshLayout and a loader layout, and leaves setting the
 * DiscoverViewModel to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.refactor.discover.discoverfeed.DiscoverViewModel;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class DiscoverFeedBinding4 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final VeilRecyclerFrameView feedList;
    public final SwipeRefreshLayout swipeRefresh;
    public final ConstraintLayout loader;

    /**
     * rootLayout receives removeForYou; the last layout argument is the loader.
     */
    public DiscoverFeedBinding4(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout removeForYou, VeilRecyclerFrameView cardGrid,
            SwipeRefreshLayout refresh, ConstraintLayout recyclerViewFrame) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = removeForYou;
        this.feedList = cardGrid;
        this.swipeRefresh = refresh;
        this.loader = recyclerViewFrame;
    }

    public abstract void setViewModel(DiscoverViewModel viewModel);

    /**
     * Holds the view model meant for setViewModel; nothing in this class assigns it, so it reads
     * null until something else sets it.
     */
    public DiscoverViewModel viewModel;
}
