/*
 * Binds a verification dialog with a logo, title, explanatory text, email text, verify button,
 * help text and close button under a ConstraintLayout root, with no variables. mapBindings fills
 * eight slots, the root at 0 and the VIEW_IDS entries at 1 to 7. The private constructor hands
 * them to ButtonTextBinding in the order close, email, logo, button, help, part 1, title, and
 * keeps the root here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class VerifyDialogBinding extends ButtonTextBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.selrevel_logo, 1);
    VIEW_IDS.put(R.id.verify_title, 2);
    VIEW_IDS.put(R.id.verify_part_1, 3);
    VIEW_IDS.put(R.id.edit_email, 4);
    VIEW_IDS.put(R.id.verify_button, 5);
    VIEW_IDS.put(R.id.verify_help, 6);
    VIEW_IDS.put(R.id.close_button, 7);
  }

  /**
   * Starts at -1 so the binding counts as pending until the first executeBindings.
   */
  public long pendingFlags = -1L;

  public final ConstraintLayout rootLayout;

  public VerifyDialogBinding(DataBindingComponent _bindingComponent, View _root) {
    // 8 is one slot for the root plus one for each of the seven ids in VIEW_IDS.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8, null, VIEW_IDS));
  }

  private VerifyDialogBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0, (ImageView) _bindings[7], (TextView) _bindings[4], (ImageView) _bindings[1],
        (Button) _bindings[5], (TextView) _bindings[6], (TextView) _bindings[3], (TextView) _bindings[2]);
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
    // Accepts any variable id and stores nothing.
    return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flags; no view is updated here.
    synchronized(this) {
      pendingFlags = 0;
    }
  }
}
