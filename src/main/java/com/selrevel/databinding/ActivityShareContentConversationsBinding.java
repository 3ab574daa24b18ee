/*
 * Holds direct references to fifteen views of the activity_share_content_conversations layout as
 * public final fields, set once by the constructor; they include the search field, two
 * RecyclerViews and the message input. Callers get an instance through the static bind and inflate
 * methods. Each non-deprecated overload first touches DataBindingUtil's mapper, then forwards
 * with a null component to a deprecated overload. That overload calls the base class's bind or
 * inflateInternal with this layout's id and casts the result. Subclasses must pass every view in
 * the constructor's parameter order.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class ActivityShareContentConversationsBinding extends ViewDataBinding {

  public final AppCompatButton btSendMessage;

  public final ConstraintLayout clButtonContainer;

  public final ConstraintLayout clMessageContainer;

  public final ConstraintLayout container;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references all together.
   */
  public final Group gDefaultMessage;

  public final AppCompatImageButton ivAddPeople;

  public final AppCompatImageButton ivCloseButton;

  public final RecyclerView recycler;

  public final RecyclerView recyclerShimmer;

  public final EditText search;

  public final TextView tvDefaultMessage;

  public final EditText tvNewMessage;

  public final AppCompatTextView tvTitle;

  public final View vDivisor;

  public final View vSecondSeparator;

  /**
   * Stores each view exactly as given, with no null checks; localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public ActivityShareContentConversationsBinding(Object bindingComponent, View root, int localFieldCount
      , AppCompatButton btSendMessage
      , ConstraintLayout clButtonContainer
      , ConstraintLayout clMessageContainer
      , ConstraintLayout container
      , Group gDefaultMessage
      , AppCompatImageButton ivAddPeople
      , AppCompatImageButton ivCloseButton
      , RecyclerView recycler
      , RecyclerView recyclerShimmer
      , EditText search
      , TextView tvDefaultMessage
      , EditText tvNewMessage
      , AppCompatTextView tvTitle
      , View vDivisor
      , View vSecondSeparator
    ) {
    super(bindingComponent, root, localFieldCount);
    this.btSendMessage = btSendMessage;
    this.clButtonContainer = clButtonContainer;
    this.clMessageContainer = clMessageContainer;
    this.container = container;
    this.gDefaultMessage = gDefaultMessage;
    this.ivAddPeople = ivAddPeople;
    this.ivCloseButton = ivCloseButton;
    this.recycler = recycler;
    this.recyclerShimmer = recyclerShimmer;
    this.search = search;
    this.tvDefaultMessage = tvDefaultMessage;
    this.tvNewMessage = tvNewMessage;
    this.tvTitle = tvTitle;
    this.vDivisor = vDivisor;
    this.vSecondSeparator = vSecondSeparator;
  }

  /**
   * The call path is bind(view), then bind(view, null), then the base bind(null, view, layout id),
   * followed by a cast to this type.
   */
  public static ActivityShareContentConversationsBinding bind(View view) {
  return bind(view, null);
  }

  /**
   * Forwards with a null component and leaves parent and attachToParent as given for
   * inflateInternal.
   */
  public static ActivityShareContentConversationsBinding inflate(LayoutInflater inflater
      , ViewGroup parent, boolean attachToParent) {
  return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * The cast assumes that the base bind returns a binding built for
   * activity_share_content_conversations.
   */
  @Deprecated
  public static ActivityShareContentConversationsBinding bind(View view
      , Object component) {
    return (ActivityShareContentConversationsBinding)bind(component, view, R.layout.activity_share_content_conversations);
  }

  @Deprecated
  public static ActivityShareContentConversationsBinding inflate(LayoutInflater inflater
      , ViewGroup parent, boolean attachToParent, Object component) {
    return (ActivityShareContentConversationsBinding)inflateInternal(inflater, R.layout.activity_share_content_conversations
      , parent, attachToParent, component);
  }

  /**
   * Shortcut for inflating with no parent: the chain ends in inflateInternal with parent null and
   * attachToParent false.
   */
  public static ActivityShareContentConversationsBinding inflate(LayoutInflater inflater) {
  return inflate(inflater, null);
  }

  /**
   * Passes null for parent and false for attachToParent, since there is no parent to attach to.
   */
  @Deprecated
  public static ActivityShareContentConversationsBinding inflate(LayoutInflater inflater
      , Object component) {
    return (ActivityShareContentConversationsBinding)inflateInternal(inflater, R.layout.activity_share_content_conversations
      , null, false, component);
  }
}
