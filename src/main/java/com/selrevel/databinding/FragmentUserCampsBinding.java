/*
 * Holds typed references to the views of the fragment_user_camps layout: an empty-states include,
 * a shimmer container with six camp skeleton includes, a camps RecyclerView and two
 * ConstraintLayouts. Every factory method goes through ViewDataBinding with
 * R.layout.fragment_user_camps and casts the result to this type. The one-argument inflate and
 * bind overloads read DataBindingUtil's mapper first, then delegate to the deprecated overloads
 * with a null component. Fields are final and are set once, by the constructor.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selrevel.R;

import app.databinding.CardBinding;

public abstract class FragmentUserCampsBinding extends ViewDataBinding {
  /**
   * Wraps the empty-states include. It is null when the concrete constructor finds no view for it.
   */
  public final ProfileEmptiesStatesBinding clEmptiesStates;

  public final ConstraintLayout clShimmerContainer;

  public final ConstraintLayout container;

  /**
   * The six skeleton bindings are named one to six. FragmentUserCampsBindingImpl fills them from
   * binding slots 3 to 8 in that order, so five comes from slot 7.
   */
  public final CardBinding five;

  public final CardBinding four;

  public final CardBinding one;

  public final ConstraintLayout rootContainer;

  public final RecyclerView rvCamps;

  public final CardBinding six;

  public final ShimmerFrameLayout skeleton;

  public final CardBinding three;

  public final CardBinding two;

  /**
   * Only stores the references it is given. _localFieldCount goes to ViewDataBinding, and the concrete
   * class passes 6, one for each skeleton include.
   */
  public FragmentUserCampsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProfileEmptiesStatesBinding clEmptiesStates, ConstraintLayout clShimmerContainer,
      ConstraintLayout container, CardBinding five, CardBinding four,
      CardBinding one, ConstraintLayout rootContainer, RecyclerView rvCamps,
      CardBinding six, ShimmerFrameLayout skeleton, CardBinding three,
      CardBinding two) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmptiesStates = clEmptiesStates;
    this.clShimmerContainer = clShimmerContainer;
    this.container = container;
    this.five = five;
    this.four = four;
    this.one = one;
    this.rootContainer = rootContainer;
    this.rvCamps = rvCamps;
    this.six = six;
    this.skeleton = skeleton;
    this.three = three;
    this.two = two;
  }

  /**
   * Passes a null component, so this overload and the four-argument one inflate the same layout in
   * the same way.
   */
  public static FragmentUserCampsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Hands layout id, parent and attach flag to ViewDataBinding.inflateInternal. The cast assumes the
   * binding created for fragment_user_camps is this type.
   */
  @Deprecated
  public static FragmentUserCampsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentUserCampsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_camps, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, as the two-argument overload shows.
   */
  public static FragmentUserCampsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentUserCampsBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentUserCampsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_camps, null, false, component);
  }

  /**
   * Binds an existing view rather than inflating a new one; the view should come from
   * fragment_user_camps.
   */
  public static FragmentUserCampsBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentUserCampsBinding bind(View view, Object component) {
    return (FragmentUserCampsBinding)bind(component, view, R.layout.fragment_user_camps);
  }
}
