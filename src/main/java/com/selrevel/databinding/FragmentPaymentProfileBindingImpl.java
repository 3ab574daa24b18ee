/*
 * Keeps seven EditText fields of the payment profile form in two-way sync with a TaxInfoState
 * object. setState stores the state, sets dirty flag 0x1 and requests a rebind. executeBindings
 * then copies address, apt, city, first name, last name, phone and zip into the EditTexts. Seven
 * InverseBindingListener objects write typed text back into the same state fields. The spinner, title and
 * message views are only mapped into fields and never written here; mDirtyFlags, guarded by the
 * object's lock, is the only state shared between the update paths.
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

public class FragmentPaymentProfileBindingImpl extends FragmentPaymentProfileBinding  {

    /**
     * The static block always sets this to null; it is only handed to mapBindings together with
     * sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Fills slots 8 to 13 of the bindings array. Slots 0 to 7 hold the container and the seven
     * EditTexts, which are not listed: first name 1, last name 2, phone 3, address 4, apt 5, city
     * 6, zip 7.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 8);
        sViewsWithIds.put(R.id.guideline_hor_25, 9);
        sViewsWithIds.put(R.id.account_settings_title, 10);
        sViewsWithIds.put(R.id.text_message, 11);
        sViewsWithIds.put(R.id.spinner, 12);
        sViewsWithIds.put(R.id.text_footer_message, 13);
    }

    // listeners
    private InverseBindingListener editTextAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.address
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextAddress);
            // localize variables for thread safety
            // state != null
            boolean stateJavaLangObjectNull = false;
            // state
            TaxInfoState state = mState;

            // The check and the write use the same local copy, so both act on one object even if
            // setState replaces mState in between.
            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {

                state.address = callbackArg_0;
            }
        }
    };
    /**
     * Same pattern as the address listener, writing the apt EditText's text into state.apt.
     */
    private InverseBindingListener editTextAptandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.apt
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextApt);
            // localize variables for thread safety
            // state != null
            boolean stateJavaLangObjectNull = false;
            // state
            TaxInfoState state = mState;

            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {

                state.apt = callbackArg_0;
            }
        }
    };
    /**
     * Same pattern, writing the city EditText's text into state.city.
     */
    private InverseBindingListener editTextCityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.city
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextCity);
            // localize variables for thread safety
            // state != null
            boolean stateJavaLangObjectNull = false;
            // state
            TaxInfoState state = mState;

            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {

                state.city = callbackArg_0;
            }
        }
    };
    /**
     * Same pattern, writing the first-name EditText's text into state.firstName.
     */
    private InverseBindingListener editTextFirstnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.firstName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextFirstname);
            // localize variables for thread safety
            // state != null
            boolean stateJavaLangObjectNull = false;
            // state
            TaxInfoState state = mState;

            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {

                state.firstName = callbackArg_0;
            }
        }
    };
    /**
     * Same pattern, writing the last-name EditText's text into state.lastName.
     */
    private InverseBindingListener editTextLastnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.lastName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextLastname);
            // localize variables for thread safety
            // state != null
            boolean stateJavaLangObjectNull = false;
            // state
            TaxInfoState state = mState;

            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {

                state.lastName = callbackArg_0;
            }
        }
    };
    /**
     * Same pattern, writing the phone EditText's text into state.phone.
     */
    private InverseBindingListener editTextPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.phone
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextPhone);
            // localize variables for thread safety
            // state != null
            boolean stateJavaLangObjectNull = false;
            // state
            TaxInfoState state = mState;

            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {

                state.phone = callbackArg_0;
            }
        }
    };
    /**
     * Same pattern, writing the zip EditText's text into state.zip.
     */
    private InverseBindingListener editTextZipandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.zip
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextZip);
            // localize variables for thread safety
            // state != null
            boolean stateJavaLangObjectNull = false;
            // state
            TaxInfoState state = mState;

            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {

                state.zip = callbackArg_0;
            }
        }
    };

    public FragmentPaymentProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 14 slots, one more than the highest index in sViewsWithIds (13).
        // Every index cast in the private constructor must be below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the base constructor's parameter order. For example,
        // bindings[12] goes to the spinner and bindings[1] to editTextFirstname. A mismatch gives
        // a ClassCastException or a wrong field, and the 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // These eight views are the ones not located through sViewsWithIds. Their tags are cleared
        // after mapping, before the root is tagged for this binding.
        this.container.setTag(null);
        this.editTextAddress.setTag(null);
        this.editTextApt.setTag(null);
        this.editTextCity.setTag(null);
        this.editTextFirstname.setTag(null);
        this.editTextLastname.setTag(null);
        this.editTextPhone.setTag(null);
        this.editTextZip.setTag(null);
        setRootTag(root);
        // Must stay last. It sets mDirtyFlags to 0x2 and requests a rebind, so the first
        // executeBindings both writes the state text (0x2 & 0x3 is non-zero) and attaches the
        // seven watchers (0x2 & 0x2 is non-zero).
        invalidateAll();
    }

    /**
     * @return True if the binding has pending updates to present.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the all-ones value the field holds before the
            // constructor's invalidateAll.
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
                // Overwrites rather than ORs, so a pending 0x1 is dropped. 0x2 still passes the
                // 0x3 test in executeBindings, so the text is refreshed regardless.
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
            // Taking and clearing the flags under the lock lets a setState during this pass set a
            // fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local fields
        String stateAddress = null;
        String stateFirstName = null;
        String stateLastName = null;
        String stateApt = null;
        String statePhone = null;
        String stateCity = null;
        String stateZip = null;
        // State variable
        TaxInfoState state = mState;

        // A new state (0x1) or a full invalidation (0x2) both refresh the text. For example, after
        // setState alone dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the fields are read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null state all seven locals stay null, and the setText calls below
                // receive null for every field.
                if (state != null) {
                    // Read state.address
                    stateAddress = state.address;
                    // Read state.firstName
                    stateFirstName = state.firstName;
                    // Read state.lastName
                    stateLastName = state.lastName;
                    // Read state.apt
                    stateApt = state.apt;
                    // Read state.phone
                    statePhone = state.phone;
                    // Read state.city
                    stateCity = state.city;
                    // Read state.zip
                    stateZip = state.zip;
                }
        }
        // Uses the same mask as the read, so values are written exactly when they were read.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.editTextAddress, stateAddress);
            TextViewBindingAdapter.setText(this.editTextApt, stateApt);
            TextViewBindingAdapter.setText(this.editTextCity, stateCity);
            TextViewBindingAdapter.setText(this.editTextFirstname, stateFirstName);
            TextViewBindingAdapter.setText(this.editTextLastname, stateLastName);
            TextViewBindingAdapter.setText(this.editTextPhone, statePhone);
            TextViewBindingAdapter.setText(this.editTextZip, stateZip);
        }
        // Watchers are attached only on a full invalidation. After setState alone, 0x1 & 0x2 = 0,
        // so they are not attached again.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editTextAddress, null, null, null, editTextAddressandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextApt, null, null, null, editTextAptandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextCity, null, null, null, editTextCityandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextFirstname, null, null, null, editTextFirstnameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextLastname, null, null, null, editTextLastnameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextPhone, null, null, null, editTextPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextZip, null, null, null, editTextZipandroidTextAttrChanged);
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
        // Only id 13 is accepted, and it goes to setState; a non-null value of another type throws
        // ClassCastException at the cast. Any other id returns false and changes nothing.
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
        // The assignment happens outside the lock and the flag update inside it. executeBindings
        // reads mState after taking the flags, so a pass that starts afterwards sees this state.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners with id 13, matching the id setVariable handles.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change is reported as unhandled.
        return false;
    }
}
