/*
 * Binds an item detail layout whose only mapped view is a root ConstraintLayout. It accepts a
 * ReferrerDefaultCallback variable but binds nothing to it, so executeBindings only clears the
 * pending flags. invalidateAll sets flag 0x2 and requests a rebind, and hasPendingBindings reports
 * pending work while any flag is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

import app.splash.listeners.ReferrerDefaultCallback;

/**
 * Represents the item detail.
 */
public class ItemDetailBinding extends ConstraintRootBinding2 {
  /**
   * All bits set until invalidateAll() replaces them with 0x2.
   */
  public long dirtyFlags = -1;

  public ItemDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills one slot with no id map, and slot 0 is the root layout handed to the base
    // class.
    super(bindingComponent, root, 0,
        (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    // Clears the binding tag on the root after mapBindings has used it.
    this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 13 is reported as set; every other id returns false.
    if (13 == variableId) {
      ReferrerDefaultCallback callback = (ReferrerDefaultCallback) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The callback is not bound to any view of this layout.
   *
   * @param callback
   */
  @Override
  public void setFeedItem(@Nullable ReferrerDefaultCallback callback) {
  }
}
