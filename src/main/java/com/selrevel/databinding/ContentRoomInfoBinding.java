/*
 * Describes the content_room_info layout as a typed set of thirteen views. These are the camp and
 * join-camp frames and labels, the topic and interests text, a room tag image, stage and audience
 * RecyclerViews, a FragmentContainerView for video, and a nested ViewPinLinkComponentBinding for
 * the pinned link. Subclasses supply the concrete views through the constructor, which passes the
 * component, root and local field count to ViewDataBinding and then stores each view unchanged in a
 * final field. All inflate and bind paths end at ViewDataBinding with R.layout.content_room_info, and
 * the public ones read DataBindingUtil's mapper first.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class ContentRoomInfoBinding extends ViewDataBinding {
  public final FrameLayout campContent;

  public final TextView campName;

  public final ConstraintLayout container;

  public final TextView interests;

  public final TextView joinCamp;

  public final FrameLayout joinCampContent;

  public final TextView othersInRoom;

  /**
   * Holds a nested binding rather than a view, and it is null when the implementing class finds no
   * view in the pin link slot.
   */
  public final ViewPinLinkComponentBinding pinLinkComponent;

  public final ImageView roomTag;

  public final TextView topic;

  public final RecyclerView usersAudience;

  public final RecyclerView usersStage;

  public final FragmentContainerView videoContainer;

  public ContentRoomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout campContent, TextView campName, ConstraintLayout container, TextView interests,
      TextView joinCamp, FrameLayout joinCampContent, TextView othersInRoom,
      ViewPinLinkComponentBinding pinLinkComponent, ImageView roomTag, TextView topic,
      RecyclerView usersAudience, RecyclerView usersStage, FragmentContainerView videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.campContent = campContent;
    this.campName = campName;
    this.container = container;
    this.interests = interests;
    this.joinCamp = joinCamp;
    this.joinCampContent = joinCampContent;
    this.othersInRoom = othersInRoom;
    this.pinLinkComponent = pinLinkComponent;
    this.roomTag = roomTag;
    this.topic = topic;
    this.usersAudience = usersAudience;
    this.usersStage = usersStage;
    this.videoContainer = videoContainer;
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, but routed through the Object
   * overload with a null component.
   */
  public static ContentRoomInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  public static ContentRoomInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice; only the component is fixed to null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ContentRoomInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ContentRoomInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_room_info, root, attachToRoot, component);
  }

  @Deprecated
  public static ContentRoomInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ContentRoomInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_room_info, null, false, component);
  }

  public static ContentRoomInfoBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ContentRoomInfoBinding bind(View view, Object component) {
    // Delegates to the inherited three-argument bind with this layout's id and casts the result; a
    // result of another binding type throws ClassCastException.
    return (ContentRoomInfoBinding)bind(component, view, R.layout.content_room_info);
  }
}
