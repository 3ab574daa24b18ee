/*
 * Binds a raised-hand row whose two text views act as buttons. A click on countText calls
 * promoteUser, and a click on titleText calls ignoreRaisedHand, each on the RaisedHandViewModel
 * with the current label and handCount. The three setters store values and raise flags 0x1, 0x2
 * and 0x4, but executeBindings acts only on the invalidate flag 0x8, which attaches the two click
 * listeners. Clicks read the fields at click time, so later setter calls need no view update.
 */
package app.databinding;

import android.view.View;

import com.selrevel.R;

public class RaisedHandUserBinding extends app.databinding.RaisedHandBinding implements app.ui.listeners.ClickListener.ClickCallback {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Both listeners are built once in the constructor and attached in executeBindings.
     */
    public final android.view.View.OnClickListener mCallback1;

    public RaisedHandUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so all three views are found by mapBindings from their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private RaisedHandUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tags on both text views after mapping.
        this.countText.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new app.ui.listeners.ClickListener(this, 2);
        mCallback1 = new app.ui.listeners.ClickListener(this, 1);
        // Runs last, after both listeners are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only flag that executeBindings tests.
                mDirtyFlags = 0x8L;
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
        // Ids 11, 12 and 17 go to the handCount, label and view model setters. A value of the
        // wrong type throws ClassCastException, and any other id returns false.
        if (11 == variableId) {
            setHandCount((java.lang.Integer) variable);
        }
        else if (12 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.selrevel.refactor.ixnenor.raisedhandusers.RaisedHandViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.selrevel.refactor.ixnenor.raisedhandusers.RaisedHandViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // For example, setViewModel leaves the flags at 0x4; 0x4 & 0x8 is 0, so the next pass
            // changes no view, and the new model is first used at the next click.
            mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after invalidateAll, including the call in the constructor.
        if ((dirtyFlags & 0x8L) != 0) {
            // countText gets callback 1, which promotes, and titleText gets callback 2, which
            // ignores.
            this.countText.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public void setHandCount(java.lang.Integer value) {
        this.handCount = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 11, the same id that setVariable maps to this setter.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLabel(java.lang.String value) {
        this.label = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses id 12, the same id that setVariable maps to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Reads handCount, label and viewModel at click time, so the latest setter values are used.
     * Flag 1 promotes, flag 2 ignores, and any other flag does nothing.
     */
    @Override
    public final void onItemClick(int flag, android.view.View callbackArg_0) {
        switch(flag) {
            case 1:
                java.lang.Integer handCount = this.handCount;
                java.lang.String label = this.label;
                com.selrevel.refactor.ixnenor.raisedhandusers.RaisedHandViewModel viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model the click is dropped. handCount and label are passed on even
                // when they are null.
                if (viewModelJavaLangObjectNull) {
                    viewModel.promoteUser(label, handCount);
                }
                break;
            case 2:
                java.lang.Integer handCount1 = this.handCount;
                java.lang.String label1 = this.label;
                com.selrevel.refactor.ixnenor.raisedhandusers.RaisedHandViewModel viewModel1 = this.viewModel;

                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.ignoreRaisedHand(label1, handCount1);
                }
                break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handCount
        flag 1 (0x2L): label
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
