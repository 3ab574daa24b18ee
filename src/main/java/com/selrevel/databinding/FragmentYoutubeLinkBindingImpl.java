/*
 * Keeps the YouTube-link form and YTLinkViewModel in step in both directions. executeBindings
 * reads the view model's loadingYTData, title, description, imageThumbnail and ytLink, registers
 * them as observed local fields 0 to 4, and pushes their values into a progress bar, three edit
 * texts and a thumbnail image. Three ChangeListeners send edited text back into title, description
 * and ytLink. A dirty mask, guarded by the object's lock, decides which parts run: 0x1 to 0x10
 * each mark one changed field, 0x40 a new view model and 0x80 a full invalidation. onFieldChange
 * and setViewModel set these bits, and executeBindings consumes and clears them.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.q;

import com.selrevel.R;
import com.selrevel.ui.fanbasepluscreation.ytlink.YTLinkViewModel;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.CollectionsSort;
import unnamed.FragmentHandler;

public class FragmentYoutubeLinkBindingImpl extends FragmentYoutubeLinkBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * These views have no ids and are reached only by their slot in the bindings array: 0 is the
     * root, 2 the thumbnail, 3 the progress bar, 4 the title text and 5 the description text.
     */
    private final ScrollView mboundView0;
    private final ImageView mboundView2;
    private final ProgressBar mboundView3;
    private final EditText mboundView4;
    private final EditText mboundView5;
    // two-way binding: edited text goes back into viewModel.title
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mViewModel is read when the text changes, not when the listener is built. An edit
            // made while the view model or its title is null is therefore dropped rather than kept
            // for later.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            YTLinkViewModel viewModel = mViewModel;
            if (viewModel != null) {
                q viewModelTitle = viewModel.title;
                if (viewModelTitle != null) {
                    viewModelTitle.m(callbackArg_0);
                }
            }
        }
    };
    // two-way binding: edited text goes back into viewModel.description
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // As with the title listener, nothing is written while mViewModel or its description
            // is null.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            YTLinkViewModel viewModel = mViewModel;
            if (viewModel != null) {
                q viewModelDescription = viewModel.description;
                if (viewModelDescription != null) {
                    viewModelDescription.m(callbackArg_0);
                }
            }
        }
    };
    // two-way binding: edited text goes back into viewModel.ytLink
    private InverseBindingListener ytPasteEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Nothing is written while mViewModel or its ytLink is null.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ytPasteEditText);
            YTLinkViewModel viewModel = mViewModel;
            if (viewModel != null) {
                q viewModelYtLink = viewModel.ytLink;
                if (viewModelYtLink != null) {
                    viewModelYtLink.m(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts at -1, all bits set, but the constructor's invalidateAll replaces it with 0x80 at the
     * end of construction.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts, and the ids fill slots 6 to 12, so 13 slots in all.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yt_paste_clear, 6);
        sViewsWithIds.put(R.id.yt_link_error_text, 7);
        sViewsWithIds.put(R.id.yt_make_sure_text, 8);
        sViewsWithIds.put(R.id.yt_preview_container, 9);
        sViewsWithIds.put(R.id.youtube_as_exclusive_text, 10);
        sViewsWithIds.put(R.id.title_text_input, 11);
        sViewsWithIds.put(R.id.description_text_input, 12);
    }

    public FragmentYoutubeLinkBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentYoutubeLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed view model fields, slots 0 to 4, shared by
        // updateLiveDataRegistration and onFieldChange. Bindings slot 1 is the paste EditText,
        // which the base stores as ytPasteEditText.
        super(bindingComponent, root, 5
            , (TextInputLayout) bindings[12]
            , (TextInputLayout) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[6]
            , (EditText) bindings[1]
            , (ConstraintLayout) bindings[9]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.ytPasteEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is included in every mask in executeBindings, so a full refresh re-reads
                // all five fields and also attaches the three text listeners.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable ids: 6 = handler, 17 = viewModel
        if (6 == variableId) {
            setHandler((FragmentHandler) variable);
        }
        else if (17 == variableId) {
            setViewModel((YTLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(FragmentHandler Handler) {
        // The handler is only stored; no dirty bit is set and no binding reads mHandler, so
        // changing it causes no rebind.
        this.mHandler = Handler;
    }
    public void setViewModel(YTLinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every field mask, so a new view model re-reads all five fields and
            // re-registers them. The text listeners are not re-attached, because 0x80 is not set.
            mDirtyFlags |= 0x40L;
        }
        // Uses 17, the same id setVariable maps to viewModel.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration in executeBindings: 0
        // loading, 1 title, 2 description, 3 thumbnail, 4 link. These map to dirty bits 0x1, 0x2,
        // 0x4, 0x8 and 0x10 respectively.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingYTData((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelImageThumbnail((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelYtLink((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingYTData(MutableLiveData<Boolean> ViewModelLoadingYTData, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(MutableLiveData<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageThumbnail(MutableLiveData<String> ViewModelImageThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYtLink(MutableLiveData<String> ViewModelYtLink, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        q viewModelImageThumbnail = null;
        // mViewModel is read once here, so a setViewModel that lands mid-pass takes effect on the
        // following pass.
        YTLinkViewModel viewModel = mViewModel;
        q viewModelLoadingYTData = null;
        Boolean integerBoolean = null;
        boolean viewModelLoadingYTDataUnbox = false;
        q viewModelYtLink = null;
        q viewModelTitle = null;
        int viewModelLoadingYTDataViewGONEViewVISIBLE = 0;
        String viewModelImageThumbnailJavaLangObjectNull1 = null;
        q viewModelDescription = null;
        String viewModelTitleJavaLangObjectNull1 = null;
        String viewModelDescriptionJavaLangObjectNull1 = null;
        String viewModelYtLinkJavaLangObjectNull1 = null;


        // 0xdf covers every bit this class sets (0x1, 0x2, 0x4, 0x8, 0x10, 0x40, 0x80), and with
        // none of them set nothing is read. Each inner mask pairs one field bit with 0x40 and
        // 0x80. For example, a title change sets 0x2: 0x2 & 0xc2 is non-zero, while 0xc1, 0xc4,
        // 0xc8 and 0xd0 all miss it, so only title is re-read and only mboundView4 is updated.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel.loadingYTData
                    if (viewModel != null) {
                        viewModelLoadingYTData = viewModel.loadingYTData;
                    }
                    // Runs even with no view model, in which case null is registered for slot 0.
                    updateLiveDataRegistration(0, viewModelLoadingYTData);


                    if (viewModelLoadingYTData != null) {
                        integerBoolean = (Boolean) viewModelLoadingYTData.d();
                    }

                        // Goes through safeUnbox because integerBoolean stays null when the view
                        // model or its loadingYTData field is null.
                        viewModelLoadingYTDataUnbox = safeUnbox(integerBoolean);
                    if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModelLoadingYTDataUnbox) {
                            dirtyFlags |= 0x200L;
                        } else {
                            dirtyFlags |= 0x100L;
                        }
                    }


                    // the progress bar is shown only while YouTube data is loading
                    viewModelLoadingYTDataViewGONEViewVISIBLE = ((viewModelLoadingYTDataUnbox) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel.title
                    if (viewModel != null) {
                        viewModelTitle = viewModel.title;
                    }
                    updateLiveDataRegistration(1, viewModelTitle);

                    if (viewModelTitle != null) {
                        viewModelTitleJavaLangObjectNull1 = (String) viewModelTitle.d();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel.description
                    if (viewModel != null) {
                        viewModelDescription = viewModel.description;
                    }
                    updateLiveDataRegistration(2, viewModelDescription);

                    if (viewModelDescription != null) {
                        viewModelDescriptionJavaLangObjectNull1 = (String) viewModelDescription.d();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel.imageThumbnail
                    if (viewModel != null) {
                        viewModelImageThumbnail = viewModel.imageThumbnail;
                    }
                    updateLiveDataRegistration(3, viewModelImageThumbnail);

                    if (viewModelImageThumbnail != null) {
                        viewModelImageThumbnailJavaLangObjectNull1 = (String) viewModelImageThumbnail.d();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel.ytLink
                    if (viewModel != null) {
                        viewModelYtLink = viewModel.ytLink;
                    }
                    updateLiveDataRegistration(4, viewModelYtLink);

                    if (viewModelYtLink != null) {
                        viewModelYtLinkJavaLangObjectNull1 = (String) viewModelYtLink.d();
                    }
            }
        }
        // Writes run only after all the reads, each behind the same mask as its read, so a view is
        // touched only when its source may have changed. Null strings are handed to the adapters
        // as they are.
        if ((dirtyFlags & 0xc8L) != 0) {

            CollectionsSort.loadImage(this.mboundView2, viewModelImageThumbnailJavaLangObjectNull1);
        }
        // The bar is VISIBLE while loading and GONE otherwise, which includes the case of a null
        // view model.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView3.setVisibility(viewModelLoadingYTDataViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelTitleJavaLangObjectNull1);
        }
        // Only 0x80 attaches the listeners, with null passed as the previous one, so setViewModel
        // alone never re-attaches them.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.ytPasteEditText, null, null, null, ytPasteEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelDescriptionJavaLangObjectNull1);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.ytPasteEditText, viewModelYtLinkJavaLangObjectNull1);
        }
    }
}
