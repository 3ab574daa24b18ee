/*
 * Base binding for the user-search layout. Eight public final view references are set once by the
 * constructor. Static bind and inflate overloads resolve this layout id through ViewDataBinding
 * helpers and cast the result to this type. The non-deprecated overloads touch the mapper holder
 * before delegating with a null component.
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

/**
 * This class holds all the <code class="prettyprint">View</code> references declared on the layout.
 * We use this class for type-safe access from your code.
 */
public abstract class FragmentUserSearchBinding extends ViewDataBinding {
  public final ImageView buttonDiscover;

  public final ConstraintLayout container;

  public final ConstraintLayout empty;

  public final ImageView emptyImage;

  public final TextView emptyMessage;

  public final TextView emptyTitle;

  public final RecyclerView recycler;

  public final TextView textDiscover;

  /**
   * Parameters follow name order, not the layout's slot order, and the concrete subclass reorders
   * its array to match; for example, buttonDiscover is slot 2 but the first argument.
   */
  public FragmentUserSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonDiscover, ConstraintLayout container, ConstraintLayout empty,
      ImageView emptyImage, TextView emptyMessage, TextView emptyTitle, RecyclerView recycler,
      TextView textDiscover) {
    // _localFieldCount is passed through unchanged; the concrete subclass passes 0, and its
    // onFieldChange always returns false.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDiscover = buttonDiscover;
    this.container = container;
    this.empty = empty;
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
    this.emptyTitle = emptyTitle;
    this.recycler = recycler;
    this.textDiscover = textDiscover;
  }

  @NonNull
  public static FragmentUserSearchBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentUserSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding that bind creates for fragment_user_search is of this
    // type.
    return (FragmentUserSearchBinding)bind(component, view, R.layout.fragment_user_search);
  }

  @NonNull
  public static FragmentUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component, keeping the caller's root and attachToRoot.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentUserSearchBinding)inflateInternal(inflater, R.layout.fragment_user_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null root and attachToRoot false, so the view comes back
    // unattached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentUserSearchBinding)inflateInternal(inflater, R.layout.fragment_user_search, null, false, component);
  }
}
