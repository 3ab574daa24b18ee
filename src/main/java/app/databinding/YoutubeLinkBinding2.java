/*
 * Two-way binds a YouTube link form to a YTLinkViewModel. setYtLinkViewModel stores the model and
 * marks it dirty. executeBindings then reads the model's five LiveData fields, registers observers
 * on them, and writes the link, title, description, thumbnail and a progress bar's visibility into
 * the views. When a LiveData changes, onFieldChange sets that field's bit, and the next rebind
 * updates only the views tied to it. In the other direction, three InverseBindingListeners
 * attached as text watchers copy edited text back into the model. All bits live in mDirtyFlags,
 * guarded by synchronized(this).
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import galrebex.typeselection.injection.ItemModel;
import app.ui.support.ImageLoader;
import com.selrevel.R;
import com.selrevel.ui.fanbasepluscreation.ytlink.YTLinkViewModel;

public class YoutubeLinkBinding2 extends YoutubeLinkBinding {

    /**
     * Only slots 6 to 12 come from this id map. Slots 0 to 5 are read directly in the private
     * constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yt_paste_clear, 6);
        sViewsWithIds.put(R.id.yt_link_error_text, 7);
        sViewsWithIds.put(R.id.yt_make_sure_text, 8);
        sViewsWithIds.put(R.id.yt_preview_container, 9);
        sViewsWithIds.put(R.id.youtube_as_exclusive_text, 10);
        sViewsWithIds.put(R.id.title_text_input, 11);
        sViewsWithIds.put(R.id.description_text_input, 12);
    }
    // two-way binding: writes the edited text back into the view model
    public InverseBindingListener titleTextListener = new InverseBindingListener() {
        // Runs when the title text changes. It reads the EditText's text and stores it in
        // ytLinkViewModel.title. With no model, or with a null title LiveData, the edit is not
        // stored.
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(YoutubeLinkBinding2.this.titleEditText);
            YTLinkViewModel ytLinkViewModel = YoutubeLinkBinding2.this.ytLinkViewModel;
            if (ytLinkViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> ytLinkViewModelTitle = ytLinkViewModel.title;
                if (ytLinkViewModelTitle != null) {
                    ytLinkViewModelTitle.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern as the title listener, copying descriptionEditText into
     * ytLinkViewModel.description.
     */
    public InverseBindingListener descriptionTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(YoutubeLinkBinding2.this.descriptionEditText);
            YTLinkViewModel ytLinkViewModel = YoutubeLinkBinding2.this.ytLinkViewModel;
            if (ytLinkViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> ytLinkViewModelDescription = ytLinkViewModel.description;
                if (ytLinkViewModelDescription != null) {
                    ytLinkViewModelDescription.setValue(text);
                }
            }
        }
    };
    /**
     * Reads urlInput, the superclass field filled from slot 1, and stores its text in
     * ytLinkViewModel.link.
     */
    public InverseBindingListener linkTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(YoutubeLinkBinding2.this.urlInput);
            YTLinkViewModel ytLinkViewModel = YoutubeLinkBinding2.this.ytLinkViewModel;
            if (ytLinkViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> ytLinkViewModelLink = ytLinkViewModel.link;
                if (ytLinkViewModelLink != null) {
                    ytLinkViewModelLink.setValue(text);
                }
            }
        }
    };
    /**
     * These are views the superclass does not hold: slot 0 is the ScrollView root, slot 2 the
     * thumbnail image, slot 3 the progress bar, and slots 4 and 5 the title and description
     * fields.
     */
    public final android.widget.ScrollView mboundView0;
    public final android.widget.ImageView mboundView2;
    public final android.widget.ProgressBar mboundView3;
    public final android.widget.EditText titleEditText;
    public final android.widget.EditText descriptionEditText;

    public YoutubeLinkBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 0 to 5 are read directly below, and 6 to 12 come from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private YoutubeLinkBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count: one observer slot for each LiveData id 0 to 4 that is
        // passed to updateLiveDataRegistration and dispatched by onFieldChange.
        super(bindingComponent, root, 5
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.EditText) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.titleEditText = (android.widget.EditText) bindings[4];
        this.titleEditText.setTag(null);
        this.descriptionEditText = (android.widget.EditText) bindings[5];
        this.descriptionEditText.setTag(null);
        // urlInput is not assigned here; the superclass receives it as bindings[1].
        this.urlInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80 is set, yet every read and write section of executeBindings tests
                // a mask that includes 0x80 (0xc1, 0xc2, 0xc4, 0xc8, 0xd0). A full invalidation
                // therefore re-reads all model values. It also attaches the text watchers, which
                // only 0x80 triggers.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 6 stores inputState without setting a dirty bit or requesting a rebind. Id
        // 17 goes through setYtLinkViewModel. Any other id returns false, so the caller knows it
        // was not accepted.
        boolean variableSet = true;
        if (6 == variableId) {
            this.inputState = (ItemModel) variable;
        }
        else if (17 == variableId) {
            setYtLinkViewModel((YTLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setYtLinkViewModel(@Nullable YTLinkViewModel YtLinkViewModel) {
        // Bit 0x40 is in every read mask, so the next executeBindings re-reads all five LiveData
        // fields from the new model and re-registers observers; a null model leaves every value
        // null. The watchers are not re-attached, since that needs 0x80.
        this.ytLinkViewModel = YtLinkViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of property 17, the same id that setVariable routes here.
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings: 0 is
        // isFetchingData, 1 title, 2 description, 3 thumbnail and 4 link. Unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeYtLinkViewModelIsFetchingData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeYtLinkViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeYtLinkViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeYtLinkViewModelThumbnail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeYtLinkViewModelLink((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeYtLinkViewModelIsFetchingData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> YtLinkViewModelIsFetchingData, int fieldId) {
        // LiveData changes arrive with fieldId 0. The matching bit, here 0x1, makes the next
        // rebind refresh only the progress bar, and returning true tells the base class to
        // schedule that rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYtLinkViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> YtLinkViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYtLinkViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> YtLinkViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYtLinkViewModelThumbnail(androidx.lifecycle.MutableLiveData<java.lang.String> YtLinkViewModelThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYtLinkViewModelLink(androidx.lifecycle.MutableLiveData<java.lang.String> YtLinkViewModelLink, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the bits and clears the field under the lock. A change that arrives
        // while the views are being written then sets a fresh bit for the next pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ytLinkViewModelIsFetchingDataGetValue = null;
        boolean ytLinkViewModelIsFetchingDataUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> ytLinkViewModelThumbnail = null;
        java.lang.String ytLinkViewModelTitleGetValue = null;
        int ytLinkViewModelIsFetchingDataViewVISIBLEViewGONE = 0;
        java.lang.String ytLinkViewModelLinkGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ytLinkViewModelDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ytLinkViewModelIsFetchingData = null;
        YTLinkViewModel ytLinkViewModel = this.ytLinkViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> ytLinkViewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ytLinkViewModelLink = null;
        java.lang.String ytLinkViewModelDescriptionGetValue = null;
        java.lang.String ytLinkViewModelThumbnailGetValue = null;

        // 0xdf is every bit that requires reading the model (0x1 to 0x10, 0x40 and 0x80). Worked
        // example: a title change sets 0x2, which passes this test and the 0xc2 test but fails
        // 0xc1, 0xc4, 0xc8 and 0xd0, so only the title is read and only titleEditText is set.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (ytLinkViewModel != null) {
                        // read ytLinkViewModel.isFetchingData
                        ytLinkViewModelIsFetchingData = ytLinkViewModel.isFetchingData;
                    }
                    // Called even when the LiveData is null. With null it drops any observer
                    // registered earlier under id 0, for example after the model is replaced by
                    // null.
                    updateLiveDataRegistration(0, ytLinkViewModelIsFetchingData);


                    // If the LiveData or its value is null, the value stays null and safeUnbox
                    // below turns it into false, which hides the progress bar.
                    if (ytLinkViewModelIsFetchingData != null) {
                        // read ytLinkViewModel.isFetchingData.getValue()
                        ytLinkViewModelIsFetchingDataGetValue = ytLinkViewModelIsFetchingData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ytLinkViewModel.isFetchingData.getValue())
                    ytLinkViewModelIsFetchingDataUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(ytLinkViewModelIsFetchingDataGetValue);
                    if ((dirtyFlags & 0xc1L) != 0) {
                        if (ytLinkViewModelIsFetchingDataUnboxed) {
                            dirtyFlags |= 0x200L;
                        } else {
                            dirtyFlags |= 0x100L;
                        }
                    }
                    // the progress bar is hidden (GONE) while no data is being fetched
                    if (!ytLinkViewModelIsFetchingDataUnboxed) {
                        // 8 is View.GONE, and the initial 0 is View.VISIBLE, which is kept while
                        // data is being fetched.
                        ytLinkViewModelIsFetchingDataViewVISIBLEViewGONE = 8;
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (ytLinkViewModel != null) {
                        // read ytLinkViewModel.title
                        ytLinkViewModelTitle = ytLinkViewModel.title;
                    }
                    // Registered under id 1, matching case 1 of onFieldChange, so later title
                    // changes set bit 0x2.
                    updateLiveDataRegistration(1, ytLinkViewModelTitle);


                    if (ytLinkViewModelTitle != null) {
                        // read ytLinkViewModel.title.getValue()
                        ytLinkViewModelTitleGetValue = ytLinkViewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (ytLinkViewModel != null) {
                        // read ytLinkViewModel.thumbnail
                        ytLinkViewModelThumbnail = ytLinkViewModel.thumbnail;
                    }
                    // Id 3 pairs with bit 0x8, which also gates the image load below.
                    updateLiveDataRegistration(3, ytLinkViewModelThumbnail);


                    if (ytLinkViewModelThumbnail != null) {
                        // read ytLinkViewModel.thumbnail.getValue()
                        ytLinkViewModelThumbnailGetValue = ytLinkViewModelThumbnail.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (ytLinkViewModel != null) {
                        // read ytLinkViewModel.link
                        ytLinkViewModelLink = ytLinkViewModel.link;
                    }
                    // Id 4 pairs with bit 0x10 and the urlInput update below.
                    updateLiveDataRegistration(4, ytLinkViewModelLink);


                    if (ytLinkViewModelLink != null) {
                        // read ytLinkViewModel.link.getValue()
                        ytLinkViewModelLinkGetValue = ytLinkViewModelLink.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (ytLinkViewModel != null) {
                        // read ytLinkViewModel.description
                        ytLinkViewModelDescription = ytLinkViewModel.description;
                    }
                    updateLiveDataRegistration(2, ytLinkViewModelDescription);


                    if (ytLinkViewModelDescription != null) {
                        // read ytLinkViewModel.description.getValue()
                        ytLinkViewModelDescriptionGetValue = ytLinkViewModelDescription.getValue();
                    }
            }
        }
        // View writes happen outside the read block and reuse its locals. Each write uses the same
        // mask as the matching read, so a value is written only in a pass that has read it.
        if ((dirtyFlags & 0xc8L) != 0) {

            // Passes the thumbnail value to ImageLoader.loadImageUncached for the image at slot 2.
            // The value may be null when the model or its LiveData is absent.
            ImageLoader.loadImageUncached(this.mboundView2, ytLinkViewModelThumbnailGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView3.setVisibility(ytLinkViewModelIsFetchingDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.titleEditText, ytLinkViewModelTitleGetValue);
        }
        // Only a full invalidation (0x80) attaches the three inverse listeners as text watchers,
        // so edits in each EditText reach the model only after the first pass following
        // construction.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.titleEditText, null, null, null, titleTextListener);
            TextViewBindingAdapter.setTextWatcher(this.descriptionEditText, null, null, null, descriptionTextListener);
            TextViewBindingAdapter.setTextWatcher(this.urlInput, null, null, null, linkTextListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionEditText, ytLinkViewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.urlInput, ytLinkViewModelLinkGetValue);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ytLinkViewModel.isFetchingData
        flag 1 (0x2L): ytLinkViewModel.title
        flag 2 (0x4L): ytLinkViewModel.description
        flag 3 (0x8L): ytLinkViewModel.thumbnail
        flag 4 (0x10L): ytLinkViewModel.link
        flag 6 (0x40L): ytLinkViewModel
        flag 7 (0x80L): all bindings invalidated
        flag 8 (0x100L): ytLinkViewModel.isFetchingData is false
        flag 9 (0x200L): ytLinkViewModel.isFetchingData is true
    flag mapping end*/
}
