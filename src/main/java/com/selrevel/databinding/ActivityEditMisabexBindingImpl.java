/*
 * Concrete Misabex editing binding that keeps the caption editor, the preview image and three click
 * targets in step with a handler and a view model. Setters and LiveData changes only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits, then
 * updates only the views whose masks match. Typed caption text flows back to the view model
 * through a change listener, and clicks go through numbered ClickCallback objects to
 * _internalCallbackOnClick, which reads the handler at click time.
 */
package com.selrevel.databinding;

import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import app.ui.listeners.ClickListener;

import com.selrevel.R;

import unnamed.CollectionsSort;
import unnamed.EditFlickzHandler;
import unnamed.EditFlickzViewModel;

public class ActivityEditMisabexBindingImpl extends ActivityEditMisabexBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Entries cover slots 6 to 10, the views that executeBindings never touches. Slots 0 to 5 hold
     * the root and the five views it updates, giving 11 slots in all.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selrevel_toolbar, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.caption, 8);
        sViewsWithIds.put(R.id.suggestion_view, 9);
        sViewsWithIds.put(R.id.regularLayout, 10);
    }
    // listeners
    private final View.OnClickListener mCallback74;
    /**
     * Each callback carries the source id it is given in the constructor, which
     * _internalCallbackOnClick maps to a handler method.
     */
    private final View.OnClickListener mCallback72;
    private final View.OnClickListener mCallback73;
    // Inverse Binding Event Handlers
    private InverseBindingListener captionEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.captionLiveData
            String viewModelCaption = TextViewBindingAdapter.getTextString(captionEt);
            // Reads mViewModel at the moment of the edit. If there is no view model or no caption
            // LiveData, the typed text goes nowhere.
            EditFlickzViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData viewModelCaptionLiveData = viewModel.captionLiveData;
                if (viewModelCaptionLiveData != null) {
                    viewModelCaptionLiveData.setValue(viewModelCaption);
                }
            }
        }
    };

    public ActivityEditMisabexBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityEditMisabexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two LiveData slots used by
        // updateLiveDataRegistration and onFieldChange: 0 for the preview and 1 for the caption.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.selrevel.utils.suggestions.SuggestionView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.buttonSave.setTag(null);
        this.captionEt.setTag(null);
        this.container.setTag(null);
        this.hashtags.setTag(null);
        this.selectedImage.setTag(null);
        this.users.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new unnamed.ClickCallback(this, 3);
        // Source ids 1, 2 and 3 go to save, hashtags and users, and executeBindings attaches these
        // callbacks to those views.
        mCallback72 = new unnamed.ClickCallback(this, 1);
        mCallback73 = new unnamed.ClickCallback(this, 2);
        // Called last, after the callbacks exist, because the resulting bind attaches them. It
        // also replaces the all-ones initial flags with 0x10 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches every mask in executeBindings, so a full pass rereads the view
                // model and rewires the click listeners and the text watcher.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the handler variable, 17 the view model variable
        if (6 == variableId) {
            setHandler((EditFlickzHandler) variable);
        }
        else if (17 == variableId) {
            setViewModel((EditFlickzViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(EditFlickzHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Flag 0x4 is in none of executeBindings' masks, so a new handler changes no view; the
            // click path reads mHandler when a click happens instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(EditFlickzViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 falls inside 0x18, 0x19 and 0x1a, so the next pass rereads the maximum
            // caption length, the preview and the caption from the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other slot returns
        // false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPreview((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCaption((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPreview(MutableLiveData<String> ViewModelPreview, int fieldId) {
        // Only field id 0 counts as a change. It sets 0x1, which matches only the 0x1b and 0x19
        // masks, so only the preview image is reloaded.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaption(MutableLiveData<String> ViewModelCaption, int fieldId) {
        // Sets 0x2, which matches 0x1a, so only the caption text is pushed back into captionEt.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes that arrive during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPreview = null;
        java.lang.String viewModelCaption = null;
        int viewModelMaxCaptionLength = 0;
        MutableLiveData viewModelPreviewLiveData = null;
        unnamed.EditFlickzViewModel viewModel = mViewModel;
        MutableLiveData viewModelCaptionLiveData = null;

        if ((dirtyFlags & 0x1bL) != 0) {

            // 0x18 covers a new view model and the full bind. maxCaptionLength is a plain field
            // that is not observed, so it refreshes only on those.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxCaptionLength
                        viewModelMaxCaptionLength = viewModel.maxCaptionLength;
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.previewLiveData
                        viewModelPreviewLiveData = viewModel.previewLiveData;
                    }
                    // Runs even when the LiveData is null. Slot 0 must match case 0 in
                    // onFieldChange so that a preview change sets flag 0x1.
                    updateLiveDataRegistration(0, viewModelPreviewLiveData);


                    if (viewModelPreviewLiveData != null) {
                        // read viewModel.previewLiveData.getValue()
                        viewModelPreview = (String) viewModelPreviewLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.captionLiveData
                        viewModelCaptionLiveData = viewModel.captionLiveData;
                    }
                    // Slot 1 pairs with case 1 in onFieldChange, which sets flag 0x2.
                    updateLiveDataRegistration(1, viewModelCaptionLiveData);


                    if (viewModelCaptionLiveData != null) {
                        // read viewModel.captionLiveData.getValue()
                        viewModelCaption = (String) viewModelCaptionLiveData.getValue();
                    }
            }
        }
        // Only invalidateAll sets 0x10, so the listeners and the text watcher are attached on a
        // full bind rather than on every pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.buttonSave.setOnClickListener(mCallback72);
            TextViewBindingAdapter.setTextWatcher(this.captionEt, null, null, null, captionEtandroidTextAttrChanged);
            this.hashtags.setOnClickListener(mCallback73);
            this.users.setOnClickListener(mCallback74);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // caps the caption length, reusing an existing length filter when there is one
            InputFilter[] captionFilters = this.captionEt.getFilters();
            // With no existing filters, the array holds just the length filter. While the view
            // model is null the length stays 0, so the caption accepts no characters.
            if (captionFilters == null) {
                captionFilters = new InputFilter[] { new InputFilter.LengthFilter(viewModelMaxCaptionLength) };
            } else {
                boolean lengthFilterFound = false;
                // Stops at the first LengthFilter and replaces it only if its maximum differs. For
                // example, a filter of 100 with maxCaptionLength 150 becomes a new filter of 150.
                for (int index = 0; index < captionFilters.length; index++) {
                    if (captionFilters[index] instanceof InputFilter.LengthFilter) {
                        if (((InputFilter.LengthFilter) captionFilters[index]).getMax() != viewModelMaxCaptionLength) {
                            captionFilters[index] = new InputFilter.LengthFilter(viewModelMaxCaptionLength);
                        }
                        lengthFilterFound = true;
                        break;
                    }
                }
                // When no LengthFilter is present, the filters are copied into an array one
                // longer, with the length filter last. For example, two filters become three, and
                // the existing ones keep working.
                if (!lengthFilterFound) {
                    InputFilter[] extendedFilters = new InputFilter[captionFilters.length + 1];
                    System.arraycopy(captionFilters, 0, extendedFilters, 0, captionFilters.length);
                    extendedFilters[captionFilters.length] = new InputFilter.LengthFilter(viewModelMaxCaptionLength);
                    captionFilters = extendedFilters;
                }
            }
            this.captionEt.setFilters(captionFilters);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs when the caption LiveData fires, when the view model changes, or on a full
            // bind; a null caption is passed through as is.
            TextViewBindingAdapter.setText(this.captionEt, viewModelCaption);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs on a preview change, a new view model or a full bind; a null preview string is
            // passed to loadImage unchanged.
            unnamed.CollectionsSort.loadImage(this.selectedImage, viewModelPreview);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // handler
        unnamed.EditFlickzHandler handler = mHandler;
        // handler != null
        boolean handlerNotNull = false;



        handlerNotNull = (handler) != (null);
        if (handlerNotNull) {



            boolean knownSource = false;

            switch(sourceId) {
                case 1: {

                    knownSource = true;
                    break;
                }
                case 2: {

                    knownSource = true;
                    break;
                }
                case 3: {

                    knownSource = true;
                    break;
                }
            }
            // The first switch only checks that the source id is one of the three callbacks; any
            // other id never reaches the handler.
            if(knownSource) {


                // Ids match the callbacks made in the constructor: 1 on buttonSave, 2 on hashtags
                // and 3 on users.
                switch(sourceId) {
                    case 1: {
                        handler.onSaveClick();
                        break;
                    }
                    case 2: {
                        handler.onHashtagsClick();
                        break;
                    }
                    case 3: {
                        handler.onUsersClick();
                        break;
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.previewLiveData
        flag 1 (0x2L): viewModel.captionLiveData
        flag 2 (0x4L): handler
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
