/*
 * Binding over a BaseBinding2 layout whose only bound view is the root ConstraintLayout. It has no
 * variables or observables, so the work cycle is just invalidateAll setting the flag to 1 and
 * executeBindings clearing it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class RootBinding2 extends BaseBinding2 {
  /**
   * Starts with all bits set; the constructor's invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1;

  public final ConstraintLayout mboundView0;

  public RootBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One bound view: slot 0 is the root layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private RootBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction or any invalidateAll until executeBindings next runs.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
