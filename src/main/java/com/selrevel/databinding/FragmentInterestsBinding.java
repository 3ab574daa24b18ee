/*
 * Typed view references for the fragment_interests layout, such as the toolbar, title and
 * description texts, the interests list container and a progress bar, together with an
 * InterestsViewModel slot. The constructor only stores the views a subclass supplies, and
 * subclasses implement setViewModel. Static factories either inflate R.layout.fragment_interests
 * or attach to a view already inflated from it, and all of them go through ViewDataBinding.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

import unnamed.InterestsViewModel;

public abstract class FragmentInterestsBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar selrevelToolbar;

  @NonNull
  public final TextView interestDescription;

  /**
   * A LinearLayout rather than a RecyclerView, so anything shown here is held as plain child
   * views.
   */
  @NonNull
  public final LinearLayout interestsListContainer;

  @NonNull
  public final TextView postCreationTitle;

  @NonNull
  public final ProgressBar progress;

  /**
   * Stored by the subclass setter and returned unchanged by getViewModel; null until set.
   */
  protected InterestsViewModel mViewModel;

  public FragmentInterestsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar selrevelToolbar, TextView interestDescription, LinearLayout interestsListContainer,
      TextView postCreationTitle, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selrevelToolbar = selrevelToolbar;
    this.interestDescription = interestDescription;
    this.interestsListContainer = interestsListContainer;
    this.postCreationTitle = postCreationTitle;
    this.progress = progress;
  }

  public abstract void setViewModel(@Nullable InterestsViewModel viewModel);

  @Nullable
  public InterestsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null binding component, keeping the parent and attach flag.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument Object overload, so the view gets no parent and is not
    // attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentInterestsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_interests, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (FragmentInterestsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_interests, null, false, bindingComponent);
  }

  public static FragmentInterestsBinding bind(@NonNull View view) {
    // Delegates with a null binding component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentInterestsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the base result for R.layout.fragment_interests to this type.
    return (FragmentInterestsBinding)bind(bindingComponent, view, R.layout.fragment_interests);
  }
}
