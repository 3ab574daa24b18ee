/*
 * Abstract base that keeps a title, a subtitle and a RecyclerView from a concrete binding's
 * constructor as public final fields.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final android.widget.TextView titleText;
  public final android.widget.TextView subtitleText;
  public final androidx.recyclerview.widget.RecyclerView listView;
  static {
    DEFAULT_VALUE = 0;
  }
  /**
   * Five views are accepted, but only the first three are stored. mainContent and subtitle must
   * still be passed in position, and subtitleText comes before listView.
   */
  public ViewBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView titleText,
      android.widget.TextView subtitleText, androidx.recyclerview.widget.RecyclerView listView,
      android.widget.TextView mainContent, android.widget.TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.listView = listView;
  }
}
