/*
 * Concrete binding for the group conversation row. A static table maps twelve view ids to slots 1
 * to 12. The public constructor has mapBindings fill a 13-slot array from the inflated tree, and
 * the private constructor casts each slot into the base constructor's positional arguments. The
 * layout has no variables or expressions, so mDirtyFlags only records whether a rebind was asked
 * for: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each
 * under the instance lock.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConversationGroupBindingImpl extends ConversationGroupBinding  {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
      // Slot 0 is not in this table; the constructor reads it as the root layout. The array size
      // 13 given to mapBindings must stay one above the highest slot number used here.
      sViewsWithIds = new android.util.SparseIntArray();
      sViewsWithIds.put(com.selrevel.R.id.conversation_check, 1);
      sViewsWithIds.put(com.selrevel.R.id.photo_container, 2);
      sViewsWithIds.put(com.selrevel.R.id.conversation_image, 3);
      sViewsWithIds.put(com.selrevel.R.id.photo_group_container, 4);
      sViewsWithIds.put(com.selrevel.R.id.conversation_group_image1, 5);
      sViewsWithIds.put(com.selrevel.R.id.background_group_image2, 6);
      sViewsWithIds.put(com.selrevel.R.id.conversation_group_image2, 7);
      sViewsWithIds.put(com.selrevel.R.id.conversation_title, 8);
      sViewsWithIds.put(com.selrevel.R.id.preview_area, 9);
      sViewsWithIds.put(com.selrevel.R.id.conversation_preview, 10);
      sViewsWithIds.put(com.selrevel.R.id.conversation_timestamp, 11);
      sViewsWithIds.put(com.selrevel.R.id.conversation_badge, 12);
  }

  public ConversationGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Worked case: the view whose id is conversation_check lands in bindings[1], which the
      // private constructor passes as the conversationCheck argument.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private ConversationGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The literal 0 is the count of observable local fields. Each cast is checked at run time,
      // so a view of another type in a slot throws ClassCastException here, before any field is
      // set.
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // Clears the tag on the root layout now that the slot array has been filled.
        this.root.setTag(null);
        // Registers this binding on the root view so the library can find the binding from that
        // view later.
        setRootTag(root);
        // Replaces the all-ones initial flag value with bit 0 and schedules a first pass, which
        // for this layout only clears the flag.
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable ids are declared for this layout, so any id is ignored and still
            // reported as set.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
