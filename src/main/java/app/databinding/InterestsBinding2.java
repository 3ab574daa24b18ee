/*
 * Binds the interests screen, the only binding here with live state: the view model's loading
 * LiveData controls the progress bar's visibility. Calling setViewModel or changing that LiveData
 * sets a dirty bit and schedules a rebind. executeBindings then reads the current value, registers
 * the LiveData as observed field 0, and shows the bar only while loading is true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.interests.InterestsViewModel;

public class InterestsBinding2 extends InterestsBinding  {

    /**
     * Id slots start at 2 because slot 0 is the root and slot 1 is the progress bar, whose tag the
     * constructor clears.
     */
    public static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.selrevel_toolbar, 2);
        viewIds.put(R.id.post_creation_title, 3);
        viewIds.put(R.id.interest_description, 4);
        viewIds.put(R.id.interests_list_container, 5);
    }

    // bit 0: loading LiveData, bit 1: view model, bit 2: full rebind
    public long dirtyFlags = -1L;

    public InterestsBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIds));
    }

    private InterestsBinding2(DataBindingComponent component, View root, Object[] views) {
        // The 1 is the count of observed local fields, matching the single LiveData registered at
        // index 0.
        super(component, root, 1
                , (Toolbar) views[2]
                , (TextView) views[4]
                , (LinearLayout) views[5]
                , (TextView) views[3]
                , (ProgressBar) views[1]
                );

        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);
        progressBar.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int anInt, Object object, int anInt1) {
        // Index 0 is the loading LiveData; any other index reports no change.
        switch (anInt) {
            case 0:
                return this.onLiveDataLoading(
                        (MutableLiveData<Boolean>) object,
                        anInt1
                );
        }
        return false;
    }

    private boolean onLiveDataLoading(MutableLiveData<Boolean> liveDataLoading, int selfPointer) {
        // Only a change reported with id 0 marks bit 0 and returns true so a rebind follows.
        if (selfPointer == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int aInt, Object o) {
        // Id 17 goes to setViewModel; any other id is refused with false.
        if (17 == aInt) {
            setViewModel((InterestsViewModel) o);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so changes that arrive during this
            // pass set bits for the next one.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        InterestsViewModel vm = viewModel;
        LiveData liveDataLoading = null;

        int bVisibility = 0;
        boolean b = false;
        long compute = flags & 7L;
        if(compute != 0L) {
            if (vm != null) {
                liveDataLoading = vm.getLoading();
            }
            // Runs even when the LiveData is null, so observation slot 0 follows the current view
            // model.
            updateLiveDataRegistration(0, liveDataLoading);

            // safeUnbox turns a missing LiveData or a null value into false.
            b = ViewDataBinding.safeUnbox(liveDataLoading != null ? (Boolean) liveDataLoading.getValue() : null);
            if(compute != 0L) {
                flags |= b ? 16L : 8L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE: true shows the bar, while false, null or no
            // view model hides it and frees its space.
            bVisibility = b ? 0 : 8;
        }
        if ((flags & 7L) != 0L) {
            this.progressBar.setVisibility(bVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, since executeBindings treats any of the low three bits as
            // dirty.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(InterestsViewModel vm) {
        // The field is written before the flag, so the scheduled pass reads the new view model.
        this.viewModel = vm;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(17);
        requestRebind();

    }
}
