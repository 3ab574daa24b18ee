/*
 * Holds two AppCompatTextViews and a divider view, plus a ViewRuleDetailItemSheet in the public
 * itemModel field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.pririren.listeners.ViewRuleDetailItemSheet;

public abstract class TitleBinding2 extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View divider;

  /**
   * Public, not final and never assigned in this class, so it is null until a caller or subclass
   * sets it.
   */
  public ViewRuleDetailItemSheet itemModel;

  public TitleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }
}
