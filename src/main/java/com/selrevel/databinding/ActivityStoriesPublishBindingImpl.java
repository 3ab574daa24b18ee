/*
 * Binds the story publish screen's layout to a PublishViewModel. It maps the layout's views into a
 * 20-slot array, observes the model's loading and fileType values, and turns them into the
 * visibility of a progress bar and of an image and a video preview. setViewModel, invalidateAll
 * and onFieldChange only set bits in mDirtyFlags under the object's lock. executeBindings later
 * takes and clears those bits and updates just the views whose inputs changed. Bit 0x1 marks
 * loading, 0x2 fileType, 0x4 a new view model and 0x8 a full refresh.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.q;

import com.selrevel.R;
import com.selrevel.refactor.stories.publish.PublishViewModel;


public class ActivityStoriesPublishBindingImpl extends ActivityStoriesPublishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view that has an id its slot in the bindings array. Slots 4 to 19 are used
        // here and slots 0 to 3 get no entry, so the array size of 20 given to mapBindings must
        // stay above the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 4);
        sViewsWithIds.put(R.id.corner1, 5);
        sViewsWithIds.put(R.id.corner2, 6);
        sViewsWithIds.put(R.id.corner3, 7);
        sViewsWithIds.put(R.id.corner4, 8);
        sViewsWithIds.put(R.id.close, 9);
        sViewsWithIds.put(R.id.download, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.share_button, 12);
        sViewsWithIds.put(R.id.normal, 13);
        sViewsWithIds.put(R.id.avatar_background, 14);
        sViewsWithIds.put(R.id.avatar, 15);
        sViewsWithIds.put(R.id.username, 16);
        sViewsWithIds.put(R.id.exclusive, 17);
        sViewsWithIds.put(R.id.exclusive_icon, 18);
        sViewsWithIds.put(R.id.exclusive_text, 19);
    }

    public ActivityStoriesPublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 is the slot count. A view given slot 20 or more needs this number raised, or
        // reading it in the private constructor would go past the array's end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityStoriesPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching local ids 0 (loading) and 1 (fileType)
        // used by onFieldChange and updateLiveDataRegistration. The casts take slots by index, so
        // each slot's type must match the view in the layout or a ClassCastException is thrown
        // here.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            );
        // Clears the tags of container and of the three views that executeBindings updates, then
        // tags the root. invalidateAll then queues a first full pass so the views get their state
        // before any change is observed.
        this.container.setTag(null);
        this.imagePreview.setTag(null);
        this.progressBar.setTag(null);
        this.videoPreview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, which also replaces the all-ones starting value of the
            // field. A full refresh needs no other bit, since both masks 0xd and 0xe in
            // executeBindings contain 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings takes the flags; the read uses the
            // same lock as the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the binding id of viewModel
        if (17 == variableId) {
            // A null value passes the cast, and any other type throws ClassCastException. For ids
            // other than 17 the caller gets false.
            setViewModel((com.selrevel.refactor.stories.publish.PublishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selrevel.refactor.stories.publish.PublishViewModel ViewModel) {
        // The model is stored before the flag is set, so the rebind requested below sees it. Bit
        // 0x4 lies in both 0xd and 0xe, so loading and fileType are both read again from the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the slots given to updateLiveDataRegistration in executeBindings: 0 for
        // loading, 1 for fileType. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFileType((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 marks bit 0x1; other field ids return false and leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFileType(MutableLiveData<String> ViewModelFileType, int fieldId) {
        // Same rule as for loading, marking bit 0x2 instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset in one locked step. A change that arrives while the views are
        // being updated therefore sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFileTypeImageDataViewModelViewModelFileTypeVisibleGoneViewModelViewModelFileTypeVisibleGone = 0;
        String viewModelFileTypeGetValue = null;
        int viewModelFileTypeImageDataViewModelVideoData = 0;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        q<Boolean> viewModelLoading = null;
        q<String> viewModelFileType = null;
        PublishViewModel viewModel = mViewModel;

        // Example: a loading change alone gives 0x1. Since 0x1 & 0xd is 1, the progress bar is
        // updated, while 0x1 & 0xe is 0, so both previews are left as they are.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Registration is redone on every pass in slot 0 with whatever object the current
                // model holds, or null when there is no model. The slot must match case 0 in
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelLoading);

                // The value is unboxed to a primitive boolean before VISIBLE or GONE is picked;
                // without a model, null is what reaches safeUnbox.
                boolean viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.d() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelLoadingGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.loading ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = viewModelLoadingGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.fileType
                    viewModelFileType = viewModel.fileType;
                }
                // Slot 1 must match case 1 in onFieldChange.
                updateLiveDataRegistration(1, viewModelFileType);

                if (viewModelFileType != null) {
                    // read viewModel.fileType.d()
                    viewModelFileTypeGetValue = viewModelFileType.d();
                }

                // the file type is compared by reference with the constants
                boolean viewModelFileTypeImageData = viewModelFileTypeGetValue == "imageData";
                // With no model the value stays null, so both tests are false and both previews
                // become GONE. Any value other than the two constants also hides both.
                boolean viewModelFileTypeVideoData = viewModelFileTypeGetValue == "videoData";
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelFileTypeImageData) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelFileTypeVideoData) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                    // image preview is shown for image data, video preview for video data
                    viewModelFileTypeImageDataViewModelVideoData = viewModelFileTypeImageData ? View.VISIBLE : View.GONE;
                    viewModelFileTypeImageDataViewModelViewModelFileTypeVisibleGoneViewModelViewModelFileTypeVisibleGone = viewModelFileTypeVideoData ? View.VISIBLE : View.GONE;
            }
        }
        // Visibility is written only when the fileType path ran, so on a loading-only pass the
        // previews keep their current state.
        if ((dirtyFlags & 0xeL) != 0) {
            this.imagePreview.setVisibility(viewModelFileTypeImageDataViewModelVideoData);
            this.videoPreview.setVisibility(viewModelFileTypeImageDataViewModelViewModelFileTypeVisibleGoneViewModelViewModelFileTypeVisibleGone);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
