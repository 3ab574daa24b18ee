package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import app.ui.creation.videocover.AccountViewModel;
import app.aldatro.videocover.observers.Refreshable;
import app.ui.listeners.ClickListener;

import com.selrevel.R;

/**
 * Binds the video cover preview. A click on titleText calls trackModel.onRefresh through
 * onItemClick, and moving progressSeek writes its value into the view model's coverIndex.
 */
public class VideoCoverPreviewBindingImpl extends PlayerControlsBinding implements ClickListener.ClickCallback {

    public static final SparseIntArray VIEW_INDICES;

    static {
        VIEW_INDICES = new SparseIntArray();
        // Each index names a slot in the bindings array and must match the cast used for that slot
        // in the private constructor. Slots 1 and 2 are read there as titleText and progressSeek
        // without an entry here.
        VIEW_INDICES.put(R.id.selrevel_toolbar, 3);
        VIEW_INDICES.put(R.id.post_creation_title, 4);
        VIEW_INDICES.put(R.id.guideline_top, 5);
        VIEW_INDICES.put(R.id.video_cover_preview, 6);
        VIEW_INDICES.put(R.id.video_cover_miniature_preview, 7);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;

    public VideoCoverPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array: slot 0 for the root plus indices 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_INDICES));
    }

    private VideoCoverPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (Toolbar) bindings[3]
                , (Guideline) bindings[5]
                , (TextView) bindings[4]
                , (SeekBar) bindings[2]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[6]
        );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressSeek.setTag(null);
        // The keyed tag under R.id.dataBinding is stored apart from the plain tags cleared above,
        // so clearing those does not drop this binding from the root.
        root.setTag(R.id.dataBinding, this);
        // onItemClick ignores its position argument, so the id given here does not change what a
        // click does.
        this.clickListener = new ClickListener(this, 1);
        // Runs after every view field is assigned, so the first pass can attach listeners to
        // non-null views.
        this.invalidateAll();
    }

    /**
     * Pushes the seek bar value back into playbackState.progressData. It does nothing while
     * playbackState or its progressData is null.
     */
    public InverseBindingListener progressCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of playbackState.progress
            int progressSeekProgress = progressSeek.getProgress();
            // Converts seekbar progress data to view data
            // playbackState
            AccountViewModel AccountViewModel = playbackState;
            // playbackState != null
            boolean playbackStateJavaLangObjectNull = false;
            // playbackState.progressData
            androidx.lifecycle.MutableLiveData<Integer> progressDataGetValue = null;
            // playbackState.progressData != null
            boolean playbackStateProgressDataJavaLangObjectNull = false;



            playbackStateJavaLangObjectNull = (AccountViewModel) != (null);
            if (playbackStateJavaLangObjectNull) {


                progressDataGetValue = AccountViewModel.getCoverIndex();

                playbackStateProgressDataJavaLangObjectNull = (progressDataGetValue) != (null);
                if (playbackStateProgressDataJavaLangObjectNull) {




                    progressDataGetValue.setValue((progressSeekProgress));
                }
            }
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing them. 0x8 alone falls inside both masks
                // checked in executeBindings(), so a full rebind covers every other pending flag.
                this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this reports pending work until the first pass in
            // executeBindings() clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setTrackModel((Refreshable) variable);
        }
        else if (4 == variableId) {
            setPlaybackState((AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaybackState(AccountViewModel PlaybackState) {
        this.playbackState = PlaybackState;
        synchronized(this) {
            // 0x4 lies inside mask 0xd, so a new playbackState reloads the seek bar progress on
            // the next pass.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setTrackModel(Refreshable TrackModel) {
        this.trackModel = TrackModel;
        synchronized(this) {
            // 0x2 is outside both masks tested in executeBindings(), so a new trackModel updates no view.
            // onItemClick reads the field at click time instead.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the progressData passed to updateLiveDataRegistration with the same id in executeBindings().
        switch (localFieldId) {
            case 0 :
                return onChangePlaybackStateProgressData((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaybackStateProgressData(androidx.lifecycle.MutableLiveData<Integer> PlaybackStateProgressData, int fieldId) {
        // Only field id 0 sets the progress flag; other field ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during the pass sets its
        // bit again and is handled on the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int progressInt = 0;
        Integer progressDataGetValue = null;
        // playbackState
        AccountViewModel AccountViewModel = this.playbackState;
        // playbackState.progressData
        androidx.lifecycle.MutableLiveData<Integer> progressData = null;
        Integer progress = null;

        // 0xd is 0x1 | 0x4 | 0x8: the progressData value changed, playbackState was replaced, or a
        // full rebind was asked for.
        if ((dirtyFlags & 0xdL) != 0) {



                if (AccountViewModel != null) {
                    // read playbackState.progressData
                    progressData = AccountViewModel.getCoverIndex();
                }
                // Called even when progressData is null, with the same id 0 that onFieldChange() dispatches
                // on.
                updateLiveDataRegistration(0, progressData);


                if (progressData != null) {
                    // read playbackState.progressData.getValue()
                    progressDataGetValue = progressData.getValue();
                }


                // unbox playbackState.progressData.getValue()
                progress = progressDataGetValue;

            // progress is null here whenever playbackState, progressData or its value is null.
            progressInt = ViewDataBinding.safeUnbox(progress);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.titleText.setOnClickListener(this.clickListener);
            // Listeners are attached only on a full rebind (flag 0x8), not on every data change.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.progressSeek, null, null, null, progressCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // only moves the seek bar when the value differs
            if (progressInt != this.progressSeek.getProgress()) {
                this.progressSeek.setProgress(progressInt);
            }
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int position, View view){
        // trackModel
        Refreshable trackModel = this.trackModel;
        // trackModel != null
        boolean trackModelJavaLangObjectNull = false;



        // With no trackModel set, a click does nothing.
        trackModelJavaLangObjectNull = (trackModel) != (null);
        if (trackModelJavaLangObjectNull) {




            trackModel.onRefresh();
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playbackState.progressData
        flag 1 (0x2L): model
        flag 2 (0x4L): playbackState
        flag 3 (0x8L): all bindings
    flag mapping end*/
}
