/*
 * Binds the publish form for a short video to a FlickzViewModel and a FlickzActionHandler: a
 * caption field, a preview image, an exclusive-content switch and three tappable actions. Setting
 * either variable, or a change in one of the view model's three observed values, sets a dirty bit
 * and requests a rebind. executeBindings then takes and clears the bits under the lock and
 * refreshes only the views those bits affect. Listeners are attached on the full-rebind bit 0x20.
 * They route taps to the handler and send caption and switch edits back into the view model, so
 * data flows both ways.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.listeners.CheckedChangeListener;
import app.ui.listeners.ClickListener;
import com.selrevel.R;

import unnamed.CheckedChangeAdapter;
import unnamed.FlickzActionHandler;
import unnamed.FlickzViewModel;
import unnamed.ImageViewBindingAdapters;

/**
 * Implementing both callback interfaces lets this one object be the target of all four listeners,
 * told apart by source id.
 */
public class FragmentPublishMisabexBindingImpl extends FragmentPublishMisabexBinding implements ClickListener.ClickCallback, CheckedChangeListener.CheckedChangeCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 12 are views found by id, while slots 0 to 6 are the tagged views whose tags
        // the constructor clears; together they fill the 13-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selrevel_toolbar, 7);
        sViewsWithIds.put(R.id.caption, 8);
        sViewsWithIds.put(R.id.suggestion_view, 9);
        sViewsWithIds.put(R.id.regularLayout, 10);
        sViewsWithIds.put(R.id.exclusive_content, 11);
        sViewsWithIds.put(R.id.exclusive_content_title, 12);
    }
    /**
     * Each callback carries a source id that the dispatch methods switch on: 1 for buttonSave, 2
     * for hashtags, 3 for users and 4 for the switch.
     */
    private final View.OnClickListener mCallback57;
    private final View.OnClickListener mCallback55;
    private final CompoundButton.OnCheckedChangeListener mCallback58;
    private final View.OnClickListener mCallback56;

    public FragmentPublishMisabexBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPublishMisabexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are the observed preview, saveVideo and caption values, registered
        // under ids 0, 1 and 2 in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.selrevel.utils.suggestions.SuggestionView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.buttonSave.setTag(null);
        this.captionEt.setTag(null);
        this.container.setTag(null);
        this.exclusiveContentSwitch.setTag(null);
        this.hashtags.setTag(null);
        this.selectedImage.setTag(null);
        this.users.setTag(null);
        setRootTag(root);
        mCallback57 = new ClickListener(this, 3);
        mCallback55 = new ClickListener(this, 1);
        mCallback58 = new CheckedChangeListener(this, 4);
        mCallback56 = new ClickListener(this, 2);
        // Field initializers, including both inverse listeners, have already run by this point, so
        // the first bind sees them set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, but every mask in executeBindings includes
                // 0x20, so all values are read and all listeners attached.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 6 and 17 are the ones these setters pass to notifyPropertyChanged; any other id
            // is reported as not set.
            if (6 == variableId) {
                setHandler((FlickzActionHandler) variable);
            }
            else if (17 == variableId) {
                setViewModel((FlickzViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(FlickzActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 appears in no mask in executeBindings, because the handler is looked up at
            // tap time rather than bound to a view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(FlickzViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in the 0x31, 0x32 and 0x34 masks, so a new view model re-reads and
            // re-registers all three observed values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration; only fieldId 0 marks
        // a value dirty and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPreview((LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSaveVideo((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCaption((LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPreview(LiveData<java.lang.String> ViewModelPreview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveVideo(LiveData<java.lang.Boolean> ViewModelSaveVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaption(LiveData<java.lang.String> ViewModelCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives during the bind sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPreviewGetValue = null;
        FlickzViewModel viewModel = mViewModel;
        java.lang.String viewModelCaptionGetValue = null;
        boolean viewModelSaveVideoGetValue = false;

        // 0x37 is every bit except the handler bit 0x8; if none of them is set, no value is read.
        if ((dirtyFlags & 0x37L) != 0) {


            // Example: a caption change sets 0x4, which matches 0x34 but not 0x31 or 0x32, so only
            // the caption is re-read and only captionEt is updated below.
            if ((dirtyFlags & 0x31L) != 0) {
                    androidx.lifecycle.q viewModelPreview = null;

                    if (viewModel != null) {
                        // read viewModel.preview
                        viewModelPreview = viewModel.preview;
                    }


                    updateLiveDataRegistration(0, viewModelPreview);


                    if (viewModelPreview != null) {
                        // read viewModel.preview's value
                        viewModelPreviewGetValue = (java.lang.String) viewModelPreview.d();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    androidx.lifecycle.q viewModelSaveVideo = null;

                    if (viewModel != null) {
                        // read viewModel.saveVideo
                        viewModelSaveVideo = viewModel.saveVideo;
                    }


                    updateLiveDataRegistration(1, viewModelSaveVideo);


                    // read viewModel.saveVideo's value, null counts as false
                    viewModelSaveVideoGetValue = ViewDataBinding.safeUnbox(viewModelSaveVideo != null ? (java.lang.Boolean) viewModelSaveVideo.d() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    androidx.lifecycle.q viewModelCaption = null;

                    if (viewModel != null) {
                        // read viewModel.caption
                        viewModelCaption = viewModel.caption;
                    }


                    updateLiveDataRegistration(2, viewModelCaption);


                    if (viewModelCaption != null) {
                        // read viewModel.caption's value
                        viewModelCaptionGetValue = (java.lang.String) viewModelCaption.d();
                    }
            }
        }
        // setOnClickListener and setOnCheckedChangeListener replace any earlier listener, so
        // repeated full rebinds don't stack listeners.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buttonSave.setOnClickListener(mCallback55);
            // The watcher passes caption edits to captionEtandroidTextAttrChanged, which writes
            // them into viewModel.caption.
            TextViewBindingAdapter.setTextWatcher(this.captionEt, null, null, null, captionEtandroidTextAttrChanged);
            // the inverse listener is chained behind the checked callback when present
            if (exclusiveContentSwitchandroidCheckedAttrChanged == null) {
                this.exclusiveContentSwitch.setOnCheckedChangeListener(this.mCallback58);
            } else {
                // Because the field is set by its initializer, this is the branch taken after
                // construction, so a toggle reaches both the id-4 checked callback and the inverse
                // listener.
                this.exclusiveContentSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter(this.mCallback58, exclusiveContentSwitchandroidCheckedAttrChanged));
            }
            this.hashtags.setOnClickListener(mCallback56);
            this.users.setOnClickListener(mCallback57);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Runs when the caption, the view model or the full-rebind bit changed; with no view
            // model or caption value, null text is passed.
            TextViewBindingAdapter.setText(this.captionEt, viewModelCaptionGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.exclusiveContentSwitch, viewModelSaveVideoGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // With no view model or preview value, a null source is passed to the image loader.
            ImageViewBindingAdapters.loadImage(this.selectedImage, viewModelPreviewGetValue);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // handler
        FlickzActionHandler handler = mHandler;

        // A null handler makes the tap do nothing; the handler is copied into a local first, so a
        // concurrent setHandler can't swap it between the check and the call.
        if (sourceId == 1) {
            if (handler != null) {
                handler.save();
            }
        } else if (sourceId == 2) {
            if (handler != null) {
                handler.addHashtags();
            }
        } else if (sourceId == 3) {
            if (handler != null) {
                handler.addUsers();
            }
        }
    }
    /**
     * There is only one checked callback, id 4, so sourceId is not examined; the new checked state
     * goes straight into viewModel.saveVideo when a view model is set.
     */
    @Override
    public final void onItemChecked(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        FlickzViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.saveVideo.m(callbackArg_1);
        }
    }
    /**
     * Inverse listener for the caption: reads the current text and stores it in viewModel.caption,
     * doing nothing when the view model or its caption is null.
     */
    private InverseBindingListener captionEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // viewModel
            FlickzViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.caption
            androidx.lifecycle.q viewModelCaption = null;
            // captionEt.getTextString()
            java.lang.String captionEtGetTextString = null;



            captionEtGetTextString = TextViewBindingAdapter.getTextString(captionEt);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCaption = viewModel.caption;

                if (viewModelCaption != null) {
                    // store captionEtGetTextString in viewModel.caption
                    viewModelCaption.m(captionEtGetTextString);
                }
            }
        }
    };
    /**
     * Inverse listener for the switch: reads isChecked and stores it in viewModel.saveVideo, with
     * the same two null guards.
     */
    private InverseBindingListener exclusiveContentSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // viewModel.saveVideo
            androidx.lifecycle.q viewModelSaveVideo = null;
            // viewModel.saveVideo != null
            boolean viewModelSaveVideoJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // exclusiveContentSwitchIsChecked
            boolean exclusiveContentSwitchIsChecked = false;
            // viewModel
            FlickzViewModel viewModel = mViewModel;



            exclusiveContentSwitchIsChecked = exclusiveContentSwitch.isChecked();

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSaveVideo = viewModel.saveVideo;

                viewModelSaveVideoJavaLangObjectNull = (viewModelSaveVideo) != (null);
                if (viewModelSaveVideoJavaLangObjectNull) {




                    viewModelSaveVideo.m(exclusiveContentSwitchIsChecked);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.preview
        flag 1 (0x2L): viewModel.saveVideo
        flag 2 (0x4L): viewModel.caption
        flag 3 (0x8L): handler
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
