/*
 * Concrete binding for the photo chat row. Nine ids take slots 1 to 9, mapBindings fills a 10-slot
 * array with the root layout in slot 0, and the private constructor passes each slot to the base
 * constructor by position. The layout declares no variables, so mDirtyFlags only tracks whether a
 * rebind was requested, and every access to it holds the instance lock.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReplyItemBindingImpl extends ReplyItemBinding2  {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
      // The slot numbers are the indexes the private constructor reads; the mapBindings size of 10
      // must stay one above the highest slot.
      sViewsWithIds = new android.util.SparseIntArray();
      sViewsWithIds.put(com.selrevel.R.id.date_tag, 1);
      sViewsWithIds.put(com.selrevel.R.id.avatar, 2);
      sViewsWithIds.put(com.selrevel.R.id.text_container, 3);
      sViewsWithIds.put(com.selrevel.R.id.image_constraint, 4);
      sViewsWithIds.put(com.selrevel.R.id.image, 5);
      sViewsWithIds.put(com.selrevel.R.id.reply_container, 6);
      sViewsWithIds.put(com.selrevel.R.id.reply_name, 7);
      sViewsWithIds.put(com.selrevel.R.id.text_reply, 8);
      sViewsWithIds.put(com.selrevel.R.id.text, 9);
  }

  public ReplyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Worked case: text_reply maps to slot 8, and bindings[8] becomes the last argument,
      // textReply.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private ReplyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are read in parameter order, so text (slot 9) comes before textContainer (slot 3). A
      // type mismatch at any slot throws ClassCastException.
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.root.setTag(null);
        setRootTag(root);
        // Sets the pending bit and schedules a pass, which only clears it here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; this replaces the all-ones starting value.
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
        // No variables belong to this layout, so every id is ignored and reported as set.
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
