/*
 * Binding for a layout whose only bound view is the root ConstraintLayout, with no variables and
 * no observables. Its dirty flag only records whether invalidateAll has been followed by
 * executeBindings, which writes no view and just clears the flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;
import com.selrevel.databinding.ActivityLandingStreamBinding;

public class RootBinding extends ActivityLandingStreamBinding {
  /**
   * Starts with all bits set; the constructor's invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1;

  public final ConstraintLayout mboundView0;

  public RootBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One bound view: slot 0 is the root layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private RootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root under R.id.dataBinding, where the data-binding library looks
    // up a view's binding.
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
    synchronized(this) {
        // True from construction or any invalidateAll until executeBindings next runs.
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
