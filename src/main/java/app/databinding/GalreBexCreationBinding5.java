package app.databinding;

import android.view.View;

import com.selrevel.R;

/**
 * Binds the series title and description fields so that each edit is written back into the view
 * model. No values flow from the view model into the fields.
 */
public class GalreBexCreationBinding5 extends app.databinding.GalreBexCreationBinding4  {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // text watchers, created once and reused across rebinds
    public app.databinding.GalreBexCreationBinding5.DescriptionTextWatcher viewModelSeriesDescriptionVlleducomfanbaserefactorGalreBexCreationGalreBexCreationViewModelAndroidxDatabindingAdaptersEditTextBindingAdapterTextAttrChanged;
    public app.databinding.GalreBexCreationBinding5.TitleTextWatcher viewModelSeriesTitleVlleducomfanbaserefactorGalreBexCreationGalreBexCreationViewModelAndroidxDatabindingAdaptersEditTextBindingAdapterTextAttrChanged;

    public GalreBexCreationBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: slot 0 is the root layout and slots 1 and 2 are the two edit
        // texts. No id table is passed, so only tagged views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private GalreBexCreationBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not slot order, so slot 2 is passed
        // before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // The layout tags are cleared once the views have been mapped.
        this.descriptionInput.setTag(null);
        this.titleInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the root view be mapped back
        // to this binding.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so that the first pass attaches the watchers even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any bit inside 0x3 triggers the whole rebind, so overwriting a pending 0x1 with
                // 0x2 loses nothing.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 17 is the view model. Any other id is reported as not handled.
        if (17 == variableId) {
            setViewModel((com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only flags the change. The watchers are repointed on the next scheduled pass, not
            // here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: 
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while binding sets fresh
            // flags for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel viewModel = this.viewModel;
        app.databinding.GalreBexCreationBinding5.TitleTextWatcher androidXDatabindingAdaptersEditTextViewModelSeriesTitle = null;
        app.databinding.GalreBexCreationBinding5.DescriptionTextWatcher androidXDatabindingAdaptersEditTextViewModelSeriesDescription = null;

        // The watchers are created once and only their view model is swapped. With a null view
        // model both locals stay null, and the fields are given no watcher.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                // read viewModel
                androidXDatabindingAdaptersEditTextViewModelSeriesDescription = ((viewModelSeriesDescriptionVlleducomfanbaserefactorGalreBexCreationGalreBexCreationViewModelAndroidxDatabindingAdaptersEditTextBindingAdapterTextAttrChanged == null) ? (viewModelSeriesDescriptionVlleducomfanbaserefactorGalreBexCreationGalreBexCreationViewModelAndroidxDatabindingAdaptersEditTextBindingAdapterTextAttrChanged = new app.databinding.GalreBexCreationBinding5.DescriptionTextWatcher()) : viewModelSeriesDescriptionVlleducomfanbaserefactorGalreBexCreationGalreBexCreationViewModelAndroidxDatabindingAdaptersEditTextBindingAdapterTextAttrChanged);
                androidXDatabindingAdaptersEditTextViewModelSeriesDescription.value = viewModel;
                androidXDatabindingAdaptersEditTextViewModelSeriesTitle = ((viewModelSeriesTitleVlleducomfanbaserefactorGalreBexCreationGalreBexCreationViewModelAndroidxDatabindingAdaptersEditTextBindingAdapterTextAttrChanged == null) ? (viewModelSeriesTitleVlleducomfanbaserefactorGalreBexCreationGalreBexCreationViewModelAndroidxDatabindingAdaptersEditTextBindingAdapterTextAttrChanged = new app.databinding.GalreBexCreationBinding5.TitleTextWatcher()) : viewModelSeriesTitleVlleducomfanbaserefactorGalreBexCreationGalreBexCreationViewModelAndroidxDatabindingAdaptersEditTextBindingAdapterTextAttrChanged);
                androidXDatabindingAdaptersEditTextViewModelSeriesTitle.value = viewModel;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, androidXDatabindingAdaptersEditTextViewModelSeriesDescription
, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, androidXDatabindingAdaptersEditTextViewModelSeriesTitle
, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static class TitleTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * afterTextChanged dereferences this without a check, so a watcher is only attached after
         * value is set.
         */
        public com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel value;

        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Pushes the whole current text, not the delta, on every edit.
            this.value.seriesTitle.setValue(arg0.toString());
        }
    }
    public static class DescriptionTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        public com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel value;

        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.seriesDescription.setValue(arg0.toString());
        }
    }
}
