package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsViewModel;

/**
 * Base binding for the discover feed. Every constructor argument is kept, in order.
 */
abstract public class DiscoverBinding extends ViewDataBinding {
    // views
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ImageView icon;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final RecyclerView postRecycler;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView rooms;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final ConstraintLayout footerLayout;
    public final TextView footerText;
    public final ImageView topIcon;
    // variables
    public DiscoverInternalsViewModel mViewModel;

    /**
     * rootLayout is filled from toolbar, not the layout root. topLayout and bottomLayout come from
     * tabButtonSample and tabButtonCurated. postRecycler and rooms come from sampleList and
     * curatedList; icon from cameraIcon. dividerOne to dividerThree come from lineTop, lineBottom
     * and lineVertical. footerLayout, footerText and topIcon come from audioCard, songName and
     * thumbnail. (Fields carry the layout ids that the internals fragment reads.)
     */
    public DiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout toolbar, TextView toolbarTitle, ImageView cameraIcon, ConstraintLayout tabButtonSample, ConstraintLayout tabButtonCurated, RecyclerView sampleList, SwipeRefreshLayout sampleRefreshLayout, RecyclerView curatedList, View lineTop, View lineBottom, View lineVertical, ConstraintLayout audioCard, TextView songName, ImageView thumbnail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = toolbar;
        this.titleText = toolbarTitle;
        this.icon = cameraIcon;
        this.topLayout = tabButtonSample;
        this.bottomLayout = tabButtonCurated;
        this.postRecycler = sampleList;
        this.refreshLayout = sampleRefreshLayout;
        this.rooms = curatedList;
        this.dividerOne = lineTop;
        this.dividerTwo = lineBottom;
        this.dividerThree = lineVertical;
        this.footerLayout = audioCard;
        this.footerText = songName;
        this.topIcon = thumbnail;
    }

    /**
     * mViewModel stays null until a subclass assigns it.
     */
    public abstract void setViewModel(DiscoverInternalsViewModel viewModel);

    public static DiscoverBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.selrevel.R.layout.fragment_discover_internals, root, attachToRoot, null);
    }
}
