/*
 * Binds an edit screen's views into ConversationsBaseBinding fields without binding any data. The
 * views include the toolbar, the list, the progress bar, the empty state and the bottom delete and
 * accept controls. The public constructor has mapBindings fill nineteen slots: the root plus
 * eighteen views found through viewIdMap. The private one casts slots 1 to 18 in the base
 * constructor's parameter order and keeps slot 0 itself as rootLayout. One dirty bit is set by
 * invalidateAll at construction and cleared by executeBindings, so hasPendingBindings turns false
 * after the first rebind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class SelrevelEditBinding extends ConversationsBaseBinding {
  /**
   * Ids map to slots 1 to 18; slot 0 is the root and is not listed.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts fully dirty; the constructor's invalidateAll resets it to 0x1.
   */
  public long dirtyFlags = -1L;

  /**
   * Declared here rather than in the base class, and set from slot 0 after the base constructor
   * returns.
   */
  public final ConstraintLayout rootLayout;

  static {
    viewIdMap.put(R.id.selrevel_toolbar, 1);
    viewIdMap.put(R.id.separator_toolbar, 2);
    viewIdMap.put(R.id.title, 3);
    viewIdMap.put(R.id.edit_cancel_button, 4);
    viewIdMap.put(R.id.recycler, 5);
    viewIdMap.put(R.id.progressBar, 6);
    viewIdMap.put(R.id.empty_state, 7);
    viewIdMap.put(R.id.empty_state_image, 8);
    viewIdMap.put(R.id.empty_state_title, 9);
    viewIdMap.put(R.id.bottom_container, 10);
    viewIdMap.put(R.id.separator_bottom, 11);
    viewIdMap.put(R.id.delete_all_button, 12);
    viewIdMap.put(R.id.delete_all_text, 13);
    viewIdMap.put(R.id.delete_accept_button, 14);
    viewIdMap.put(R.id.separator_center, 15);
    viewIdMap.put(R.id.guideline_center, 16);
    viewIdMap.put(R.id.delete_text, 17);
    viewIdMap.put(R.id.accept_text, 18);
  }

  public SelrevelEditBinding(DataBindingComponent bindingComponent, View root) {
    // Nineteen slots, indices 0 to 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, viewIdMap));
  }

  // the views are mapped once and then handed to the base constructor
  private SelrevelEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields. Each cast is positional, so reordering the base parameters means
    // reordering these slots.
    super(bindingComponent, root, 0
        , (TextView) bindings[18]
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[14]
        , (ConstraintLayout) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[17]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[7]
        , (ImageView) bindings[8]
        , (TextView) bindings[9]
        , (Toolbar) bindings[1]
        , (Guideline) bindings[16]
        , (ProgressBar) bindings[6]
        , (RecyclerView) bindings[5]
        , (FrameLayout) bindings[11]
        , (FrameLayout) bindings[15]
        , (FrameLayout) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's binding tag after mapping; the view then carries this binding under
    // R.id.dataBinding instead.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Guarded by the same lock that hasPendingBindings and executeBindings use on the same flags.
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
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every id and stores nothing, since the layout declares no variables.
    boolean handled = true;
    return handled;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No LiveData or observable is registered, so no change is ever reported.
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is written to the views; clearing the flag is what makes hasPendingBindings return
    // false.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag values
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
