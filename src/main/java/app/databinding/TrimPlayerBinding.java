/*
 * Binds an audio trim player layout to two variables: a SongTrimViewModel (track model) and a
 * TrimmingCallbacks (playback model). mapBindings fills 16 slots: 0 is the root, 1 to 6 are
 * tag-bound views and 7 to 15 are the views in viewsWithIds. The track model's isPlaying and time
 * text LiveData are observed as local fields 0 (bit 0x1) and 1 (bit 0x2). setPlaybackModel sets
 * 0x4, setTrackModel sets 0x8 and invalidateAll sets 0x10. executeBindings turns these bits into
 * visibility and text updates and, on full invalidation, attaches two click listeners that route
 * through onItemClick to the playback model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.talvodor.trimming.TrimmingCallbacks;
import app.stories.edit.SongTrimViewModel;
import app.ui.listeners.ClickListener;

import com.selrevel.BR;
import com.selrevel.R;
import com.selrevel.utils.customviews.CustomAudioTrimSeekBar;
import com.google.android.exoplayer2.ui.PlayerView;

public class TrimPlayerBinding extends AudioTrimBinding
        implements ClickListener.ClickCallback {

    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;
    /**
     * Built with id 2, so its clicks reach onItemClick as case 2 and call onTrimStart.
     */
    public final View.OnClickListener forwardClickListener;
    /**
     * Built with id 1, so its clicks reach onItemClick as case 1 and call onTrimStop.
     */
    public final View.OnClickListener backClickListener;
    public long dirtyFlags;

    static {

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guideline_start, 7);
        viewsWithIds.put(R.id.guideline_start_half, 8);
        viewsWithIds.put(R.id.guideline_end, 9);
        viewsWithIds.put(R.id.guideline_end_halve, 10);
        viewsWithIds.put(R.id.guideline_top, 11);
        viewsWithIds.put(R.id.guideline_bottom, 12);
        viewsWithIds.put(R.id.player_view_container, 13);
        viewsWithIds.put(R.id.player_view, 14);
        viewsWithIds.put(R.id.progress, 15);
    }

    public TrimPlayerBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewsWithIds));
    }

    private TrimPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 2 reserves the two observed LiveData local fields.
        super(bindingComponent, root, 2, (TextView) bindings[3], (Guideline) bindings[12], (Guideline) bindings[9],
                (Guideline) bindings[10], (Guideline) bindings[7], (Guideline) bindings[8], (Guideline) bindings[11],
                (PlayerView) bindings[14], (CardView) bindings[13], (ProgressBar) bindings[15],
                (CustomAudioTrimSeekBar) bindings[4], (ImageView) bindings[1], (TextView) bindings[2],
                (ConstraintLayout) bindings[6], (TextView) bindings[5]);
        this.dirtyFlags = -1L;

        // The tag-bound views in slots 1 to 6 have their layout tags cleared once mapBindings has
        // read them.
        this.titleText.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.trimSeekBar.setTag(null);
        this.coverImage.setTag(null);
        this.durationText.setTag(null);
        this.controlsLayout.setTag(null);
        this.timeText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // The listeners are created before invalidateAll, so they already exist when the first
        // pass attaches them.
        this.forwardClickListener = new ClickListener(this, 2);
        this.backClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        // The flags are copied and cleared under the lock, so changes that arrive during the pass
        // set new bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SongTrimViewModel model = this.trackModel;

        int controlsLayoutVisibility = 0;
        int timeVisibility = 0;
        int trimVisibility = 0;
        String modelTimeText = null;
        // 0x1b is isPlaying (0x1), time text (0x2), a new track model (0x8) and full invalidation
        // (0x10); a new playback model alone (0x4) reads nothing from the track model.
        if ((0x1bL & dirtyFlags) != 0) {

            LiveData modelIsPlayingData = null;
            boolean modelIsPlaying = false;
            // 0x19 leaves out the time text bit, so a time text change alone does not re-read
            // isPlaying or change any visibility.
            if ((0x19L & dirtyFlags) != 0) {

                modelIsPlayingData = null;
                if (model != null) {

                    modelIsPlayingData = model.isPlaying();
                }
                // Moves the observer to the current model's isPlaying LiveData as local field 0;
                // null drops the old registration.
                updateLiveDataRegistration(0, modelIsPlayingData);

                // safeUnbox turns a null LiveData or a null value into false.
                modelIsPlaying = ViewDataBinding.safeUnbox(modelIsPlayingData != null ? (Boolean) modelIsPlayingData.getValue() : null);
                if ((0x19L & dirtyFlags) != 0) {

                    if (modelIsPlaying) {
                        dirtyFlags |= 0x40L | 0x100L;
                    } else {
                        dirtyFlags |= 0x20L | 0x80L;
                    }
                    if (modelIsPlaying) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                // These are View visibility values (0 VISIBLE, 4 INVISIBLE, 8 GONE). Playing true
                // shows timeText and controlsLayout and makes the trim bar INVISIBLE; false makes
                // timeText INVISIBLE, controlsLayout GONE and shows the trim bar.
                timeVisibility = modelIsPlaying ? 0 : 4;
                controlsLayoutVisibility = modelIsPlaying ? 0 : 8;
                trimVisibility = modelIsPlaying ? 4 : 0;
            }
            // 0x1a leaves out the isPlaying bit, so an isPlaying change alone does not re-read the
            // text.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData timeTextData = null;
                if (model != null) {
                    timeTextData = model.getTimeText();
                }
                // Observes the time text LiveData as local field 1, replacing any registration on
                // an earlier model's LiveData.
                updateLiveDataRegistration(1, timeTextData);

                if (timeTextData != null) {
                    modelTimeText = (String) timeTextData.getValue();
                }
            }
        }
        if ((0x1aL & dirtyFlags) != 0) {
            // The time text is shown in titleText, slot 3.
            TextViewBindingAdapter.setText(this.titleText, modelTimeText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.trimSeekBar.setVisibility(trimVisibility);
            this.controlsLayout.setVisibility(controlsLayoutVisibility);
            this.timeText.setVisibility(timeVisibility);
        }
        // Set only by invalidateAll, so the click listeners are attached once.
        if ((dirtyFlags & 0x10L) != 0) {

            this.coverImage.setOnClickListener(this.backClickListener);
            this.durationText.setOnClickListener(this.forwardClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                return onChangeTrackModelIsPlaying((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeTrackModelTimeText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-value change (BR._all) sets 0x1, which makes the next pass recompute the
     * visibilities.
     */
    private boolean onChangeTrackModelIsPlaying(MutableLiveData<Boolean> trackModelIsPlaying, int fieldId) {

        boolean isFieldChanged = false;
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            isFieldChanged = true;
        }
        return isFieldChanged;
    }

    /**
     * Only a whole-value change (BR._all) sets 0x2, which makes the next pass re-read the text.
     */
    private boolean onChangeTrackModelTimeText(MutableLiveData<String> modelTimeText, int fieldId) {

        boolean isFieldChanged = false;
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            isFieldChanged = true;
        }
        return isFieldChanged;
    }

    /**
     * Receives clicks by listener id: 1 calls onTrimStop and 2 calls onTrimStart, each only when a
     * playback model is set; any other id does nothing.
     */
    @Override
    public final void onItemClick(int predictorId, View view) {

        boolean isControllerClicked = true;
        switch (predictorId) {
            case 1:
                // The field is read once into a local, so the null check and the call act on the
                // same object.
                TrimmingCallbacks playbackModel = this.playbackModel;
                isControllerClicked = playbackModel != null;
                if (isControllerClicked) {
                    playbackModel.onTrimStop();
                }
                break;
            case 2:
                playbackModel = this.playbackModel;
                isControllerClicked = playbackModel != null;
                if (isControllerClicked)
                    playbackModel.onTrimStart();
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (this.dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 16 is 0x10, which lies inside every mask executeBindings tests, so a full
            // invalidation recomputes every value and also attaches the click listeners.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // Id 6 goes to setPlaybackModel and id 17 goes to setTrackModel; any other id returns
        // false.
        if (6 == variableId) {

            setPlaybackModel((TrimmingCallbacks) variable);
        } else if (17 == variableId) {

            setTrackModel((SongTrimViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlaybackModel(TrimmingCallbacks PlaybackModel) {

        // The playback model is read only in onItemClick, so its bit 0x4 triggers no view update
        // in executeBindings.
        this.playbackModel = PlaybackModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setTrackModel(SongTrimViewModel trackModel) {

        this.trackModel = trackModel;
        synchronized (this) {
            // Bit 0x8 lies inside both the 0x19 and 0x1a masks, so a new track model re-registers
            // both LiveData observers and refreshes the text and visibilities.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
}
