/*
 * Holds typed references to the views of the fragment_camps layout and a slot for its
 * CampsViewModel. The views include a toolbar, a search field with close and cancel controls, a
 * refreshable camp list, a shimmer skeleton with six nested skeleton-row bindings, and an empty
 * state with an image, title, subtitle and create action. The static inflate and bind factories
 * pass R.layout.fragment_camps to the inherited helpers and cast the result; overloads without a
 * component touch DataBindingUtil's mapper and forward null. The model is set through the
 * abstract setViewModel, which the subclass implements by storing it in mViewModel and scheduling
 * a rebind.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import app.databinding.CardBinding;
import com.selrevel.R;
import com.selrevel.refactor.ixnenor.camp.list.CampsViewModel;
import com.selrevel.ui.toolbar.ToolbarComponent;

@SuppressWarnings("unchecked")
public abstract class FragmentCampsBinding extends ViewDataBinding {

  public final RecyclerView camps;

  public final TextView cancel;

  public final TextView createCamp;

  public final ConstraintLayout emptyState;

  /**
   * These are six skeleton-row bindings named one to six. The subclass registers each as contained
   * and forwards invalidation, pending checks, the lifecycle owner and execution to all of them.
   */
  public final CardBinding five;

  public final CardBinding four;

  public final ImageView image;

  public final CardBinding one;

  public final SwipeRefreshLayout refreshList;

  /**
   * The search field whose text the subclass keeps in step with the view model's searchInput.
   */
  public final EditText search;

  public final ImageView searchClose;

  public final ConstraintLayout searchTxtContainer;

  public final CardBinding six;

  public final ShimmerFrameLayout skeleton;

  public final TextView subtitle;

  public final CardBinding three;

  public final TextView title;

  public final ToolbarComponent toolbar;

  public final CardBinding two;

  /**
   * The parameters arrive in alphabetical order, not layout order. The subclass passes a local
   * field count of 7 and must supply the views in this same order.
   */
  public FragmentCampsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView camps, TextView cancel, TextView createCamp, ConstraintLayout emptyState,
      CardBinding five, CardBinding four, ImageView image,
      CardBinding one, SwipeRefreshLayout refreshList, EditText search,
      ImageView searchClose, ConstraintLayout searchTxtContainer, CardBinding six,
      ShimmerFrameLayout skeleton, TextView subtitle, CardBinding three, TextView title,
      ToolbarComponent toolbar, CardBinding two) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camps = camps;
    this.cancel = cancel;
    this.createCamp = createCamp;
    this.emptyState = emptyState;
    this.five = five;
    this.four = four;
    this.image = image;
    this.one = one;
    this.refreshList = refreshList;
    this.search = search;
    this.searchClose = searchClose;
    this.searchTxtContainer = searchTxtContainer;
    this.six = six;
    this.skeleton = skeleton;
    this.subtitle = subtitle;
    this.three = three;
    this.title = title;
    this.toolbar = toolbar;
    this.two = two;
  }

  public static FragmentCampsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Takes the binding component as a plain Object.
   * @param inflater The LayoutInflater object
   * @param root The parent view
   * @param attachToRoot True if the inflated view should be attached to the parent view
   * @param component The binding component
   * @return The inflated DataBinding
   */
  @Deprecated
  public static FragmentCampsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the helper yields another binding type for this layout
    // id.
    return (FragmentCampsBinding)inflateInternal(inflater, R.layout.fragment_camps, root, attachToRoot, component);
  }

  public static FragmentCampsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Takes the binding component as a plain Object.
   * @param inflater The LayoutInflater object
   * @param component The binding component
   * @return The inflated DataBinding
   */
  @Deprecated
  public static FragmentCampsBinding inflate(LayoutInflater inflater,
      Object component) {
    // The view is inflated without a parent, so the caller must attach the root.
    return (FragmentCampsBinding)inflateInternal(inflater, R.layout.fragment_camps, null, false, component);
  }

  public static FragmentCampsBinding bind(View view) {
    return bind(view, null);
  }

  /**
   * Takes the binding component as a plain Object.
   * @param view The root of the inflated hierarchy
   * @param component The binding component
   * @return The bound DataBinding
   */
  @Deprecated
  public static FragmentCampsBinding bind(View view, Object component) {
    return (FragmentCampsBinding)bind(component, view, R.layout.fragment_camps);
  }

  /**
   * The implementation stores the model in mViewModel and requests a rebind.
   */
  public abstract void setViewModel(CampsViewModel viewModel);

  /**
   * Returns null until setViewModel has been called.
   */
  public CampsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Read by the subclass's executeBindings and by its search text watcher; written by
   * setViewModel.
   */
  protected CampsViewModel mViewModel;
}
