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
    public final ImageView iconView;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final RecyclerView feedList;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView secondList;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final ConstraintLayout footerLayout;
    public final TextView footerText;
    public final ImageView footerIcon;
    // variables
    public DiscoverInternalsViewModel mViewModel;

    /**
     * rootLayout is filled from toolbar, not the layout root. topLayout and bottomLayout come from
     * tabButtonSample and tabButtonCurated. feedList and secondList come from sampleList and
     * curatedList. dividerOne to dividerThree come from lineTop, lineBottom and lineVertical.
     * footerLayout, footerText and footerIcon come from audioCard, songName and thumbnail.
     */
    public DiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout toolbar, TextView toolbarTitle, ImageView cameraIcon, ConstraintLayout tabButtonSample, ConstraintLayout tabButtonCurated, RecyclerView sampleList, SwipeRefreshLayout sampleRefreshLayout, RecyclerView curatedList, View lineTop, View lineBottom, View lineVertical, ConstraintLayout audioCard, TextView songName, ImageView thumbnail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = toolbar;
        this.titleText = toolbarTitle;
        this.iconView = cameraIcon;
        this.topLayout = tabButtonSample;
        this.bottomLayout = tabButtonCurated;
        this.feedList = sampleList;
        this.refreshLayout = sampleRefreshLayout;
        this.secondList = curatedList;
        this.dividerOne = lineTop;
        this.dividerTwo = lineBottom;
        this.dividerThree = lineVertical;
        this.footerLayout = audioCard;
        this.footerText = songName;
        this.footerIcon = thumbnail;
    }

    /**
     * mViewModel stays null until a subclass assigns it.
     */
    public abstract void setViewModel(DiscoverInternalsViewModel viewModel);
}
