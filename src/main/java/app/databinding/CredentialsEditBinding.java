/*
 * Binds a credentials form to CodeEntryBinding. The form has a new-username field, a password
 * field and an update button inside a scrolling layout built on guidelines. mapBindings fills 15
 * slots, and the private constructor casts each one to the type the parent expects. The binding
 * then tags itself on the root and marks itself dirty. There are no variables or observed fields,
 * so each rebind only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class CredentialsEditBinding extends CodeEntryBinding {

    /**
     * Fourteen ids go to slots 1 to 14, and slot 0 is kept for the root, which is why 15 slots are
     * requested. Seven of these ids are guidelines.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.scrollView2, 1);
        viewIdToIndex.put(R.id.root_container, 2);
        viewIdToIndex.put(R.id.guideline_hor_5, 3);
        viewIdToIndex.put(R.id.guideline_hor_25, 4);
        viewIdToIndex.put(R.id.guideline_hor_75, 5);
        viewIdToIndex.put(R.id.guideline_hor_90, 6);
        viewIdToIndex.put(R.id.guideline_ver_15, 7);
        viewIdToIndex.put(R.id.guideline_ver_50, 8);
        viewIdToIndex.put(R.id.guideline_ver_85, 9);
        viewIdToIndex.put(R.id.guideline_ver_, 10);
        viewIdToIndex.put(R.id.title2, 11);
        viewIdToIndex.put(R.id.edit_text_new_username, 12);
        viewIdToIndex.put(R.id.edit_text_password, 13);
        viewIdToIndex.put(R.id.update_button, 14);
    }

    public CredentialsEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdToIndex));
    }
    private CredentialsEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The guideline slots reach the parent out of slot order (4, 3, 5, 6, 10, 7, 8, 9). Adding
        // or moving a view therefore means updating both this map and the matching position in
        // this call.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (EditText) bindings[12],
                (EditText) bindings[13], (Guideline) bindings[4], (Guideline) bindings[3],
                (Guideline) bindings[5], (Guideline) bindings[6], (Guideline) bindings[10],
                (Guideline) bindings[7], (Guideline) bindings[8], (Guideline) bindings[9],
                (ConstraintLayout) bindings[2], (ScrollView) bindings[1], (TextView) bindings[11],
                (Button) bindings[14]);
        // rootLayout is filled by the parent from slot 0. Clearing its tag removes the marker
        // mapBindings used to find it.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This uses the single bit this binding defines and replaces any earlier value.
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
        // This takes the same lock as invalidateAll, so the reset cannot interleave with a
        // concurrent invalidation.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
