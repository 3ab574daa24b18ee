/*
 * Binds a password-change form layout to FormBinding2, passing its fifteen mapped views up as
 * typed arguments: a scroll view, an inner container, guidelines, three edit texts, a title and a
 * button. The public constructor has mapBindings walk the inflated root and fill a 16-slot array,
 * with slot 0 as the root and slots 1–15 taken from sViewsWithIds. The private constructor casts
 * each slot and passes it up. No variables or observables are bound: setVariable returns true for
 * any id, onFieldChange reports nothing, and executeBindings only clears dirtyFlags, so a rebind
 * sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class ChangePasswordBinding extends FormBinding2 {

@Nullable
  public static final SparseIntArray sViewsWithIds;
static {
    // Maps each view id to its slot in the bindings array; every slot number here must stay below
    // the 16 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView2, 1);
    sViewsWithIds.put(R.id.root_container, 2);
    sViewsWithIds.put(R.id.guideline_hor_5, 3);
    sViewsWithIds.put(R.id.guideline_hor_25, 4);
    sViewsWithIds.put(R.id.guideline_hor_75, 5);
    sViewsWithIds.put(R.id.guideline_hor_90, 6);
    sViewsWithIds.put(R.id.guideline_ver_15, 7);
    sViewsWithIds.put(R.id.guideline_ver_50, 8);
    sViewsWithIds.put(R.id.guideline_ver_85, 9);
    sViewsWithIds.put(R.id.guideline_ver_, 10);
    sViewsWithIds.put(R.id.title2, 11);
    sViewsWithIds.put(R.id.edit_text_old_password, 12);
    sViewsWithIds.put(R.id.edit_text_new_password, 13);
    sViewsWithIds.put(R.id.edit_text_repeat_new_password, 14);
    sViewsWithIds.put(R.id.update_password_button, 15);
  }

  // Pending-rebind flags; all bits set until the first invalidateAll().
  public long dirtyFlags = -1;

  public ChangePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  // bindings holds the layout's views, indexed as in sViewsWithIds (0 is the root).
  private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.EditText) bindings[13]
        , (android.widget.EditText) bindings[12]
        , (android.widget.EditText) bindings[14]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ScrollView) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.Button) bindings[15]
        );
    // Clears the root layout's tag so that only the R.id.dataBinding tag, set on root next, links
    // the view back to this binding.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Runs last, once every view field is in place, so the flags become 0x1 and hasPendingBindings
    // returns true until executeBindings clears them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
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
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }
}
