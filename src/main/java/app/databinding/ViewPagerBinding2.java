/*
 * Exposes the single ViewPager2 of a layout as pager; the constructor forwards the binding
 * component, root and field count to ViewDataBinding first.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerBinding2 extends ViewDataBinding {

  @NonNull
  public final ViewPager2 pager;

  public ViewPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }
}
