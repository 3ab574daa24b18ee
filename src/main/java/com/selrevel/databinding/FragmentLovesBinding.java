/*
 * Declares the view fields of the loves fragment layout and the static entry points that produce a
 * binding for it. Each non-deprecated inflate or bind first reads DataBindingUtil's mapper. It
 * then forwards with a null binding component to a deprecated overload, which calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_loves and casts the
 * result. The concrete subclass supplies the three views through the constructor.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.selrevel.R;

import me.relex.circleindicator.CircleIndicator3;

public abstract class FragmentLovesBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 campaignsViewpager;

  @NonNull
  public final RecyclerView lovesRecycler;

  @NonNull
  public final CircleIndicator3 viewpagerIndicator;

  public FragmentLovesBinding(
      @NonNull Object _bindingComponent,
      @NonNull View _root,
      int _localFieldCount,
      @NonNull ViewPager2 campaignsViewpager,
      @NonNull RecyclerView lovesRecycler,
      @NonNull CircleIndicator3 viewpagerIndicator) {
    // These final fields are assigned once here, from whatever views the subclass takes out of the
    // inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.campaignsViewpager = campaignsViewpager;
    this.lovesRecycler = lovesRecycler;
    this.viewpagerIndicator = viewpagerIndicator;
  }

  @NonNull
  public static FragmentLovesBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentLovesBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The cast throws ClassCastException if ViewDataBinding returns an object of another class for
    // this layout id.
    return (FragmentLovesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loves, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentLovesBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload that passes a null parent and attachToRoot false to inflateInternal.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentLovesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return (FragmentLovesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loves, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentLovesBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one. The null component ends up
    // as the first argument of ViewDataBinding.bind.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentLovesBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (FragmentLovesBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_loves);
  }
}
