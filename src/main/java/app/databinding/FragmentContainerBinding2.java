/*
 * Binds a ConstraintLayout root holding a single FragmentContainerView and has no variables to
 * apply. The two slots from mapBindings, root at 0 and fragment_container at 1, are split between
 * FragmentSlotBinding, which takes the container, and the rootLayout field. invalidateAll sets bit
 * 1, and executeBindings does nothing beyond zeroing pendingFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrevel.R;

public class FragmentContainerBinding2 extends FragmentSlotBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.fragment_container, 1);
  }

  /**
   * The initial -1 marks the binding dirty before invalidateAll runs in the constructor.
   */
  public long pendingFlags = -1L;

  public final ConstraintLayout rootLayout;

  public FragmentContainerBinding2(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, VIEW_IDS));
  }

  private FragmentContainerBinding2(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0, (FragmentContainerView) _bindings[1]);
    this.rootLayout = (ConstraintLayout) _bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id without storing the value.
    return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      pendingFlags = 0;
    }
  }
}
