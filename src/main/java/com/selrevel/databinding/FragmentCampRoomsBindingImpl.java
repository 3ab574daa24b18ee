/*
 * Concrete binding for the camp-rooms fragment. ViewDataBinding.mapBindings fills a thirteen-slot array with
 * the root ConstraintLayout in slot 0 and twelve children that have ids in slots 1 to 12. The
 * private constructor casts each slot to its view type and passes it to the superclass. The root
 * is also kept in mboundView0 so its tag can be cleared. With no variables or observed fields, one
 * dirty bit is the whole state: invalidateAll sets it and executeBindings clears it.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;


  public class FragmentCampRoomsBindingImpl extends FragmentCampRoomsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
      // Slots follow the three empty-state groups in turn: admins take 3 to 6, members 7 to 9 and
      // no members 10 to 12.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.refresh_feed_list, 1);
      sViewsWithIds.put(R.id.rooms, 2);
      sViewsWithIds.put(R.id.empty_state_for_admins, 3);
      sViewsWithIds.put(R.id.title_admins, 4);
      sViewsWithIds.put(R.id.subtitle_admins, 5);
      sViewsWithIds.put(R.id.crete_room_admins, 6);
      sViewsWithIds.put(R.id.empty_state_for_members, 7);
      sViewsWithIds.put(R.id.title_members, 8);
      sViewsWithIds.put(R.id.subtitle_members, 9);
      sViewsWithIds.put(R.id.empty_state_for_no_members, 10);
      sViewsWithIds.put(R.id.title_no_members, 11);
      sViewsWithIds.put(R.id.subtitle_no_members, 12);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1;

    public FragmentCampRoomsBindingImpl(DataBindingComponent bindingComponent, View root) {
      // The size 13 is the twelve ids plus the root; any slot number above 12 would fall outside
      // the array.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCampRoomsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The arguments follow the superclass parameter order, so slots are read out of order. For
      // example, the first argument, creteRoomAdmins, is slot 6, and the fifth, refreshFeedList,
      // is slot 1.
      super(bindingComponent, root, 0
          , (android.widget.TextView) bindings[6]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
          , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
          , (androidx.recyclerview.widget.RecyclerView) bindings[2]
          , (android.widget.TextView) bindings[5]
          , (android.widget.TextView) bindings[9]
          , (android.widget.TextView) bindings[12]
          , (android.widget.TextView) bindings[4]
          , (android.widget.TextView) bindings[8]
          , (android.widget.TextView) bindings[11]
          );
      this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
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
            // This stays nonzero from construction until executeBindings runs, because
            // invalidateAll in the constructor sets bit 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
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

}
