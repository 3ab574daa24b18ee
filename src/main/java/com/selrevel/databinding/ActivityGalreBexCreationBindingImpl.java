/*
 * Connects the creation screen's layout to a handler and a view model, using a bit mask of pending
 * work that is guarded by the object lock. The constructor resolves views from the mapped bindings
 * array, creates the click callback and marks everything dirty. Setters store a variable, set its
 * bit and request a rebind. executeBindings takes and clears the mask, re-registers the observed
 * toolbarButtonName value, writes its text onto the next button and attaches the click listener
 * after a full invalidation. Clicks reach _internalCallbackOnClick, which forwards them to the
 * current handler.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.q;
import app.ui.listeners.ClickListener;

import com.selrevel.R;

import unnamed.FanbasePlusCreationHandler;

@SuppressWarnings("unchecked")
public class ActivityGalreBexCreationBindingImpl extends ActivityGalreBexCreationBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings returns. The constructor reads
        // slots 2, 3 and 4 for the toolbar, the title and the fragment container, while slots 0
        // and 1 hold the root and the next button.
        sViewsWithIds.put(R.id.selrevel_toolbar, 2);
        sViewsWithIds.put(R.id.fb_plus_creation_title, 3);
        sViewsWithIds.put(R.id.nav_host_media_fragment, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    private long mDirtyFlags = -1L;

    public ActivityGalreBexCreationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGalreBexCreationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: field 0, the view model's toolbarButtonName value, which
        // onFieldChange and updateLiveDataRegistration both refer to by that id.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            );
        this.fbPlsuCreationButtonNext.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so any earlier bits are replaced by 0x10, the only
                // bit that makes executeBindings attach the click listener.
                mDirtyFlags = 0x10L;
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
        // These ids match the ones the setters pass to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (6 == variableId) {
            setHandler((FanbasePlusCreationHandler) variable);
        }
        else if (15 == variableId) {
            setStep((com.selrevel.refactor.fanbasepluscreation.GalreBexCreationStep) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable FanbasePlusCreationHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // executeBindings never tests 0x2 because the handler is read at click time, so a new
            // handler takes effect without rewriting any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Only stores the step: executeBindings never reads it, so no bit is set and no rebind is
     * requested.
     */
    public void setStep(@Nullable com.selrevel.refactor.fanbasepluscreation.GalreBexCreationStep Step) {
        this.mStep = Step;
    }
    public void setViewModel(@Nullable com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToolbarButtonName((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToolbarButtonName(MutableLiveData<java.lang.String> ViewModelToolbarButtonName, int fieldId) {
        // Field id 0 marks a change of the observed value; setting 0x1 makes the next
        // executeBindings reread the text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked block means a setter that runs during this pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dataBinding and resolved bindings and getter variables
        com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel viewModel = mViewModel;
        String viewModelToolbarButtonNameGetValue = null;

        // 0x19 is 0x10 | 0x8 | 0x1: a full invalidation, a new view model or a changed button
        // name. For example, setViewModel leaves 0x8, and 0x8 & 0x19 = 0x8, so the text is
        // refreshed; setHandler leaves 0x2, and 0x2 & 0x19 = 0.
        if ((dirtyFlags & 0x19L) != 0) {


                // read viewModel.toolbarButtonName
                q viewModelToolbarButtonName = null;
                if (viewModel != null) {
                    // read viewModel.toolbarButtonName
                    viewModelToolbarButtonName = viewModel.toolbarButtonName;
                }
                // Runs even with null, so observation moves to the current view model's value or
                // is dropped when there is no view model.
                updateLiveDataRegistration(0, viewModelToolbarButtonName);


                // With no view model or no value object the text stays null, and that null is
                // still written to the button below.
                if (viewModelToolbarButtonName != null) {
                    // read the current value of viewModel.toolbarButtonName
                    viewModelToolbarButtonNameGetValue = (String) viewModelToolbarButtonName.d();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // mCallback29 never changes, so the listener only needs setting when 0x10 is present,
            // which only invalidateAll sets.
            this.fbPlsuCreationButtonNext.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.fbPlsuCreationButtonNext, viewModelToolbarButtonNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        FanbasePlusCreationHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // The handler is a local copy, so a concurrent setHandler(null) cannot clear it between
        // this check and the call; with no handler the click is ignored.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onNextClick();
        }
    }
}
