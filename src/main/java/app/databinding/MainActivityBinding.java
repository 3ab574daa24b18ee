/*
 * Binds the main activity layout: a root constraint layout, a fragment host, a floating
 * notification view, bottom navigation and an included toolbar binding. Of the three variables
 * setVariable accepts, only the account view model feeds a binding. Setting it flags bit 0x4, and
 * executeBindings then passes it to the included toolbar binding as its handler before running
 * that binding's own pending work. The toolbar binding is the single observed local field, and
 * invalidateAll marks a full rebind both here and in that child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.di2.AccountViewModel;
import app.landing.LandingStore;
import com.selrevel.R;
import com.selrevel.refactor.ixnenor.FloatingIxneNorNotification;
import com.selrevel.ui.landing.viewmodel.LandingViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivityBinding extends LandingNavBinding  {
    /**
     * One include under root slot 0 at slot 1, then three id-mapped views at slots 2 to 4, for
     * five slots in all.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0,  new String[] {"selrevel_complete_toolbar"},
                new int[] {1},
                new int[] {R.layout.selrevel_complete_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.nav_host, 2);
        viewIds.put(R.id.room_info, 3);
        viewIds.put(R.id.nav_view, 4);
    }
    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the included toolbar in slot 1, which is cast
        // to SettingsBinding.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (FragmentContainerView) bindings[2],
                (BottomNavigationView) bindings[4], (FloatingIxneNorNotification) bindings[3],
                (SettingsBinding) bindings[1]);
        this.contentLayout.setTag(null);
        if (this.headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }
    /**
     * Bits used: 0x1 when the toolbar binding reports a change, 0x4 when the account view model is
     * set, and 0x10 for a full rebind.
     */
    public long dirtyFlags = -1;

    @Override
    public void setVoiceCommandModel(LandingStore.OnboardingCallback voiceCommandModel) {
        this.voiceCommandModel = voiceCommandModel;
    }

    @Override
    public void setLandingViewModel(LandingViewModel landingViewModel) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches ids 6, 16 and 13; any other id returns false. For example, setVariable(16,
        // model) goes through setAccountViewModel, sets bit 0x4 and returns true.
        boolean variableSet = true;
        if (6 == variableId) {
            setVoiceCommandModel((LandingStore.OnboardingCallback) variable);
        }
        else if (16 == variableId) {
            setAccountViewModel((AccountViewModel) variable);
        }
        else if (13 == variableId) {
            setLandingViewModel((LandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountViewModel(AccountViewModel accountViewModel) {
        this.accountViewModel = accountViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 16 changed, then schedules a pass.
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a model set while this pass runs raises
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountViewModel accountViewModel = this.accountViewModel;

        // 0x14 is 0x10 | 0x4, so the handler is pushed on a full rebind or after a new account
        // model. A toolbar change alone (0x1) does not push it. Right after construction the flags
        // are 0x10, so the handler is set to whatever model is held, possibly null.
        if ((dirtyFlags & 0x14L) != 0) {
                    this.headerBinding.setHandler(accountViewModel);
        }
        // The toolbar binding's own pending work runs on every pass, whichever bits were set.
        executeBindingsOn(headerBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts a full rebind, which also makes the next pass push the handler.
                dirtyFlags = 0x10L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar binding's pending work also counts as pending here.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((SettingsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(SettingsBinding HeaderBinding, int fieldId) {
        // Only field id 0 sets bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
