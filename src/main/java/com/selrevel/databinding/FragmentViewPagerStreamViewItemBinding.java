/*
 * Declares the typed fields for the fragment_view_pager_stream_view_item layout and offers static
 * inflate and bind helpers that build the binding through ViewDataBinding. The fields are two
 * guidelines, a Group, a LinearLayout player container and twelve nested bindings for included
 * sub-layouts. The class declares no variables, so callers get only views and child bindings. The
 * non-deprecated helpers pass null as the extra object and reach the deprecated overloads, which
 * name the layout resource.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class FragmentViewPagerStreamViewItemBinding extends ViewDataBinding {

    /**
     * Plain view references, set once by the constructor and never reassigned.
     */
    public final Guideline glHorizontal;
    public final Guideline glVertical;
    /**
     * Each i-prefixed field is the binding object of an included layout. Its own views are reached
     * through that binding, for example through iFooter's fields, and not directly on this class.
     */
    public final LivestreamViewerCommentBoxBinding iCommentBox;
    public final LivestreamViewerCommentsViewBinding iCommentsView;
    public final StreamViewerPlayerControlBinding iControl;
    public final StreamViewDeletedBinding iDeteled;
    public final StreamViewExclusiveBinding iExclusive;
    public final LivestreamViewerFooterBinding iFooter;
    public final StreamViewUserInformationGroupBinding iInformation;
    public final WasLiveViewInteractionGroupBinding iInteractionsWasLive;
    public final StreamViewLoadingBinding iLoading;
    public final ViewerAnimationPoolBinding iLottiePool;
    public final StreamViewProcessingBinding iProcessing;
    public final StreamViewSkeletonBinding iSkeleton;
    /**
     * liveComponentsGroup is a ConstraintLayout Group, so a single visibility change on it applies
     * to every view it references.
     */
    public final Group liveComponentsGroup;
    public final LinearLayout llPlayerViewContainer;

    /**
     * The constructor only stores what the subclass passes. The arguments must stay in the same
     * order as the field list, because each one is assigned to the field of the same name.
     */
    public FragmentViewPagerStreamViewItemBinding(Object bindingComponent, View root, int localFieldCount,
                                                  Guideline glHorizontal, Guideline glVertical, LivestreamViewerCommentBoxBinding iCommentBox,
                                                  LivestreamViewerCommentsViewBinding iCommentsView, StreamViewerPlayerControlBinding iControl,
                                                  StreamViewDeletedBinding iDeteled, StreamViewExclusiveBinding iExclusive,
                                                  LivestreamViewerFooterBinding iFooter, StreamViewUserInformationGroupBinding iInformation,
                                                  WasLiveViewInteractionGroupBinding iInteractionsWasLive, StreamViewLoadingBinding iLoading,
                                                  ViewerAnimationPoolBinding iLottiePool, StreamViewProcessingBinding iProcessing,
                                                  StreamViewSkeletonBinding iSkeleton, Group liveComponentsGroup,
                                                  LinearLayout llPlayerViewContainer) {
        // localFieldCount is passed straight to ViewDataBinding. This class itself observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.glHorizontal = glHorizontal;
        this.glVertical = glVertical;
        this.iCommentBox = iCommentBox;
        this.iCommentsView = iCommentsView;
        this.iControl = iControl;
        this.iDeteled = iDeteled;
        this.iExclusive = iExclusive;
        this.iFooter = iFooter;
        this.iInformation = iInformation;
        this.iInteractionsWasLive = iInteractionsWasLive;
        this.iLoading = iLoading;
        this.iLottiePool = iLottiePool;
        this.iProcessing = iProcessing;
        this.iSkeleton = iSkeleton;
        this.liveComponentsGroup = liveComponentsGroup;
        this.llPlayerViewContainer = llPlayerViewContainer;
    }

    public static FragmentViewPagerStreamViewItemBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with a null extra object and passes the parent and the attach flag through
        // unchanged.
        return inflate(layoutInflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentViewPagerStreamViewItemBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object Handler) {
        // The cast assumes inflateInternal builds a binding for this layout id. The extra object
        // is passed as the last argument.
        return ((FragmentViewPagerStreamViewItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_view_pager_stream_view_item, root, attachToRoot, Handler));
    }

    public static FragmentViewPagerStreamViewItemBinding inflate(LayoutInflater layoutInflater) {
        // Shortcut with no parent, going through the overload that inflates without attaching.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentViewPagerStreamViewItemBinding inflate(LayoutInflater layoutInflater, Object Handler) {
        // Creates the view with no parent and does not attach it, so the caller must place the
        // returned root view.
        return ((FragmentViewPagerStreamViewItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_view_pager_stream_view_item, null, false, Handler));
    }

    public static FragmentViewPagerStreamViewItemBinding bind(View view) {
        // Uses a null extra object, the same default as the inflate helpers.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentViewPagerStreamViewItemBinding bind(View view, Object Handler) {
        // Binds a view that is already inflated from this layout. The extra object goes first in
        // the call, ahead of the view and the layout id.
        return (FragmentViewPagerStreamViewItemBinding) ViewDataBinding.bind(Handler, view, R.layout.fragment_view_pager_stream_view_item);
    }
}
