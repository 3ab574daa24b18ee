/*
 * Binds a music selector screen: the isListEmpty LiveData of a MusicSelectorViewModel decides
 * whether emptyLayout is shown, and five clickable views forward to a SoundclipActions model
 * through indexed ClickListener objects. Setters and the LiveData callback set bits in dirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under the lock, re-registers
 * the LiveData and sets visibility when any of 0x1, 0x4 or 0x8 is set, and attaches the click
 * listeners only on 0x8. invalidateAll sets 0x8, and the constructor calls it last.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.misabex.adapters.SoundclipActions;

import com.selrevel.refactor.misabex.soundclip.selector.MusicSelectorViewModel;
import com.selrevel.utils.customviews.CustomViewPlaylistHomeSectionVertical;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public class MusicSelectorFragmentBinding extends MusicSelectorBinding implements app.ui.listeners.ClickListener.ClickCallback {

    /**
     * Included layouts; this layout has none.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * This SparseIntArray helps provide a mapping between an xml view layout ID and an integer field denoting the view.
     **/
    public static final android.util.SparseIntArray viewIdIndices = new android.util.SparseIntArray();
    static {
        // Slots 8 to 21 come from these ids; slots 0 to 7 are views found through binding tags in
        // the layout.
        viewIdIndices.put(com.selrevel.R.id.skeleton, 8);
        viewIdIndices.put(com.selrevel.R.id.contentGroup, 9);
        viewIdIndices.put(com.selrevel.R.id.title, 10);
        viewIdIndices.put(com.selrevel.R.id.search, 11);
        viewIdIndices.put(com.selrevel.R.id.guideline_start, 12);
        viewIdIndices.put(com.selrevel.R.id.guideline_end, 13);
        viewIdIndices.put(com.selrevel.R.id.soundclip_recycler, 14);
        viewIdIndices.put(com.selrevel.R.id.progress, 15);
        viewIdIndices.put(com.selrevel.R.id.playListBannerContainer, 16);
        viewIdIndices.put(com.selrevel.R.id.playListBanner, 17);
        viewIdIndices.put(com.selrevel.R.id.indicatorView, 18);
        viewIdIndices.put(com.selrevel.R.id.LinearLayoutPlaylistContentContainer, 19);
        viewIdIndices.put(com.selrevel.R.id.customViewPlaylistVertical, 20);
        viewIdIndices.put(com.selrevel.R.id.customViewPlayListHorizontalDynamicFragment, 21);
    }

    /*
     * Bit flags of the bindings that still have to be executed.
     */
    public long dirtyFlags = -1;

    public MusicSelectorFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 22 array slots: 0 to 7 from layout tags, 8 to 21 from viewIdIndices.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, viewIdIndices));
    }

    private MusicSelectorFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single LiveData registration, local id 0, used for isListEmpty.
        super(bindingComponent, root, 1, (LinearLayoutCompat) bindings[19], (TextView) bindings[6], (Group) bindings[9],
                (RecyclerView) bindings[21], (CustomViewPlaylistHomeSectionVertical) bindings[20],
                (Guideline) bindings[13], (Guideline) bindings[12], (IndicatorView) bindings[18],
                (BannerViewPager) bindings[17], (ConstraintLayout) bindings[16], (ProgressBar) bindings[15],
                (AutoCompleteTextView) bindings[11], (View) bindings[8], (ImageView) bindings[5],
                (ConstraintLayout) bindings[7], (RecyclerView) bindings[14], (TextView) bindings[10],
                (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);

        titleText.setTag(null);
        // scrollContainer and rootLayout4 are fields of this class, not of the superclass, so they
        // are taken here from slots 0 and 1.
        scrollContainer = (android.widget.ScrollView) bindings[0];
        scrollContainer.setTag(null);
        rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        rootLayout4.setTag(null);
        clearIcon.setTag(null);
        emptyLayout.setTag(null);
        emptyText.setTag(null);
        countText.setTag(null);
        footerText.setTag(null);

        root.setTag(com.selrevel.R.id.dataBinding, this);

        // Index mapping: 3 footerText retry, 1 countText refresh, 5 titleText show more, 4
        // clearIcon dismiss, 2 emptyText refresh. They must exist before invalidateAll, because
        // the first executeBindings attaches them.
        onFirstClickListener = new app.ui.listeners.ClickListener(this,3);
        onSecondClickListener = new app.ui.listeners.ClickListener(this,1);
        onThirdClickListener = new app.ui.listeners.ClickListener(this,5);
        onFourthClickListener = new app.ui.listeners.ClickListener(this,4);
        onFifthClickListener = new app.ui.listeners.ClickListener(this,2);

        invalidateAll();
    }

    /*
     * This method is where all the binding operations actually occur.
     */
    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;

        // Taking and clearing the flags under the lock lets changes during the pass set fresh bits
        // for the next one.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        int uiVisibilitySwitch = 0;

        // Read once so the whole pass uses one view model even if the setter runs meanwhile.
        MusicSelectorViewModel musicViewModel = musicSelectorViewModel;

        // 0xd is 0x8 | 0x4 | 0x1: a full rebind, a new view model or a list-empty change. The
        // inner tests repeat the same mask, so they hold whenever this branch is entered.
        if ((0xdL & dirtyFlagsLocal) != 0) {
            if ((dirtyFlagsLocal & 0xdL) != 0) {

                androidx.lifecycle.LiveData<java.lang.Boolean> cacheDataSourceFactory = (musicViewModel != null) ? musicViewModel.isListEmpty() : null;
                // A null argument drops the observer for id 0; a different LiveData moves it
                // there, so an old view model stops changing emptyLayout.
                updateLiveDataRegistration(0, cacheDataSourceFactory);

                // safeUnbox turns a null Boolean into false.
                boolean isVisible = androidx.databinding.ViewDataBinding.safeUnbox((cacheDataSourceFactory != null) ? cacheDataSourceFactory.getValue() : null);
                if ((dirtyFlagsLocal & 0xdL) != 0) {
                    if (isVisible) {
                        dirtyFlagsLocal |= 32;
                    } else {
                        dirtyFlagsLocal |= 16;
                    }
                }

                // Example: isListEmpty true gives VISIBLE; false, a null value or a null view
                // model gives GONE.
                uiVisibilitySwitch = (isVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // Only the 0x8 bit from invalidateAll attaches the listeners; model changes never
        // re-attach them.
        if ((dirtyFlagsLocal & 0x8L) != 0) {
            titleText.setOnClickListener(onThirdClickListener);
            clearIcon.setOnClickListener(onFourthClickListener);
            emptyText.setOnClickListener(onFifthClickListener);
            countText.setOnClickListener(onSecondClickListener);
            footerText.setOnClickListener(onFirstClickListener);
        }

        if ((0xdL & dirtyFlagsLocal) != 0) {
            // Uses the same mask as the read above, so uiVisibilitySwitch has always been computed
            // when this runs.
            emptyLayout.setVisibility(uiVisibilitySwitch);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeMusicSelectorViewModelListEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClick(int index, android.view.View view) {
        // If trackListModel is null, the click is ignored.
        int ClickSafetyWrapper = 0;

        // Routes the click callbacks of this layout to the track list model.
        switch(index) {
            // Index 3 comes from footerText.
            case 3: {
                SoundclipActions userInputModelNullSafety = trackListModel;
                ClickSafetyWrapper = ((userInputModelNullSafety != null) ? 1 : 0);

                if (ClickSafetyWrapper != 0) {
                    userInputModelNullSafety.onRetry();
                }
                break;
            }
            // Index 4 comes from clearIcon.
            case 4: {
                SoundclipActions userInputModelNullSafety = trackListModel;
                ClickSafetyWrapper = ((userInputModelNullSafety != null) ? 1 : 0);

                if (ClickSafetyWrapper != 0) {
                    userInputModelNullSafety.onDismiss();
                }
                break;
            }
            // Index 5 comes from titleText.
            case 5: {
                SoundclipActions userInputModelNullSafety = trackListModel;
                ClickSafetyWrapper = ((userInputModelNullSafety != null) ? 1 : 0);

                if (ClickSafetyWrapper != 0) {
                    userInputModelNullSafety.onShowMore();
                }
                break;
            }
            // Indices 1 and 2 (countText and emptyText) both call onRefresh.
            case 1: {
                SoundclipActions userInputModelNullSafety = trackListModel;
                ClickSafetyWrapper = ((userInputModelNullSafety != null) ? 1 : 0);

                if (ClickSafetyWrapper != 0) {
                    userInputModelNullSafety.onRefresh();
                }
                break;
            }
            case 2: {
                SoundclipActions userInputModelNullSafety = trackListModel;
                ClickSafetyWrapper = ((userInputModelNullSafety != null) ? 1 : 0);

                if (ClickSafetyWrapper != 0) {
                    userInputModelNullSafety.onRefresh();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x8, which lies in 0xd, so the next pass reads the
            // LiveData and attaches the listeners.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean wasVariableSet = true;
        // Ids other than 6 and 17 return false and change nothing.
        if (6 == variableId) {
            setTrackListModel((SoundclipActions) variable);
        } else if (17 == variableId) {
            setMusicSelectorViewModel((MusicSelectorViewModel) variable);
        } else {
            wasVariableSet = false;
        }

        return wasVariableSet;
    }

    @Override
    public void setTrackListModel(SoundclipActions trackListingModel) {
        this.trackListModel = trackListingModel;

        synchronized (this) {
            // 0x2 is in no mask that executeBindings tests; trackListModel is read in onItemClick
            // when a view is clicked.
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setMusicSelectorViewModel(MusicSelectorViewModel musicSelectorViewModel) {
        this.musicSelectorViewModel = musicSelectorViewModel;

        synchronized (this) {
            // 0x4 is in 0xd, so the next pass re-registers isListEmpty of the new view model and
            // updates the visibility.
            dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(17);
        super.requestRebind();
    }


    private boolean onChangeMusicSelectorViewModelListEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> isListEmpty, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other id returns false and leaves dirtyFlags
        // unchanged.
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }
    // Views
    public final ScrollView scrollContainer;
    /**
     * Assigned once from slot 1 in the constructor; no binding expression touches it.
     */
    public final ConstraintLayout rootLayout4;

    // View listener
    public final android.view.View.OnClickListener onFirstClickListener;
    /**
     * Final and assigned in the constructor, each bound to the index its onItemClick case expects.
     */
    public final android.view.View.OnClickListener onSecondClickListener;
    public final android.view.View.OnClickListener onThirdClickListener;
    public final android.view.View.OnClickListener onFourthClickListener;
    public final android.view.View.OnClickListener onFifthClickListener;

}
