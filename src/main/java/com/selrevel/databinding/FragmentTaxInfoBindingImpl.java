/*
 * Binds the social and tax-number EditTexts both ways to TaxInfoState, and shows the social field
 * only while the state's isEIN LiveData is true. setState, invalidateAll or an isEIN change sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings pushes the text and visibility, and on
 * a full invalidation attaches text watchers whose listeners copy edits back into state.social and
 * state.taxNumber. The bits are 0x1 for isEIN changed, 0x2 for a new state and 0x4 for a full
 * invalidation.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.selrevel.R;

import unnamed.TaxInfoState;

public class FragmentTaxInfoBindingImpl extends FragmentTaxInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen views are looked up by ID into slots 3 to 17. Slots 0 to 2 hold container,
        // editTextSocial and taxNumber, the views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 3);
        sViewsWithIds.put(R.id.guideline_ver_50, 4);
        sViewsWithIds.put(R.id.guideline_ver_, 5);
        sViewsWithIds.put(R.id.guideline_hor_25, 6);
        sViewsWithIds.put(R.id.guideline_hor_75, 7);
        sViewsWithIds.put(R.id.guideline_hor_5, 8);
        sViewsWithIds.put(R.id.guideline_hor_90, 9);
        sViewsWithIds.put(R.id.guideline_ver_15, 10);
        sViewsWithIds.put(R.id.guideline_ver_85, 11);
        sViewsWithIds.put(R.id.tax_title, 12);
        sViewsWithIds.put(R.id.text_message, 13);
        sViewsWithIds.put(R.id.einOrSsn, 14);
        sViewsWithIds.put(R.id.edit_text_dob, 15);
        sViewsWithIds.put(R.id.date_picker, 16);
        sViewsWithIds.put(R.id.text_footer, 17);
    }

    private long mDirtyFlags = -1L;

    public FragmentTaxInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 slots cover indexes 0 to 17. The count must stay one above the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentTaxInfoBindingImpl(DataBindingComponent bindingComponent,
                                       View root, Object[] bindings) {
        // The 1 means one observed field: isEIN in slot 0, which matches onChangeStateIsEIN.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (DatePicker) bindings[16]
                , (EditText) bindings[15]
                , (EditText) bindings[1]
                , (EditText) bindings[14]
                , (Guideline) bindings[6]
                , (Guideline) bindings[8]
                , (Guideline) bindings[7]
                , (Guideline) bindings[9]
                , (Guideline) bindings[5]
                , (Guideline) bindings[10]
                , (Guideline) bindings[4]
                , (Guideline) bindings[11]
                , (ConstraintLayout) bindings[3]
                , (EditText) bindings[2]
                , (TextView) bindings[12]
                , (TextView) bindings[17]
                , (TextView) bindings[13]
        );
        this.container.setTag(null);
        this.editTextSocial.setTag(null);
        this.taxNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that installs the text watchers, and it also falls inside the
            // 0x6 and 0x7 masks, so every view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 13 is the same id setState passes to notifyPropertyChanged; any other id returns
        // false.
        if (13 == variableId) {
            setState((TaxInfoState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(TaxInfoState State) {
        this.mState = State;
        synchronized (this) {
            // 0x2 makes the next pass reread the text and isEIN but leaves the watchers alone,
            // since they are only installed under 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStateIsEIN((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStateIsEIN(LiveData<Boolean> StateIsEIN,
                                       int fieldId) {
        // Only fieldId 0 marks isEIN dirty; any other id is ignored and returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change during the pass sets bits
        // for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateSocial = null;
        String stateTaxNumber = null;
        TaxInfoState state = mState;
        int socialVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // The text is read only for a new state or a full invalidation. An isEIN change alone
            // gives 0x1 & 0x6 = 0, so text the user typed is not overwritten.
            if (((dirtyFlags & 0x6L) != 0) && (state != null)) {
                // read state.social
                stateSocial = state.social;
                // read state.taxNumber
                stateTaxNumber = state.taxNumber;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // read state.isEIN
                LiveData<Boolean> stateIsEIN = null;
                if (state != null) {
                    stateIsEIN = state.isEIN;
                }
                // Registering again on every pass keeps slot 0 on the current state's isEIN after
                // setState swaps the state.
                updateLiveDataRegistration(0, stateIsEIN);

                boolean isEIN = safeUnbox(stateIsEIN != null ? stateIsEIN.getValue() : null);
                if ((dirtyFlags & 0x7L) != 0) {
                    if (isEIN) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // When isEIN is true, socialVisibility keeps its start value 0, which is
                // View.VISIBLE.
                if (!isEIN) {
                    socialVisibility = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null state both strings stay null and are passed to setText as null.
            TextViewBindingAdapter.setText(this.editTextSocial, stateSocial);
            TextViewBindingAdapter.setText(this.taxNumber, stateTaxNumber);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.editTextSocial.setVisibility(socialVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watchers are attached only under 0x4, so they are set once per invalidateAll and
            // not again on each setState.
            TextViewBindingAdapter.setTextWatcher(this.editTextSocial, null, null, null, editTextSocialandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.taxNumber, null, null, null, taxNumberandroidTextAttrChanged);
        }
    }

    // Writes the edited social number back into the state.
    private InverseBindingListener editTextSocialandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inSocial = TextViewBindingAdapter.getTextString(editTextSocial);
            TaxInfoState state = mState;
            // Text typed while no state is set is dropped.
            if (state != null) {
                state.social = inSocial;
            }
        }
    };
    // Writes the edited tax number back into the state.
    private InverseBindingListener taxNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inTaxNumber = TextViewBindingAdapter.getTextString(taxNumber);
            TaxInfoState state = mState;
            // As with the social field, text typed while mState is null is dropped.
            if (state != null) {
                state.taxNumber = inTaxNumber;
            }
        }
    };
}
