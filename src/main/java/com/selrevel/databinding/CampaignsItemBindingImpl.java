/*
 * Concrete binding for the campaigns item layout. A static table assigns sixteen child view ids
 * the slots 1 to 16, and the public constructor collects seventeen slots from the root. The
 * private constructor casts each slot and passes it to the parent in the parent's parameter order.
 * invalidateAll sets the single dirty-flag word during construction and executeBindings clears it,
 * both under the object's lock.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class CampaignsItemBindingImpl extends CampaignsItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers differ from the parent's field order; for example, title_container is slot 1
    // but the last constructor argument. The count 17 passed to mapBindings is the highest slot,
    // 16, plus one, and it must grow if an entry is added.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_container, 1);
    sViewsWithIds.put(R.id.bonus_loves_title, 2);
    sViewsWithIds.put(R.id.bonus_loves_description, 3);
    sViewsWithIds.put(R.id.title_category, 4);
    sViewsWithIds.put(R.id.cardView, 5);
    sViewsWithIds.put(R.id.card_view_background, 6);
    sViewsWithIds.put(R.id.love, 7);
    sViewsWithIds.put(R.id.arrow, 8);
    sViewsWithIds.put(R.id.text_box, 9);
    sViewsWithIds.put(R.id.title, 10);
    sViewsWithIds.put(R.id.description, 11);
    sViewsWithIds.put(R.id.remaining_box, 12);
    sViewsWithIds.put(R.id.remaining, 13);
    sViewsWithIds.put(R.id.quantity, 14);
    sViewsWithIds.put(R.id.expires_date, 15);
    sViewsWithIds.put(R.id.separator, 16);
  }

  public CampaignsItemBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private CampaignsItemBindingImpl(final DataBindingComponent bindingComponent,
      final View root, Object[] bindings) {
    // Slot 0 is not in the table and is cast to ConstraintLayout for container. Every other slot's
    // cast must match the view class of that id in the layout, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.container.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, Object variable)  {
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
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
