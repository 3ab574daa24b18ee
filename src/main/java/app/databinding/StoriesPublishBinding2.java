package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selrevel.R;
import com.selrevel.refactor.stories.publish.StoriesPublishViewModel;
import com.google.android.exoplayer2.ui.PlayerView;

public class StoriesPublishBinding2 extends StoriesPublishBinding {

    public static final SparseIntArray viewIndexMap;

    static {
        // Slots 0 to 3 are not listed here; the constructor clears the tags of the four views that
        // carry expressions (uploadContainer, previewImage, progressBar, playerView).
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.image_container, 4);
        viewIndexMap.put(R.id.corner1, 5);
        viewIndexMap.put(R.id.corner2, 6);
        viewIndexMap.put(R.id.corner3, 7);
        viewIndexMap.put(R.id.corner4, 8);
        viewIndexMap.put(R.id.close, 9);
        viewIndexMap.put(R.id.download, 10);
        viewIndexMap.put(R.id.guideline, 11);
        viewIndexMap.put(R.id.share_button, 12);
        viewIndexMap.put(R.id.normal, 13);
        viewIndexMap.put(R.id.avatar_background, 14);
        viewIndexMap.put(R.id.avatar, 15);
        viewIndexMap.put(R.id.username, 16);
        viewIndexMap.put(R.id.exclusive, 17);
        viewIndexMap.put(R.id.exclusive_icon, 18);
        viewIndexMap.put(R.id.exclusive_text, 19);
    }
    
    // Bit 0x1: loading changed, 0x2: media type changed, 0x4: view model set, 0x8: full rebind.
    public long dirtyFlags;
    
    public StoriesPublishBinding2(final DataBindingComponent bindingComponent, final View view) {
        // 20 slots, indexed 0 to 19.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, null, StoriesPublishBinding2.viewIndexMap));
    }
    
    private StoriesPublishBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // 2 is the local field count: slot 0 observes the loading LiveData and slot 1 observes the
        // media type.
        super(bindingComponent, view, 2, (ImageView) bindings[15], (ImageView) bindings[14], (ImageView) bindings[9],
                (ConstraintLayout) bindings[0], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7],
                (ImageView) bindings[8], (ImageView) bindings[10], (ConstraintLayout) bindings[17],
                (ImageView) bindings[18], (TextView) bindings[19], (Guideline) bindings[11],
                (ConstraintLayout) bindings[4], (ImageView) bindings[1], (ConstraintLayout) bindings[13],
                (ProgressBar) bindings[3], (ImageView) bindings[12], (TextView) bindings[16],
                (PlayerView) bindings[2]);
        this.dirtyFlags = -1;
        this.uploadContainer.setTag(null);
        this.previewImage.setTag(null);
        this.progressBar.setTag(null);
        this.playerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets flag 8 and schedules the first executeBindings.
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a flag set by onFieldChange during the
            // pass stays pending for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final StoriesPublishViewModel viewModel = this.viewModel;
        int loadingVisibility;
        int imageVisibility;
        int videoVisibility;
        // 0xF covers all four input bits; when none is set, nothing is recomputed or applied.
        if ((dirtyFlags & 0xFL) != 0x0L) {
            // 0xD is bits 1, 4 and 8: loading changed, view model replaced, or full rebind.
            final long loadingDirty = dirtyFlags & 0xDL;
            String mediaTypeValue = null;
            if (loadingDirty != 0L) {
                LiveData loading = null;
                if (viewModel != null) {
                    loading = viewModel.getLoading();
                }
                // Points the slot-0 subscription at the current loading LiveData, or drops it when
                // the view model is null, so later changes arrive through onFieldChange with slot
                // 0.
                this.updateLiveDataRegistration(0, loading);
                // A null LiveData or a null value unboxes to false, which hides the progress bar.
                final boolean isLoading = ViewDataBinding.safeUnbox((loading != null) ? (Boolean) loading.getValue() : null);
                if (loadingDirty != 0L) {
                    if (isLoading) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                if (isLoading) {
                    loadingVisibility = 0;
                }
                else {
                    loadingVisibility = 8;
                }
            }
            else {
                // Placeholder only: with loadingDirty at 0, the progress bar is not touched below.
                loadingVisibility = 0;
            }
            // 0xE is bits 2, 4 and 8. Example: a media-type change alone gives 0x2, so this branch
            // runs and the loading branch above does not.
            final long mediaTypeDirty = dirtyFlags & 0xEL;
            if (mediaTypeDirty != 0L) {
                LiveData mediaType = null;
                if (viewModel != null) {
                    mediaType = viewModel.getMediaType();
                }
                // Slot 1 now follows the current media-type LiveData.
                this.updateLiveDataRegistration(1, mediaType);
                if (mediaType != null) {
                    mediaTypeValue = (String) mediaType.getValue();
                }
                final boolean isImage = mediaTypeValue == "imageData";
                final boolean isVideo = mediaTypeValue == "videoData";
                if (mediaTypeDirty != 0L) {
                    if (isImage) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xEL) != 0x0L) {
                    long n2;
                    if (isVideo) {
                        n2 = 512L;
                    }
                    else {
                        n2 = 256L;
                    }
                    dirtyFlags |= n2;
                }
                // Image and video visibility are set independently. A null view model or a null
                // media-type value leaves isImage and isVideo false, which hides both views.
                if (isImage) {
                    imageVisibility = 0;
                }
                else {
                    imageVisibility = 8;
                }
                if (isVideo) {
                    videoVisibility = 0;
                }
                else {
                    videoVisibility = 8;
                }
            }
            else {
                // Not applied, since the apply step below checks the same 0xE mask.
                videoVisibility = 0;
                imageVisibility = 0;
            }
        }
        else {
            videoVisibility = 0;
            loadingVisibility = 0;
            imageVisibility = 0;
        }
        // Only recomputed values are applied. For example, after setViewModel (0x4) both masks
        // match and all three views are updated.
        if ((dirtyFlags & 0xEL) != 0x0L) {
            this.previewImage.setVisibility(imageVisibility);
            this.playerView.setVisibility(videoVisibility);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            this.progressBar.setVisibility(loadingVisibility);
        }
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int dirtyFlags) {
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                final MutableLiveData<String> liveData = (MutableLiveData<String>) o;
                // Only a third argument of 0 counts; any other id is ignored and no rebind is
                // requested.
                if (dirtyFlags != 0) {
                    return false;
                }
                synchronized (this) {
                    // Returning true after marking bit 0x2 lets the base class schedule a rebind.
                    this.dirtyFlags |= 0x2L;
                    return true;
                }
            }
            case 0: {
                final MutableLiveData<Boolean> mutableLiveData = (MutableLiveData<Boolean>) o;
                if (dirtyFlags != 0) {
                    return false;
                }
                synchronized (this) {
                    // Same handling for the loading LiveData in slot 0, marked with 0x1.
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 replaces any pending bits and falls inside both masks, so every view is
            // recomputed.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // Only variable id 17, the id that setViewModel announces, is handled. A value of another
        // type throws ClassCastException on the cast.
        if (17 != n) {
            return false;
        }
        this.setViewModel((StoriesPublishViewModel) o);
        return true;
    }
    
    @Override
    public void setViewModel(final StoriesPublishViewModel viewModel) {
        // The field is written before the flag, so the pass requested below reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property 17 changed, then schedules the pass.
        this.notifyPropertyChanged(17);
        this.requestRebind();
    }
}
