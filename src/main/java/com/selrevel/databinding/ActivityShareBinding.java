/*
 * Exposes the four views of the R.layout.activity_share layout: a ConstraintLayout container, a
 * RecyclerView, a search EditText and an AppCompatButton. It also provides bind and inflate
 * factories for that layout. Each public factory reads DataBindingUtil's mapper and then
 * forwards, with a null binding component, to a deprecated overload that calls ViewDataBinding and
 * casts the result.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class ActivityShareBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final RecyclerView recycler;

  public final EditText search;

  public final AppCompatButton sendButton;

  /**
   * Views must be passed in declaration order. This class declares no variables, so these four
   * final references are all it stores beyond what ViewDataBinding keeps.
   */
  public ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RecyclerView recycler, EditText search,
      AppCompatButton sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recycler = recycler;
    this.search = search;
    this.sendButton = sendButton;
  }

  public static ActivityShareBinding bind(View root) {
    return bind(root, null);
  }

  @Deprecated
  public static ActivityShareBinding bind(View root, Object bindingComponent) {
    // The cast throws ClassCastException if ViewDataBinding.bind returns a binding for another layout
    // type; a null result is returned as null.
    return (ActivityShareBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.activity_share);
  }

  public static ActivityShareBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityShareBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ActivityShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, bindingComponent);
  }

  /**
   * The chain ends with a null root and attachToRoot set to false, so the inflated tree starts
   * detached from any parent.
   */
  public static ActivityShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityShareBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (ActivityShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_share, null, false, bindingComponent);
  }
}
