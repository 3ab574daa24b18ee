/*
 * Binds a layout whose root is a single ViewPager2, with no data bound; each pass only resets the
 * dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.selrevel.R;

public class ViewPagerBinding extends PagerBinding  {

  public ViewPagerBinding(DataBindingComponent bindingComponent, View root) {
    // Maps one slot with no include or id maps; the root at slot 0 is the pager itself.
    super(bindingComponent, root, 0
        , (ViewPager2) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
    this.viewPager.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 marks the single pending pass, which executeBindings then clears.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }


  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }



  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
