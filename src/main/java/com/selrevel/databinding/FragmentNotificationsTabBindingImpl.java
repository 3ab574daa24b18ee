/*
 * Concrete tab binding that shows either the notification list or the empty-state group, driven by
 * the view model's showEmptyState LiveData, and forwards empty-state button clicks to the handler.
 * Setters and LiveData changes OR bits into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits, re-registers the LiveData, reads its value and sets the visibility
 * of the two containers. A single ClickCallback created in the constructor routes clicks back
 * through _internalCallbackOnClick, which reads mHandler at click time.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.ui.listeners.ClickListener;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.notifications.notificationstab.NotificationsTabViewModel;

import unnamed.NotificationsTabHandler;

public class FragmentNotificationsTabBindingImpl extends FragmentNotificationsTabBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 4 to 10 to views found by id. Slots 0 to 3 hold the container, the empty-state
     * container, the button and the list container, which the constructor casts directly, so
     * mapBindings is asked for 11 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_notifications, 4);
        sViewsWithIds.put(R.id.notifications_empty_state, 5);
        sViewsWithIds.put(R.id.iv_notifications_empty_state_image, 6);
        sViewsWithIds.put(R.id.tv_notifications_empty_state_title, 7);
        sViewsWithIds.put(R.id.tv_notifications_empty_state_message, 8);
        sViewsWithIds.put(R.id.recycler_notifications, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }

    // flags: 0x1 showEmptyState, 0x2 handler, 0x4 viewModel, 0x8 initial binding
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback30;
    public FragmentNotificationsTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationsTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed fields: only showEmptyState, registered as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.btnNotificationsEmptyStateButton.setTag(null);
        this.container.setTag(null);
        this.listNotifContainer.setTag(null);
        this.notifEmptyStateContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone is enough because the 0xd mask in
                // executeBindings includes it, so a full pass both recomputes visibility and
                // reattaches the click listener.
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
        // Id 6 is routed to setHandler and id 17 to setViewModel, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false.
        if (6 == variableId) {
            setHandler((NotificationsTabHandler) variable);
        }
        else if (17 == variableId) {
            setViewModel((NotificationsTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(NotificationsTabHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 falls outside both executeBindings masks, so a new handler triggers no view
            // update; clicks pick it up by reading mHandler when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(NotificationsTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowEmptyState((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowEmptyState(MutableLiveData<Boolean> ViewModelShowEmptyState, int fieldId) {
        // Only fieldId 0 marks showEmptyState dirty; any other field change is ignored and
        // reported as no change.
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
            // Snapshot and clear under the lock, so a change that arrives while the views are
            // being updated sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowEmptyStateGetValueViewVISIBLEViewGONE = 0;
        Boolean viewModelShowEmptyStateGetValue = null;
        int viewModelShowEmptyStateGetValueViewGONEViewVISIBLE = 0;
        boolean safeUnboxViewModelShowEmptyStateGetValue = false;
        NotificationsTabViewModel viewModel = mViewModel;
        LiveData viewModelShowEmptyState = null;

        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.showEmptyState
                    viewModelShowEmptyState = viewModel.showEmptyState;
                }
                // Runs even when viewModel or its LiveData is null, so that local field 0 is
                // re-pointed at whatever the current view model holds.
                updateLiveDataRegistration(0, viewModelShowEmptyState);


                if (viewModelShowEmptyState != null) {
                    // read viewModel.showEmptyState.getValue()
                    viewModelShowEmptyStateGetValue = (Boolean) viewModelShowEmptyState.getValue();
                }


                // read safeUnbox(viewModel.showEmptyState.getValue())
                safeUnboxViewModelShowEmptyStateGetValue = ViewDataBinding.safeUnbox(viewModelShowEmptyStateGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(safeUnboxViewModelShowEmptyStateGetValue) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }


                // read safeUnbox(viewModel.showEmptyState.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowEmptyStateGetValueViewVISIBLEViewGONE = safeUnboxViewModelShowEmptyStateGetValue ? View.VISIBLE : View.GONE;
                // read safeUnbox(viewModel.showEmptyState.getValue()) ? View.GONE : View.VISIBLE
                viewModelShowEmptyStateGetValueViewGONEViewVISIBLE = safeUnboxViewModelShowEmptyStateGetValue ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnNotificationsEmptyStateButton.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: showEmptyState holding true sets the list container to GONE and the
            // empty-state container to VISIBLE; false gives the reverse, so one group is on screen
            // at a time.
            this.listNotifContainer.setVisibility(viewModelShowEmptyStateGetValueViewGONEViewVISIBLE);
            this.notifEmptyStateContainer.setVisibility(viewModelShowEmptyStateGetValueViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        NotificationsTabHandler handler = mHandler;
        boolean HandlerJavaLangObjectNull = false;



        // mHandler is read once into a local, so a concurrent setHandler cannot change it between
        // the null check and the call. With no handler, the click does nothing.
        HandlerJavaLangObjectNull = (handler) != (null);
        if (HandlerJavaLangObjectNull) {



            handler.onEmptyStateButtonClick();
        }
    }

}
