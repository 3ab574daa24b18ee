/*
 * Connects a publish screen to three LiveData values of a MisabexPublishViewModel (thumbnail path,
 * save-to-gallery flag, caption text) and sends clicks to a PlayerCallbacks model. Setters and
 * LiveData callbacks OR bits into dirtyFlags and request a rebind; executeBindings takes and
 * clears the flags under the lock, re-registers only the LiveData whose bits are set, and pushes
 * the values into the views. User edits travel the other way through captionListener,
 * switchListener and onItemChecked into the same LiveData. Listeners are attached only on the
 * full-rebind bit 0x20, which invalidateAll sets at the end of construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.player.events.PlayerCallbacks;

import com.selrevel.refactor.misabex.publish.MisabexPublishViewModel;
import com.selrevel.utils.suggestions.SuggestionView;

/**
 * Binds the Misabex publish layout to a MisabexPublishViewModel and a PlayerCallbacks model. It is
 * also the callback target of its own check and click listeners, which hand back the index they
 * were built with.
 */
public class MisabexPublishFragmentBinding extends MisabexPublishBinding implements app.ui.listeners.CheckedChangeListener.CheckedChangeCallback, app.ui.listeners.ClickListener.ClickCallback {

    /**
     * Included layouts; this layout has none.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * This SparseIntArray helps provide a mapping between an xml view layout ID and an integer field denoting the view.
     **/
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {
        // Slots 7 to 12 come from these ids; slots 0 to 6 are views that carry binding tags in the
        // layout, so mapBindings finds them without an id entry.
        viewIdIndices.put(com.selrevel.R.id.selrevel_toolbar, 7);
        viewIdIndices.put(com.selrevel.R.id.caption, 8);
        viewIdIndices.put(com.selrevel.R.id.suggestion_view, 9);
        viewIdIndices.put(com.selrevel.R.id.regularLayout, 10);
        viewIdIndices.put(com.selrevel.R.id.exclusive_content, 11);
        viewIdIndices.put(com.selrevel.R.id.exclusive_content_title, 12);

    }

    /*
     * Bit flags of the bindings that still have to be executed.
     */
    public long dirtyFlags = -1;

