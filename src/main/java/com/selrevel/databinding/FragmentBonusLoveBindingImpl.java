/*
 * Concrete binding for the bonus-love fragment. ViewDataBinding.mapBindings fills a nine-slot array with the
 * root in slot 0 and the eight children that have ids in slots 1 to 8. The private constructor
 * passes those slots to the superclass as typed views. The layout has no variables or observed
 * fields, so one dirty bit is the only state.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;


  public class FragmentBonusLoveBindingImpl extends FragmentBonusLoveBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.recycler, 1);
      sViewsWithIds.put(R.id.clEmptyState, 2);
      sViewsWithIds.put(R.id.tvEmptyStateTitle, 3);
      sViewsWithIds.put(R.id.tvEmptyStateDescription1, 4);
      sViewsWithIds.put(R.id.ivEmptyStateIcon, 5);
      sViewsWithIds.put(R.id.progressBar, 6);
      sViewsWithIds.put(R.id.footer, 7);
      sViewsWithIds.put(R.id.bonus_terms, 8);
    }

    private long mDirtyFlags = -1;

    public FragmentBonusLoveBindingImpl(DataBindingComponent bindingComponent, View root) {
      // The size 9 counts the eight ids in sViewsWithIds plus the root; the largest slot used is
      // 8.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBonusLoveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Here the root (slot 0) goes to the superclass as the container field, with no private
      // mboundView0. Its tag is therefore cleared through container.
      super(bindingComponent, root, 0
          , (android.widget.TextView) bindings[8]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
          , (android.widget.ImageView) bindings[5]
          , (android.widget.ProgressBar) bindings[6]
          , (androidx.recyclerview.widget.RecyclerView) bindings[1]
          , (android.widget.TextView) bindings[4]
          , (android.widget.TextView) bindings[3]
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        // Only the flag is cleared: there are no expressions to write into the views, so a rebind
        // just marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
