/*
 * Wraps a floating notification layout of two views, the root constraint layout and a
 * FloatingIxneNorNotification view, with no bound data; each pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.FloatingIxneNorNotification;

public class FloatingVoiceNotificationBinding extends FloatingNotificationBinding  {

  /**
   * The notification view is slot 1; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.room_info, 1);
  }

  public FloatingVoiceNotificationBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root plus the one id above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FloatingVoiceNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (FloatingIxneNorNotification) bindings[1]
        );
    this.contentLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Schedules a first pass, which for this binding only resets mDirtyFlags to zero.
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
    // Any variable id returns true; nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }



  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
