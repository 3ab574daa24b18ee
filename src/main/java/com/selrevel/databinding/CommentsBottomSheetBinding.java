/*
 * Holds typed references to the 24 views of the comments_bottom_sheet layout: a header, a
 * scrolling comment list with empty and loading states, a reply banner, an emoji list and a
 * comment input row. Static factories either inflate the layout or bind an existing view tree. The
 * public ones read DataBindingUtil's mapper and then forward with a null component to deprecated
 * overloads. Those call ViewDataBinding.bind or inflateInternal with R.layout.comments_bottom_sheet
 * and cast the result to this type. Views are fixed for the life of the object because all fields
 * are final and set once in the constructor.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

/**
 * Abstract so that CommentsBottomSheetBindingImpl can supply the views found in the inflated tree.
 */
abstract public class CommentsBottomSheetBinding extends ViewDataBinding {
    public final ConstraintLayout clChatInputLabel;

    public final ConstraintLayout clCommentsContainer;

    public final ConstraintLayout clCommentsList;

    public final ConstraintLayout clContentContainer;

    public final ConstraintLayout clEmptyStateContainer;

    public final ConstraintLayout clGeneral;

    public final ConstraintLayout clLoadingContainer;

    /**
     * The root view of the layout is a CoordinatorLayout, unlike the other containers, which are
     * ConstraintLayouts.
     */
    public final CoordinatorLayout clRootActionSheet;

    /**
     * The editable input for a comment; tvSend sits in the same input row.
     */
    public final EditText commentText;

    public final FrameLayout fmParentFrame;

    public final ImageView ivAvatar;

    public final ImageView ivBackArrow;

    public final LinearLayout llInputCommentsContainer;

    public final NestedScrollView nsScroll;

    /**
     * replyClose, replyContainer and replyText come from ids with underscores, but the fields drop
     * them.
     */
    public final ImageView replyClose;

    public final RelativeLayout replyContainer;

    public final TextView replyText;

    public final RecyclerView rvComments;

    public final RecyclerView rvEmojis;

    public final TextView tvEmptyStateDescription;

    public final TextView tvEmptyStateTitle;

    public final TextView tvSend;

    public final TextView tvShareContentTitle;

    /**
     * Typed as a plain View because no widget-specific calls are needed on it.
     */
    public final View vLineSeparator;

    /**
     * There are 24 view parameters, many of the same type, so the order must match the subclass's
     * argument list exactly; a swap between two ConstraintLayouts would compile but assign the
     * wrong views.
     */
    public CommentsBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clChatInputLabel, ConstraintLayout clCommentsContainer,
            ConstraintLayout clCommentsList, ConstraintLayout clContentContainer,
            ConstraintLayout clEmptyStateContainer, ConstraintLayout clGeneral,
            ConstraintLayout clLoadingContainer, CoordinatorLayout clRootActionSheet, EditText commentText,
            FrameLayout fmParentFrame, ImageView ivAvatar, ImageView ivBackArrow,
            LinearLayout llInputCommentsContainer, NestedScrollView nsScroll, ImageView replyClose,
            RelativeLayout replyContainer, TextView replyText, RecyclerView rvComments, RecyclerView rvEmojis,
            TextView tvEmptyStateDescription, TextView tvEmptyStateTitle, TextView tvSend,
            TextView tvShareContentTitle, View vLineSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clChatInputLabel = clChatInputLabel;
        this.clCommentsContainer = clCommentsContainer;
        this.clCommentsList = clCommentsList;
        this.clContentContainer = clContentContainer;
        this.clEmptyStateContainer = clEmptyStateContainer;
        this.clGeneral = clGeneral;
        this.clLoadingContainer = clLoadingContainer;
        this.clRootActionSheet = clRootActionSheet;
        this.commentText = commentText;
        this.fmParentFrame = fmParentFrame;
        this.ivAvatar = ivAvatar;
        this.ivBackArrow = ivBackArrow;
        this.llInputCommentsContainer = llInputCommentsContainer;
        this.nsScroll = nsScroll;
        this.replyClose = replyClose;
        this.replyContainer = replyContainer;
        this.replyText = replyText;
        this.rvComments = rvComments;
        this.rvEmojis = rvEmojis;
        this.tvEmptyStateDescription = tvEmptyStateDescription;
        this.tvEmptyStateTitle = tvEmptyStateTitle;
        this.tvSend = tvSend;
        this.tvShareContentTitle = tvShareContentTitle;
        this.vLineSeparator = vLineSeparator;
    }

    /**
     * The view should be the root of an inflated comments_bottom_sheet, since the base result is
     * cast to this type.
     */
    public static CommentsBottomSheetBinding bind(View view) {
        return bind(view, null);
    }

    /**
     * Forwards root and attachToRoot unchanged with a null component.
     */
    public static CommentsBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    public static CommentsBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Passes the component before the view to ViewDataBinding.bind, along with the layout id.
     */
    @Deprecated
    public static CommentsBottomSheetBinding bind(View view,
            Object component) {
        return (CommentsBottomSheetBinding) ViewDataBinding.bind(component, view, R.layout.comments_bottom_sheet);
    }

    /**
     * The deprecated overload that does the inflation, through ViewDataBinding.inflateInternal.
     */
    @Deprecated
    public static CommentsBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (CommentsBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.comments_bottom_sheet, root, attachToRoot, component);
    }

    /**
     * Hard-codes a null root and attachToRoot false, so the returned tree has no parent.
     */
    @Deprecated
    public static CommentsBottomSheetBinding inflate(LayoutInflater inflater,
            Object component) {
        return (CommentsBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.comments_bottom_sheet, null, false, component);
    }
}
