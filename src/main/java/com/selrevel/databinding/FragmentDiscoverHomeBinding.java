/*
 * Declares the view fields and static factories for the fragment_discover_home layout, with a slot
 * for a DiscoverFeedViewModel. FragmentDiscoverHomeBindingImpl supplies the constructor arguments
 * and the binding logic. Every bind or inflate overload ends in ViewDataBinding's bind or
 * inflateInternal with R.layout.fragment_discover_home, and the overloads without a component
 * object pass null for it.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrevel.R;
import com.selrevel.refactor.discover.discoverfeed.DiscoverFeedViewModel;

public abstract class FragmentDiscoverHomeBinding extends ViewDataBinding {
  /**
   * Public final view references, set once in the constructor from the slots mapBindings found and
   * never reassigned.
   */
  public final TextView cancel;
  
  public final FragmentContainerView discoverHomeContentFragment;
  
  public final FrameLayout discoverHomeContentFragmentContainer;
  
  public final FragmentContainerView discoverTabContentFragment;
  
  public final FrameLayout discoverTabContentFragmentContainer;
  
  public final Guideline guidelineHorizontal;
  
  public final EditText search;
  
  public final ImageView searchClose;
  
  public final ConstraintLayout searchTxtContainer;
  
  /**
   * Held here so getViewModel works; the subclass's setViewModel decides what else a new value
   * triggers.
   */
  protected DiscoverFeedViewModel mViewModel;
  
  /**
   * Arguments are positional and several share a type (two FragmentContainerViews, two
   * FrameLayouts), so swapping them compiles but wires the wrong views. paramInt goes straight to
   * ViewDataBinding, and the Impl passes 0.
   */
  public FragmentDiscoverHomeBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView, FragmentContainerView paramFragmentContainerView1, FrameLayout paramFrameLayout1, FragmentContainerView paramFragmentContainerView2, FrameLayout paramFrameLayout2, Guideline paramGuideline, EditText paramEditText, ImageView paramImageView, ConstraintLayout paramConstraintLayout) {
    super(paramObject, paramView, paramInt);
    this.cancel = paramTextView;
    this.discoverHomeContentFragment = paramFragmentContainerView1;
    this.discoverHomeContentFragmentContainer = paramFrameLayout1;
    this.discoverTabContentFragment = paramFragmentContainerView2;
    this.discoverTabContentFragmentContainer = paramFrameLayout2;
    this.guidelineHorizontal = paramGuideline;
    this.search = paramEditText;
    this.searchClose = paramImageView;
    this.searchTxtContainer = paramConstraintLayout;
  }
  
  /**
   * Same as bind(view, null); the result is cast to this type, so the view is expected to come
   * from this layout.
   */
  public static FragmentDiscoverHomeBinding bind(View paramView) {
    return bind(paramView, null);
  }
  
  @Deprecated
  public static FragmentDiscoverHomeBinding bind(View paramView, Object paramObject) {
    return (FragmentDiscoverHomeBinding)bind(paramObject, paramView, R.layout.fragment_discover_home);
  }
  
  public static FragmentDiscoverHomeBinding inflate(LayoutInflater paramLayoutInflater) {
    // Resolves to inflate(LayoutInflater, Object) with null, because the ViewGroup overload also
    // needs a boolean; the result is no parent and no attach.
    return inflate(paramLayoutInflater, null);
  }
  
  /**
   * Parent and attach flag pass unchanged to the four-argument form, with no component object.
   */
  public static FragmentDiscoverHomeBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, null);
  }
  
  @Deprecated
  public static FragmentDiscoverHomeBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    return (FragmentDiscoverHomeBinding)inflateInternal(paramLayoutInflater, R.layout.fragment_discover_home, paramViewGroup, paramBoolean, paramObject);
  }
  
  @Deprecated
  public static FragmentDiscoverHomeBinding inflate(LayoutInflater paramLayoutInflater, Object paramObject) {
    return (FragmentDiscoverHomeBinding)inflateInternal(paramLayoutInflater, R.layout.fragment_discover_home, null, false, paramObject);
  }
  
  public DiscoverFeedViewModel getViewModel() {
    return this.mViewModel;
  }
  
  /**
   * Abstract; the Impl's version only stores the reference.
   */
  public abstract void setViewModel(DiscoverFeedViewModel paramDiscoverFeedViewModel);
}
