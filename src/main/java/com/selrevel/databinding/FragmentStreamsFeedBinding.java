/*
 * Holds direct references to the views of the fragment_streams_feed layout and offers static
 * factories that inflate that layout or bind an existing view to it. Every factory ends in
 * inflateInternal or the base bind with the fragment_streams_feed layout id and casts the result
 * to this type, so whatever binding comes back must be a subclass of this class. The fields are
 * final and set once in the constructor, which a subclass calls with views it has already located.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.R;

/**
 * Class representing variable and layouts of layout fragment_streams_feed.
*/
public abstract class FragmentStreamsFeedBinding extends ViewDataBinding {

    /**
     * Marked Nullable, unlike most views here, so callers should check it before use.
     */
    @Nullable
    public final AppCompatButton btReload;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clEmptyStateContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clShimmerContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clStreamsFeedHeader;
    public final androidx.appcompat.widget.AppCompatButton goLive;
    @NonNull
    public final ImageView ivLiveIcon;
    @NonNull
    public final ImageView ivLogoHeader;
    @NonNull
    public final ImageView ivStreamEmptyStateIcon;
    @NonNull
    public final RecyclerView rvStreamsFeed;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout sfImage1;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout sfImage2;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout sfImage3;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout sfImage4;
    @NonNull
    public final SwipeRefreshLayout srSwipeContainer;
    @NonNull
    public final TextView tvLiveStatus;
    @NonNull
    public final TextView tvStreamEmptyStateDescription;
    @NonNull
    public final TextView tvStreamEmptyStateTitle;

    /**
     * localFieldCount goes straight to the base class as the number of observed fields the
     * subclass tracks; the view arguments are stored exactly as given, with no null checks.
     */
    public FragmentStreamsFeedBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , AppCompatButton btReload
        , androidx.constraintlayout.widget.ConstraintLayout clEmptyStateContainer
        , androidx.constraintlayout.widget.ConstraintLayout clShimmerContainer
        , androidx.constraintlayout.widget.ConstraintLayout clStreamsFeedHeader
        , androidx.appcompat.widget.AppCompatButton goLive
        , ImageView ivLiveIcon
        , ImageView ivLogoHeader
        , ImageView ivStreamEmptyStateIcon
        , RecyclerView rvStreamsFeed
        , com.facebook.shimmer.ShimmerFrameLayout sfImage1
        , com.facebook.shimmer.ShimmerFrameLayout sfImage2
        , com.facebook.shimmer.ShimmerFrameLayout sfImage3
        , com.facebook.shimmer.ShimmerFrameLayout sfImage4
        , SwipeRefreshLayout srSwipeContainer
        , TextView tvLiveStatus
        , TextView tvStreamEmptyStateDescription
        , TextView tvStreamEmptyStateTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btReload = btReload;
        this.clEmptyStateContainer = clEmptyStateContainer;
        this.clShimmerContainer = clShimmerContainer;
        this.clStreamsFeedHeader = clStreamsFeedHeader;
        this.goLive = goLive;
        this.ivLiveIcon = ivLiveIcon;
        this.ivLogoHeader = ivLogoHeader;
        this.ivStreamEmptyStateIcon = ivStreamEmptyStateIcon;
        this.rvStreamsFeed = rvStreamsFeed;
        this.sfImage1 = sfImage1;
        this.sfImage2 = sfImage2;
        this.sfImage3 = sfImage3;
        this.sfImage4 = sfImage4;
        this.srSwipeContainer = srSwipeContainer;
        this.tvLiveStatus = tvLiveStatus;
        this.tvStreamEmptyStateDescription = tvStreamEmptyStateDescription;
        this.tvStreamEmptyStateTitle = tvStreamEmptyStateTitle;
    }

    @NonNull
    public static FragmentStreamsFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static FragmentStreamsFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_streams_feed through the base inflateInternal; the cast requires it to
        // return a binding of this type for that layout id.
        return (FragmentStreamsFeedBinding)inflateInternal(inflater, R.layout.fragment_streams_feed, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStreamsFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static FragmentStreamsFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Always passes a null parent and attachToRoot false, whatever the caller intends.
        return (FragmentStreamsFeedBinding)inflateInternal(inflater, R.layout.fragment_streams_feed, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentStreamsFeedBinding bind(@NonNull android.view.View view) {
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static FragmentStreamsFeedBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The base bind takes the component first and the view second, the reverse of this
        // method's parameters; the layout id tells it which binding to build.
        return (FragmentStreamsFeedBinding)bind(bindingComponent, view, R.layout.fragment_streams_feed);
    }
}
