/*
 * Binds a user selection row with twelve slots: the root ConstraintLayout in slot 0 and eleven
 * views with ids in slots 1–11. These include single and multiple avatar containers, profile
 * images, a RadioButton, and name and bio text. Every slot goes to RadioOptionsBinding in that
 * constructor's parameter order, with the root fourth. The constructor then clears the root's
 * plain tag, stores this binding on the root view and invalidates, and after that dirtyFlags
 * switches between 1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class UserSelectionBinding extends RadioOptionsBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Keys are view ids and values are slots; radioButton at slot 7 is cast to RadioButton,
        // while the profile and checked-state views are cast to ImageView.
        VIEWS_WITH_IDS.put(R.id.cl_avatar_container, 1);
        VIEWS_WITH_IDS.put(R.id.cl_multiple_avatar, 4);
        VIEWS_WITH_IDS.put(R.id.cl_single_avatar, 2);
        VIEWS_WITH_IDS.put(R.id.image_profile, 3);
        VIEWS_WITH_IDS.put(R.id.image_profile_1, 5);
        VIEWS_WITH_IDS.put(R.id.image_profile_2, 6);
        VIEWS_WITH_IDS.put(R.id.image_verified, 11);
        VIEWS_WITH_IDS.put(R.id.ivCheckedState, 8);
        VIEWS_WITH_IDS.put(R.id.radioButton, 7);
        VIEWS_WITH_IDS.put(R.id.text_bio, 10);
        VIEWS_WITH_IDS.put(R.id.text_name, 9);
    }

    public long dirtyFlags;

    
    public UserSelectionBinding(DataBindingComponent component, View root) {
        // Twelve slots cover the root at 0 plus the eleven ids, the highest of which is 11.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, VIEWS_WITH_IDS));
    }

    private UserSelectionBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[0], (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[11], (ImageView) bindings[8], (RadioButton) bindings[7], (TextView) bindings[10], (TextView) bindings[9]);

        dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    
    @Override
    public void executeBindings() {
        // Only resets the flag, and no view is written.
        synchronized(this) {
            dirtyFlags = 0;
        }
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
    
    /**
     * Sets bit 1 only. With zero local fields, onFieldChange() never adds another bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
