/*
 * Connects the series-creation layout's two text fields to a GalreBexCreationViewModel, so that
 * each edit pushes the field's current text into the view model. The constructor maps three views:
 * the root at index 0, the name field at 1 and the description field at 2. It then forces a first
 * rebind. setViewModel and setVariable set dirty bits and request a rebind. executeBindings later
 * takes and clears those bits under the lock and, when any bit is set, reattaches the two cached
 * watchers. Each watcher holds the current view model and forwards text to newDescription or
 * newTitle through m.
 */
package com.selrevel.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel;

public class FragmentSeriesCreationBindingImpl extends FragmentSeriesCreationBinding {

    /**
     * Both tables are null, so mapBindings resolves no included layouts and no id-only views; the
     * three views are found through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private AfterTextChangedImpl mDescriptionWatcher;
    private AfterTextChangedImpl1 mTitleWatcher;

    /**
     * Starts with every bit set, so the binding counts as dirty before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1;

    public FragmentSeriesCreationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 3 because the mapped views are the root, the name field and the description
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSeriesCreationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // Clears the tags that located these views, now that the references are held in fields.
        this.editDescription.setTag(null);
        this.editName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Without this call no executeBindings pass would run until a view model was set, and no
        // watchers would be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped; that loses nothing,
                // because executeBindings tests the mask 0x3 and either bit triggers the same full
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 for the view model or 0x2 for a full invalidation, means work is
            // still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17: viewModel variable id
        if (17 == variableId) {
            // The cast throws ClassCastException if an object of another type arrives with id 17.
            setViewModel((GalreBexCreationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable GalreBexCreationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 17 hear about the change before the rebind is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields (the local field count is 0), so no field change ever
        // requires a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a setViewModel that arrives during this
            // pass sets a bit again and queues another pass; the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works with one view model even if it is replaced
        // concurrently.
        GalreBexCreationViewModel viewModel = mViewModel;
        AfterTextChangedImpl viewModelNewDescriptionAndroidx = null;
        AfterTextChangedImpl1 viewModelNewTitleAndroidx = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both locals stay null and are passed as null below, while
                // the cached watchers keep whatever view model they held before.
                if (viewModel != null) {
                    // Creates the watcher on first use. setValue returns the same object when the
                    // view model is non-null, so the local equals mDescriptionWatcher.
                    viewModelNewDescriptionAndroidx = (((mDescriptionWatcher == null) ? (mDescriptionWatcher = new AfterTextChangedImpl()) : mDescriptionWatcher).setValue(viewModel));
                    viewModelNewTitleAndroidx = (((mTitleWatcher == null) ? (mTitleWatcher = new AfterTextChangedImpl1()) : mTitleWatcher).setValue(viewModel));
                }
        }
        // Both dirty sources pass this mask: 0x1 after setViewModel and 0x2 after invalidateAll,
        // for example 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {

            // The description watcher goes to editDescription (bindings[2]) and the title watcher
            // to editName (bindings[1]); swapping them would send each field's text to the wrong
            // view-model member.
            TextViewBindingAdapter.setTextWatcher(this.editDescription, null, null, (TextViewBindingAdapter.AfterTextChanged)viewModelNewDescriptionAndroidx, null);
            TextViewBindingAdapter.setTextWatcher(this.editName, null, null, (TextViewBindingAdapter.AfterTextChanged)viewModelNewTitleAndroidx, null);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
        /**
         * afterTextChanged dereferences this field without a null check, but executeBindings only
         * attaches the watcher after setValue has given it a non-null model.
         */
        private GalreBexCreationViewModel value;
        @Override
        public void afterTextChanged(Editable p0) {
            // On each edit, converts the Editable to a String and passes it to newDescription.m.
            this.value.newDescription.m(p0.toString());
        }
        public AfterTextChangedImpl setValue(GalreBexCreationViewModel value) {
            this.value = value;
            // Returning null for a null model means executeBindings hands the adapter no watcher,
            // rather than one that would fail on the next keystroke.
            return (value == null) ? null : this;
        }
    }
    /**
     * Mirrors AfterTextChangedImpl, but writes to newTitle and is attached to the name field.
     */
    public static class AfterTextChangedImpl1 implements TextViewBindingAdapter.AfterTextChanged{
        private GalreBexCreationViewModel value;
        @Override
        public void afterTextChanged(Editable p0) {
            // Sends the name field's full current text, not just the changed part, to newTitle.m.
            this.value.newTitle.m(p0.toString());
        }
        public AfterTextChangedImpl1 setValue(GalreBexCreationViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
