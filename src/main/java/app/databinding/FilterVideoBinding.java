package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.ui.fanbasepluscreation.videofilter.FBPlusVideoFilterViewModel;

public class FilterVideoBinding extends FilterBinding {

    /**
     * Slot 0 is mainLayout and slot 1 is rootLayout, and neither has an entry, so mapped ids start
     * at slot 2.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        int g = R.id.fb_plus_video_message;
        viewIdMap.put(g, 2);
        viewIdMap.put(R.id.gallery, 3);
        viewIdMap.put(R.id.iv_video_empty_state_image, 4);
        viewIdMap.put(R.id.tv_video_empty_state_title, 5);
        viewIdMap.put(R.id.tv_video_empty_state_message, 6);
    }

    public final ConstraintLayout mainLayout;
    public long mDirtyFlags = -1;

    // The views are mapped once and handed to the binding constructor.
    public FilterVideoBinding(DataBindingComponent parent, View root) {
        // Seven slots cover indices 0 to 6.
        this(parent, root, ViewDataBinding.mapBindings(parent, root, 7, null, viewIdMap));
    }

    private FilterVideoBinding(DataBindingComponent parent, View root, Object[] bindings) {
        // Passes 1 because one field, local id 0, is observed. The other bindings here pass 0 and
        // observe none.
        super(parent, root, 1,
                (TextView) bindings[2],
                (RecyclerView) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (ConstraintLayout) bindings[1]);
        mainLayout = (ConstraintLayout) bindings[0];
        mainLayout.setTag(null);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 exists, so any other id is ignored.
                return onChangeViewModelDataSourceFactory((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataSourceFactory(androidx.lifecycle.MutableLiveData ViewModelDataSourceFactory, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 records a change in the observed LiveData value.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Executes the pending bindings.
    @Override
    public void executeBindings() {
        // Flag bits are 0x1 for a changed LiveData value, 0x2 for a replaced view model and 0x4
        // for a full rebind from invalidateAll(). The 0x7 mask reacts to any of them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rootLayoutVisibility = 0;
        boolean viewModelDataSourceFlag = false;
        LiveData viewModelDataSource = null;
        FBPlusVideoFilterViewModel viewModel = this.viewModel;
        Boolean viewModelDataSourceValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hasVideos
                    viewModelDataSource = viewModel.getHasVideos();
                }
                // Registering on every rebind moves the observer to the current view model's
                // LiveData. A null view model leaves field 0 with nothing observed.
                updateLiveDataRegistration(0, viewModelDataSource);


                if (viewModelDataSource != null) {
                    // read the value held by viewModel.hasVideos
                    viewModelDataSourceValue = (Boolean) viewModelDataSource.getValue();
                }


                // A null view model, null LiveData or null value unboxes to false, so rootLayout
                // stays VISIBLE.
                viewModelDataSourceFlag = ViewDataBinding.safeUnbox(viewModelDataSourceValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDataSourceFlag) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // the value being true hides rootLayout
                rootLayoutVisibility = ((viewModelDataSourceFlag) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after setViewModel the flags are 0x2, 0x2 & 0x7 is nonzero, and a true
            // value sets GONE.
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
    }
    // Reports whether bindings are pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks all bindings dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 17 is the variable id of the view model
        if (17 == variableId) {
            setViewModel((FBPlusVideoFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(FBPlusVideoFilterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings() re-read hasVideos from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

}
