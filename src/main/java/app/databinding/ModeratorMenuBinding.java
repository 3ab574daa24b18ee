/*
 * Binds the moderator menu layout, whose menu entries are found by resource id, without any
 * variables or observed data. Once the constructor has mapped and cast the views there is nothing
 * to refresh, so executeBindings only clears the pending flag.
 */
package app.databinding;

import android.view.View;

import com.selrevel.R;

public class ModeratorMenuBinding extends InfoPanelBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_full_profile, 1);
        sViewsWithIds.put(R.id.change_my_avatar, 2);
        sViewsWithIds.put(R.id.remove_moderator, 3);
        sViewsWithIds.put(R.id.make_a_moderator, 4);
        sViewsWithIds.put(R.id.make_a_master_moderator, 5);
        sViewsWithIds.put(R.id.move_to_audience, 6);
        sViewsWithIds.put(R.id.invite_to_stage, 7);
    }

    public ModeratorMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: index 0 is a tagged view and 1 to 7 are filled from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ModeratorMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no LiveData or observable fields are watched, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.infoContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets the single flag 0x1, keeping hasPendingBindings true until the next executeBindings
     * pass clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
