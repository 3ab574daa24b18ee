/*
 * Keeps five EditText fields of the payment account form in two-way sync with a TaxInfoState
 * object. A new state goes through setState, which sets dirty flag 0x1 and requests a rebind.
 * executeBindings then copies account, card, confirm, date and routing from the state into the
 * EditTexts. User edits flow back through five InverseBindingListener objects, each writing the typed text
 * into its state field. mDirtyFlags is the state these paths share and is only read or changed
 * under the object's lock; the constructor ends with invalidateAll so the first executeBindings
 * both fills the fields and attaches the text watchers.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrevel.R;

import unnamed.TaxInfoState;

public class FragmentPaymentAccountBindingImpl extends FragmentPaymentAccountBinding  {

    /**
     * The static block always sets this to null; it is only handed to mapBindings together with
     * sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array that mapBindings fills. Slots 6 to 25 come
     * from here; slots 0 to 5 hold the container and the five EditTexts, which are not listed and
     * which the constructor reads from bindings[0] to bindings[5].
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 6);
        sViewsWithIds.put(R.id.guideline_hor_5, 7);
        sViewsWithIds.put(R.id.guideline_hor_2, 8);
        sViewsWithIds.put(R.id.guideline_hor_75, 9);
        sViewsWithIds.put(R.id.guideline_hor_90, 10);
        sViewsWithIds.put(R.id.guideline_ver_15, 11);
        sViewsWithIds.put(R.id.guideline_ver_50, 12);
        sViewsWithIds.put(R.id.guideline_ver_85, 13);
        sViewsWithIds.put(R.id.tax_title, 14);
        sViewsWithIds.put(R.id.text_message2, 15);
        sViewsWithIds.put(R.id.text_debit_card, 16);
        sViewsWithIds.put(R.id.text_bank_account, 17);
        sViewsWithIds.put(R.id.text_footer_message2, 18);
        sViewsWithIds.put(R.id.constrain_debit, 19);
        sViewsWithIds.put(R.id.guideline_ver_7, 20);
        sViewsWithIds.put(R.id.guideline_ver_4, 21);
        sViewsWithIds.put(R.id.indicator_debit, 22);
        sViewsWithIds.put(R.id.constrain_bank, 23);
        sViewsWithIds.put(R.id.guideline_ver_5, 24);
        sViewsWithIds.put(R.id.indicator_bank, 25);
    }

    // listeners
    private InverseBindingListener editTextAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.account
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextAccount);
            // localize variables for thread safety
            // state != null
            boolean stateJavaLangObjectNull = false;
            // state
            TaxInfoState state = mState;

            // The check and the write both use the local copy, so they act on the same object even
            // if setState replaces mState in between.
            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {

                state.account = callbackArg_0;
            }
        }
    };
    /**
     * Same pattern as the account listener, writing the card EditText's text into state.card.
     */
    private InverseBindingListener editTextCardandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.card
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextCard);
            // localize variables for thread safety
            // state != null
            boolean stateJavaLangObjectNull = false;
            // state
            TaxInfoState state = mState;

            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {

                state.card = callbackArg_0;
            }
        }
    };
    /**
     * Same pattern, writing the confirm EditText's text into state.confirm.
     */
    private InverseBindingListener editTextConfirmandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.confirm
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextConfirm);
            // localize variables for thread safety
            // state != null
            boolean stateJavaLangObjectNull = false;
            // state
            TaxInfoState state = mState;

            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {

                state.confirm = callbackArg_0;
            }
        }
    };
    /**
     * Same pattern, writing the date EditText's text into state.date.
     */
    private InverseBindingListener editTextDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.date
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextDate);
            // localize variables for thread safety
            // state != null
            boolean stateJavaLangObjectNull = false;
            // state
            TaxInfoState state = mState;

            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {

                state.date = callbackArg_0;
            }
        }
    };
    /**
     * Same pattern, writing the routing EditText's text into state.routing.
     */
    private InverseBindingListener editTextRoutingandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.routing
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextRouting);
            // localize variables for thread safety
            // state != null
            boolean stateJavaLangObjectNull = false;
            // state
            TaxInfoState state = mState;

            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {

                state.routing = callbackArg_0;
            }
        }
    };

    public FragmentPaymentAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 26 slots, one more than the highest index in sViewsWithIds (25).
        // Every index cast in the private constructor must be below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts decide which slot feeds which base-class field, so changing a slot in
        // sViewsWithIds without changing its index here gives a ClassCastException or a wrong
        // field. The 0 means no observable local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            );
        // These are the six views not located through sViewsWithIds. Their tags are cleared once
        // mapping is done, and then the root is tagged for this binding.
        this.container.setTag(null);
        this.editTextAccount.setTag(null);
        this.editTextCard.setTag(null);
        this.editTextConfirm.setTag(null);
        this.editTextDate.setTag(null);
        this.editTextRouting.setTag(null);
        setRootTag(root);
        // Must stay last. It replaces the all-ones initial mDirtyFlags with 0x2 and requests a
        // rebind, so the first executeBindings writes the state text (0x2 passes the 0x3 mask) and
        // also attaches the watchers (0x2 mask).
        invalidateAll();
    }

    /**
     * @return True if the binding has pending updates to present.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the all-ones value the field holds before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks that there are pending updates that need to be presented.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setState is dropped. Because 0x2
                // alone still passes the 0x3 test in executeBindings, the text is refreshed
                // anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Executes the pending updates to be presented.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setState arriving while the views are
            // updated sets a fresh bit and triggers another pass, instead of being wiped by this
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local fields
        String stateRouting = null;
        String stateCard = null;
        String stateDate = null;
        String stateConfirm = null;
        String stateAccount = null;
        // State variable
        TaxInfoState state = mState;

        // The 0x3 mask covers both flags, so a new state or a full invalidation both refresh the
        // text. For example, after setState alone dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so this
        // branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null state all five locals stay null, so after setState(null) the rebind
                // passes null for every field.
                if (state != null) {
                    // Read state.routing
                    stateRouting = state.routing;
                    // Read state.card
                    stateCard = state.card;
                    // Read state.date
                    stateDate = state.date;
                    // Read state.confirm
                    stateConfirm = state.confirm;
                    // Read state.account
                    stateAccount = state.account;
                }
        }
        // Same mask as the read above, so the views are written exactly when the values were read.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.editTextAccount, stateAccount);
            TextViewBindingAdapter.setText(this.editTextCard, stateCard);
            TextViewBindingAdapter.setText(this.editTextConfirm, stateConfirm);
            TextViewBindingAdapter.setText(this.editTextDate, stateDate);
            TextViewBindingAdapter.setText(this.editTextRouting, stateRouting);
        }
        // Only flag 0x2 attaches the watchers. After setState alone dirtyFlags is 0x1, and 0x1 &
        // 0x2 = 0, so the watchers are not attached again.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editTextAccount, null, null, null, editTextAccountandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextCard, null, null, null, editTextCardandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextConfirm, null, null, null, editTextConfirmandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextDate, null, null, null, editTextDateandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextRouting, null, null, null, editTextRoutingandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

    /**
     * Sets the variable to the given {@code value}.
     *
     * @param variableId The unique id for the variable that needs to be updated.
     * @param value The value of the variable.
     *
     * @return {@code true} if the variable is updated, {@code false} if the variable is
     *         not set on the current {@link View} represented by this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object value)  {
        boolean variableSet = true;
        // Only id 13 is accepted, and it goes to setState. A non-null value that is not a
        // TaxInfoState throws ClassCastException at the cast. Any other id changes nothing and
        // returns false.
        if (13 == variableId) {
            setState((TaxInfoState) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(TaxInfoState State) {
        // mState is written outside the lock; only the flag update is synchronized.
        // executeBindings reads mState after taking the flags, so a pass that starts after this
        // assignment sees the new state.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners with id 13, the same id setVariable routes here.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change is reported as unhandled.
        return false;
    }
}
