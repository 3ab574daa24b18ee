/*
 * Exposes one view, the ConstraintLayout field named root, from a layout that also holds a flexbox
 * of tags and several text views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexTagsBinding2 extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout root;

  public FlexTagsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, ConstraintLayout root, ConstraintLayout flexWrapper,
      FlexboxLayout tagsLayout, TextView emptyHint, TextView clearButton, TextView inputField) {
    super(_bindingComponent, _root, _localFieldCount);
    // This root comes from its own parameter, not from _root, which goes only to the superclass.
    this.root = root;
  }
}
