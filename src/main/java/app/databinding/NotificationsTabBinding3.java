/*
 * Shows either the notifications content or the loading layout from one LiveData flag, and
 * forwards retry clicks to a presenter. Bit 0x1 is the emptyState LiveData, 0x2 the presenter, 0x4
 * the view model and 0x8 a full invalidate. The setters and onFieldChange raise these bits and
 * request a rebind, and executeBindings rereads emptyState whenever 0xd is hit and sets both
 * visibilities from it. The retry listener is attached on a full invalidate and reaches the
 * presenter when clicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

import app.notifications.tab.NotificationsCallback;
import app.ui.listeners.ClickListener;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.notifications.notificationstab.NotificationsTabViewModel;

public class NotificationsTabBinding3 extends NotificationsTabBinding2 implements app.ui.listeners.ClickListener.ClickCallback {

    /**
     * Slots 4 to 10 come from these ids; slots 0 to 3 hold the views that mapBindings locates
     * through their tags.
     */
    public static final SparseIntArray sViewsWithIds;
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
    // dirty flags
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener clickListener;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during the pass starts
        // a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.emptyState
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyState = null;
        // viewModel.emptyState.getValue()
        java.lang.Boolean viewModelEmptyStateGetValue = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyState.getValue())
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGetValue = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyState.getValue()) ? View.VISIBLE : View.GONE
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGetValue1 = 0;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyState.getValue()) ? View.GONE : View.VISIBLE
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGetValueViewGoneViewVisible1 = 0;
        // viewModel
        NotificationsTabViewModel viewModel = this.viewModel;


        // 0xd is 0x8 | 0x4 | 0x1, meaning a full invalidate, a new view model or an emptyState
        // change; a presenter change (0x2) is left out, so on its own it leaves the views as they
        // are.
        if ((dirtyFlags & 0xdL) != 0) {


            // A null view model leaves the LiveData null, and registering null in slot 0 drops the
            // observer on the previous model's emptyState.
            if (viewModel != null) {
                // read viewModel.emptyState
                viewModelEmptyState = viewModel.getEmptyState();
            }
            updateLiveDataRegistration(0, viewModelEmptyState);
            if (viewModelEmptyState != null) {
                // read viewModel.emptyState.getValue()
                viewModelEmptyStateGetValue = viewModelEmptyState.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyState.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyStateGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGetValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyState.getValue()) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGetValue1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGetValue) ? (View.VISIBLE) : (View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyState.getValue()) ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGetValueViewGoneViewVisible1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGetValue) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When emptyState is true, contentLayout is VISIBLE; false, or null anywhere along the
            // chain after safeUnbox, makes it GONE.
            this.contentLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGetValue1);
        }
        // Attached only on a full invalidate. The handler reads presenter at click time, so a
        // later setPresenter needs no rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            // Bit 0x8 comes only from invalidateAll, which the constructor calls, so the listener
            // is attached on the first bind.
            this.retryButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Set in the same pass and from the same boolean as contentLayout, with the opposite
            // value, so after a bind exactly one of the two layouts is visible; until a value
            // arrives, the loading layout shows.
            this.loadingLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGetValueViewGoneViewVisible1);
        }
    }
    @Override
public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // presenter
    NotificationsCallback presenter = this.presenter;


    // sourceId is not checked because the only listener built here uses id 1; a click before a
    // presenter is set, or after it is set to null, does nothing.
    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {



        presenter.onRefresh();
    }
}

    public NotificationsTabBinding3(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the tagged views at 0 to 3 and the id-mapped views at 4 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private NotificationsTabBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot, used for the emptyState LiveData at id 0.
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
        this.retryButton.setTag(null);
        this.emptyLayout.setTag(null);
        this.loadingLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this,1);
        // The click listener is created before invalidateAll so that it exists when the first bind
        // attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x8 instead of ORing it in; since 0x8 is in 0xd, a full pass also rereads
            // emptyState.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
          // Id 6 sets the presenter and id 17 the view model; any other id returns false.
          if (6 == variableId) {
            setPresenter((NotificationsCallback) variable);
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
    public void setPresenter(NotificationsCallback Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in no mask that executeBindings tests, so the requested rebind only
            // clears the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(NotificationsTabViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next bind read emptyState from the new model and move the slot 0
            // observer onto it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyState, int fieldId) {
        // Only fieldId 0 from the slot 0 LiveData sets bit 0x1 and returns true, which has the
        // library schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
