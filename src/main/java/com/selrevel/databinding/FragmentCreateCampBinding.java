/*
 * Holds typed references to the views of the fragment_create_camp layout and provides static
 * inflate and bind entry points. The non-deprecated overloads forward to the deprecated ones with
 * a null component. Those pass R.layout.fragment_create_camp to ViewDataBinding.inflateInternal or
 * bind and cast the result to this type. All fields are final and are set once in the constructor.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.interests.SelectedComponentLegacy;
import com.selrevel.ui.edittext.horizontal.EditTextVertical;
import com.selrevel.ui.toolbar.ToolbarComponent;

public abstract class FragmentCreateCampBinding extends ViewDataBinding {
  @NonNull
  public final SelectedComponentLegacy admins;

  @NonNull
  public final EditTextVertical description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SelectedComponentLegacy interests;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final FrameLayout separator;

  @NonNull
  public final FrameLayout separatorName;

  @NonNull
  public final ToolbarComponent toolbar;

  /**
   * Subclasses must pass the views in exactly this parameter order. _localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  public FragmentCreateCampBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectedComponentLegacy admins, EditTextVertical description, ImageView image,
      SelectedComponentLegacy interests, EditText name, TextView nameTitle, FrameLayout separator,
      FrameLayout separatorName, ToolbarComponent toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.admins = admins;
    this.description = description;
    this.image = image;
    this.interests = interests;
    this.name = name;
    this.nameTitle = nameTitle;
    this.separator = separator;
    this.separatorName = separatorName;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentCreateCampBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and a null component; the two-argument overload then uses attachToRoot
    // false.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentCreateCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentCreateCampBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating one, using a null component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentCreateCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal building a FragmentCreateCampBinding for this layout id.
    return (FragmentCreateCampBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_camp, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCreateCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCreateCampBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_camp, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCreateCampBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited three-argument bind, with the component first and the layout id last.
    return (FragmentCreateCampBinding)bind(component, view, R.layout.fragment_create_camp);
  }
}
