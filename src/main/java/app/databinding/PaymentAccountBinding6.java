/*
 * Two-way binds seven EditTexts of a payment account form to String properties of a
 * PaymentAccountViewModel. executeBindings reads all seven getters and writes the values into the
 * fields. On a full invalidation it also attaches seven inverse listeners that copy typed text
 * back through the matching setters. The view model itself is not observed, so property changes
 * made elsewhere reach the fields only when setViewModel or invalidateAll schedules another pass.
 * Flag 0x1 marks a new view model and 0x2 a full invalidation.
 */
package app.databinding;

import android.view.View;

public class PaymentAccountBinding6 extends PaymentAccountBinding5 {

    /**
     * Slots 1 to 7 hold the EditTexts and have no entry here, because mapBindings finds views with
     * binding expressions by their tags; slots 8 to 13 are found by id.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrevel.R.id.root_container, 8);
        sViewsWithIds.put(com.selrevel.R.id.guideline_hor_25, 9);
        sViewsWithIds.put(com.selrevel.R.id.account_settings_title, 10);
        sViewsWithIds.put(com.selrevel.R.id.text_message, 11);
        sViewsWithIds.put(com.selrevel.R.id.spinner, 12);
        sViewsWithIds.put(com.selrevel.R.id.text_footer_message, 13);
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener mAccountFieldListener1 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName
            //         is viewModel.firstName = ((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selrevel.refactor.payment.PaymentAccountViewModel viewModel = PaymentAccountBinding6.this.viewModel;

            // A null view model drops the edit; the same check guards every listener below.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setFirstName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Copies the text of lastNameInput into the view model through setLastName.
     */
    public androidx.databinding.InverseBindingListener mAccountFieldListener2 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName
            //         is viewModel.lastName = ((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selrevel.refactor.payment.PaymentAccountViewModel viewModel = PaymentAccountBinding6.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setLastName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Reads emailInput but stores the text through setRegion, the same pairing executeBindings
     * uses when it writes getRegion into emailInput.
     */
    public androidx.databinding.InverseBindingListener mAccountFieldListener3 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.region
            //         is viewModel.region = ((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel
            com.selrevel.refactor.payment.PaymentAccountViewModel viewModel = PaymentAccountBinding6.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setRegion(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Reads phoneInput and stores the text through setAddressLine1, matching the forward binding
     * of getAddressLine1 into phoneInput.
     */
    public androidx.databinding.InverseBindingListener mAccountFieldListener4 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addressLine1
            //         is viewModel.addressLine1 = ((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selrevel.refactor.payment.PaymentAccountViewModel viewModel = PaymentAccountBinding6.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setAddressLine1(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Copies the text of addressInput into the view model through setAddressLine2.
     */
    public androidx.databinding.InverseBindingListener mAccountFieldListener5 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addressLine2
            //         is viewModel.addressLine2 = ((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addressInput);
            // localize variables for thread safety
            // viewModel
            com.selrevel.refactor.payment.PaymentAccountViewModel viewModel = PaymentAccountBinding6.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;




            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setAddressLine2(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Copies the text of cityInput into the view model through setCity.
     */
    public androidx.databinding.InverseBindingListener mAccountFieldListener6 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.city
            //         is viewModel.city = ((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cityInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selrevel.refactor.payment.PaymentAccountViewModel viewModel = PaymentAccountBinding6.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setCity(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Reads postalCodeInput and stores the text through setPhone, matching the forward binding of
     * getPhone into postalCodeInput.
     */
    public androidx.databinding.InverseBindingListener mAccountFieldListener7 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            //         is viewModel.phone = ((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postalCodeInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selrevel.refactor.payment.PaymentAccountViewModel viewModel = PaymentAccountBinding6.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The setter receives the field's whole text after each change; nothing pushes it
                // back to the view, since the view model is not observed.
                viewModel.setPhone(((java.lang.String) callbackArg_0));
            }
        }
    };

    public PaymentAccountBinding6(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Fourteen slots: the root at 0, the EditTexts at 1 to 7 and the id-mapped views at 8 to
        // 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private PaymentAccountBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, so onFieldChange never fires and changes to the view
        // model's properties do not rebind the fields by themselves.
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
        // Clears the binding tags on the seven EditTexts and the root after mapBindings has used
        // them to find those views.
        this.addressInput.setTag(null);
        this.cityInput.setTag(null);
        this.emailInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.rootLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.postalCodeInput.setTag(null);
        // Registers this binding on the root view so code holding only the view can get the
        // binding back.
        root.setTag(com.selrevel.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is set only here. It satisfies both the 0x3 and the 0x2 checks in
                // executeBindings, so the first pass fills the fields and attaches the listeners.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is the only variable; any other id returns false.
        if (13 == variableId) {
            setViewModel((com.selrevel.refactor.payment.PaymentAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.selrevel.refactor.payment.PaymentAccountViewModel ViewModel) {
        // Bit 0x1 makes the next pass reread every getter from the new model without reattaching
        // listeners. notifyPropertyChanged(13) informs property callbacks on this binding, and
        // requestRebind schedules the pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case exists because no field is observed, so every call returns false and triggers no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setViewModel arriving mid-pass
            // sets bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddressLine2 = null;
        java.lang.String viewModelCity = null;
        java.lang.String viewModelRegion = null;
        java.lang.String viewModelFirstName = null;
        java.lang.String viewModelLastName = null;
        java.lang.String viewModelAddressLine1 = null;
        com.selrevel.refactor.payment.PaymentAccountViewModel viewModel = PaymentAccountBinding6.this.viewModel;
        java.lang.String viewModelPhone = null;

        // Runs for either bit: after setViewModel the flags are 0x1 and 0x1 & 0x3 is nonzero;
        // after invalidateAll they are 0x2 and still match.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model every value stays null, so the setText calls below blank
                // any field that holds text.
                if (viewModel != null) {
                    // read viewModel.addressLine2
                    viewModelAddressLine2 = viewModel.getAddressLine2();
                    // read viewModel.city
                    viewModelCity = viewModel.getCity();
                    // read viewModel.region
                    viewModelRegion = viewModel.getRegion();
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                    // read viewModel.lastName
                    viewModelLastName = viewModel.getLastName();
                    // read viewModel.addressLine1
                    viewModelAddressLine1 = viewModel.getAddressLine1();
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }


        }
        // setText skips a field whose text already matches, so rebinding a field the user just
        // typed into leaves it unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, viewModelAddressLine2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityInput, viewModelCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelRegion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, viewModelFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, viewModelLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelAddressLine1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postalCodeInput, viewModelPhone);
        }
        // Listeners are attached only on a full invalidation: for flags 0x1, 0x1 & 0x2 is zero and
        // the existing watchers stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, mAccountFieldListener5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, mAccountFieldListener6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, mAccountFieldListener3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, mAccountFieldListener1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, mAccountFieldListener2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, mAccountFieldListener4);
            // Each setTextWatcher call replaces the watcher the adapter tracked for that view, so
            // a repeated invalidateAll does not stack listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postalCodeInput, null, null, null, mAccountFieldListener7);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
