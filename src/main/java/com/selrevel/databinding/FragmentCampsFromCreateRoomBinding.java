/*
 * Gives typed access to the views of the fragment_camps_from_create_room layout and offers static
 * ways to get one. Each view sits in a public final field that a subclass fills once through the
 * constructor. The inflate overloads build a new view tree from the layout resource, while bind
 * wraps a view tree that already exists. Both go through ViewDataBinding and cast the result to this
 * type. The overloads without a component read DataBindingUtil's mapper first, then delegate to
 * the deprecated overloads with a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selrevel.R;
import com.selrevel.ui.toolbar.ToolbarComponent;

public abstract class FragmentCampsFromCreateRoomBinding extends ViewDataBinding {
  public final ImageView back;

  public final RecyclerView camps;

  public final LinearLayoutCompat container;

  public final TextView emptyStateAction;

  public final ImageView emptyStateImage;

  public final TextView emptyStateTitle;

  public final View five;

  public final View four;

  public final View one;

  public final View six;

  public final ShimmerFrameLayout skeleton;

  public final View three;

  public final TextView title;

  public final ToolbarComponent toolbar;

  public final View two;

  /**
   * The view arguments must arrive in the same order as the fields, because each is assigned by
   * position. _localFieldCount goes to ViewDataBinding unchanged.
   */
  public FragmentCampsFromCreateRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RecyclerView camps, LinearLayoutCompat container, TextView emptyStateAction,
       ImageView emptyStateImage, TextView emptyStateTitle, View five, View four, View one,
      View six, ShimmerFrameLayout skeleton, View three, TextView title, ToolbarComponent toolbar,
      View two) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.camps = camps;
    this.container = container;
    this.emptyStateAction = emptyStateAction;
    this.emptyStateImage = emptyStateImage;
    this.emptyStateTitle = emptyStateTitle;
    this.five = five;
    this.four = four;
    this.one = one;
    this.six = six;
    this.skeleton = skeleton;
    this.three = three;
    this.title = title;
    this.toolbar = toolbar;
    this.two = two;
  }

  public static FragmentCampsFromCreateRoomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The cast assumes inflateInternal returns a binding for this layout id; any other type would
   * throw ClassCastException.
   */
  @Deprecated
  public static FragmentCampsFromCreateRoomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentCampsFromCreateRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camps_from_create_room, root, attachToRoot, component);
  }

  /**
   * With no parent given, this ends in inflateInternal with a null root and attachToRoot false.
   * The new tree is not added to any parent, so the caller must attach the binding's root view
   * itself.
   */
  public static FragmentCampsFromCreateRoomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentCampsFromCreateRoomBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentCampsFromCreateRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camps_from_create_room, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one. The view is expected to come from
   * fragment_camps_from_create_room, since that layout id is what bind receives.
   */
  public static FragmentCampsFromCreateRoomBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentCampsFromCreateRoomBinding bind(View view, Object component) {
    return (FragmentCampsFromCreateRoomBinding)bind(component, view, R.layout.fragment_camps_from_create_room);
  }
}
