/*
 * Exposes the content and header linear layouts of the discover tab layout and an ItemModel slot,
 * which a concrete subclass fills through setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import galrebex.typeselection.injection.ItemModel;

/**
 * Represents the Discover tab layout.
 */
public abstract class DiscoverTabBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;
  public final LinearLayout contentLayout;
  public final LinearLayout headerLayout;
  /**
   * Starts as null and is not final, so each setModel call in a subclass can replace it.
   */
  public ItemModel model;

  public DiscoverTabBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      LinearLayout contentLayout,
      LinearLayout headerLayout) {
    super(bindingComponent, root, localFieldCount);
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
  }

  public abstract void setModel(@Nullable ItemModel model);
}
