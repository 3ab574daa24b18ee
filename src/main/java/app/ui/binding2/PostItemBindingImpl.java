/*
 * Concrete binding for the extended post row. A static table maps twenty-six ids to slots 1 to 26.
 * The public constructor has mapBindings fill a 27-slot array, and the private constructor casts
 * each slot into the base constructor's twenty-seven positional arguments, with slot 0 as the root
 * layout. With no variables or expressions, mDirtyFlags is only a pending-rebind bit:
 * invalidateAll sets it and requests a pass, executeBindings clears it and hasPendingBindings
 * reads it, all under the instance lock.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PostItemBindingImpl extends PostItemBinding2  {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
      // Slots must stay unique and below the mapBindings size. Adding an id means taking slot 27,
      // raising the size to 28 and adding a cast in the right base-constructor position.
      sViewsWithIds = new android.util.SparseIntArray();
      sViewsWithIds.put(com.selrevel.R.id.date_tag, 1);
      sViewsWithIds.put(com.selrevel.R.id.avatar, 2);
      sViewsWithIds.put(com.selrevel.R.id.text_container, 3);
      sViewsWithIds.put(com.selrevel.R.id.reply_container, 4);
      sViewsWithIds.put(com.selrevel.R.id.reply_name, 5);
      sViewsWithIds.put(com.selrevel.R.id.text_reply, 6);
      sViewsWithIds.put(com.selrevel.R.id.post_header, 7);
      sViewsWithIds.put(com.selrevel.R.id.post_avatar, 8);
      sViewsWithIds.put(com.selrevel.R.id.post_username, 9);
      sViewsWithIds.put(com.selrevel.R.id.image_constraint, 10);
      sViewsWithIds.put(com.selrevel.R.id.image, 11);
      sViewsWithIds.put(com.selrevel.R.id.full_screen_video, 12);
      sViewsWithIds.put(com.selrevel.R.id.full_screen, 13);
      sViewsWithIds.put(com.selrevel.R.id.watch_full, 14);
      sViewsWithIds.put(com.selrevel.R.id.imageView, 15);
      sViewsWithIds.put(com.selrevel.R.id.textView, 16);
      sViewsWithIds.put(com.selrevel.R.id.exclusive, 17);
      sViewsWithIds.put(com.selrevel.R.id.guideline_center, 18);
      sViewsWithIds.put(com.selrevel.R.id.flag, 19);
      sViewsWithIds.put(com.selrevel.R.id.unlock_button, 20);
      sViewsWithIds.put(com.selrevel.R.id.love_icon_unlock, 21);
      sViewsWithIds.put(com.selrevel.R.id.unlock_text, 22);
      sViewsWithIds.put(com.selrevel.R.id.subscribe_button, 23);
      sViewsWithIds.put(com.selrevel.R.id.subscribe_unlock, 24);
      sViewsWithIds.put(com.selrevel.R.id.subscribe_unlock_text, 25);
      sViewsWithIds.put(com.selrevel.R.id.text, 26);
  }

  public PostItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 27 covers the root in slot 0 plus the 26 mapped ids. Worked case: unlock_button is slot
      // 20, and bindings[20] is passed as the unlockButton argument, the second to last.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
  }
  private PostItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Cast order follows the base constructor's parameters, not slot order. Examples: slot 17
      // (exclusive) comes fourth, and slot 13 (full_screen) comes before slot 12
      // (full_screen_video). guidelineCenter is cast to Guideline, so a view of another type at
      // slot 18 throws ClassCastException.
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            );
        // Clears the root layout's tag once all slots are filled.
        this.root.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from the view.
        setRootTag(root);
        // Starts a first pass, which for this layout only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only bit used, replacing the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so any id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change is never handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A binding pass has nothing to set on the views and only clears the pending bit.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
