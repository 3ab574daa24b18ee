/*
 * Holds typed references to the views of the fragment_camp_users layout: a cancel label, the
 * search container, the search field and its close icon, the user list, and nested bindings for
 * the empty-search and skeleton includes. Callers get instances only through the static inflate
 * and bind factories, which pass R.layout.fragment_camp_users to the inherited inflateInternal or
 * bind helper and cast the result. Each overload without a component touches
 * DataBindingUtil's mapper and then delegates with a null component, so every path ends in a
 * component-taking method.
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

import com.selrevel.R;

@SuppressWarnings("unchecked")
public abstract class FragmentCampUsersBinding extends ViewDataBinding {

  public final TextView cancel;

  public final ConstraintLayout clSearchContainer;

  /**
   * Nested binding for the empty-search include; it is null when that include's view was not
   * found, because the subclass passes null for an empty slot.
   */
  public final CampsEmptySearchBinding iEmptySearch;

  public final CampsSkeletonUsersBinding iSkeleton;

  public final EditText search;

  public final ImageView searchClose;

  public final RecyclerView users;

  /**
   * The base gets the component, the root and the number of observed local fields, which the
   * subclass passes as 0. The views are then stored in parameter order, and callers must supply
   * them in that same order.
   */
  public FragmentCampUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ConstraintLayout clSearchContainer, CampsEmptySearchBinding iEmptySearch,
      CampsSkeletonUsersBinding iSkeleton, EditText search, ImageView searchClose,
      RecyclerView users) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.clSearchContainer = clSearchContainer;
    this.iEmptySearch = iEmptySearch;
    this.iSkeleton = iSkeleton;
    this.search = search;
    this.searchClose = searchClose;
    this.users = users;
  }

  public static FragmentCampUsersBinding inflate(LayoutInflater inflater,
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
  public static FragmentCampUsersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the helper returns a binding of another type for this
    // layout id.
    return (FragmentCampUsersBinding)inflateInternal(inflater, R.layout.fragment_camp_users, root, attachToRoot, component);
  }

  public static FragmentCampUsersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Takes the binding component as a plain Object.
   * @param inflater The LayoutInflater object
   * @param component The binding component
   * @return The inflated DataBinding
   */
  @Deprecated
  public static FragmentCampUsersBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and false attach, the view is inflated without a parent, and the caller
    // must attach the root itself.
    return (FragmentCampUsersBinding)inflateInternal(inflater, R.layout.fragment_camp_users, null, false, component);
  }

  public static FragmentCampUsersBinding bind(View view) {
    return bind(view, null);
  }

  /**
   * Takes the binding component as a plain Object.
   * @param view The root of the inflated hierarchy
   * @param component The binding component
   * @return The bound DataBinding
   */
  @Deprecated
  public static FragmentCampUsersBinding bind(View view, Object component) {
    // The inherited helper takes the component first, then the view, then the layout id.
    return (FragmentCampUsersBinding)bind(component, view, R.layout.fragment_camp_users);
  }
}
