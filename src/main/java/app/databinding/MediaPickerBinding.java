/*
 * Binds a media picker layout to a PostCreationViewModel (mediaModel) and a MediaPickerListener
 * (playbackModel). Setters and LiveData callbacks set bits in dirtyFlags: 0x1 for an imageType
 * change, 0x2 for a headerTitle change, 0x4 for playbackModel, 0x8 for mediaModel and 0x10 for a
 * full invalidate. executeBindings takes and clears the bits and updates only the views whose
 * masks they hit. The bottom container stays visible only while imageType equals "VIDEO", and
 * subtitleText shows headerTitle. A click on titleText goes through clickListener to onItemClick,
 * which calls onPickerDismiss on whatever playbackModel is current at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.editor.media.MediaPickerListener;
import app.post.PostCreationViewModel;
import app.ui.listeners.ClickListener;

import com.selrevel.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;

public class MediaPickerBinding extends VideoPlayerBinding implements ClickListener.ClickCallback {
    /**
     * Maps static layout view ids to slots 4 to 12 of the bindings array. Slots 0 to 3 are the
     * four views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.selrevel_toolbar, 4);
        viewIds.put(R.id.guideline50, 5);
        viewIds.put(R.id.crop_container, 6);
        viewIds.put(R.id.video_container, 7);
        viewIds.put(R.id.video_sound, 8);
        viewIds.put(R.id.video_time, 9);
        viewIds.put(R.id.gallery_selector, 10);
        viewIds.put(R.id.media_picker_view_pager, 11);
        viewIds.put(R.id.media_type_selector, 12);
    }

    /**
     * Holds every bit until the constructor's invalidateAll sets it to 0x10. It is guarded by
     * synchronized(this).
     */
    public long dirtyFlags = -1L;
    /**
     * The single listener, built with callback id 1. It is attached to titleText on a full
     * invalidate.
     */
    public final View.OnClickListener clickListener;

    public MediaPickerBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the length of the bindings array, slots 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private MediaPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields: imageType in local slot 0 and
        // headerTitle in slot 1.
        super(bindingComponent, root, 2
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[6]
                , (Toolbar) bindings[4]
                , (RelativeLayout) bindings[10]
                , (Guideline) bindings[5]
                , (ViewPager2) bindings[11]
                , (TabLayout) bindings[12]
                , (FrameLayout) bindings[3]
                , (TextView) bindings[1]
                , (PlayerView) bindings[7]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
        );
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.bottomContainer.setTag(null);
        this.subtitleText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // This is created before invalidateAll, so the listener already exists when the first full
        // bind attaches it.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 drops other pending bits, which is safe because every mask in
            // executeBindings (0x1b, 0x19, 0x1a, 0x10) contains 0x10.
            dirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        // Variable id 6 sets playbackModel and id 17 sets mediaModel; any other id returns false.
        // A value of the wrong type throws ClassCastException.
        if (6 == variableId) {
            setPlaybackModel((MediaPickerListener) variable);
        }
        else {
            if (17 != variableId) {
                return false;
            }
            setMediaModel((PostCreationViewModel) variable);
        }
        return true;
    }

    @Override
    public void setPlaybackModel(MediaPickerListener playbackModel) {
        this.playbackModel = playbackModel;
        synchronized(this) {
            // No mask in executeBindings contains 0x4. playbackModel is read only when a click
            // happens, so setting it changes no view.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public void setMediaModel(PostCreationViewModel mediaModel) {
        this.mediaModel = mediaModel;
        synchronized(this) {
            // 0x8 is part of both the 0x19 and 0x1a masks, so a new model causes both imageType
            // and headerTitle to be read again.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids 0 and 1 match the slots that executeBindings passes to
                // updateLiveDataRegistration. Other ids report no change.
                return onChangeMediaModelImageType((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeMediaModelHeaderTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole object
    private boolean onChangeMediaModelImageType(MutableLiveData<String> MediaModelImageType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMediaModelHeaderTitle(MutableLiveData<String> MediaModelHeaderTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PostCreationViewModel mediaModel = this.mediaModel;
        // 0x19 is 0x1 | 0x8 | 0x10: imageType changed, a new model was set, or a full invalidate
        // happened.
        long imageTypeFlags = dirtyFlags & 0x19L;
        String mediaModelGetValueHeaderTitle = null;
        // "VIDEO" is the receiver of equals below, so a missing model, a null LiveData or a null
        // value all compare as false rather than throwing.
        String mediaModelVideo = imageTypeFlags != 0 ? "VIDEO" : null;
        int bottomContainerVisibility = 0;

            // 0x1b is the union of the imageType mask 0x19 and the headerTitle mask 0x1a.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (imageTypeFlags != 0) {
                    LiveData<String> mediaModelImageType = null;
                    if (mediaModel != null) {
                        mediaModelImageType = mediaModel.getImageType();
                    }
                    // Registering null when mediaModel is absent detaches the observer from the
                    // previous model's imageType.
                    updateLiveDataRegistration(0, mediaModelImageType);

                    boolean mediaModelGetValueImageTypeVideo =
                            mediaModelVideo.equals(mediaModelImageType != null ? mediaModelImageType.getValue() : null);
                    if (imageTypeFlags != 0) {
                        dirtyFlags |= mediaModelGetValueImageTypeVideo ? 0x40L : 0x20L;
                    }
                    // bottomContainer only shows for videos
                    if (!mediaModelGetValueImageTypeVideo) {
                        bottomContainerVisibility = View.GONE;
                    }
                }
                // 0x1a is 0x2 | 0x8 | 0x10: headerTitle changed, a new model was set, or a full
                // invalidate happened.
                if ((dirtyFlags & 0x1aL) != 0) {
                    LiveData<String> mediaModelHeaderTitle = null;
                    if (mediaModel != null) {
                        mediaModelHeaderTitle = mediaModel.getHeaderTitle();
                    }
                    updateLiveDataRegistration(1, mediaModelHeaderTitle);

                    if (mediaModelHeaderTitle != null) {
                        mediaModelGetValueHeaderTitle = mediaModelHeaderTitle.getValue();
                    }
                }
            }
                if ((dirtyFlags & 0x10L) != 0) {
                    // Runs only on a full invalidate, so the click listener is attached once.
                    this.titleText.setOnClickListener(clickListener);
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    // Applied whenever the imageType mask is hit. It uses VISIBLE unless the check
                    // above found a value other than "VIDEO".
                    this.bottomContainer.setVisibility(bottomContainerVisibility);
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    // A missing model or a null headerTitle clears the subtitle text.
                    TextViewBindingAdapter.setText(this.subtitleText, mediaModelGetValueHeaderTitle);
                }
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // The field is read once into a local, so a later setPlaybackModel cannot change it
        // between the null check and the call. With no listener set the click does nothing, and
        // callbackId and view are not consulted.
        MediaPickerListener playbackModel1 = playbackModel;
        boolean playbackModel1JavaLangObjectNull_1 = playbackModel1 != null;
        if (playbackModel1JavaLangObjectNull_1) {
            playbackModel1.onPickerDismiss();
        }
    }
}
