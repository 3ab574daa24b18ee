/*
 * Abstract data-binding base that exposes a title, a root ConstraintLayout, a FlexboxLayout and
 * three tag TextViews as public final fields, filled once by the constructor from views a concrete
 * subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexTagsBinding extends ViewDataBinding {
  public static final int NO_VIEW_ID = 0;

  public final TextView titleText;

  public final ConstraintLayout rootLayout;

  public final FlexboxLayout tagsContainer;

  public final TextView firstTag;

  public final TextView secondTag;

  public final TextView thirdTag;

  /**
   * Six of the seven views are stored; innerLayout is accepted but no field keeps it, so code
   * holding this base cannot reach it through the binding.
   */
  public FlexTagsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
      ConstraintLayout rootLayout, ConstraintLayout innerLayout, FlexboxLayout tagsContainer, TextView firstTag,
      TextView secondTag, TextView thirdTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.tagsContainer = tagsContainer;
    this.firstTag = firstTag;
    this.secondTag = secondTag;
    this.thirdTag = thirdTag;
  }
}
