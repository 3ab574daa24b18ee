/*
 * Binds the upload banner on the feed screen to a FlickzViewModel. A new model, or a change in any
 * of its four LiveData fields registered as local fields 0 to 3, sets dirty bits and requests a
 * rebind. executeBindings then snapshots the bits, re-reads only the affected fields and
 * re-registers their observers. It then pushes the values into the progress bar, the percent and
 * remaining-size texts and the Group's visibility. A click on the cancel text goes through
 * OnClickCallback to _internalCallbackOnClick, which acts on the model's uploadJob and isUploading
 * directly; the handler variable is only stored.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.q;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui.listeners.ClickListener;

import com.selrevel.R;
import com.selrevel.ui.CustomProgressBar;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.JobSupport;

import unnamed.FeedHandler;
import unnamed.FlickzViewModel;

public class FragmentFeedBindingImpl extends FragmentFeedBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 18. Slots 0 to 5 hold the root and the views the bindings write
     * to, and the constructor's casts read the same indices.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFake, 6);
        sViewsWithIds.put(R.id.misabex_upload_background, 7);
        sViewsWithIds.put(R.id.bottomLineFlickUpload, 8);
        sViewsWithIds.put(R.id.guideline_ver_05, 9);
        sViewsWithIds.put(R.id.guideline_ver_95, 10);
        sViewsWithIds.put(R.id.misabex_upload_title, 11);
        sViewsWithIds.put(R.id.refresh_feed_list, 12);
        sViewsWithIds.put(R.id.feed_list, 13);
        sViewsWithIds.put(R.id.feed_empty_state, 14);
        sViewsWithIds.put(R.id.iv_feed_empty_state_image, 15);
        sViewsWithIds.put(R.id.tv_feed_empty_state_title, 16);
        sViewsWithIds.put(R.id.tv_feed_empty_state_message, 17);
        sViewsWithIds.put(R.id.btn_feed_empty_state_button, 18);
    }

    /**
     * Slot 5; its visibility follows isUploading, showing or hiding together the views it groups.
     */
    @NonNull
    private final Group mboundView5;
    /**
     * Click listener for the cancel text, created with source id 1, the only id this binding
     * issues.
     */
    @Nullable
    private final View.OnClickListener mCallback25;
    /**
     * Bits: 0x1 uploadProgress, 0x2 isUploading, 0x4 uploadProgressText, 0x8
     * uploadProgressMBRemaining, 0x10 a new view model, 0x40 full invalidate; the field starts
     * with every bit set.
     */
    private long mDirtyFlags = -1L;

    public FragmentFeedBindingImpl(@NonNull DataBindingComponent bindings, @NonNull View root) {
        // Nineteen slots: the root at 0, the five bound views at 1 to 5, and the thirteen
        // id-mapped views.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentFeedBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // The 4 reserves the local field ids 0 to 3 used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindings, root, 4
                , (View) bindingComponents[8]
                , (Button) bindingComponents[18]
                , (ConstraintLayout) bindingComponents[0]
                , (ConstraintLayout) bindingComponents[14]
                , (RecyclerView) bindingComponents[13]
                , (View) bindingComponents[7]
                , (TextView) bindingComponents[4]
                , (CustomProgressBar) bindingComponents[1]
                , (TextView) bindingComponents[3]
                , (TextView) bindingComponents[11]
                , (Guideline) bindingComponents[9]
                , (Guideline) bindingComponents[10]
                , (ImageView) bindingComponents[15]
                , (SwipeRefreshLayout) bindingComponents[12]
                , (TextView) bindingComponents[6]
                , (TextView) bindingComponents[17]
                , (TextView) bindingComponents[16]
                , (TextView) bindingComponents[2]
        );
        this.container.setTag(null);
        this.misabexUploadCancel.setTag(null);
        this.misabexUploadProgress.setTag(null);
        this.misabexUploadSubtitle.setTag(null);
        this.mboundView5 = (Group) bindingComponents[5];
        this.mboundView5.setTag(null);
        this.tvPercent.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback25 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View misabexPublishViewModelClicked) {
        unnamed.FlickzViewModel misabexPublishViewModel = mMisabexPublishViewModel;
        if(misabexPublishViewModel != null) {
            FlickzViewModel misabexPublishViewModel_this = misabexPublishViewModel;
            JobSupport uploadJob = misabexPublishViewModel_this.uploadJob;
            if(uploadJob == null) {
                // lateinit property accessed before initialization
                Intrinsics.throwUninitializedPropertyAccessException("uploadJob");
                throw null;
            }
            // The job call comes first and isUploading is given Boolean.FALSE through j only
            // afterwards; if a throws, isUploading keeps its value.
            uploadJob.a(null);
            misabexPublishViewModel_this.isUploading.j(Boolean.FALSE);
        }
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
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (5 == variableId) {
            setMisabexPublishViewModel((FlickzViewModel) value);
        } else if (6 == variableId) {
            setHandler((FeedHandler) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMisabexPublishViewModel(@Nullable FlickzViewModel misabexPublishViewModel) {
        this.mMisabexPublishViewModel = misabexPublishViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable FeedHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,  int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeMisabexPublishViewModelUploadProgress((MutableLiveData<Float>) object, fieldId);
            }
            case 1 : {
                return onChangeMisabexPublishViewModelIsUploading((MutableLiveData<Boolean>) object, fieldId);
            }
            case 2 : {
                return onChangeMisabexPublishViewModelUploadProgressText((MutableLiveData<String>) object, fieldId);
            }
            case 3 : {
                return onChangeMisabexPublishViewModelUploadProgressMBRemaining((MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeMisabexPublishViewModelUploadProgress(MutableLiveData<Float> MisabexPublishViewModelUploadProgress, int fieldId) {
        // Only a change reported for BR._all marks the field dirty and returns true; any other
        // field id returns false and triggers nothing.
        if (fieldId == com.selrevel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMisabexPublishViewModelIsUploading(MutableLiveData<Boolean> MisabexPublishViewModelIsUploading, int fieldId) {
        if (fieldId == com.selrevel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMisabexPublishViewModelUploadProgressText(MutableLiveData<String> MisabexPublishViewModelUploadProgressText, int fieldId) {
        if (fieldId == com.selrevel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMisabexPublishViewModelUploadProgressMBRemaining(MutableLiveData<String> MisabexPublishViewModelUploadProgressMBRemaining, int fieldId) {
        if (fieldId == com.selrevel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock and the work then runs outside it, so a
        // change arriving mid-pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local keeps its default when its branch is skipped, and each is used only by the
        // setter guarded by the same mask.
        unnamed.FlickzViewModel misabexPublishViewModel = mMisabexPublishViewModel;
        float misabexPublishViewModelUploadProgressGet = 0f;
        java.lang.Boolean isUploading = null;
        int androidxDatabindingViewDataBindingSafeUnboxIsUploadingViewVISIBLEViewGONE = 0;
        java.lang.Float misabexPublishViewModelUploadProgress = null;
        java.lang.String misabexPublishViewModelUploadProgressTextGet = null;
        java.lang.String misabexPublishViewModelUploadProgressMBRemainingGet = null;

        // 0x5f is the union of the four field masks below: 0x40, 0x10 and bits 0x1 to 0x8.
        if ((dirtyFlags & 0x5fL) != 0) {

            // Mask 0x51 covers a full invalidate, a new model or a progress change. Example: with
            // only bit 0x1 set, 0x1 & 0x51 = 0x1 refreshes the progress, while 0x1 & 0x52 = 0
            // skips the visibility branch.
            if ((dirtyFlags & 0x51L) != 0) {
                q uploadProgressLiveData = null;
                if (misabexPublishViewModel != null) {
                    uploadProgressLiveData = misabexPublishViewModel.uploadProgress;
                }
                // Re-registering on every pass moves the observer in slot 0 from an old model's
                // LiveData to the new one; a null model passes null.
                updateLiveDataRegistration(0, uploadProgressLiveData);
                if (uploadProgressLiveData != null) {
                    misabexPublishViewModelUploadProgress = (Float) uploadProgressLiveData.d();
                }
                // A null model, LiveData or value leaves the boxed Float null when it reaches
                // safeUnbox.
                misabexPublishViewModelUploadProgressGet = ViewDataBinding.safeUnbox(misabexPublishViewModelUploadProgress);
            }
            if ((dirtyFlags & 0x52L) != 0) {
                q isUploadingLiveData = null;
                if (misabexPublishViewModel != null) {
                    isUploadingLiveData = misabexPublishViewModel.isUploading;
                }
                updateLiveDataRegistration(1, isUploadingLiveData);
                if (isUploadingLiveData != null) {
                    isUploading = (Boolean) isUploadingLiveData.d();
                }
                boolean androidxDatabindingViewDataBindingSafeUnboxIsUploading = ViewDataBinding.safeUnbox(isUploading);
                if((dirtyFlags & 0x52L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsUploading) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Example: isUploading holding Boolean.TRUE gives View.VISIBLE, and false gives
                // View.GONE, so the Group's views then take no layout space.
                androidxDatabindingViewDataBindingSafeUnboxIsUploadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsUploading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x54L) != 0) {
                q uploadProgressTextLiveData = null;
                if (misabexPublishViewModel != null) {
                    uploadProgressTextLiveData = misabexPublishViewModel.uploadProgressText;
                }
                // Slot 2 tracks the percent text; a null model or value leaves the string null.
                updateLiveDataRegistration(2, uploadProgressTextLiveData);
                if (uploadProgressTextLiveData != null) {
                    misabexPublishViewModelUploadProgressTextGet = (String) uploadProgressTextLiveData.d();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                q uploadProgressMBRemainingLiveData = null;
                if (misabexPublishViewModel != null) {
                    uploadProgressMBRemainingLiveData = misabexPublishViewModel.uploadProgressMBRemaining;
                }
                // Slot 3 tracks the remaining-size text shown in the subtitle.
                updateLiveDataRegistration(3, uploadProgressMBRemainingLiveData);
                if (uploadProgressMBRemainingLiveData != null) {
                    misabexPublishViewModelUploadProgressMBRemainingGet = (String) uploadProgressMBRemainingLiveData.d();
                }
            }
        }
        // The cancel listener is attached only on a full invalidate; the model is read at click
        // time, so a new model needs no reattach.
        if ((dirtyFlags & 0x40L) != 0) {
            this.misabexUploadCancel.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Passes the unboxed float to setProgressPercentage on the custom progress bar.
            this.misabexUploadProgress.setProgressPercentage(misabexPublishViewModelUploadProgressGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.misabexUploadSubtitle, misabexPublishViewModelUploadProgressMBRemainingGet);
        }
        // Visibility is written only under the same 0x52 mask that computed it, so it never
        // receives the unset default.
        if ((dirtyFlags & 0x52L) != 0) {
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsUploadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.tvPercent, misabexPublishViewModelUploadProgressTextGet);
        }
    }
}
