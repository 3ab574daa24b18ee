/*
 * Exposes the four views of live_viewers_view: a title, an arrow image, a RecyclerView and a
 * ConstraintLayout container. It also supplies static factories that create the binding. Inflation
 * goes through ViewDataBinding.inflateInternal and binding of an existing tree through
 * ViewDataBinding.bind, each with R.layout.live_viewers_view, and the result is cast to this type.
 * Overloads without a component argument forward null to the deprecated ones that take it.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class LiveViewersViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /**
   * Stores views passed in by a subclass, which must give them in this order: arrow, container,
   * recycler, title. The constructor does no lookup or null check of its own.
   */
  public LiveViewersViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ConstraintLayout container, RecyclerView recycler, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.container = container;
    this.recycler = recycler;
    this.title = title;
  }

  @NonNull
  public static LiveViewersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LiveViewersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LiveViewersViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_viewers_view, root, attachToRoot, component);
  }

  @NonNull
  public static LiveViewersViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LiveViewersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LiveViewersViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_viewers_view, null, false, component);
  }

  public static LiveViewersViewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LiveViewersViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree that was already inflated, matching it by layout id. The cast throws
    // ClassCastException if the binding ViewDataBinding returns is of another type.
    return (LiveViewersViewBinding)ViewDataBinding.bind(component, view, R.layout.live_viewers_view);
  }
}
