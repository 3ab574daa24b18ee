/*
 * Gives typed access to the four views of the activity_selrevel_plus_creation layout and holds
 * three binding variables: a FanbasePlusCreationHandler, the current GalreBexCreationStep and a
 * GalreBexCreationViewModel. A concrete subclass implements the three setters, which store the
 * protected fields that the getters read back. The static inflate and bind methods create an
 * instance for this layout through ViewDataBinding.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrevel.R;
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationStep;
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel;

import unnamed.FanbasePlusCreationHandler;

public abstract class ActivityGalreBexCreationBinding extends ViewDataBinding {
  public final Toolbar selrevelToolbar;

  public final TextView fbPlsuCreationButtonNext;

  public final TextView fbPlusCreationTitle;

  public final FragmentContainerView navHostMediaFragment;

  /**
   * The three variables start null and are set independently; each getter returns whatever the
   * subclass last stored, with no default.
   */
  protected FanbasePlusCreationHandler mHandler;

  protected GalreBexCreationStep mStep;

  protected GalreBexCreationViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the views arrive already resolved from the
   * layout and are stored once.
   */
  public ActivityGalreBexCreationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar selrevelToolbar, TextView fbPlsuCreationButtonNext,
      TextView fbPlusCreationTitle, FragmentContainerView navHostMediaFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selrevelToolbar = selrevelToolbar;
    this.fbPlsuCreationButtonNext = fbPlsuCreationButtonNext;
    this.fbPlusCreationTitle = fbPlusCreationTitle;
    this.navHostMediaFragment = navHostMediaFragment;
  }

  public abstract void setHandler(FanbasePlusCreationHandler handler);

  public FanbasePlusCreationHandler getHandler() {
    return mHandler;
  }

  public abstract void setStep(GalreBexCreationStep step);

  public GalreBexCreationStep getStep() {
    return mStep;
  }

  public abstract void setViewModel(GalreBexCreationViewModel viewModel);

  public GalreBexCreationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent, attachToRoot false and a null binding component, through the
   * deprecated overload that takes a binding component.
   */
  public static ActivityGalreBexCreationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  public static ActivityGalreBexCreationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityGalreBexCreationBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (ActivityGalreBexCreationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_selrevel_plus_creation, null, false, bindingComponent);
  }

  /**
   * Every inflate path ends here or in the overload above, passing
   * R.layout.activity_selrevel_plus_creation; the cast expects ViewDataBinding to return this binding
   * type for that layout id.
   */
  @Deprecated
  public static ActivityGalreBexCreationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ActivityGalreBexCreationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_selrevel_plus_creation, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one, with a null
   * binding component.
   */
  public static ActivityGalreBexCreationBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityGalreBexCreationBinding bind(View view,
      Object bindingComponent) {
    return (ActivityGalreBexCreationBinding) ViewDataBinding.bind(bindingComponent, view,
        R.layout.activity_selrevel_plus_creation);
  }
}
