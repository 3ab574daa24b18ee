/*
 * Gives callers direct references to the twelve views of a header toolbar: a Toolbar, four images,
 * three texts, three ConstraintLayouts and a plain view for the wallet dot. They can update these
 * views without lookups. The constructor passes the binding component, root and field count to
 * ViewDataBinding, then stores every view argument in the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the profile toolbar (profile_toolbar). Fields are named after the layout
 * ids, in the slot order ToolbarBinding10 passes them; toolbar is the root.
 */
public abstract class ToolbarHeaderBinding2 extends ViewDataBinding {

  @NonNull
  public final ImageView buttonSettings;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout logoConstrain;

  @NonNull
  public final TextView textLove;

  @NonNull
  public final TextView textSubscribers;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView toolBarLove;

  @NonNull
  public final ConstraintLayout toolBarLoveContainer;

  @NonNull
  public final ImageView toolBarTab;

  @NonNull
  public final ImageView wallet;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View walletNotificationDot;

  /**
   * Four ImageView, three ConstraintLayout and three TextView parameters share types, so a swapped
   * argument compiles but wires the wrong view.
   */
  public ToolbarHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonSettings,
      ConstraintLayout container,
      Toolbar toolbar,
      ConstraintLayout logoConstrain,
      TextView textLove,
      TextView textSubscribers,
      TextView textTitle,
      ImageView toolBarLove,
      ConstraintLayout toolBarLoveContainer,
      ImageView toolBarTab,
      ImageView wallet,
      View walletNotificationDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSettings = buttonSettings;
    this.container = container;
    this.toolbar = toolbar;
    this.logoConstrain = logoConstrain;
    this.textLove = textLove;
    this.textSubscribers = textSubscribers;
    this.textTitle = textTitle;
    this.toolBarLove = toolBarLove;
    this.toolBarLoveContainer = toolBarLoveContainer;
    this.toolBarTab = toolBarTab;
    this.wallet = wallet;
    this.walletNotificationDot = walletNotificationDot;
  }
}
