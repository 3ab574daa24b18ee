/*
 * Concrete binding for the user-information layout that resolves fourteen view slots from the
 * inflated root and passes every one of them up to StreamViewUserInformationGroupBinding, slot 0
 * included as topConstraint. Unlike its sibling bindings it keeps no private root field. Pending
 * work is tracked by one dirty-flag word under the instance lock, and because nothing is bound,
 * executeBindings only clears it.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class StreamViewUserInformationGroupBindingImpl extends StreamViewUserInformationGroupBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirteen child ids take slots 1 to 13; adding slot 0 for the root gives the 14 passed to
     * mapBindings. Several ids use snake_case, so they do not match the superclass field names.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProfileImage, 1);
        sViewsWithIds.put(R.id.tvUsername, 2);
        sViewsWithIds.put(R.id.ivExclusiveLivestreamIcon, 3);
        sViewsWithIds.put(R.id.loves_revenue_constraint, 4);
        sViewsWithIds.put(R.id.love_icon, 5);
        sViewsWithIds.put(R.id.tvLovesTotalQty, 6);
        sViewsWithIds.put(R.id.clViewerContainer, 7);
        sViewsWithIds.put(R.id.viewers_icon, 8);
        sViewsWithIds.put(R.id.tvViewersQty, 9);
        sViewsWithIds.put(R.id.tvViewersText, 10);
        sViewsWithIds.put(R.id.live_icon, 11);
        sViewsWithIds.put(R.id.live_status, 12);
        sViewsWithIds.put(R.id.close, 13);
    }

    public StreamViewUserInformationGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private StreamViewUserInformationGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] 
        bindings) {
        // The arguments follow the superclass's alphabetical parameter order: clViewerContainer
        // from slot 7 comes first and topConstraint from slot 0 is ninth. A wrong index here
        // passes the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[13]
            , (AppCompatImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[8]
            );
        // The tag is cleared through topConstraint because slot 0 is stored only in that inherited
        // field.
        this.topConstraint.setTag(null);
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