    public MisabexPublishFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 13 array slots: 0 to 6 from layout tags, 7 to 12 from viewIdIndices.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, viewIdIndices));
    }

    private MisabexPublishFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData registrations this binding uses, local ids 0, 1 and 2 in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3, (TextView) bindings[1], (ConstraintLayout) bindings[8], (EditText) bindings[3],
                (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[11], (SwitchCompat) bindings[6],
                (TextView) bindings[12], (Toolbar) bindings[7], (TextView) bindings[4], (LinearLayout) bindings[10],
                (ImageView) bindings[2], (SuggestionView) bindings[9], (TextView) bindings[5]);

        // The tagged views have their layout tags cleared once they are held in fields.
        titleText.setTag(null);
        captionInput.setTag(null);
        rootLayout.setTag(null);
        visibilitySwitch.setTag(null);
        actionText.setTag(null);
        avatarImage.setTag(null);
        hintText.setTag(null);

        root.setTag(com.selrevel.R.id.dataBinding, this);
        // Each listener carries an index that comes back in onItemClick or onItemChecked, and the
        // index picks the model method: 1 titleText publish, 2 actionText play, 3 hintText pause.
        // They must exist before invalidateAll, because the first executeBindings attaches them.
        onCheckedChangeListener = new app.ui.listeners.CheckedChangeListener(this,4);
        onFirstClickListener = new app.ui.listeners.ClickListener(this,2);
        onSecondClickListener = new app.ui.listeners.ClickListener(this,3);
        onThirdClickListener = new app.ui.listeners.ClickListener(this,1);
        invalidateAll();
    }

    // Writes the edited caption back into the view model.
    public InverseBindingListener captionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The edit is dropped when the view model or its captionText is null.
            // captionText is also the value executeBindings writes back into captionInput.
            String temp = TextViewBindingAdapter.getTextString(captionInput);
            MisabexPublishViewModel publishViewModel = MisabexPublishFragmentBinding.this.publishViewModel;

            // The int serves as a boolean: 1 while the view model is present, then reused for
            // whether its caption LiveData is present.
            int userInputNullSafety = ((publishViewModel != null) ? 1 : 0);
            if (userInputNullSafety != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> userInputGetterNullSafety = publishViewModel.getCaptionText();
                userInputNullSafety = ((userInputGetterNullSafety == null) ? 0 : 1);
                if (userInputNullSafety != 0) {
                    // setValue must run on the main thread, where the text watcher calls this. The
                    // LiveData change then sets bit 0x4 through onFieldChange, and the next pass
                    // writes the caption back into captionInput.
                    userInputGetterNullSafety.setValue(temp);
                }
            }
        }
    };

    // Writes the switch state back into the view model.
    public InverseBindingListener switchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // saveToGallery is the same field that onItemChecked sets and that executeBindings
            // reads for the switch.
            boolean newValue = visibilitySwitch.isChecked();
            MisabexPublishViewModel publishViewModel = MisabexPublishFragmentBinding.this.publishViewModel;

            int userInputNullSafety = ((publishViewModel != null) ? 1 : 0);

            if (userInputNullSafety != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> userInputGetterNullSafety = publishViewModel.getSaveToGallery();
                userInputNullSafety = ((userInputGetterNullSafety == null) ? 0 : 1);

                if (userInputNullSafety != 0) {
                    // A null view model or a null LiveData drops the new switch state.
                    userInputGetterNullSafety.setValue(newValue);
                }
            }
        }
    };

    /**
     * The index is not read; only the switch uses this callback, built with index 4. With a null
     * view model the change is dropped.
     */
    @Override
    public final void onItemChecked(int index, android.widget.CompoundButton buttonView, boolean isChecked) {
        // Forward the new checked state to the view model.
        MisabexPublishViewModel publishViewModel = this.publishViewModel;
        int userInputNullSafety = ((publishViewModel != null) ? 1 : 0);

        if (userInputNullSafety != 0) {
            publishViewModel.getSaveToGallery().setValue(isChecked);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;

        // Taking and clearing the flags under the lock means a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        String imageUrl = null;
        java.lang.String caption = null;
        boolean isEnabled = false;

        // Read once into a local so the whole pass uses one view model even if setPublishViewModel
        // runs meanwhile.
        MisabexPublishViewModel publishViewModel = this.publishViewModel;

        // Bits: 0x1 thumbnailPath, 0x2 saveToGallery, 0x4 captionText, 0x8 composer model, 0x10
        // view model, 0x20 full rebind. For example, 0x31 is 0x20 | 0x10 | 0x1.
        if ((dirtyFlagsLocal & 0x37L) != 0) {
            if ((dirtyFlagsLocal & 0x31L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> cacheDataSourceFactory = (publishViewModel != null) ? publishViewModel.getThumbnailPath() : null;
                // A null argument drops the observer for id 0, and a different LiveData moves it
                // there, so a replaced view model stops driving these views.
                updateLiveDataRegistration(0, cacheDataSourceFactory);
                if (cacheDataSourceFactory != null) {
                    imageUrl = cacheDataSourceFactory.getValue();
                }
            }

            if ((dirtyFlagsLocal & 0x32L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> flexCacheDataSourceFactory = (publishViewModel != null) ? publishViewModel.getSaveToGallery() : null;
                updateLiveDataRegistration(1, flexCacheDataSourceFactory);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value leaves the switch unchecked.
                isEnabled = androidx.databinding.ViewDataBinding.safeUnbox((flexCacheDataSourceFactory != null) ? flexCacheDataSourceFactory.getValue() : null);
            }
            if ((dirtyFlagsLocal & 0x34L) != 0) {

                androidx.lifecycle.LiveData<java.lang.String> hexFlexCacheDataSourceFactory = (publishViewModel != null) ? publishViewModel.getCaptionText() : null;
                updateLiveDataRegistration(2, hexFlexCacheDataSourceFactory);

                if (hexFlexCacheDataSourceFactory != null) {
                    caption = hexFlexCacheDataSourceFactory.getValue();
                }
            }
        }

        // Listeners are attached only on a full rebind; the masks above do not include this
        // branch's work, so ordinary value changes never re-attach them.
        if ((dirtyFlagsLocal & 0x20L) != 0) {
            titleText.setOnClickListener(onThirdClickListener);
            // The three null callbacks leave captionListener as the only hook on the watcher,
            // called when the text changes.
            TextViewBindingAdapter.setTextWatcher(captionInput, null, null, null, captionListener);
            // Both the check listener and the inverse listener are installed, so one toggle writes
            // saveToGallery through onItemChecked and through switchListener.
            CompoundButtonBindingAdapter.setListeners(visibilitySwitch, onCheckedChangeListener, switchListener);
            actionText.setOnClickListener(onFirstClickListener);
            hintText.setOnClickListener(onSecondClickListener);
        }

        if ((dirtyFlagsLocal & 0x34L) != 0) {
            // Example: a caption change leaves dirty 0x4, which passes 0x37 and 0x34 only, so the
            // text is set while the switch and image stay as they are.
            TextViewBindingAdapter.setText(captionInput, caption);
        }

        if ((dirtyFlagsLocal & 0x32L) != 0) {
            CompoundButtonBindingAdapter.setChecked(visibilitySwitch, isEnabled);
        }

        // 0x31 includes 0x10, so replacing the view model reloads the image even when the new path
        // equals the old one.
        if ((dirtyFlagsLocal & 0x31L) != 0) {
            // imageUrl is null when the view model or thumbnailPath is null.
            app.ui.support.ImageLoader.loadImageUncached(avatarImage, imageUrl);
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
        // Local ids follow the registrations in executeBindings: 0 thumbnail, 1 switch, 2 caption.
        // Returning true asks the library to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangePublishViewModelPusher((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangePublishViewModelSwitchEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);

            case 2:
                return onChangePublishViewModelCaption((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onItemClick(int index, android.view.View view) {
        // If composerModel is null, the click is ignored.
        int click = 0;
        // All click callbacks of this layout are routed through this method.
        switch (index) {
            // Index 1 comes from onThirdClickListener on titleText.
            case 1: {
                PlayerCallbacks userInputModelNullSafety = composerModel;
                click = ((userInputModelNullSafety != null) ? 1 : 0);

                if (click != 0) {
                    userInputModelNullSafety.onPublishPressed();
                }
                break;
            }

            // Index 2 comes from onFirstClickListener on actionText.
            case 2: {
                PlayerCallbacks userInputModelNullSafety = composerModel;
                click = ((userInputModelNullSafety != null) ? 1 : 0);

                if (click != 0) {
                    userInputModelNullSafety.onPlayPressed();
                }
                break;
            }
            // Index 3 comes from onSecondClickListener on hintText; any other index does nothing.
            case 3: {
                PlayerCallbacks userInputModelNullSafety = composerModel;
                click = ((userInputModelNullSafety != null) ? 1 : 0);

                if (click != 0) {
                    userInputModelNullSafety.onPausePressed();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x20; 0x20 lies in every mask executeBindings tests,
            // so the next pass refreshes all three values and re-attaches the listeners.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 6 and 17 return false and change nothing.
        if (6 == variableId) {
            setComposerModel((PlayerCallbacks) variable);
        } else if (17 == variableId) {
            setPublishViewModel((MisabexPublishViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComposerModel(PlayerCallbacks ComposerModel) {
        this.composerModel = ComposerModel;

        synchronized (this) {
            // 0x8 is in no mask that executeBindings tests; composerModel is read in onItemClick
            // at the time of the click.
            dirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setPublishViewModel(MisabexPublishViewModel viewModel) {
        this.publishViewModel  = viewModel;

        synchronized (this) {
            // 0x10 is in masks 0x31, 0x32 and 0x34, so the next pass re-registers all three
            // LiveData of the new view model.
            dirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(17);
        super.requestRebind();
    }


    private boolean onChangePublishViewModelPusher(androidx.lifecycle.MutableLiveData<java.lang.String> input, int index) {
        // Only fieldId 0 marks the thumbnail bit 0x1; any other id returns false and leaves
        // dirtyFlags unchanged.
        if (index != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangePublishViewModelCaption(androidx.lifecycle.MutableLiveData<java.lang.String> input, int index) {
        // Only fieldId 0 marks the caption bit 0x4.
        if (index != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangePublishViewModelSwitchEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> input, int index) {
        // Only fieldId 0 marks the switch bit 0x2.
        if (index != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    // View Listeners
    public final CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Final and assigned in the constructor, before the first executeBindings attaches them.
     */
    public final android.view.View.OnClickListener onFirstClickListener;
    public final android.view.View.OnClickListener onSecondClickListener;
    public final android.view.View.OnClickListener onThirdClickListener;
}
