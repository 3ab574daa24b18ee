/*
 * Pairs a ToolbarComponent with contentState. contentState is itself a SearchInputBinding rather
 * than a view, so its views are reached through that nested binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selrevel.ui.toolbar.ToolbarComponent;

public abstract class ToolbarScreenBinding2 extends ViewDataBinding {

  @NonNull
  public final SearchInputBinding contentState;

  @NonNull
  public final ToolbarComponent toolbar;

  public ToolbarScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SearchInputBinding contentState, ToolbarComponent toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentState = contentState;
    this.toolbar = toolbar;
  }
}
