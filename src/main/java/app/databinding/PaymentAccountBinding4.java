/*
 * Keeps the five payment edit fields and a PaymentAccountViewModel in step in both directions.
 * setViewModel stores the model and marks bit 0, invalidateAll marks bit 1, and each requests a
 * rebind. executeBindings snapshots the flags, copies the five model values into the fields when
 * either bit is set, and installs the five InverseBindingListener fields only on bit 1. Those
 * listeners read a field's current text and pass it to the matching setter of whatever model
 * this.viewModel holds at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrevel.R;
import com.selrevel.refactor.payment.PaymentAccountViewModel;

/**
 * Binds the payment account layout to PaymentAccountViewModel. The five edit fields show the card
 * number, expiry date, CVC, postal code and country, and text listeners write edits back.
 */
public class PaymentAccountBinding4 extends PaymentAccountBinding3 {

    /**
     * Ids map to slots 6 to 25. Slots 0 to 5, the container and the five edit fields, are absent
     * here, so mapBindings fills them from their layout tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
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

    // bit 0: view model changed, bit 1: full rebind (also installs the text listeners)
    public long mDirtyFlags;

    public PaymentAccountBinding4(final DataBindingComponent bindingComponent, final View root) {
        // The array needs 26 slots because the largest id slot is 25.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private PaymentAccountBinding4(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slots 23, 19 and 0
        // come first.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[23], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[0],
                (EditText) bindings[4], (EditText) bindings[1], (EditText) bindings[5], (EditText) bindings[2], (EditText) bindings[3],
                (Guideline) bindings[8], (Guideline) bindings[7], (Guideline) bindings[9], (Guideline) bindings[10], (Guideline) bindings[11],
                (Guideline) bindings[21], (Guideline) bindings[24], (Guideline) bindings[12], (Guideline) bindings[20], (Guideline) bindings[13],
                (View) bindings[25], (View) bindings[22], (ConstraintLayout) bindings[6], (TextView) bindings[14], (TextView) bindings[17],
                (TextView) bindings[16], (TextView) bindings[18], (TextView) bindings[15]);
        this.mDirtyFlags = -1L;
        // Only the root keeps a tag, the binding itself under R.id.dataBinding; the bound
        // container and edit fields are set to none.
        this.container.setTag(null);
        this.postalCodeEdit.setTag(null);
        this.cardNumberEdit.setTag(null);
        this.countryEdit.setTag(null);
        this.expiryDateEdit.setTag(null);
        this.cvcEdit.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is set here, but executeBindings masks with 0x3, so a full rebind both
            // refreshes the text and reinstalls the listeners. Any pending bit 0 is overwritten.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // 13 is the same id that setViewModel passes to notifyPropertyChanged. The value is cast,
        // so a value of another type throws ClassCastException, and any other id returns false.
        if (13 == variableId) {
            this.setViewModel((PaymentAccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final PaymentAccountViewModel ViewModel) {
        // The field is written before the flag, so the scheduled pass reads the new model. The
        // listeners read this field too, so edits go to the new model at once.
        this.viewModel = ViewModel;
        synchronized (this) {
            // OR keeps a pending bit 1 from invalidateAll. A call before the first pass leaves
            // 0x3, which both refreshes the text and installs the listeners.
            this.mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's property 13 learn of the new model before the rebind runs.
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No model is observed, so later changes inside the model reach the fields only when
        // setViewModel or invalidateAll runs again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String viewModelNValue = null;
        String viewModelKValue = null;
        String viewModelLValue = null;
        String viewModelOValue = null;
        String viewModelMValue = null;
        synchronized (this) {
            // Reading and clearing under one lock means a flag set during the pass survives and
            // triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The model is read once, so all five values come from the same instance even if
        // setViewModel runs meanwhile.
        final PaymentAccountViewModel viewModel = this.viewModel;
        // For example, after setViewModel alone the flags are 0x1: 0x1 & 0x3 is non-zero, so the
        // text is refreshed, while 0x1 & 0x2 is zero, so the listeners stay as they are.
        final long dirtyFlags2 = dirtyFlags & 0x3L;
        // With a null model the five values stay null and are still written below, which clears
        // any field that holds text.
        if (dirtyFlags2 != 0L && viewModel != null) {
            viewModelNValue = viewModel.getPostalCode();
            viewModelKValue = viewModel.getCardNumber();
            viewModelLValue = viewModel.getExpiryDate();
            viewModelOValue = viewModel.getCountry();
            viewModelMValue = viewModel.getCvc();
        }
        // setText returns early when the content is unchanged, or when null meets an empty field,
        // so a value a listener just stored does not reset the field or fire its watcher again.
        if (dirtyFlags2 != 0L) {
            // The listeners below write back in the same pairing.
            TextViewBindingAdapter.setText(this.postalCodeEdit, viewModelNValue);
            TextViewBindingAdapter.setText(this.cardNumberEdit, viewModelKValue);
            TextViewBindingAdapter.setText(this.countryEdit, viewModelOValue);
            TextViewBindingAdapter.setText(this.expiryDateEdit, viewModelLValue);
            TextViewBindingAdapter.setText(this.cvcEdit, viewModelMValue);
        }
        if ((dirtyFlags & 0x2L) != 0x0L) {
            // The three null arguments leave the before, on and after callbacks unset, and the
            // listener runs on each text change. Each call replaces the watcher the adapter added
            // before, so repeated full rebinds do not stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.postalCodeEdit, null, null, null, this.nWatcher);
            TextViewBindingAdapter.setTextWatcher(this.cardNumberEdit, null, null, null, this.kWatcher);
            TextViewBindingAdapter.setTextWatcher(this.countryEdit, null, null, null, this.oWatcher);
            TextViewBindingAdapter.setTextWatcher(this.expiryDateEdit, null, null, null, this.lWatcher);
            TextViewBindingAdapter.setTextWatcher(this.cvcEdit, null, null, null, this.mWatcher);
        }
    }

    /**
     * Each listener below is called on a text change of its field and passes the field's current
     * text to the matching model setter.
     */
    public InverseBindingListener nWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String postal_code_editTextString = TextViewBindingAdapter.getTextString(PaymentAccountBinding4.this.postalCodeEdit);
            final PaymentAccountViewModel viewModelInstance = PaymentAccountBinding4.this.viewModel;
            // With no model set, the edit stays only in the field until a rebind writes over it.
            if (viewModelInstance != null) {
                viewModelInstance.setPostalCode(postal_code_editTextString);
            }
        }
    };
    public InverseBindingListener kWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read at change time, so the value includes the edit that triggered the
            // call.
            final String card_number_editTextString = TextViewBindingAdapter.getTextString(PaymentAccountBinding4.this.cardNumberEdit);
            final PaymentAccountViewModel viewModelInstance = PaymentAccountBinding4.this.viewModel;
            if (viewModelInstance != null) {
                viewModelInstance.setCardNumber(card_number_editTextString);
            }
        }
    };
    public InverseBindingListener oWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String country_editTextString = TextViewBindingAdapter.getTextString(PaymentAccountBinding4.this.countryEdit);
            final PaymentAccountViewModel viewModelInstance = PaymentAccountBinding4.this.viewModel;
            if (viewModelInstance != null) {
                viewModelInstance.setCountry(country_editTextString);
            }
        }
    };
    public InverseBindingListener lWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String expiry_date_editTextString = TextViewBindingAdapter.getTextString(PaymentAccountBinding4.this.expiryDateEdit);
            final PaymentAccountViewModel viewModelInstance = PaymentAccountBinding4.this.viewModel;
            if (viewModelInstance != null) {
                viewModelInstance.setExpiryDate(expiry_date_editTextString);
            }
        }
    };
    public InverseBindingListener mWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String cvc_editTextString = TextViewBindingAdapter.getTextString(PaymentAccountBinding4.this.cvcEdit);
            final PaymentAccountViewModel viewModelInstance = PaymentAccountBinding4.this.viewModel;
            if (viewModelInstance != null) {
                viewModelInstance.setCvc(cvc_editTextString);
            }
        }
    };
}
