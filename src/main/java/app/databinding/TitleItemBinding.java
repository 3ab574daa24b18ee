/*
 * Binds a layout whose root is a single TextView and which has no binding expressions, so it needs
 * no id table and only one slot.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class TitleItemBinding extends SingleTextBinding {
  public long mDirtyFlags = -1L;
  public TitleItemBinding(DataBindingComponent bindingComponent, View root) {
    // With null id and include tables, slot 0, the root, is the only view mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private TitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    this.textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Queues the first pass; executeBindings then only resets mDirtyFlags to 0.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True right after construction, since invalidateAll left 0x1, and false once
      // executeBindings has run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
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
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
