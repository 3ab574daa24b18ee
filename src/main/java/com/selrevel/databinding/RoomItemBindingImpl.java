/*
 * Concrete binding for room_item that fills the abstract class's view fields from a slot array and
 * keeps a single dirty flag, because the layout has no variables. The public constructor asks
 * mapBindings for 18 slots: slot 0 is the root ConstraintLayout and slots 1 to 17 are the ids in
 * sViewsWithIds. The private constructor then casts each slot to its field's type. invalidateAll,
 * hasPendingBindings and executeBindings all share mDirtyFlags under the instance lock.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class RoomItemBindingImpl extends RoomItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot, and the numbers must match the indexes read in the private
   * constructor. For example, R.id.badge maps to 3, and bindings[3] becomes the badge argument.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 1);
    sViewsWithIds.put(R.id.container_room, 2);
    sViewsWithIds.put(R.id.badge, 3);
    sViewsWithIds.put(R.id.camp_name, 4);
    sViewsWithIds.put(R.id.camp_icon, 5);
    sViewsWithIds.put(R.id.camp, 6);
    sViewsWithIds.put(R.id.title, 7);
    sViewsWithIds.put(R.id.subtitle, 8);
    sViewsWithIds.put(R.id.creator, 9);
    sViewsWithIds.put(R.id.moderator, 10);
    sViewsWithIds.put(R.id.users, 11);
    sViewsWithIds.put(R.id.total_users, 12);
    sViewsWithIds.put(R.id.icon_stage, 13);
    sViewsWithIds.put(R.id.separator, 14);
    sViewsWithIds.put(R.id.icon_audience, 15);
    sViewsWithIds.put(R.id.users_stage, 16);
    sViewsWithIds.put(R.id.unlock, 17);
  }

  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll lowers the value to 1.
   */
  private long mDirtyFlags = -1;

  public RoomItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 18 is one root slot plus the 17 mapped ids. A smaller count would leave no room for slot 17,
    // which is unlock.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private RoomItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow RoomItemBinding's parameter order, not slot order, so each index has to be
    // checked against sViewsWithIds. The 0 means no observable fields are watched.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (androidx.constraintlayout.widget.Group) bindings[6], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[4], (androidx.cardview.widget.CardView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[15], (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[10], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[12], (com.selrevel.ui.unlockcontent.UnlockContent) bindings[17], (androidx.recyclerview.widget.RecyclerView) bindings[11], (android.widget.TextView) bindings[16]);
    mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind straight away.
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
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and stores nothing.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Writes nothing to the views. A pass only clears the flag, which turns hasPendingBindings
    // false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
