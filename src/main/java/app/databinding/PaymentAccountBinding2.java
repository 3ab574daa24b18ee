/*
 * Binds a payment account form to a PaymentAccountViewModel, with two-way text binding on two
 * EditTexts and a visibility driven by the model's loading state. mapBindings fills 18 slots: 0 is
 * the root, 1 and 2 are the tag-bound EditTexts and 3 to 17 are the views in viewsWithIds.
 * setViewModel stores the model and sets bit 0x2. The model's isLoading LiveData is observed as
 * local field 0 and sets 0x1 when it changes, and invalidateAll sets 0x4. executeBindings copies
 * and clears those bits, pushes model values into the views and, on full invalidation, attaches
 * text watchers whose listeners write edits back into the model.
 */
package app.databinding;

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
import androidx.lifecycle.MutableLiveData;

import com.selrevel.BR;
import com.selrevel.R;
import com.selrevel.refactor.payment.PaymentAccountViewModel;

public class PaymentAccountBinding2 extends PaymentAccountBinding {

    public static final SparseIntArray viewsWithIds;
    /**
     * Runs on each edit of expiryInput (slot 1) and copies its text into the view model's SSN;
     * executeBindings attaches it.
     */
    public InverseBindingListener firstFieldListener;
    /**
     * Runs on each edit of nameInput (slot 2) and copies its text into the view model's tax id.
     */
    public InverseBindingListener secondFieldListener;
    public long dirtyFlags;

    static {

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.root_container, 3);
        viewsWithIds.put(R.id.guideline_ver_50, 4);
        viewsWithIds.put(R.id.guideline_ver_, 5);
        viewsWithIds.put(R.id.guideline_hor_25, 6);
        viewsWithIds.put(R.id.guideline_hor_75, 7);
        viewsWithIds.put(R.id.guideline_hor_5, 8);
        viewsWithIds.put(R.id.guideline_hor_90, 9);
        viewsWithIds.put(R.id.guideline_ver_15, 10);
        viewsWithIds.put(R.id.guideline_ver_85, 11);
        viewsWithIds.put(R.id.tax_title, 12);
        viewsWithIds.put(R.id.text_message, 13);
        viewsWithIds.put(R.id.einOrSsn, 14);
        viewsWithIds.put(R.id.edit_text_dob, 15);
        viewsWithIds.put(R.id.date_picker, 16);
        viewsWithIds.put(R.id.text_footer, 17);
    }

    public PaymentAccountBinding2(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewsWithIds));
    }

    private PaymentAccountBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (DatePicker) bindings[16],
                (EditText) bindings[15], (EditText) bindings[1], (EditText) bindings[14], (Guideline) bindings[6],
                (Guideline) bindings[8], (Guideline) bindings[7], (Guideline) bindings[9], (Guideline) bindings[5],
                (Guideline) bindings[10], (Guideline) bindings[4], (Guideline) bindings[11],
                (ConstraintLayout) bindings[3], (EditText) bindings[2], (TextView) bindings[12],
                (TextView) bindings[17], (TextView) bindings[13]);

        // Two-way binding: edited text is written back into the view model.
        this.firstFieldListener = new InverseBindingListener() {

            @Override
            public void onChange() {

                String modelSsn = TextViewBindingAdapter.getTextString(expiryInput);

                // The model is read once into a local, so the null check and the setter call act
                // on the same object; with no model the edit is not stored.
                PaymentAccountViewModel PaymentAccountViewModel = mViewModel;

                if (PaymentAccountViewModel != null) {

                    PaymentAccountViewModel.setSsn(modelSsn);
                }
            }
        };

        this.secondFieldListener = new InverseBindingListener() {

            @Override
            public void onChange() {

                String modelTaxId = TextViewBindingAdapter.getTextString(nameInput);

                PaymentAccountViewModel PaymentAccountViewModel = mViewModel;

                if (PaymentAccountViewModel != null) {

                    PaymentAccountViewModel.setTaxId(modelTaxId);
                }
            }
        };

        // Starts with every bit dirty; the invalidateAll call below replaces this with 0x4.
        this.dirtyFlags = -1L;

        this.rootLayout.setTag(null);

        // These two slots carried binding tags in the layout; the tags are cleared once
        // mapBindings has read them.
        this.expiryInput.setTag(null);
        this.nameInput.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String modelTaxId = null;
        PaymentAccountViewModel PaymentAccountViewModel = this.mViewModel;

        int expiryInputVisibility = 0;

        String modelSsn = null;
        // 0x7 covers an isLoading change (0x1), a new view model (0x2) and full invalidation
        // (0x4); any of them recomputes the loading state.
        if ((0x7L & dirtyFlags) != 0) {

            // Text is read only for a new model or a full invalidation, so an isLoading change
            // alone leaves the typed text in place.
            if ((dirtyFlags & 0x6L) != 0 && PaymentAccountViewModel != null) {

                modelSsn = PaymentAccountViewModel.getSsn();
                modelTaxId = PaymentAccountViewModel.getTaxId();
            }

            LiveData modelIsLoadingData = null;
            if (PaymentAccountViewModel != null) {

                modelIsLoadingData = PaymentAccountViewModel.isLoading();
            }
            // Moves the observer to the current model's isLoading LiveData as local field 0; with
            // no model, null is passed and the old registration is dropped.
            updateLiveDataRegistration(0, modelIsLoadingData);

            // safeUnbox turns a null LiveData or a null value into false.
            boolean modelIsLoading =
                    ViewDataBinding.safeUnbox(modelIsLoadingData != null ? (Boolean) modelIsLoadingData.getValue() : null);
            if ((0x7L & dirtyFlags) != 0) {

                if (modelIsLoading) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so isLoading true shows expiryInput and false
            // removes it from layout.
            expiryInputVisibility = modelIsLoading ? 0 : 8;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: after setViewModel the flags are 0x2, so both fields get the model's SSN
            // and tax id; after only an isLoading change they are 0x1 and this step is skipped.
            TextViewBindingAdapter.setText(this.expiryInput, modelSsn);
            TextViewBindingAdapter.setText(this.nameInput, modelTaxId);
        }
        if ((0x7L & dirtyFlags) != 0) {
            this.expiryInput.setVisibility(expiryInputVisibility);
        }
        // Only a full invalidation (bit 0x4, which the constructor sets through invalidateAll)
        // attaches the two watchers.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.expiryInput, null, null, null, this.firstFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.secondFieldListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-value change (BR._all) of the LiveData sets 0x1; the return value tells the
     * library whether to schedule a rebind.
     */
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> viewModelIsLoading, int fieldId) {

        boolean isFieldChanged = false;
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            isFieldChanged = true;
        }
        return isFieldChanged;
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the full-invalidation
            // bit; 0x4 lies inside every mask executeBindings tests.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // Variable id 13 routes to setViewModel; any other id returns false.
        if (13 == variableId) {
            setViewModel((PaymentAccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PaymentAccountViewModel viewModel) {

        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(13) tells observers of this binding about the new model, and
        // requestRebind schedules the pass that applies bit 0x2.
        notifyPropertyChanged(13);
        requestRebind();
    }
}
