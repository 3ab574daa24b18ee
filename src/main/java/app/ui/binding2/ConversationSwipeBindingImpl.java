/*
 * Concrete binding for the swipeable conversation row. A static table gives nineteen view ids the
 * slots 1 to 19. The public constructor has mapBindings fill a 20-slot array from the inflated
 * tree, and the private constructor casts each slot into one of the base constructor's twenty
 * positional arguments. No variables or expressions exist, so mDirtyFlags is only a pending-rebind
 * bit: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, all while
 * holding the instance lock.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConversationSwipeBindingImpl extends ConversationSwipeBinding  {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
      // Slot 0 is left out because the constructor reads it as the root layout. Any new id needs a
      // new slot and a larger mapBindings size.
      sViewsWithIds = new android.util.SparseIntArray();
      sViewsWithIds.put(com.selrevel.R.id.swipe_reveal_layout, 1);
      sViewsWithIds.put(com.selrevel.R.id.chat_mute, 2);
      sViewsWithIds.put(com.selrevel.R.id.chat_delete, 3);
      sViewsWithIds.put(com.selrevel.R.id.main_layout, 4);
      sViewsWithIds.put(com.selrevel.R.id.photo_container, 5);
      sViewsWithIds.put(com.selrevel.R.id.conversation_image, 6);
      sViewsWithIds.put(com.selrevel.R.id.photo_group_container, 7);
      sViewsWithIds.put(com.selrevel.R.id.conversation_group_image1, 8);
      sViewsWithIds.put(com.selrevel.R.id.background_group_image2, 9);
      sViewsWithIds.put(com.selrevel.R.id.conversation_group_image2, 10);
      sViewsWithIds.put(com.selrevel.R.id.conversation_title, 11);
      sViewsWithIds.put(com.selrevel.R.id.preview_area, 12);
      sViewsWithIds.put(com.selrevel.R.id.conversation_preview, 13);
      sViewsWithIds.put(com.selrevel.R.id.conversation_timestamp, 14);
      sViewsWithIds.put(com.selrevel.R.id.conversation_badge, 15);
      sViewsWithIds.put(com.selrevel.R.id.conversation_badge_subscribed, 16);
      sViewsWithIds.put(com.selrevel.R.id.conversation_unread_indicator, 17);
      sViewsWithIds.put(com.selrevel.R.id.conversation_muted_indicator, 18);
      sViewsWithIds.put(com.selrevel.R.id.conversation_camera, 19);
  }

  public ConversationSwipeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 20 equals the highest slot, 19, plus one. Worked case: conversation_camera maps to slot
      // 19, and bindings[19] is passed as the conversationCamera argument.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }
  private ConversationSwipeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts run in the base constructor's parameter order, so the slot numbers jump around:
      // chatDelete reads slot 3 before chatMute reads slot 2. A view of another type at a slot
      // throws ClassCastException here.
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[1]
            );
        // Clears the root layout's tag once the slot array has been built.
        this.root.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with bit 0, the only bit this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The read is taken under the same lock that guards the writes, so it sees the
                // latest flag value.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids belong to this layout, so any id is ignored and still reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so a pass only resets the flag; hasPendingBindings then returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
