/*
 * Concrete data binding for a categories layout. It maps eleven view slots from the inflated root,
 * passes them to CategoriesBinding, tags the root with itself and schedules a first bind. Dirty
 * state is a single long guarded by this object's lock: invalidateAll sets it, hasPendingBindings
 * tests it and executeBindings clears it. setVariable sends variable id 17 to the view model
 * setter and id 10 to the adapter field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.norveza.ui.CategoriesAdapter;
import com.selrevel.R;

public class CategoriesBinding2 extends CategoriesBinding  {

  /**
   * Maps each layout view id to its slot in the array that mapBindings returns; for example,
   * continue_button fills slot 10, which the constructor casts to Button. Slot 0 is not listed
   * here and is cast to ConstraintLayout.
   */
  public static final android.util.SparseIntArray VIEW_IDS;
  static {
    VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.guideline_hor_5, 1);
      VIEW_IDS.put(R.id.guideline_hor_25, 2);
      VIEW_IDS.put(R.id.guideline_hor_75, 3);
      VIEW_IDS.put(R.id.guideline_hor_90, 4);
      VIEW_IDS.put(R.id.guideline_ver_15, 5);
      VIEW_IDS.put(R.id.guideline_ver_50, 6);
      VIEW_IDS.put(R.id.guideline_ver_85, 7);
      VIEW_IDS.put(R.id.title, 8);
      VIEW_IDS.put(R.id.recycler, 9);
      VIEW_IDS.put(R.id.continue_button, 10);
  }

  /**
   * Starts at -1, so hasPendingBindings reports true even before invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public CategoriesBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the length of the slot array: indices 0 to 10, where 10 is the highest index in
    // VIEW_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
  }
  private CategoriesBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.Button) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[8]
        );
    this.rootLayout.setTag(null);
    // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding(root) return this
    // instance.
    root.setTag(R.id.dataBinding,this);
    invalidateAll();
  }

  /**
   * Marks all bindings dirty and requests a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Any non-zero value counts as pending, so 4 and the initial -1 behave the same for
        // hasPendingBindings.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  /**
   * @return true while any dirty flag is set.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * This layout observes no fields, so no change is ever handled.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.selrevel.refactor.norveza.CategoriesViewModel ViewModel) {
  }

  /**
   * Accepts the listener (variable 10) and the view model (variable 17).
   * @return true if the variable belongs to this layout, false otherwise.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object object) {
    switch(variableId) {
        case 17: {
            setViewModel((com.selrevel.refactor.norveza.CategoriesViewModel) object);
            return true;
        }
        case 10: {
            // mAdapter belongs to CategoriesBinding. A non-CategoriesAdapter object throws
            // ClassCastException here.
            this.mAdapter = (CategoriesAdapter) object;
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing to 0 under the lock makes hasPendingBindings return false until invalidateAll runs
    // again.
    synchronized (this) {
        mDirtyFlags = 0L;
    }
  }
}
