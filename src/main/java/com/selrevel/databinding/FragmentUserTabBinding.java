/*
 * Base binding for the user-tab layout. It holds ten view references set once by the constructor,
 * plus a protected mViewModel slot. Its static bind and inflate overloads resolve
 * fragment_user_tab through ViewDataBinding helpers and cast the result to this type. The view model
 * is stored by the subclass's setViewModel; getViewModel returns whatever that call last stored,
 * or null before any call.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.R;
import com.skydoves.androidveil.VeilRecyclerFrameView;

import unnamed.UserTabViewModel;

/**
 * This class holds all the <code class="prettyprint">View</code> references declared on the layout.
 * We use this class for type-safe access from your code.
 */
public abstract class FragmentUserTabBinding extends ViewDataBinding {
  public final ImageView buttonDiscover;

  public final ConstraintLayout container;

  public final ConstraintLayout empty;

  public final ImageView emptyImage;

  public final TextView emptyMessage;

  public final TextView emptyState;

  public final TextView emptyTitle;

  /**
   * recycler is typed as VeilRecyclerFrameView rather than a plain RecyclerView.
   */
  public final VeilRecyclerFrameView recycler;

  public final SwipeRefreshLayout refresh;

  public final TextView textDiscover;

  /**
   * Written by the concrete setViewModel and read by its executeBindings when deciding what to
   * show.
   */
  protected UserTabViewModel mViewModel;

  /**
   * Parameters follow name order; the subclass passes 2 for _localFieldCount, one slot per
   * observed view-model field.
   */
  public FragmentUserTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonDiscover, ConstraintLayout container, ConstraintLayout empty,
      ImageView emptyImage, TextView emptyMessage, TextView emptyState, TextView emptyTitle,
      VeilRecyclerFrameView recycler, SwipeRefreshLayout refresh, TextView textDiscover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDiscover = buttonDiscover;
    this.container = container;
    this.empty = empty;
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
    this.emptyState = emptyState;
    this.emptyTitle = emptyTitle;
    this.recycler = recycler;
    this.refresh = refresh;
    this.textDiscover = textDiscover;
  }

  @NonNull
  public static FragmentUserTabBinding bind(@NonNull View view) {
    // Delegates with a null component after touching the holder.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentUserTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind producing a binding of this type for fragment_user_tab.
    return (FragmentUserTabBinding)bind(component, view, R.layout.fragment_user_tab);
  }

  @NonNull
  public static FragmentUserTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentUserTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged.
    return (FragmentUserTabBinding)inflateInternal(inflater, R.layout.fragment_user_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentUserTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return an unattached view.
    return (FragmentUserTabBinding)inflateInternal(inflater, R.layout.fragment_user_tab, null, false, component);
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind; null is accepted and
   * leaves emptyState GONE and refreshing off.
   */
  public abstract void setViewModel(@Nullable UserTabViewModel ViewModel);

  @Nullable
  public UserTabViewModel getViewModel() {
    // Returns the last value given to setViewModel, or null before the first call.
    return mViewModel;
  }
}
