/*
 * Exposes five views of the chatroom_custom_header layout: two image views, a RelativeLayout, a
 * title and a description text. Static factories inflate that layout or bind an existing tree to
 * it. The public overloads read DataBindingUtil's mapper before delegating to the deprecated
 * overloads with a null component. Those overloads send R.layout.chatroom_custom_header to
 * ViewDataBinding's bind or inflateInternal and cast the result. Every view field is final and filled
 * once in the constructor.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ChatroomCustomHeaderBinding extends ViewDataBinding {
  public final ImageView ivCircleSpeaker;

  public final ImageView ivHeaderIcon;

  public final RelativeLayout relativeLayout2;

  public final TextView tvDescription;

  public final TextView tvTitle;

  /**
   * Sets up ViewDataBinding first, then stores each view as passed; subclasses must supply them in the
   * order ivCircleSpeaker, ivHeaderIcon, relativeLayout2, tvDescription, tvTitle.
   */
  public ChatroomCustomHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCircleSpeaker, ImageView ivHeaderIcon, RelativeLayout relativeLayout2,
      TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCircleSpeaker = ivCircleSpeaker;
    this.ivHeaderIcon = ivHeaderIcon;
    this.relativeLayout2 = relativeLayout2;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Delegates with a null component once the mapper has been read.
   */
  public static ChatroomCustomHeaderBinding bind(View view) {
    return bind(view, null);
  }

  public static ChatroomCustomHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * If the binding found for the view is of another class, the cast throws ClassCastException.
   */
  @Deprecated
  public static ChatroomCustomHeaderBinding bind(View view, Object component) {
    return (ChatroomCustomHeaderBinding)bind(component, view, R.layout.chatroom_custom_header);
  }

  /**
   * root and attachToRoot go to inflateInternal untouched, so whether the header joins root
   * depends on the caller.
   */
  @Deprecated
  public static ChatroomCustomHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ChatroomCustomHeaderBinding)inflateInternal(inflater, R.layout.chatroom_custom_header, root, attachToRoot, component);
  }

  /**
   * Delegates to the two-argument overload, which inflates with no parent.
   */
  public static ChatroomCustomHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the header's root view is returned
   * unattached.
   */
  @Deprecated
  public static ChatroomCustomHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ChatroomCustomHeaderBinding)inflateInternal(inflater, R.layout.chatroom_custom_header, null, false, component);
  }
}
