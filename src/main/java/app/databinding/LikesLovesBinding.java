/*
 * A concrete binding built on ThreeColumnBinding. It maps view ids to slots with mapBindings,
 * passes the slots to the parent constructor, tags the root view with itself and schedules a first
 * rebind. Binding state is one dirtyFlags value guarded by synchronized(this), and there are no
 * observed fields, so executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class LikesLovesBinding extends ThreeColumnBinding {

  /**
   * The three ids fill slots 1 to 3 of the four-slot array built by mapBindings. Slot 0 has no
   * entry here.
   */
  public static final SparseIntArray viewIdIndexes;

  // Static block
  static {
    viewIdIndexes = new SparseIntArray();
    viewIdIndexes.put(R.id.clLovesLikesPlayerContainer, 1);
    viewIdIndexes.put(R.id.clLikeDisplayContainer, 2);
    viewIdIndexes.put(R.id.clLoveDisplayContainer, 3);
  }

  /**
   * A nonzero value means a rebind is pending. It is -1 at start, 1 after invalidateAll and 0
   * after executeBindings.
   */
  public long dirtyFlags = -1;

  public LikesLovesBinding(
      @NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
    this(
        bindingComponent,
        rootView,
        ViewDataBinding.mapBindings(bindingComponent, rootView, 4, (ViewDataBinding.IncludedLayouts) null, viewIdIndexes));
  }

  private LikesLovesBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindingElements) {
    // Slots go to the parent in the order 0, 2, 3, 1. So clLikeDisplayContainer (slot 2) is the
    // second layout argument, and clLovesLikesPlayerContainer (slot 1) is the last.
    super(bindingComponent, rootView, 0, (ConstraintLayout) bindingElements[0], (ConstraintLayout) bindingElements[2], (ConstraintLayout) bindingElements[3], (ConstraintLayout) bindingElements[1]);
    this.left.setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    // Runs after the lock is released and schedules executeBindings, which resets dirtyFlags to 0.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;

    return variableSet;
  }

}
