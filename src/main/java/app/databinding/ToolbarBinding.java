/*
 * Binds a toolbar layout to a BillingToolbarHandler: a click on the label text calls the handler's
 * onSaveClick. The click listener is created once in the constructor and attached on the first
 * full rebind. The handler set through setVariable is read only at click time, so replacing it
 * needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import app.ui.listeners.ClickListener;

import com.selrevel.R;

import unnamed.BillingToolbarHandler;

public class ToolbarBinding extends ToolbarScreenBinding implements ClickListener.ClickCallback  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the title has an id, at slot 2. Slots 0 and 1, the toolbar and the label text, have
    // their layout tags cleared in the constructor.
    sViewsWithIds.put(R.id.Title, 2);
  }
  /**
   * Built once, with this binding as its callback and source id 1, and reused on every rebind.
   */
  public final View.OnClickListener mCallback1;
  public BillingToolbarHandler mHandler;

  public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (Toolbar) bindings[0]
        );
    this.toolbar.setTag(null);
    this.labelText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Created before invalidateAll so the listener exists when the first pass attaches it.
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full rebind and bit 0x1 marks a new handler.
        mDirtyFlags = 0x2L;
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
    // Id 6 stores the handler; any other id returns false.
    if (6 == variableId) {
      this.mHandler = (BillingToolbarHandler) variable;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(6);
      requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }



  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    // Reads the handler at click time. With no handler set, the click is ignored; the source id is
    // not checked.
    BillingToolbarHandler handler = mHandler;
    if (handler != null) {
      handler.onSaveClick();
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listener is attached only on a full rebind. A handler change alone leaves the views
    // untouched.
    if ((dirtyFlags & 0x2L) != 0) {
      this.labelText.setOnClickListener(mCallback1);
    }
  }

  /**
   * All bits are set until the constructor's invalidateAll sets the full-rebind bit 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
