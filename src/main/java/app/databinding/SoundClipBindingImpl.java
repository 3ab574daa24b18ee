/*
 * Binds a sound clip trimming layout to a MusicSelectorViewModel and a TrimmingCallbacks player.
 * Four LiveData values are watched: the selected clip gives a title and cover image, isLoading
 * toggles progressBar, and the current position and duration text fill two text views. Setters and
 * LiveData changes only mark bits in dirtyFlags and request a rebind, and executeBindings
 * refreshes the views tied to the marked bits. Clicks on playImage and progressInfo come back
 * through onItemClick and go on to the player.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.selrevel.refactor.misabex.soundclip.selector.MusicSelectorViewModel;
import com.selrevel.refactor.model.data.api.dto.misabex.SoundclipsResponse;

public class SoundClipBindingImpl extends SoundClipBinding implements app.ui.listeners.ClickListener.ClickCallback  {

    /**
     * Slots 8 to 11, the guidelines, player controls and trim seek bar, are found by resource id;
     * slots 0 to 7 come from tagged views and are the ones bound below.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrevel.R.id.guideline_start, 8);
        sViewsWithIds.put(com.selrevel.R.id.guideline_end, 9);
        sViewsWithIds.put(com.selrevel.R.id.player_control_view, 10);
        sViewsWithIds.put(com.selrevel.R.id.rangeSeekBar, 11);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source id 1 is attached to playImage and calls onTrimStop; id 2 to progressInfo and calls
     * onTrimStart.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    public SoundClipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps 12 slots, indices 0 to 11, before the private constructor casts each one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private SoundClipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of watched LiveData fields, matching registration indices 0 to 3 in
        // executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.google.android.exoplayer2.ui.PlayerControlView) bindings[10]
            , (com.selrevel.utils.customviews.CustomAudioTrimSeekBar) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            );
        this.duration.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startTime.setTag(null);
        this.endTime.setTag(null);
        this.playImage.setTag(null);
        this.playPause.setTag(null);
        this.progressInfo.setTag(null);
        this.progressBar.setTag(null);
        // Storing this binding on the root under the dataBinding id lets it be looked up again
        // from the root view.
        root.setTag(com.selrevel.R.id.dataBinding, this);
        mCallback2 = new app.ui.listeners.ClickListener(this, 2);
        mCallback1 = new app.ui.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40, which every mask in executeBindings includes, forcing a full
     * rebind that also attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Other ids return false and nothing is stored; a value of the wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setPlayer((app.talvodor.trimming.TrimmingCallbacks) variable);
        }
        else if (17 == variableId) {
            setMusicViewModel((com.selrevel.refactor.misabex.soundclip.selector.MusicSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x10 is in no mask of executeBindings, so a new player rebinds nothing; onItemClick
     * reads mPlayer when the click happens.
     */
    @Override
    public void setPlayer(app.talvodor.trimming.TrimmingCallbacks Player) {
        this.mPlayer = Player;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    /**
     * Flag 0x20 is in the four LiveData masks, so a new view model re-registers observers on its
     * LiveData and refreshes the text, image and progress views.
     */
    @Override
    public void setMusicViewModel(com.selrevel.refactor.misabex.soundclip.selector.MusicSelectorViewModel MusicViewModel) {
        this.mMusicViewModel = MusicViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    /**
     * localFieldId is the index a LiveData was registered under; true marks its flag and lets the
     * pending rebind run, and unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMusicViewModelClip((androidx.lifecycle.MutableLiveData<com.selrevel.refactor.model.data.api.dto.misabex.SoundclipsResponse.SoundClip>) object, fieldId);
            case 1 :
                return onChangeMusicViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMusicViewModelStartTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMusicViewModelEndTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the LiveData value itself, sets a flag; the three handlers below
     * follow the same rule.
     */
    private boolean onChangeMusicViewModelClip(androidx.lifecycle.MutableLiveData<com.selrevel.refactor.model.data.api.dto.misabex.SoundclipsResponse.SoundClip> MusicViewModelClip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMusicViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MusicViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMusicViewModelStartTime(androidx.lifecycle.MutableLiveData<java.lang.String> MusicViewModelStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMusicViewModelEndTime(androidx.lifecycle.MutableLiveData<java.lang.String> MusicViewModelEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock before views are touched, so a change during
     * this pass marks new flags and causes another pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MusicSelectorViewModel musicViewModel = this.mMusicViewModel;
        java.lang.String musicViewModelEndTimeGetValue = null;
        java.lang.String musicViewModelStartTimeGetValue = null;
        java.lang.String musicViewModelClipGetValueSoundClipgetTitle = null;
        java.lang.String musicViewModelClipGetValueSoundClipgetCoverUrl = null;
        int musicViewModelLoadingViewVISIBLEViewGONE = 0;

        // Each branch reads one LiveData when its own flag, 0x20 or 0x40 is set; for example a
        // change of the current position alone (0x4) runs only the 0x64 branch and updates only
        // duration.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                LiveData musicViewModelClip = null;
                if (musicViewModel != null) {
                    musicViewModelClip = musicViewModel.getSelectedClip();
                }
                // Registering null when there is no view model drops the observer from any earlier
                // LiveData at index 0.
                updateLiveDataRegistration(0, musicViewModelClip);
                SoundclipsResponse.SoundClip musicViewModelClipGetValue = null;
                if (musicViewModelClip != null) {
                    musicViewModelClipGetValue = (SoundclipsResponse.SoundClip) musicViewModelClip.getValue();
                }
                // A null clip or missing view model leaves title and cover URL null, so endTime is
                // cleared and loadImage receives a null URL.
                if (musicViewModelClipGetValue != null) {
                    musicViewModelClipGetValueSoundClipgetTitle = musicViewModelClipGetValue.getTitle();
                    musicViewModelClipGetValueSoundClipgetCoverUrl = musicViewModelClipGetValue.getCoverUrl();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData musicViewModelLoading = null;
                if (musicViewModel != null) {
                    // isLoading is read as a field, not through a getter; a null LiveData or null
                    // value unboxes to false, which gives GONE below.
                    musicViewModelLoading = musicViewModel.isLoading;
                }
                updateLiveDataRegistration(1, musicViewModelLoading);
                boolean musicViewModelLoadingBoolean = ViewDataBinding.safeUnbox(musicViewModelLoading != null ? (java.lang.Boolean) musicViewModelLoading.getValue() : null);

                if((dirtyFlags & 0x62L) != 0) {
                    if(musicViewModelLoadingBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                musicViewModelLoadingViewVISIBLEViewGONE = musicViewModelLoadingBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData musicViewModelStartTime = null;
                if (musicViewModel != null) {
                    musicViewModelStartTime = musicViewModel.getCurrentPosition();
                }
                updateLiveDataRegistration(2, musicViewModelStartTime);
                if (musicViewModelStartTime != null) {
                    musicViewModelStartTimeGetValue = (java.lang.String) musicViewModelStartTime.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData musicViewModelEndTime = null;
                if (musicViewModel != null) {
                    musicViewModelEndTime = musicViewModel.getDurationText();
                }
                updateLiveDataRegistration(3, musicViewModelEndTime);
                if (musicViewModelEndTime != null) {
                    musicViewModelEndTimeGetValue = (java.lang.String) musicViewModelEndTime.getValue();
                }
            }
        }
        // duration shows the current-position string and startTime shows the duration text, each
        // passed on unchanged, null included.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, musicViewModelStartTimeGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, musicViewModelEndTimeGetValue);
        }
        // endTime gets the clip title, and playPause gets the image loaded from the clip's cover
        // URL.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTime, musicViewModelClipGetValueSoundClipgetTitle);
            app.ui.support.ImageLoader.loadImage(this.playPause, musicViewModelClipGetValueSoundClipgetCoverUrl);
        }
        // Click listeners are set only on full rebinds marked 0x40; later passes leave them in
        // place.
        if ((dirtyFlags & 0x40L) != 0) {

            this.playImage.setOnClickListener(mCallback1);
            this.progressInfo.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.progressBar.setVisibility(musicViewModelLoadingViewVISIBLEViewGONE);
        }
    }
    // callbacks
    @Override
    public final void onItemClick(int mSourceId , android.view.View callbackArg_0) {
        // player
        app.talvodor.trimming.TrimmingCallbacks player = this.mPlayer;
        // player != null
        boolean playerJavaLangObjectNull = false;



        // The player is read at click time; while it is null clicks are ignored.
        switch(mSourceId) {
            case 1: {

                playerJavaLangObjectNull = (player) != (null);
                if (playerJavaLangObjectNull) {


                    player.onTrimStop();
                }
                break;
            }
            case 2: {

                playerJavaLangObjectNull = (player) != (null);
                if (playerJavaLangObjectNull) {


                    player.onTrimStart();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): musicViewModel.selectedClip
        flag 1 (0x2L): musicViewModel.isLoading
        flag 2 (0x4L): musicViewModel.currentPosition
        flag 3 (0x8L): musicViewModel.durationText
        flag 4 (0x10L): player
        flag 5 (0x20L): musicViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): android.view.View.GONE
        flag 8 (0x100L): android.view.View.VISIBLE
    flag mapping end*/
}
