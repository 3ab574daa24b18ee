/*
 * Gives typed access to the header and text views of main_feed_room_view_holder and offers
 * factories that inflate that layout or bind to a root that is already inflated. All paths end in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with R.layout.main_feed_room_view_holder and
 * cast the result to this type. The overloads that are not deprecated read
 * DataBindingUtil's mapper before passing a null component to the deprecated ones.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.utils.customviews.CustomViewFeedHeader;

public abstract class MainFeedRoomViewHolderBinding extends ViewDataBinding {

  public final CustomViewFeedHeader header;

  public final TextView text;

  public MainFeedRoomViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewFeedHeader header, TextView text) {
    // The two views are assigned after ViewDataBinding is set up, and they stay fixed for the life of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.text = text;
  }

  public static MainFeedRoomViewHolderBinding bind(View root) {
    return bind(root, null);
  }

  public static MainFeedRoomViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards parent and attach flag unchanged with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static MainFeedRoomViewHolderBinding bind(View root, Object bindingComponent) {
    // The cast throws ClassCastException if the result for this layout id is not a
    // MainFeedRoomViewHolderBinding.
    return (MainFeedRoomViewHolderBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.main_feed_room_view_holder);
  }

  @Deprecated
  public static MainFeedRoomViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // If attachToRoot is true, root must not be null for LayoutInflater to attach the inflated
    // view.
    return (MainFeedRoomViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_feed_room_view_holder, root, attachToRoot, bindingComponent);
  }

  public static MainFeedRoomViewHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static MainFeedRoomViewHolderBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates without a parent, so the returned root gets no layout params from a container.
    return (MainFeedRoomViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_feed_room_view_holder, null, false, bindingComponent);
  }
}
