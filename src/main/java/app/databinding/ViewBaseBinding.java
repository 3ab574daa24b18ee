package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts with a title, an edit button and a list. Subclasses must pass views in this
 * parameter order.
 */
public abstract class ViewBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final android.widget.TextView title;
  public final android.widget.TextView editBtn;
  public final androidx.recyclerview.widget.RecyclerView list;
  static {
    DEFAULT_VALUE = 0;
  }
  public ViewBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView title,
      android.widget.TextView editBtn, androidx.recyclerview.widget.RecyclerView list,
      android.widget.TextView mainContent, android.widget.TextView subtitle) {
    // The field count comes from the subclass: how many observables it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.editBtn = editBtn;
    this.list = list;
  }
}
