package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.invitations.InvitationsViewModel;

/**
 * Binds the invitations screen. The root ConstraintLayout and thirteen mapped views, seven of them
 * Guidelines, are passed to InvitationsBinding. setVariable() accepts ids 14 and 19, and id 14
 * stores its value in mViewModel. Neither id sets a dirty bit or requests a rebind. The flag set
 * by invalidateAll() is read by hasPendingBindings() and cleared by executeBindings(), which
 * writes no view.
 */
public class InvitationsBinding2 extends InvitationsBinding {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * -1 until the constructor's invalidateAll() call, which leaves only 0x4. No other method here sets a bit,
     * and executeBindings() is the only place that clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        // Indexes 1 to 13 must agree with the casts in the private constructor, and slot 0 is the
        // root layout.
        viewIdMap.put(R.id.guideline_hor_5, 1);
        viewIdMap.put(R.id.guideline_hor_25, 2);
        viewIdMap.put(R.id.guideline_hor_75, 3);
        viewIdMap.put(R.id.guideline_hor_90, 4);
        viewIdMap.put(R.id.guideline_ver_15, 5);
        viewIdMap.put(R.id.guideline_ver_50, 6);
        viewIdMap.put(R.id.guideline_ver_85, 7);
        viewIdMap.put(R.id.you_have_text, 8);
        viewIdMap.put(R.id.invitations_skip, 9);
        viewIdMap.put(R.id.invitations_message, 10);
        viewIdMap.put(R.id.continue_button, 11);
        viewIdMap.put(R.id.search, 12);
        viewIdMap.put(R.id.recycler, 13);
    }

    public InvitationsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the thirteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }
    private InvitationsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows InvitationsBinding's parameters: the root, the button at 11,
        // guidelines 2, 1 and 3 to 7, then the texts, the list and the search field.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[11]
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[13]
            , (EditText) bindings[12]
            , (TextView) bindings[8]
            );
        // rootLayout is the superclass field filled from bindings[0].
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Called after the lock is released, once the flag holds 0x4.
        this.requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 14 replaces mViewModel without marking anything dirty, so this call alone schedules
        // no rebind. The cast throws ClassCastException for any non-null value that is not an
        // InvitationsViewModel.
        if (14 == variableId) {
            this.mViewModel = (InvitationsViewModel) variable;
        }
        else if (19 == variableId) {
            InvitationsViewModel viewState = (InvitationsViewModel) variable;
        }
        else {
            // Any id other than 14 or 19 reports false, telling the caller this binding does not
            // declare it.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InvitationsViewModel viewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every change reports false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, and mViewModel is not read.
            mDirtyFlags = 0;
        }
    }
}
