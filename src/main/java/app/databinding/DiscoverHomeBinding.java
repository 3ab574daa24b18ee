/*
 * Abstract data binding base for a screen built from a BannerViewPager with an IndicatorView, four
 * CustomViewDiscoverHomeSection views, a Flow, a SwipeRefreshLayout and a TabLayout. The
 * constructor takes twenty-one views from a subclass, lets ViewDataBinding record the root first
 * and keeps fourteen of them in public final fields. Binding a DiscoverHomeContentViewModel is
 * left to the subclass through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentViewModel;
import com.selrevel.utils.customviews.CustomViewDiscoverHomeSection;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public abstract class DiscoverHomeBinding extends ViewDataBinding {
    public final BannerViewPager bannerPager;
    public final ConstraintLayout bannerContainer;
    public final Group contentGroup;
    public final CustomViewDiscoverHomeSection customViewDiscoverSelrevelAudio;
    public final CustomViewDiscoverHomeSection customViewDiscoverGalreBex;
    public final CustomViewDiscoverHomeSection customViewDiscoverMisabex;
    public final CustomViewDiscoverHomeSection customViewDiscoverLivestream;
    public final Flow tagFlow;
    public final ConstraintLayout hashtagContainer;
    public final TextView titleText;
    public final IndicatorView pageIndicator;
    public final View skeleton;
    public final SwipeRefreshLayout refreshLayout;
    public final TabLayout tabLayout;

    public DiscoverHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat bannerSection
        , BannerViewPager bannerPager
        , ConstraintLayout mainContent
        , Group listContainer
        , CustomViewDiscoverHomeSection sectionOne
        , CustomViewDiscoverHomeSection sectionTwo
        , CustomViewDiscoverHomeSection sectionThree
        , CustomViewDiscoverHomeSection sectionFour
        , Flow categoryList
        , ConstraintLayout clEmptyMainContainer
        , TextView discoverExploreTextTitle
        , ImageView bannerImageView
        , IndicatorView bannerIndicator
        , RelativeLayout bannerContainer
        , View viewDiscoverHomeSectionDivider
        , SwipeRefreshLayout discoverHomeRefreshLayout
        , TabItem tabItemTrends
        , TabItem tabItemForYou
        , TabItem tabItemTips
        , TabItem tabItemMisabex
        , TabLayout tabLayout
        ) {
        // The superclass must be built before any field is assigned; it records the root view and
        // the observable field count.
        super(_bindingComponent, _root, _localFieldCount);
        // The RelativeLayout parameter named bannerContainer is a different view from the field of
        // that name.
        this.bannerPager = (BannerViewPager) bannerPager;
        // Field names differ from the layout: bannerContainer holds mainContent, contentGroup holds
        // listContainer, tagFlow holds categoryList, titleText holds discoverExploreTextTitle, and
        // pageIndicator holds bannerIndicator.
        this.bannerContainer = (ConstraintLayout) mainContent;
        this.contentGroup = (Group) listContainer;
        // The four sections are assigned in argument order: sectionOne to
        // customViewDiscoverSelrevelAudio, sectionTwo to customViewDiscoverGalreBex, sectionThree
        // to customViewDiscoverMisabex and sectionFour to customViewDiscoverLivestream, so
        // swapping arguments in a subclass swaps which section each field refers to.
        this.customViewDiscoverSelrevelAudio = (CustomViewDiscoverHomeSection) sectionOne;
        this.customViewDiscoverGalreBex = (CustomViewDiscoverHomeSection) sectionTwo;
        this.customViewDiscoverMisabex = (CustomViewDiscoverHomeSection) sectionThree;
        this.customViewDiscoverLivestream = (CustomViewDiscoverHomeSection) sectionFour;
        this.tagFlow = (Flow) categoryList;
        // hashtagContainer takes clEmptyMainContainer.
        this.hashtagContainer = (ConstraintLayout) clEmptyMainContainer;
        this.titleText = (TextView) discoverExploreTextTitle;
        this.pageIndicator = (IndicatorView) bannerIndicator;
        // skeleton takes viewDiscoverHomeSectionDivider and is typed only as a plain View.
        this.skeleton = (View) viewDiscoverHomeSectionDivider;
        this.refreshLayout = (SwipeRefreshLayout) discoverHomeRefreshLayout;
        this.tabLayout = (TabLayout) tabLayout;
    }
    /**
     * This class declares no field for the view model, so the subclass that implements this setter
     * must hold it itself.
     */
    public abstract void setViewModel(DiscoverHomeContentViewModel viewModel);
}
