/*
 * Keeps two views of the media picker fragment layout in step with a PostViewModel. The title text
 * follows viewModel.editorTitle, and the player container is shown only when viewModel.mediaType
 * matches "VIDEO". Setters and field-change callbacks only set bits in mDirtyFlags.
 * executeBindings later takes and clears those bits, re-registers the two observed values under
 * local field ids 0 and 1, and updates only the views whose mask matched.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.q;

import com.selrevel.R;

import unnamed.MediaPickerHandler;
import unnamed.PostViewModel;

public class FragmentMediaPickerBindingImpl extends FragmentMediaPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 have no entry here. They hold the container, the title and the player
        // container: the three views whose tags the constructor clears.
        sViewsWithIds.put(R.id.selrevel_toolbar, 3);
        sViewsWithIds.put(R.id.button_save, 4);
        sViewsWithIds.put(R.id.guideline50, 5);
        sViewsWithIds.put(R.id.crop_container, 6);
        sViewsWithIds.put(R.id.video_container, 7);
        sViewsWithIds.put(R.id.video_sound, 8);
        sViewsWithIds.put(R.id.video_time, 9);
        sViewsWithIds.put(R.id.gallery_selector, 10);
        sViewsWithIds.put(R.id.media_picker_view_pager, 11);
        sViewsWithIds.put(R.id.media_type_selector, 12);
    }
    /**
     * Bit meanings: 0x1 is a media type change, 0x2 an editor title change, 0x8 a replaced view
     * model and 0x10 a full invalidate. Starting at -1L keeps hasPendingBindings true until
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentMediaPickerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMediaPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.container.setTag(null);
        this.playerContainer.setTag(null);
        this.postCreationTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both masks, 0x19 and 0x1a, so a full invalidate recomputes both
                // the player visibility and the title.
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
            // Only ids 6 and 17 are accepted. Any other id returns false and leaves both variables
            // unchanged.
            if (6 == variableId) {
                setHandler((MediaPickerHandler) variable);
            }
            else if (17 == variableId) {
                setViewModel((PostViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable MediaPickerHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public void setViewModel(@Nullable PostViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 lies in both masks, so a new view model rebinds both views. The 17 passed to
            // notifyPropertyChanged is the same id that setVariable routes to this setter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids match the first argument of updateLiveDataRegistration in
                // executeBindings: 0 is the media type and 1 the editor title.
                return onChangeViewModelMediaType((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelEditorTitle((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMediaType(MutableLiveData<String> ViewModelMediaType, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Bit 0x1 falls under mask 0x19 but not 0x1a, so only the player visibility is
            // recomputed. A fieldId other than 0 returns false and sets nothing.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditorTitle(MutableLiveData<String> ViewModelEditorTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 & 0x19 is 0 while 0x2 & 0x1a is 2, so a title change updates the text
                    // without touching visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means bits set by a change during this pass are
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostViewModel viewModel = mViewModel;
        // 0x19 is 0x10 | 0x8 | 0x1: a full invalidate, a new view model or a media type change.
        // For example, dirtyFlags 0x2 gives 0, and the media type block is skipped.
        long mediaTypeFlags = dirtyFlags & 0x19L;
        java.lang.String viewModelEditorTitleGetValue = null;
        java.lang.String videoType = mediaTypeFlags != 0 ? "VIDEO" : null;
        // 0 equals View.VISIBLE, so the container stays visible unless the comparison below yields
        // false.
        int playerContainerVisibility = 0;

        if ((dirtyFlags & 0x1bL) != 0) {
            if (mediaTypeFlags != 0) {
                q viewModelMediaType = null;
                if (viewModel != null) {
                    // read viewModel.mediaType
                    viewModelMediaType = viewModel.mediaType;
                }
                // Re-registered on every pass that needs the value, with null when no view model
                // is set, so local field 0 follows the current model's mediaType.
                updateLiveDataRegistration(0, viewModelMediaType);

                // read ("VIDEO").equals(viewModel.mediaType.getValue()), compared by content
                boolean isVideo = videoType.equals(viewModelMediaType != null ? (java.lang.String) viewModelMediaType.d() : null);
                if (mediaTypeFlags != 0) {
                    if (isVideo) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if (!isVideo) {
                    playerContainerVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                q viewModelEditorTitle = null;
                if (viewModel != null) {
                    // read viewModel.editorTitle
                    viewModelEditorTitle = viewModel.editorTitle;
                }
                updateLiveDataRegistration(1, viewModelEditorTitle);

                if (viewModelEditorTitle != null) {
                    // read viewModel.editorTitle.getValue()
                    viewModelEditorTitleGetValue = (java.lang.String) viewModelEditorTitle.d();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Applied whenever mask 0x19 matched. With no view model, isVideo is false and the
            // container is set to GONE.
            this.playerContainer.setVisibility(playerContainerVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null view model or a null title value passes null to TextViewBindingAdapter.setText.
            TextViewBindingAdapter.setText(this.postCreationTitle, viewModelEditorTitleGetValue);
        }
    }
}
