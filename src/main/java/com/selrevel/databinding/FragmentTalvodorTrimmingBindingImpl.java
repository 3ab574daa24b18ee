/*
 * Binds the song-clip trimming screen's views to a MusicSelectorViewModel and a
 * SongclipTrimHandler. Setters and LiveData change callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the instance lock, then
 * refreshes just the views whose inputs changed. The four LiveData fields are registered under
 * slots 0–3, and onFieldChange routes each slot back to its bit. Back and done clicks go through
 * two ClickCallback instances into _internalCallbackOnClick, which reads the current handler at
 * click time.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.ui.listeners.ClickListener;

import com.selrevel.R;
import com.selrevel.refactor.misabex.soundclip.selector.MusicSelectorViewModel;
import com.selrevel.refactor.model.data.api.dto.misabex.SoundclipsResponse;
import com.selrevel.utils.customviews.CustomAudioTrimSeekBar;
import com.google.android.exoplayer2.ui.PlayerControlView;

import unnamed.CollectionsSort;
import unnamed.SongclipTrimHandler;

public class FragmentTalvodorTrimmingBindingImpl extends FragmentTalvodorTrimmingBinding implements ClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expressions to fixed slots 8–11 in the bindings
     * array, so the private constructor can cast them by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Click listeners for the back button (source id 1) and the done button (source id 2); they
     * are attached only during a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback24;
    // Bits 0-3: view model LiveData fields, 4: handler, 5: view model, 6: full rebind.
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 8);
        sViewsWithIds.put(R.id.guideline_end, 9);
        sViewsWithIds.put(R.id.player_control_view, 10);
        sViewsWithIds.put(R.id.rangeSeekBar, 11);
    }

    public FragmentTalvodorTrimmingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 12 views (slots 0–11) from the inflated tree before the private
        // constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Dispatches a click by the id given to its ClickCallback. With no handler set, the break
     * leaves the switch without doing anything, so the click is dropped.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        SongclipTrimHandler handler;
        switch (sourceId) {
            case 1:
                handler = this.mHandler;
                if (handler != null) {
                    handler.onBackClicked();
                    return;
                }
                break;
            case 2:
                handler = this.mHandler;
                if (handler != null) {
                    handler.onDoneClicked();
                    return;
                }
                break;
        }
    }

    /**
     * Snapshots the dirty bits and resets them inside the lock. A change that arrives while views
     * are being updated then sets fresh bits for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int progressVisible = 0;
        String name = null;
        String subtitle = null;
        String title = null;
        String duration = null;
        MusicSelectorViewModel viewModel = this.mViewModel;
        // 111 covers bits 0–3, 5 and 6 but not the handler bit 16, so a handler change alone reads
        // no LiveData. Each inner mask combines one LiveData bit with 32 and 64. For example, a
        // selected-clip change leaves dirtyFlags = 1, so only the 97 block runs and only the title
        // and cover are refreshed.
        if ((111 & dirtyFlags) != 0) {
            if ((97 & dirtyFlags) != 0) {
                SoundclipsResponse.SoundClip clip;
                // With a null view model, null is registered and the title and cover stay null.
                LiveData selectedTalvoDor = viewModel != null ? viewModel.selectedTalvoDor : null;
                // Registering under slot 0 makes later value changes arrive at onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, selectedTalvoDor);
                if (selectedTalvoDor != null) {
                    clip = (SoundclipsResponse.SoundClip) selectedTalvoDor.getValue();
                } else {
                    clip = null;
                }
                if (clip != null) {
                    title = clip.getTitle();
                    // name holds the cover URL that loadCover receives below, not a display name.
                    name = clip.getCoverUrl();
                }
            }
            if ((98 & dirtyFlags) != 0) {
                LiveData isLoadingVisible = viewModel != null ? viewModel.isLoadingVisible : null;
                updateLiveDataRegistration(1, isLoadingVisible);
                // safeUnbox turns a missing value or missing LiveData into false, so the progress
                // bar stays hidden until loading is reported.
                boolean progressVisible$safe = ViewDataBinding.safeUnbox(isLoadingVisible != null ? (Boolean) isLoadingVisible.getValue() : null);
                if ((98 & dirtyFlags) != 0) {
                    dirtyFlags |= progressVisible$safe ? 256 : 128;
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                progressVisible = progressVisible$safe ? 0 : 8;
            }
            if ((100 & dirtyFlags) != 0) {
                LiveData secondsToTrim = viewModel != null ? viewModel.secondsToTrim : null;
                updateLiveDataRegistration(2, secondsToTrim);
                if (secondsToTrim != null) {
                    duration = (String) secondsToTrim.getValue();
                } else {
                    duration = null;
                }
            }
            if ((104 & dirtyFlags) != 0) {
                LiveData viewModelSubtitle = viewModel != null ? viewModel.subtitle : null;
                updateLiveDataRegistration(3, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    subtitle = (String) viewModelSubtitle.getValue();
                } else {
                    subtitle = null;
                }
            }
        }
        // View writes happen after all reads, and each is guarded by the same mask that produced
        // its value. A value left null by a skipped block is therefore never written.
        if ((100 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.duration, duration);
        }
        if ((104 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.talvodorTrimmSubtitle, subtitle);
        }
        if ((97 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.talvodorTrimmTitle, title);
            CollectionsSort.loadCover(this.talvodorTrimmingCover, name);
        }
        // Listeners are set only on a full rebind (bit 64). A new handler needs no reattachment
        // because the callbacks look up mHandler when clicked.
        if ((64 & dirtyFlags) != 0) {
            this.talvodorTrimmingBack.setOnClickListener(this.mCallback23);
            this.talvodorTrimmingDone.setOnClickListener(this.mCallback24);
        }
        if ((98 & dirtyFlags) != 0) {
            this.soundclipProgress.setVisibility(progressVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the handler bit, counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them; bit 64 alone already makes every mask in
        // executeBindings match.
        synchronized (this) {
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot used in updateLiveDataRegistration. Only fieldId 0, a change of the
     * whole value, marks the matching dirty bit, and true is returned only when a bit was set.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedTalvoDor((MutableLiveData<SoundclipsResponse.SoundClip>) object, fieldId);
            case 1:
                return onChangeViewModelIsLoadingVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelSecondsToTrim((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 16, which no view update in executeBindings checks. The id 6 sent to
     * notifyPropertyChanged is the same id setVariable maps to the handler.
     */
    @Override
    public void setHandler(@Nullable SongclipTrimHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Assigns a variable by id: 6 selects the handler and 17 the view model. Any other id returns
     * false with no side effects.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 6:
                setHandler((SongclipTrimHandler) variable);
                break;
            case 17:
                setViewModel((MusicSelectorViewModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Bit 32 makes every LiveData block in executeBindings read and register its field again from
     * the new view model.
     */
    @Override
    public void setViewModel(@Nullable MusicSelectorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Each of these four callbacks ORs in one bit (2, 4, 1 and 8 respectively), so executeBindings
     * refreshes only the views fed by that LiveData.
     */
    private boolean onChangeViewModelIsLoadingVisible(MutableLiveData<Boolean> isLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondsToTrim(MutableLiveData<String> secondsToTrim, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedTalvoDor(MutableLiveData<SoundclipsResponse.SoundClip> selectedTalvoDor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(MutableLiveData<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private FragmentTalvodorTrimmingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the LiveData slots 0–3. Indices 0–7 hold bound views and 8–11 hold the
        // id-only views from sViewsWithIds.
        super(bindingComponent, root, 4
                , (TextView) bindings[6]
                , (Guideline) bindings[9]
                , (Guideline) bindings[8]
                , (PlayerControlView) bindings[10]
                , (CustomAudioTrimSeekBar) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (ProgressBar) bindings[7]);
        // Tags on the bound views are cleared once the views have been taken from the bindings
        // array.
        this.duration.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.talvodorTrimmSubtitle.setTag(null);
        this.talvodorTrimmTitle.setTag(null);
        this.talvodorTrimmingBack.setTag(null);
        this.talvodorTrimmingCover.setTag(null);
        this.talvodorTrimmingDone.setTag(null);
        this.soundclipProgress.setTag(null);
        setRootTag(root);
        // The callbacks must exist before invalidateAll, because the first executeBindings pass
        // attaches them under bit 64.
        this.mCallback23 = new ClickListener(this, 1);
        this.mCallback24 = new ClickListener(this, 2);
        invalidateAll();
    }

}
