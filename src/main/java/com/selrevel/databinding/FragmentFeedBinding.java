/*
 * Declares the binding for the feed screen: final fields for the eighteen views of
 * R.layout.fragment_feed, two bindable variables (a FlickzViewModel and a FeedHandler) held in
 * protected fields, and static bind and inflate factories. The factories all resolve through
 * ViewDataBinding with the feed layout id and cast the result to this type. The non-deprecated
 * factories read DataBindingUtil's mapper first and pass a null binding component. Subclasses set
 * the variables through the abstract setters and read them back from the protected fields when
 * binding or handling clicks.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.R;
import com.selrevel.ui.CustomProgressBar;

import unnamed.FeedHandler;
import unnamed.FlickzViewModel;

public abstract class FragmentFeedBinding extends ViewDataBinding {

    @NonNull
    public final View bottomLineFlickUpload;
    @NonNull
    public final Button btnFeedEmptyStateButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout feedEmptyState;
    @NonNull
    public final RecyclerView feedList;
    @NonNull
    public final View misabexUploadBackground;
    @NonNull
    public final TextView misabexUploadCancel;
    @NonNull
    public final CustomProgressBar misabexUploadProgress;
    @NonNull
    public final TextView misabexUploadSubtitle;
    @NonNull
    public final TextView misabexUploadTitle;
    @NonNull
    public final Guideline guidelineVer05;
    @NonNull
    public final Guideline guidelineVer95;
    @NonNull
    public final ImageView ivFeedEmptyStateImage;
    @NonNull
    public final SwipeRefreshLayout refreshFeedList;
    @NonNull
    public final TextView tvFake;
    @NonNull
    public final TextView tvFeedEmptyStateMessage;
    @NonNull
    public final TextView tvFeedEmptyStateTitle;
    @NonNull
    public final TextView tvPercent;

    /**
     * Only stores views a subclass has already resolved. localFieldCount goes straight to
     * ViewDataBinding; the implementation in this package passes 4, matching the LiveData slots 0 to 3
     * it registers.
     */
    public FragmentFeedBinding(Object bindings, View root, int localFieldCount
        , View bottomLineFlickUpload
        , Button btnFeedEmptyStateButton
        , ConstraintLayout container
        , ConstraintLayout feedEmptyState
        , RecyclerView feedList
        , View misabexUploadBackground
        , TextView misabexUploadCancel
        , CustomProgressBar misabexUploadProgress
        , TextView misabexUploadSubtitle
        , TextView misabexUploadTitle
        , Guideline guidelineVer05
        , Guideline guidelineVer95
        , ImageView ivFeedEmptyStateImage
        , SwipeRefreshLayout refreshFeedList
        , TextView tvFake
        , TextView tvFeedEmptyStateMessage
        , TextView tvFeedEmptyStateTitle
        , TextView tvPercent
    ) {
        super(bindings, root, localFieldCount);
        this.bottomLineFlickUpload = bottomLineFlickUpload;
        this.btnFeedEmptyStateButton = btnFeedEmptyStateButton;
        this.container = container;
        this.feedEmptyState = feedEmptyState;
        this.feedList = feedList;
        this.misabexUploadBackground = misabexUploadBackground;
        this.misabexUploadCancel = misabexUploadCancel;
        this.misabexUploadProgress = misabexUploadProgress;
        this.misabexUploadSubtitle = misabexUploadSubtitle;
        this.misabexUploadTitle = misabexUploadTitle;
        this.guidelineVer05 = guidelineVer05;
        this.guidelineVer95 = guidelineVer95;
        this.ivFeedEmptyStateImage = ivFeedEmptyStateImage;
        this.refreshFeedList = refreshFeedList;
        this.tvFake = tvFake;
        this.tvFeedEmptyStateMessage = tvFeedEmptyStateMessage;
        this.tvFeedEmptyStateTitle = tvFeedEmptyStateTitle;
        this.tvPercent = tvPercent;
    }

    @Deprecated
    public static FragmentFeedBinding bind(@NonNull View root, @Nullable Object bindings) {
        // Deprecated path that lets the caller pass a binding component; the non-deprecated bind
        // below passes null.
        return (FragmentFeedBinding) ViewDataBinding.bind(bindings, root, R.layout.fragment_feed);
    }
    @Deprecated
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindings) {
        // When attachToRoot is true the inflated tree is added to root; root may be null for a
        // detached inflate.
        return (FragmentFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed, root, attachToRoot, bindings);
    }
    @NonNull
    public static FragmentFeedBinding bind(@NonNull View root) {
        return bind(root, null);
    }
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindings) {
        return (FragmentFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed, null, false, bindings);
    }
    /**
     * Implementations store the model in mMisabexPublishViewModel; the one in this package also
     * marks it dirty and requests a rebind.
     */
    public abstract void setMisabexPublishViewModel(@Nullable FlickzViewModel misabexPublishViewModel);
    /**
     * Implementations store the handler in mHandler; the one in this package requests no rebind.
     */
    public abstract void setHandler(@Nullable FeedHandler handler);

    @Nullable
    public FlickzViewModel getMisabexPublishViewModel() {
        return mMisabexPublishViewModel;
    }
    @Nullable
    public FeedHandler getHandler() {
        return mHandler;
    }
    /**
     * Read at bind time for its LiveData fields and at click time for the upload cancel action.
     */
    protected FlickzViewModel mMisabexPublishViewModel;
    /**
     * Stored by setHandler and returned by getHandler; null until a handler is set.
     */
    protected FeedHandler mHandler;
}
