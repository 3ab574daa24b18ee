/*
 * Gives a subclass one place to hand over the views of a publish layout, among them a
 * RecyclerView, a CustomProgressBar, a SwipeRefreshLayout and a CardView. The constructor receives
 * twenty-two views, lets ViewDataBinding record the root first and then copies a subset into
 * public final fields under names that often differ from the views passed.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.refactor.misabex.publish.MisabexPublishViewModel;
import com.selrevel.ui.CustomProgressBar;

/**
 * Base binding for the Misabex publish screen. It holds thirteen views and a view model.
 */
public abstract class MisabexPublishBinding2 extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;
    public final View overlayView;
    public final Button emptyStateButton;
    public final ConstraintLayout headerContainer;
    public final ConstraintLayout bodyContainer;
    public final RecyclerView feedList;
    public final View separatorView;
    public final TextView messageText;
    public final CustomProgressBar loadingBar;
    public final TextView flashScreenText;
    public final SwipeRefreshLayout refreshLayout;
    public final CardView trialDialog;
    public final TextView closeIcon;
    public final ImageView countText;
    // view models
    public MisabexPublishViewModel viewModel;

    public MisabexPublishBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , View dimOverlay
        , Button publishButton
        , ConstraintLayout misabexCreateTopIcons
        , ConstraintLayout bodyContainer
        , RecyclerView gridList
        , View separatorView
        , TextView captionText
        , CustomProgressBar loadingBar
        , TextView flashScreenText
        , TextView discardForwardActionText
        , Guideline topGuideline
        , Guideline guidelineRight
        , ImageView audioButton
        , SwipeRefreshLayout refreshLayout
        , CardView misabexPreviewCardSection
        , TextView tvMisabexMediaDuration
        , TextView cancelBack
        , TextView tvTitleText
        , ImageView ivSelectAll
        , TextView discardBackActionText
        , ImageView switchButton
        , TextView captionHint
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // overlayView holds dimOverlay, headerContainer holds misabexCreateTopIcons, messageText
        // holds captionText and trialDialog holds misabexPreviewCardSection.
        this.overlayView = (View) dimOverlay;
        // No cast is needed here because publishButton is already declared as a Button.
        this.emptyStateButton = publishButton;
        this.headerContainer = (ConstraintLayout) misabexCreateTopIcons;
        this.bodyContainer = (ConstraintLayout) bodyContainer;
        // feedList takes gridList; bodyContainer, separatorView, loadingBar, flashScreenText and
        // refreshLayout keep the names of their parameters.
        this.feedList = (RecyclerView) gridList;
        this.separatorView = (View) separatorView;
        this.messageText = (TextView) captionText;
        this.loadingBar = (CustomProgressBar) loadingBar;
        this.flashScreenText = (TextView) flashScreenText;
        this.refreshLayout = (SwipeRefreshLayout) refreshLayout;
        this.trialDialog = (CardView) misabexPreviewCardSection;
        // closeIcon is a TextView taken from tvTitleText, and countText is an ImageView taken from
        // ivSelectAll, so callers must treat them by these types.
        this.closeIcon = (TextView) tvTitleText;
        this.countText = (ImageView) ivSelectAll;
    }
    /**
     * Only the view model has a setter.
     */
    public abstract void setViewModel(MisabexPublishViewModel viewModel);
}
