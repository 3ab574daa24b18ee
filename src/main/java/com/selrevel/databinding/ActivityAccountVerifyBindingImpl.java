/*
 * Keeps three text fields of the account-verify screen in step with an AccountVerifyViewModel in
 * both directions. Setting the view model through setViewModel sets dirty bit 0x1 and requests a
 * rebind; executeBindings then copies category, fullName and knowAs into the fields. The reverse
 * path runs through three InverseBindingListener fields, which executeBindings attaches as text watchers
 * only when bit 0x2 is set, as it is after construction. Each listener copies its field's text
 * back into the matching view-model field. Dirty bits are read and cleared together under the
 * instance lock, so each rebind works from one snapshot.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrevel.R;

public class ActivityAccountVerifyBindingImpl extends ActivityAccountVerifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 3 are absent here; the constructor reads them as the root layout and the
        // three bound EditTexts, whose tags it clears afterwards.
        sViewsWithIds.put(R.id.scrollView2, 4);
        sViewsWithIds.put(R.id.root_container, 5);
        sViewsWithIds.put(R.id.guideline_hor_5, 6);
        sViewsWithIds.put(R.id.guideline_hor_25, 7);
        sViewsWithIds.put(R.id.guideline_ver_15, 8);
        sViewsWithIds.put(R.id.guideline_ver_50, 9);
        sViewsWithIds.put(R.id.guideline_ver_85, 10);
        sViewsWithIds.put(R.id.guideline_ver_, 11);
        sViewsWithIds.put(R.id.how_get_paid, 12);
        sViewsWithIds.put(R.id.you_current_plan, 13);
        sViewsWithIds.put(R.id.message, 14);
        sViewsWithIds.put(R.id.attach_a_photo_text, 15);
        sViewsWithIds.put(R.id.message2, 16);
        sViewsWithIds.put(R.id.button_send, 17);
        sViewsWithIds.put(R.id.button_send_text, 18);
        sViewsWithIds.put(R.id.image_test, 19);
    }
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. The starting -1 is replaced
     * by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private InverseBindingListener categoryForYourAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copies the edited text back into viewModel.category
            String viewModelCategory = TextViewBindingAdapter.getTextString(categoryForYourAccount);
            unnamed.AccountVerifyViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelCategoryJavaLangObjectNull = false;
            // The flag is true when viewModel is non-null, and the second flag only repeats it, so
            // with no view model the edit is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCategoryJavaLangObjectNull = true;
            }
            if (viewModelCategoryJavaLangObjectNull) {

                viewModel.category = (viewModelCategory);
            }
        }
    };
    private InverseBindingListener etFullNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copies the edited text back into viewModel.fullName
            String viewModelFullName = TextViewBindingAdapter.getTextString(etFullName);
            unnamed.AccountVerifyViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelFullNameJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFullNameJavaLangObjectNull = true;
            }
            if (viewModelFullNameJavaLangObjectNull) {

                // This is a direct field assignment: nothing here marks the binding dirty, so an
                // edit does not itself schedule a rebind.
                viewModel.fullName = (viewModelFullName);
            }
        }
    };
    private InverseBindingListener etKnowAsandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copies the edited text back into viewModel.knowAs
            String viewModelKnowAs = TextViewBindingAdapter.getTextString(etKnowAs);
            unnamed.AccountVerifyViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelKnowAsJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKnowAsJavaLangObjectNull = true;
            }
            if (viewModelKnowAsJavaLangObjectNull) {

                // The same null rule as the two listeners above applies: while mViewModel is null,
                // text typed into etKnowAs is kept nowhere.
                viewModel.knowAs = (viewModelKnowAs);
            }
        }
    };

    public ActivityAccountVerifyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 20 slots: indexes 0 to 3 for the root and the bound views, plus 4 to 19
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityAccountVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor's alphabetical parameters, so
        // bindings[3] (categoryForYourAccount) comes fourth, ahead of bindings[0] (container).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        this.categoryForYourAccount.setTag(null);
        this.container.setTag(null);
        this.etFullName.setTag(null);
        this.etKnowAs.setTag(null);
        setRootTag(root);
        // After invalidateAll the flags are 0x2, so the first executeBindings both fills the
        // fields and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2. Because 0x2 falls inside the 0x3 mask, a full
                // invalidation also refreshes the text.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 17 is also the property id that setViewModel notifies; any other id returns
            // false.
            if (17 == variableId) {
                setViewModel((unnamed.AccountVerifyViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable unnamed.AccountVerifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2. If setViewModel runs before the first rebind, the flags
            // become 0x3 and the next pass does both jobs.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 17, then schedules a rebind through the base-class method
        // rather than any override.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and resetting happen under one lock, so a setViewModel arriving
            // mid-pass sets a fresh bit for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCategory = null;
        String viewModelKnowAs = null;
        String viewModelFullName = null;
        unnamed.AccountVerifyViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the three strings stay null and are passed to setText as
                // null.
                if (viewModel != null) {
                    // read viewModel.category
                    viewModelCategory = viewModel.category;
                    // read viewModel.knowAs
                    viewModelKnowAs = viewModel.knowAs;
                    // read viewModel.fullName
                    viewModelFullName = viewModel.fullName;
                }
        }
        // Worked case: setViewModel alone gives flags 0x1. Since 0x1 & 0x3 is non-zero the text is
        // refreshed, but 0x1 & 0x2 is zero, so the watchers stay as attached earlier.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.categoryForYourAccount, viewModelCategory);
            TextViewBindingAdapter.setText(this.etFullName, viewModelFullName);
            TextViewBindingAdapter.setText(this.etKnowAs, viewModelKnowAs);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // This runs only on a full invalidation, so each listener field is attached once per
            // invalidateAll, with null as the second argument.
            TextViewBindingAdapter.setTextWatcher(this.categoryForYourAccount, null, null, (null), categoryForYourAccountandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etFullName, null, null, (null), etFullNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etKnowAs, null, null, (null), etKnowAsandroidTextAttrChanged);
        }
    }
}
