/*
 * Binds a trim screen's player, seek bar, thumbnail and text views to two variables. A
 * TrimViewModel2 supplies the playing and durationText LiveData that drive visibility and text,
 * and a TrimmingCallbacks receives clicks. The setters and LiveData change callbacks only set bits
 * in dirtyFlags and request a rebind. executeBindings later snapshots and clears those bits under
 * the lock, reads the LiveData values for the dirty groups and pushes them to the views. Clicks on
 * the thumbnail and time views go through ClickListener into onItemClick, which forwards them to
 * the TrimmingCallbacks set at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.audioextractor.TrimViewModel2;
import app.talvodor.trimming.TrimmingCallbacks;
import app.ui.listeners.ClickListener;

import com.selrevel.R;

public class PlayerTrimBinding2 extends PlayerTrimBinding implements ClickListener.ClickCallback {
    /**
     * Maps the id-listed views into slots 8 to 16 of the 17-slot array. mapBindings fills slots 0
     * to 7, the root and the views that get bound, without an entry here.
     */
    public static final SparseIntArray viewIds;
    /**
     * Click listener with callback id 1, which onItemClick routes to onTrimStop. It is attached to
     * thumbImage.
     */
    public final android.view.View.OnClickListener mCallback13;
    /**
     * Click listener with callback id 2, which onItemClick routes to onTrimStart. It is attached
     * to timeText.
     */
    public final android.view.View.OnClickListener mCallback12;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Gets the same visibility as titleText: GONE while playing, VISIBLE otherwise.
     */
    public final android.widget.TextView statusText;

    // dirty flags: 0x1 trimViewModel.playing, 0x2 trimViewModel.durationText,
    // 0x4 playerViewModel, 0x8 trimViewModel, 0x10 click listeners
    public long dirtyFlags = -1L;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.guideline_start, 8);
        viewIds.put(R.id.guideline_start_half, 9);
        viewIds.put(R.id.guideline_end, 10);
        viewIds.put(R.id.guideline_end_halve, 11);
        viewIds.put(R.id.guideline_top, 12);
        viewIds.put(R.id.guideline_bottom, 13);
        viewIds.put(R.id.player_view_container, 14);
        viewIds.put(R.id.player_view, 15);
        viewIds.put(R.id.progress, 16);
    }

    public PlayerTrimBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIds));
    }

    private PlayerTrimBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, local ids 0 (playing) and 1 (durationText),
        // which onFieldChange dispatches on. The slots are cast in the order of the superclass
        // constructor's parameters, not in slot order.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[15]
                , (androidx.cardview.widget.CardView) bindings[14]
                , (android.widget.ProgressBar) bindings[16]
                , (com.selrevel.utils.customviews.CustomAudioTrimSeekBar) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[6]
                );
        // Tags on the bound views are cleared once mapBindings has captured them.
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.trimSeekBar.setTag(null);
        this.thumbImage.setTag(null);
        this.timeText.setTag(null);
        this.controlLayout.setTag(null);
        this.durationText.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        mCallback13 = new ClickListener(this, 1);
        // Both listeners exist before invalidateAll, so the first pass, driven by bit 0x10, can
        // attach them.
        mCallback12 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, but every mask in executeBindings (0x19, 0x1a, 0x1b)
                // contains it. A full invalidation therefore recomputes the text, all visibilities
                // and the listeners.
                dirtyFlags = 0x10L;
        }
        // Schedules a later executeBindings pass instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and change callbacks use to write the flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 6 selects the callbacks and 17 the trim view model. Any other id returns
        // false so the caller knows the variable was not taken.
        if (6 == variableId) {
            setPlayerViewModel((TrimmingCallbacks) variable);
        }
        else if (17 == variableId) {
            setTrimViewModel((TrimViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerViewModel(TrimmingCallbacks PlayerViewModel) {
        // Bit 0x4 is in none of the masks executeBindings tests, so this setter changes no view.
        // onItemClick reads mPlayerViewModel directly when a click happens.
        this.mPlayerViewModel = PlayerViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setTrimViewModel(TrimViewModel2 TrimViewModel) {
        // Bit 0x8 makes the next pass re-read both LiveData fields and move observation to the new
        // model's instances.
        this.mTrimViewModel = TrimViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the playing LiveData and 1 is the durationText LiveData, matching the ids
        // passed to updateLiveDataRegistration. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTrimViewModelPlaying((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTrimViewModelDurationText((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the observed value itself changed
    private boolean onChangeTrimViewModelPlaying(MutableLiveData<java.lang.Boolean> TrimViewModelPlaying, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the playing bit. Any other
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which is in mask 0x1a but not 0x19, so only titleText's text is refreshed and
     * the visibilities are left alone.
     */
    private boolean onChangeTrimViewModelDurationText(MutableLiveData<java.lang.String> TrimViewModelDurationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Works on a local snapshot, so bits set while this pass runs stay in the field for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxTrimViewModelPlayingGetValue = false;
        int trimViewModelPlayingViewVISIBLEViewGONE = 0;
        int trimViewModelPlayingViewVISIBLEViewINVISIBLE = 0;
        int trimViewModelPlayingViewINVISIBLEViewVISIBLE = 0;
        int trimViewModelPlayingViewGONEViewVISIBLE = 0;
        java.lang.String trimViewModelDurationText = null;
        MutableLiveData<java.lang.Boolean> trimViewModelPlaying = null;
        java.lang.Boolean trimViewModelPlayingGetValue = null;
        MutableLiveData<java.lang.String> trimViewModelDurationText1 = null;
        // Read once into a local so this whole pass uses a single model.
        TrimViewModel2 trimViewModel = mTrimViewModel;

        // 0x1b covers the playing, durationText, trimViewModel and full-invalidate bits. The
        // callbacks bit 0x4 on its own skips all LiveData work.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // A null model leaves trimViewModelPlaying null. Registration then drops any
                    // earlier observer and unboxing treats the value as false, which gives the
                    // not-playing layout.
                    if (trimViewModel != null) {
                        // read trimViewModel.playing
                        trimViewModelPlaying = trimViewModel.getPlaying();
                    }
                // Registers, or replaces, observation of this LiveData under local id 0, so later
                // value changes reach onFieldChange with that id.
                updateLiveDataRegistration(0, trimViewModelPlaying);


                if (trimViewModelPlaying != null) {
                    // read trimViewModel.playing.getValue()
                    trimViewModelPlayingGetValue = trimViewModelPlaying.getValue();
                }

                // safeUnbox turns a null Boolean into false instead of throwing.
                androidxDatabindingViewDataBindingSafeUnboxTrimViewModelPlayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(trimViewModelPlayingGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxTrimViewModelPlayingGetValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // Worked case: for these four values, playing true gives VISIBLE, VISIBLE,
                // INVISIBLE and GONE. Playing false gives INVISIBLE, GONE, VISIBLE and VISIBLE.
                trimViewModelPlayingViewVISIBLEViewINVISIBLE =((androidxDatabindingViewDataBindingSafeUnboxTrimViewModelPlayingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                trimViewModelPlayingViewVISIBLEViewGONE =((androidxDatabindingViewDataBindingSafeUnboxTrimViewModelPlayingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                trimViewModelPlayingViewINVISIBLEViewVISIBLE =((androidxDatabindingViewDataBindingSafeUnboxTrimViewModelPlayingGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                trimViewModelPlayingViewGONEViewVISIBLE =((androidxDatabindingViewDataBindingSafeUnboxTrimViewModelPlayingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1a covers the durationText, trimViewModel and full-invalidate bits, so a change to
            // playing alone skips this read.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (trimViewModel != null) {
                        // read trimViewModel.durationText
                        trimViewModelDurationText1 = trimViewModel.getDurationText();
                    }
                // Registers, or replaces, observation of this LiveData under local id 1, so later
                // value changes reach onFieldChange with that id.
                updateLiveDataRegistration(1, trimViewModelDurationText1);


                if (trimViewModelDurationText1 != null) {
                    // read trimViewModel.durationText.getValue()
                    trimViewModelDurationText = trimViewModelDurationText1.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // titleText shows the durationText value. A null value, from a missing model or an
            // unset LiveData, is passed on as null.
            TextViewBindingAdapter.setText(this.titleText, trimViewModelDurationText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // While playing, the title, status, thumbnail and time views are removed and the seek
            // bar is hidden but keeps its space. controlLayout and durationText are shown. When
            // not playing this reverses: controlLayout is GONE and durationText is INVISIBLE.
            this.titleText.setVisibility(trimViewModelPlayingViewGONEViewVISIBLE);
            this.statusText.setVisibility(trimViewModelPlayingViewGONEViewVISIBLE);
            this.trimSeekBar.setVisibility(trimViewModelPlayingViewINVISIBLEViewVISIBLE);
            this.thumbImage.setVisibility(trimViewModelPlayingViewGONEViewVISIBLE);
            this.timeText.setVisibility(trimViewModelPlayingViewGONEViewVISIBLE);
            this.controlLayout.setVisibility(trimViewModelPlayingViewVISIBLEViewGONE);
            this.durationText.setVisibility(trimViewModelPlayingViewVISIBLEViewINVISIBLE);
        }
        // Listeners are attached only on a full invalidation, because they do not change
        // afterwards.
        if ((dirtyFlags & 0x10L) != 0) {

            this.thumbImage.setOnClickListener(mCallback13);
            this.timeText.setOnClickListener(mCallback12);
        }
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View viewArg) {
        // Each case reads mPlayerViewModel at click time and does nothing while it is null.
        switch(callbackId) {
            case 1: {
                TrimmingCallbacks playerViewModel = mPlayerViewModel;
                if (playerViewModel != null) {
                    playerViewModel.onTrimStop();
                }
                break;
                }
            case 2: {
                TrimmingCallbacks playerViewModel = mPlayerViewModel;
                if (playerViewModel != null) {
                    playerViewModel.onTrimStart();
                }
                break;
                }
        }
    }
}
