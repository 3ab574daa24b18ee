/*
 * Gives typed access to the fragment_comments layout and holds two layout variables, a
 * CommentsHandler and a CommentsState. A subclass sets the views, kept in public final fields,
 * once through the constructor. The variables live in protected fields that a subclass writes
 * through the abstract setters, and the getters read those fields back. The inflate overloads
 * create the tree from the layout resource, and bind wraps an existing one, both through
 * ViewDataBinding. The overloads without a component read DataBindingUtil's mapper and delegate with
 * a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.utils.suggestions.SuggestionView;

import unnamed.CommentsHandler;
import unnamed.CommentsState;

public abstract class FragmentCommentsBinding extends ViewDataBinding {
  public final RecyclerView commentList;

  public final EditText commentText;

  public final ConstraintLayout commentsContainer;

  public final ConstraintLayout constrainSlide;

  public final ConstraintLayout container;

  public final TextView emoji;

  public final RelativeLayout emojiContainer;

  public final TextView makePostComment;

  public final ImageView profileImage;

  public final RelativeLayout relativeLayout;

  public final ImageView replyClose;

  public final RelativeLayout replyContainer;

  public final TextView replyText;

  public final NestedScrollView scroll;

  public final HorizontalScrollView scrollEmojis;

  public final ImageView slideComments;

  public final SuggestionView suggestionView;

  /**
   * getHandler returns this field as it is. The field is never assigned in this class, so its
   * value depends on what a subclass stores through setHandler.
   */
  protected CommentsHandler mHandler;

  /**
   * Like mHandler, this is read directly by getState and written only outside this class.
   */
  protected CommentsState mState;

  /**
   * Arguments follow field order, because each is assigned by position. The handler and state are
   * not constructor parameters and are left for the setters to fill.
   */
  public FragmentCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commentList, EditText commentText, ConstraintLayout commentsContainer,
      ConstraintLayout constrainSlide, ConstraintLayout container, TextView emoji,
      RelativeLayout emojiContainer, TextView makePostComment,  ImageView profileImage,
      RelativeLayout relativeLayout,  ImageView replyClose, RelativeLayout replyContainer,
      TextView replyText, NestedScrollView scroll, HorizontalScrollView scrollEmojis,
      ImageView slideComments, SuggestionView suggestionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentList = commentList;
    this.commentText = commentText;
    this.commentsContainer = commentsContainer;
    this.constrainSlide = constrainSlide;
    this.container = container;
    this.emoji = emoji;
    this.emojiContainer = emojiContainer;
    this.makePostComment = makePostComment;
    this.profileImage = profileImage;
    this.relativeLayout = relativeLayout;
    this.replyClose = replyClose;
    this.replyContainer = replyContainer;
    this.replyText = replyText;
    this.scroll = scroll;
    this.scrollEmojis = scrollEmojis;
    this.slideComments = slideComments;
    this.suggestionView = suggestionView;
  }

  /**
   * Abstract, so the subclass decides how a new handler is stored and what is rebound. Callers
   * read the value back with getHandler.
   */
  public abstract void setHandler(CommentsHandler handler);

  public CommentsHandler getHandler() {
    return mHandler;
  }

  /**
   * Same pattern as setHandler, but for the state variable, which getState reads back.
   */
  public abstract void setState(CommentsState state);

  public CommentsState getState() {
    return mState;
  }

  public static FragmentCommentsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentCommentsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentCommentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comments, root, attachToRoot, component);
  }

  /**
   * With no parent, this ends in inflateInternal with a null root and attachToRoot false, so the
   * caller attaches the root view.
   */
  public static FragmentCommentsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentCommentsBinding inflate(LayoutInflater inflater, Object component) {
    return (FragmentCommentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comments, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one. The view is expected to be the root of
   * fragment_comments, since that layout id is what bind receives.
   */
  public static FragmentCommentsBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentCommentsBinding bind(View view, Object component) {
    return (FragmentCommentsBinding)bind(component, view, R.layout.fragment_comments);
  }
}
