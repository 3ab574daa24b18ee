/*
 * Binds the misabex feed screen. Its views include a ViewPager2, a tab title and indicator, a
 * badge, a progress bar, a refresh layout, a fragment container, an overlay and several text
 * views. The constructor forwards component, root and local field count to ViewDataBinding and
 * keeps fifteen of the twenty-two views passed to it. The CoordinatorLayout, the five Guidelines
 * and the TextView named empty_text are not stored. Three public model fields start null, and
 * three abstract setters, one per field type, leave it to a concrete subclass how a model reaches
 * the layout's expressions.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.misabex.feed.FeedCallbacks;

import com.selrevel.refactor.misabex.feed.MisabexFeedViewModel;
import com.selrevel.refactor.misabex.publish.MisabexPublishViewModel;
import com.selrevel.ui.CustomProgressBar;

public abstract class MisabexFeedBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ViewPager2 contentPager;

    @NonNull
    public final TextView tabTitle;

    @NonNull
    public final View tabIndicator;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final CustomProgressBar progressBar;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final View overlayView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Two TextView arguments have similar names: emptyText, the last argument, fills this field,
     * while empty_text earlier in the list is dropped. Reordering those arguments binds a
     * different view with no compile error, since both are TextViews.
     */
    @NonNull
    public final TextView emptyText;

    /**
     * Public and mutable, null until assigned; setFeedViewModel is the matching setter.
     */
    public MisabexFeedViewModel feedViewModel;

    /**
     * Holds FeedCallbacks although named settingsModel; setSettingsModel takes the same type.
     */
    public FeedCallbacks settingsModel;

    /**
     * Same type as MisabexPublishBinding.publishViewModel. Sharing one instance between the two
     * bindings is up to the caller.
     */
    public MisabexPublishViewModel publishViewModel;

    public MisabexFeedBinding(@NonNull Object component,
                                @NonNull View root,
                                int localFieldCount,
                                @NonNull ConstraintLayout rootLayout,
                                @NonNull CoordinatorLayout contentLayout,
                                @NonNull View dividerView,
                                @NonNull ImageView backIcon,
                                @NonNull TextView titleText,
                                @NonNull TextView subtitleText,
                                @NonNull ViewPager2 contentPager,
                                @NonNull TextView tabTitle,
                                @NonNull View tabIndicator,
                                @NonNull TextView badgeText,
                                @NonNull CustomProgressBar progressBar,
                                @NonNull TextView statusText,
                                @NonNull TextView empty_text,
                                @NonNull FragmentContainerView fragmentContainer,
                                @NonNull Guideline leftGuideline,
                                @NonNull Guideline rightGuideline,
                                @NonNull Guideline topGuideline,
                                @NonNull Guideline bottomGuideline,
                                @NonNull Guideline feedLeftGuideline,
                                @NonNull View overlayView,
                                @NonNull SwipeRefreshLayout refreshLayout,
                                @NonNull TextView emptyText) {
        // Only the three base arguments go to ViewDataBinding; every view reference below is a
        // plain final assignment, fixed for the binding's lifetime.
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentPager = contentPager;
        this.tabTitle = tabTitle;
        this.tabIndicator = tabIndicator;
        this.badgeText = badgeText;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.fragmentContainer = fragmentContainer;
        this.overlayView = overlayView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    /**
     * Each of these setters accepts null, and because they are abstract, the concrete subclass
     * decides whether and when bound expressions are recomputed.
     */
    public abstract void setFeedViewModel(@Nullable MisabexFeedViewModel viewModel);

    public abstract void setSettingsModel(@Nullable FeedCallbacks model);

    public abstract void setPublishViewModel(@Nullable MisabexPublishViewModel model);

}
