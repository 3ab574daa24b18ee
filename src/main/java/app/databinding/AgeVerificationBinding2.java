/*
 * Wires the age verification layout's root and sixteen id-mapped views into its base binding
 * without binding any value to a view. The constructor collects the views through mapBindings,
 * passes them to the superclass and schedules one bind. executeBindings only clears the flags,
 * after which hasPendingBindings reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;
import com.selrevel.refactor.ageverification.AgeVerificationViewModel;

public class AgeVerificationBinding2 extends AgeVerificationBinding  {

    /**
     * Slots 1 to 16 of the array that mapBindings fills come from these ids and slot 0 is the
     * root, which is why 17 is passed as the array size.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_hor_15, 1);
        sViewsWithIds.put(R.id.guideline_hor_25, 2);
        sViewsWithIds.put(R.id.guideline_hor_75, 3);
        sViewsWithIds.put(R.id.guideline_hor_90, 4);
        sViewsWithIds.put(R.id.guideline_ver_15, 5);
        sViewsWithIds.put(R.id.guideline_ver_50, 6);
        sViewsWithIds.put(R.id.guideline_ver_85, 7);
        sViewsWithIds.put(R.id.datePicker, 8);
        sViewsWithIds.put(R.id.header_image, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.user_info_container, 11);
        sViewsWithIds.put(R.id.user_image, 12);
        sViewsWithIds.put(R.id.userdate, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.info_text, 15);
        sViewsWithIds.put(R.id.validate_button, 16);
    }
    // dirty flags
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions bound, clearing the flags under the lock is the whole bind.
            mDirtyFlags = 0;
        }
    }

    public AgeVerificationBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private AgeVerificationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no LiveData or observable fields are tracked, which is
        // why onFieldChange can ignore every change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.DatePicker) bindings[8]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.Button) bindings[16]
            );
        // Clears the tag that mapBindings used to locate the root layout, then setRootTag ties
        // this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 rather than ORing it in; because mDirtyFlags starts at -1, pending
            // bindings are reported even before this first runs.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 17 is accepted and returns true, but no view reads the stored view model, so it
        // has no effect on this layout.
        if (17 == variableId) {
            setVm((AgeVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(AgeVerificationViewModel vm) {
        // Stores the view model without setting a flag or requesting a rebind, so a new value
        // never schedules executeBindings.
        this.mVm = vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
