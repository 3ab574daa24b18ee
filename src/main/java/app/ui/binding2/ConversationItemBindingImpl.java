/*
 * Concrete binding for the conversation item row. Seven ids map to slots 1 to 7, mapBindings fills
 * an 8-slot array with slot 0 as the root, and the private constructor hands each slot to the base
 * constructor by position. With no variables, mDirtyFlags is a single pending-rebind bit, set by
 * invalidateAll and cleared by executeBindings under the instance lock.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConversationItemBindingImpl extends ConversationItemBinding2  {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
      // Slot numbers here must match the indexes the private constructor reads; the 8 passed to
      // mapBindings covers slots 0 to 7.
      sViewsWithIds = new android.util.SparseIntArray();
      sViewsWithIds.put(com.selrevel.R.id.conversation_check, 1);
      sViewsWithIds.put(com.selrevel.R.id.conversation_image, 2);
      sViewsWithIds.put(com.selrevel.R.id.conversation_title, 3);
      sViewsWithIds.put(com.selrevel.R.id.conversation_online, 4);
      sViewsWithIds.put(com.selrevel.R.id.preview_area, 5);
      sViewsWithIds.put(com.selrevel.R.id.conversation_preview, 6);
      sViewsWithIds.put(com.selrevel.R.id.conversation_badge, 7);
  }

  public ConversationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Worked case: conversation_online maps to slot 4, and bindings[4] becomes the online
      // argument and field.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ConversationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The order of the casts follows the base constructor's parameter order, not slot order. A
      // wrong type at any slot throws ClassCastException during construction.
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.root.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests a pass, which has no expressions to evaluate and only resets the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule a binding pass for the set flag.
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
        // The layout declares no variables, so every id is accepted without effect.
        boolean variableSet = true;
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
