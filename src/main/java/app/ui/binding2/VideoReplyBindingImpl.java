/*
 * Concrete binding for the sent-video row. Ten ids map to slots 1 to 10, mapBindings fills an
 * 11-slot array with the root layout at slot 0, and the private constructor casts each slot into
 * the base constructor's positional arguments. With no variables or expressions, mDirtyFlags is a
 * single pending-rebind bit: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, all while holding the instance lock.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoReplyBindingImpl extends VideoReplyBinding  {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
      // Each slot here must match an index cast in the private constructor; the mapBindings size
      // 11 must exceed the highest slot, 10.
      sViewsWithIds = new android.util.SparseIntArray();
      sViewsWithIds.put(com.selrevel.R.id.date_tag, 1);
      sViewsWithIds.put(com.selrevel.R.id.linearLayout, 2);
      sViewsWithIds.put(com.selrevel.R.id.text_container, 3);
      sViewsWithIds.put(com.selrevel.R.id.image_constraint, 4);
      sViewsWithIds.put(com.selrevel.R.id.image, 5);
      sViewsWithIds.put(com.selrevel.R.id.play_icon, 6);
      sViewsWithIds.put(com.selrevel.R.id.reply_container, 7);
      sViewsWithIds.put(com.selrevel.R.id.reply_name, 8);
      sViewsWithIds.put(com.selrevel.R.id.text_reply, 9);
      sViewsWithIds.put(com.selrevel.R.id.text, 10);
  }

  public VideoReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Worked case: play_icon is slot 6, and bindings[6] goes in as the playIcon argument, which
      // the base does not store.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private VideoReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Cast order follows the base parameters: linearLayout reads slot 2 after imageConstraint
      // reads slot 4. A mismatched view type at any slot throws ClassCastException.
      super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.root.setTag(null);
        setRootTag(root);
        // Requests a first pass; with nothing to bind it only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only bit this binding uses, in place of the all-ones initial
                // value.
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
        // This layout defines no variables, so any id is accepted and has no effect.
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
            // No expressions exist, so a pass only resets the flag; hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
