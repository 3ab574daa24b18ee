/*
 * Declares the abstract data binding for view_interaction_item: a profile row with an image,
 * username and profession texts, and follow and unfollow buttons with their labels, all held in
 * public final fields. The static inflate and bind overloads funnel into two inherited calls,
 * inflateInternal and bind, each given this layout's resource id, and cast the result to this
 * type. The non-deprecated forms pass a null binding component and read DataBindingUtil's mapper before delegating. A
 * concrete subclass supplies the views through the constructor and decides how bindings run.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

/**
 * A data binding for {@code view_interaction_item.xml}.
 */
@SuppressWarnings({"DanglingJavadoc"})
public abstract class ViewInteractionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonFollow;

  @NonNull
  public final ImageView buttonUnfollow;

  @NonNull
  public final TextView profession;

  @NonNull
  public final ImageView profileImage;

  // The layout's root container; the subclass takes it from binding slot 0 rather than from its id
  // table.
  @NonNull
  public final ConstraintLayout roomLoveHistoryItemContainer;

  @NonNull
  public final TextView textFollow;

  @NonNull
  public final TextView textUnfollow;

  @NonNull
  public final TextView username;

  // Hands the binding component, root and local field count to the ViewDataBinding constructor before storing
  // the views; the subclass shown passes a field count of 0.
  public ViewInteractionItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView buttonFollow,
      @NonNull ImageView buttonUnfollow, @NonNull TextView profession,
      @NonNull ImageView profileImage,
      @NonNull ConstraintLayout roomLoveHistoryItemContainer, @NonNull TextView textFollow,
      @NonNull TextView textUnfollow, @NonNull TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFollow = buttonFollow;
    this.buttonUnfollow = buttonUnfollow;
    this.profession = profession;
    this.profileImage = profileImage;
    this.roomLoveHistoryItemContainer = roomLoveHistoryItemContainer;
    this.textFollow = textFollow;
    this.textUnfollow = textUnfollow;
    this.username = username;
  }


  //--------------------------------------------------------------Inflate--
  public static ViewInteractionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With two arguments this resolves to the deprecated (LayoutInflater, Object) overload, so the
    // null here is a null binding component, not a null parent.
    return inflate(inflater, null);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View hierarchy.
   * @param bindingComponent The DataBindingComponent or null.
   */
  @Deprecated
  public static ViewInteractionItemBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false, bindingComponent);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View hierarchy.
   * @param root The view group that these Views will be added to, or null.
   * @param attachToRoot If true, the inflated View hierarchy will be attached to root.
   */
  public static ViewInteractionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as the deprecated four-argument form, with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View hierarchy.
   * @param root The view group that these Views will be added to, or null.
   * @param attachToRoot If true, the inflated View hierarchy will be attached to root.
   * @param bindingComponent The DataBindingComponent or null.
   */
  @Deprecated
  public static ViewInteractionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast assumes the inherited inflateInternal returns a binding for this layout id, which
    // must match the id used in bind.
    return (ViewInteractionItemBinding)inflateInternal(inflater, R.layout.view_interaction_item, root, attachToRoot, bindingComponent);
  }

  //---------------------------------------------------------Bind-----
  public static ViewInteractionItemBinding bind(@NonNull View root) {
    // Resolves to the two-argument bind below with a null component.
    return bind(root, null);
  }

  /**
   * @param root The (root) View of the data-bound layout.
   * @param bindingComponent The DataBindingComponent or null.
   */
  @Deprecated
  public static ViewInteractionItemBinding bind(@NonNull View root, Object bindingComponent) {
    // Calls the inherited three-argument bind, whose argument order differs: component first, then
    // root, then layout id.
    return (ViewInteractionItemBinding)bind(bindingComponent, root, R.layout.view_interaction_item);
  }
}
