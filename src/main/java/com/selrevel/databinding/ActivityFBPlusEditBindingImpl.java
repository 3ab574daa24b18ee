/*
 * Keeps the edit screen's views in step with six observable fields of GalreBexCreationViewModel
 * and sends user input back into them. Observed changes and setViewModel only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, then
 * re-reads and re-registers only the fields whose bits are set and pushes their values into the
 * views. The reverse direction runs through two text watchers, for title and description, and
 * through callback objects. These route the three switch toggles and the series click, by source
 * id, to _internalCallbackOnCheckedChanged and _internalCallbackOnClick. Every read or write of
 * mDirtyFlags happens inside synchronized(this).
 */
package com.selrevel.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.q;
import app.ui.listeners.CheckedChangeListener;
import app.ui.listeners.ClickListener;

import com.selrevel.R;
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel;

import unnamed.AppResources;
import unnamed.ImageLoadStrategy;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestOptions;
import unnamed.NullChecks;

/**
 * Implements both callback interfaces itself, so one method per kind serves every listener; the
 * source id given to each callback object tells the views apart.
 */
public class ActivityFBPlusEditBindingImpl extends ActivityFBPlusEditBinding implements CheckedChangeListener.CheckedChangeCallback, ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 13 to 21 of the bindings array; none of these views is touched by
     * executeBindings, they are only exposed as fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fb_plus_publish_cover_container, 13);
        sViewsWithIds.put(R.id.title_and_description_divider, 14);
        sViewsWithIds.put(R.id.fb_plus_publish_series, 15);
        sViewsWithIds.put(R.id.fb_plus_publish_exclusive, 16);
        sViewsWithIds.put(R.id.fb_plus_publish_agreement_title, 17);
        sViewsWithIds.put(R.id.fb_plus_publish_agreement_description, 18);
        sViewsWithIds.put(R.id.fb_plus_publish_post_preview, 19);
        sViewsWithIds.put(R.id.fb_plus_publish_post_preview_title, 20);
        sViewsWithIds.put(R.id.fb_plus_publish_post_preview_description, 21);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * mCallback62, 63 and 64 carry source ids 2, 3 and 4, which _internalCallbackOnCheckedChanged
     * maps to isExclusive, exclusiveAgreement and postPreview. Each one is attached to the switch
     * whose state it writes.
     */
    private final CompoundButton.OnCheckedChangeListener mCallback62;
    private final CompoundButton.OnCheckedChangeListener mCallback63;
    private final CompoundButton.OnCheckedChangeListener mCallback64;
    private final View.OnClickListener mCallback61;
    // Inverse Binding Event Handlers
    private InverseBindingListener fbPlusPublishDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.description
            String viewModelDescription = TextViewBindingAdapter.getTextString(fbPlusPublishDescription);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.description != null
            boolean viewModelDescriptionJavaLangObjectNull = false;
            // viewModel
            GalreBexCreationViewModel viewModel = mViewModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.description
                q viewModelDescriptionData = viewModel.description;
                viewModelDescriptionJavaLangObjectNull = (viewModelDescriptionData != null);
                if (viewModelDescriptionJavaLangObjectNull) {
                    viewModelDescriptionData.m(viewModelDescription);
                }
            }
        }
    };
    /**
     * Works like the description watcher, but for the title field. Both watchers read mViewModel
     * on every change, so a later setViewModel is picked up without attaching them again.
     */
    private InverseBindingListener fbPlusPublishTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.title
            String viewModelTitle = TextViewBindingAdapter.getTextString(fbPlusPublishTitle);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel
            GalreBexCreationViewModel viewModel = mViewModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.title
                q viewModelTitleData = viewModel.title;
                viewModelTitleJavaLangObjectNull = (viewModelTitleData != null);
                if (viewModelTitleJavaLangObjectNull) {
                    viewModelTitleData.m(viewModelTitle);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.exclusiveAgreement
        flag 1 (0x2L): viewModel.postPreview
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.description
        flag 4 (0x10L): viewModel.isExclusive
        flag 5 (0x20L): viewModel.selectedCover
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): full rebind
    flag mapping end*/

    public ActivityFBPlusEditBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 22 view slots. Indexes 13 to 21 come from sViewsWithIds; the rest,
        // 0 to 12, are the views whose tags the private constructor clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityFBPlusEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 matches the six MutableLiveData slots, 0 to 5, registered in executeBindings and
        // dispatched in onFieldChange. Views follow the superclass parameter order, so slot 11
        // becomes fbPlusPublishAgreementSwitch and slot 2 becomes fbPlusPublishTitle.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[14]
            );
        // Clears the tag on each view from slots 0 to 12 once its reference has been stored in a
        // field.
        this.fbPlusPublishAgreementSwitch.setTag(null);
        this.fbPlusPublishCover.setTag(null);
        this.fbPlusPublishDescription.setTag(null);
        this.fbPlusPublishPostAgreement.setTag(null);
        this.fbPlusPublishPostExclusiveDescription.setTag(null);
        this.fbPlusPublishPostExclusiveIcon.setTag(null);
        this.fbPlusPublishPostExclusiveSubtitle.setTag(null);
        this.fbPlusPublishPostExclusiveSwitch.setTag(null);
        this.fbPlusPublishPostExclusiveTitle.setTag(null);
        this.fbPlusPublishPostSwitch.setTag(null);
        this.fbPlusPublishTitle.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.seriesText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new CheckedChangeListener(this, 2);
        mCallback63 = new CheckedChangeListener(this, 3);
        mCallback64 = new CheckedChangeListener(this, 4);
        mCallback61 = new ClickListener(this, 1);
        // Replaces the initial -1 in mDirtyFlags with only the full-rebind bit and requests the
        // first pass. mViewModel is still null then, so every field reads as absent until
        // setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask tested in executeBindings includes
                // 0x80, so this bit alone makes every branch run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id of the viewModel variable
        if (17 == variableId) {
            setViewModel((com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel) variable);
        }
        else {
            // Any other id is reported as not set, so the caller can tell this binding has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel ViewModel) {
        // The field is written before the flag is set, so a pass that sees 0x40 also sees the new
        // model. That bit re-selects all six field branches and re-registers observers on the new
        // model's LiveValues.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // No view is updated here; the new values are applied when executeBindings next runs.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; for example slot 3
        // reaches onChangeViewModelDescription and sets 0x8. Any unknown slot returns false. Each
        // cast matches the type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExclusiveAgreement((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPostPreview((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsExclusive((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedCover((MutableLiveData<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExclusiveAgreement(MutableLiveData<java.lang.Boolean> ViewModelExclusiveAgreement, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; any other fieldId leaves the flags
        // unchanged and returns false. The other five handlers follow the same rule with their own
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostPreview(MutableLiveData<java.lang.Boolean> ViewModelPostPreview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsExclusive(MutableLiveData<java.lang.Boolean> ViewModelIsExclusive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCover(MutableLiveData<android.graphics.Bitmap> ViewModelSelectedCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and zeroes the flags inside one lock. A change that arrives during this pass
        // then sets a fresh bit for the next pass, instead of being lost or wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        int viewModelIsExclusiveViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable fbPlusPublishPostExclusiveIconAndroidDrawableIcStarBallCircleExclusiveFbPlusPublishPostExclusiveIconAndroidDrawableIcStarCircleBackgroundTransparentExclusive = null;
        java.lang.String viewModelIsExclusiveFbPlusPublishPostExclusiveTitleAndroidResourcesGetStringR_stringYesFbPlusPublishPostExclusiveTitleAndroidResourcesGetStringR_stringNo = null;
        java.lang.String fbPlusPublishPostExclusiveTitleAndroidStringFbPlusExclusiveContent = null;
        int fbPlusPublishPostExclusiveDescriptionAndroidColorColorSuccessGreenFbPlusPublishPostExclusiveDescriptionAndroidColorColorActiveBlue = 0;
        android.graphics.Bitmap viewModelSelectedCoverGetValue = null;
        boolean viewModelPostPreviewGetValue = false;
        boolean viewModelExclusiveAgreementGetValue = false;
        java.lang.String fbPlusPublishPostExclusiveDescriptionAndroidStringViewModelIsExclusiveTextSubscribersOnlyFbPlusPublishPostExclusiveDescriptionAndroidStringTextPublicSharing = null;
        java.lang.String viewModelDescriptionGetValue = null;
        boolean viewModelIsExclusiveGetValue = false;
        q viewModelExclusiveAgreement = null;
        // Read once, so the whole pass works from one model even if setViewModel runs meanwhile.
        com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel viewModel = mViewModel;
        q viewModelPostPreview = null;
        q viewModelTitle = null;
        q viewModelIsExclusive = null;
        q viewModelSelectedCover = null;
        q viewModelDescription = null;

        if ((dirtyFlags & 0xffL) != 0) {

            // Each field mask joins its own bit with 0x40 and 0x80. For example, 0xc1 is 0x80 |
            // 0x40 | 0x1, so exclusiveAgreement is re-read on a full rebind, on a new view model,
            // or when only its own value changed.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exclusiveAgreement
                        viewModelExclusiveAgreement = viewModel.exclusiveAgreement;
                    }
                    // Registration runs even when the field is null, so slot 0 is re-pointed at
                    // the new MutableLiveData, or at nothing, each time the model changes.
                    updateLiveDataRegistration(0, viewModelExclusiveAgreement);
                    // Boolean fields are unboxed through safeUnbox into a primitive, so setChecked
                    // never receives a null Boolean even with no model or no value.
                    viewModelExclusiveAgreementGetValue = ViewDataBinding.safeUnbox((viewModelExclusiveAgreement != null) ? (java.lang.Boolean) viewModelExclusiveAgreement.d() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.postPreview
                        viewModelPostPreview = viewModel.postPreview;
                    }
                    updateLiveDataRegistration(1, viewModelPostPreview);
                    viewModelPostPreviewGetValue = ViewDataBinding.safeUnbox(viewModelPostPreview != null ? (java.lang.Boolean) viewModelPostPreview.d() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateLiveDataRegistration(2, viewModelTitle);

                    // The title stays null when the model or the field is missing, and setText
                    // then receives null.
                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = (java.lang.String) viewModelTitle.d();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.description;
                    }
                    updateLiveDataRegistration(3, viewModelDescription);

                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGetValue = (java.lang.String) viewModelDescription.d();
                    }
            }
            // 0xd0 is 0x80 | 0x40 | 0x10. All five values derived from isExclusive are computed
            // together from one unboxed boolean.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isExclusive
                        viewModelIsExclusive = viewModel.isExclusive;
                    }
                    updateLiveDataRegistration(4, viewModelIsExclusive);

                    // read viewModel.isExclusive.getValue()
                    viewModelIsExclusiveGetValue = ViewDataBinding.safeUnbox(viewModelIsExclusive != null ? (java.lang.Boolean) viewModelIsExclusive.d() : null);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelIsExclusiveGetValue) {
                            dirtyFlags |= 0x2aa00L;
                    }
                    else {
                            dirtyFlags |= 0x15500L;
                    }
                }
                    // read viewModel.isExclusive ? View.VISIBLE : View.GONE
                    viewModelIsExclusiveViewVISIBLEViewGONE = viewModelIsExclusiveGetValue ? View.VISIBLE : View.GONE;

                    // read viewModel.isExclusive ? R.string.yes  : R.string.no
                    viewModelIsExclusiveFbPlusPublishPostExclusiveTitleAndroidResourcesGetStringR_stringYesFbPlusPublishPostExclusiveTitleAndroidResourcesGetStringR_stringNo = viewModelIsExclusiveGetValue ? fbPlusPublishPostExclusiveTitle.getResources().getString(R.string.yes) : fbPlusPublishPostExclusiveTitle.getResources().getString(R.string.no);

                    fbPlusPublishPostExclusiveIconAndroidDrawableIcStarBallCircleExclusiveFbPlusPublishPostExclusiveIconAndroidDrawableIcStarCircleBackgroundTransparentExclusive = viewModelIsExclusiveGetValue ? AppResources.getDrawable(fbPlusPublishPostExclusiveIcon.getContext(), R.drawable.ic_star_ball_circle_exclusive) : AppResources.getDrawable(fbPlusPublishPostExclusiveIcon.getContext(), R.drawable.ic_star_circle_background_transparent_exclusive);

                    // read viewModel.isExclusive ? R.color.color_success_green  : R.color.color_active_blue
                    fbPlusPublishPostExclusiveDescriptionAndroidColorColorSuccessGreenFbPlusPublishPostExclusiveDescriptionAndroidColorColorActiveBlue = getColorFromResource(fbPlusPublishPostExclusiveDescription, viewModelIsExclusiveGetValue ? R.color.color_success_green : R.color.color_active_blue);

                    // read viewModel.isExclusive ? R.string.text_subscribers_only  : R.string.text_public_sharing
                    fbPlusPublishPostExclusiveDescriptionAndroidStringViewModelIsExclusiveTextSubscribersOnlyFbPlusPublishPostExclusiveDescriptionAndroidStringTextPublicSharing = viewModelIsExclusiveGetValue ? fbPlusPublishPostExclusiveDescription.getResources().getString(R.string.text_subscribers_only) : fbPlusPublishPostExclusiveDescription.getResources().getString(R.string.text_public_sharing);

                    // Formats R.string.fb_plus_exclusive_content with the yes or no string chosen
                    // above, so it must come after that choice.
                    fbPlusPublishPostExclusiveTitleAndroidStringFbPlusExclusiveContent = fbPlusPublishPostExclusiveTitle.getResources().getString(R.string.fb_plus_exclusive_content, viewModelIsExclusiveFbPlusPublishPostExclusiveTitleAndroidResourcesGetStringR_stringYesFbPlusPublishPostExclusiveTitleAndroidResourcesGetStringR_stringNo);
            }
            // 0xe0 is 0x80 | 0x40 | 0x20: a full rebind, a new model or a new selectedCover value.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedCover
                        viewModelSelectedCover = viewModel.selectedCover;
                    }
                    updateLiveDataRegistration(5, viewModelSelectedCover);

                    if (viewModelSelectedCover != null) {
                        // read viewModel.selectedCover.getValue()
                        viewModelSelectedCoverGetValue = (android.graphics.Bitmap) viewModelSelectedCover.d();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {
            // On the first pass the agreement switch gets its value here, before its checked
            // listener is attached in the next block.
            CompoundButtonBindingAdapter.setChecked(this.fbPlusPublishAgreementSwitch, viewModelExclusiveAgreementGetValue);
        }
        // Listeners and text watchers are attached only when 0x80 is set, which only invalidateAll
        // does. setViewModel sets only 0x40, so the same listener objects stay attached across
        // model changes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.fbPlusPublishAgreementSwitch.setOnCheckedChangeListener(mCallback63);
            TextViewBindingAdapter.setTextWatcher(this.fbPlusPublishDescription, null, null, null, fbPlusPublishDescriptionandroidTextAttrChanged);
            this.fbPlusPublishPostExclusiveSwitch.setOnCheckedChangeListener(mCallback62);
            this.fbPlusPublishPostSwitch.setOnCheckedChangeListener(mCallback64);
            TextViewBindingAdapter.setTextWatcher(this.fbPlusPublishTitle, null, null, null, fbPlusPublishTitleandroidTextAttrChanged);
            this.seriesText.setOnClickListener(mCallback61);
        }
        // With no model or no selectedCover field, viewModelSelectedCoverGetValue stays null and
        // that null is what gets passed to load.
        if ((dirtyFlags & 0xe0L) != 0) {
            // loads the selected cover bitmap into the cover view
            ImageView fbPlusPublishCover = this.fbPlusPublishCover;
            NullChecks.checkParameter(fbPlusPublishCover, "iv");
            // Builds the request from the cover view's context through com.bumptech.glide.a.f,
            // asks for a Drawable, then applies ImageLoadStrategy.PRESET and centerCrop before
            // targeting fbPlusPublishCover.
            ImageRequestBuilder coverRequest = com.bumptech.glide.a.f(fbPlusPublishCover.getContext()).a(Drawable.class).load(viewModelSelectedCoverGetValue);
            ImageLoadStrategy strategy = ImageLoadStrategy.PRESET;
            ((ImageRequestBuilder) coverRequest.apply((ImageRequestOptions) new ImageRequestOptions().loadStrategy(strategy)).centerCrop()).into(fbPlusPublishCover);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.fbPlusPublishDescription, viewModelDescriptionGetValue);
        }
        // One flag drives seven view updates. The agreement container and the exclusive subtitle
        // share one visibility value, so they always show or hide together.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.fbPlusPublishPostAgreement.setVisibility(viewModelIsExclusiveViewVISIBLEViewGONE);
            // A new ColorDrawable is built from the resolved color on every pass in which this
            // flag is set.
            this.fbPlusPublishPostExclusiveDescription.setBackground(new ColorDrawable(fbPlusPublishPostExclusiveDescriptionAndroidColorColorSuccessGreenFbPlusPublishPostExclusiveDescriptionAndroidColorColorActiveBlue));
            TextViewBindingAdapter.setText(this.fbPlusPublishPostExclusiveDescription, fbPlusPublishPostExclusiveDescriptionAndroidStringViewModelIsExclusiveTextSubscribersOnlyFbPlusPublishPostExclusiveDescriptionAndroidStringTextPublicSharing);
            this.fbPlusPublishPostExclusiveIcon.setImageDrawable(fbPlusPublishPostExclusiveIconAndroidDrawableIcStarBallCircleExclusiveFbPlusPublishPostExclusiveIconAndroidDrawableIcStarCircleBackgroundTransparentExclusive);
            this.fbPlusPublishPostExclusiveSubtitle.setVisibility(viewModelIsExclusiveViewVISIBLEViewGONE);
            // Unlike the agreement switch, on the first pass this switch already has mCallback62
            // attached when its state is set, because attachment happens in the earlier block.
            CompoundButtonBindingAdapter.setChecked(this.fbPlusPublishPostExclusiveSwitch, viewModelIsExclusiveGetValue);
            TextViewBindingAdapter.setText(this.fbPlusPublishPostExclusiveTitle, fbPlusPublishPostExclusiveTitleAndroidStringFbPlusExclusiveContent);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fbPlusPublishPostSwitch, viewModelPostPreviewGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.fbPlusPublishTitle, viewModelTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void onItemChecked(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel
        com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Source ids 2, 3 and 4 match the exclusive, agreement and post switches as attached in
        // executeBindings. callbackArg_1 is the new checked state, passed to m on the matching
        // field. Any other id does nothing, and the CompoundButton argument is not read.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.isExclusive
                    viewModel.isExclusive.m(callbackArg_1);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.exclusiveAgreement
                    viewModel.exclusiveAgreement.m(callbackArg_1);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.postPreview
                    viewModel.postPreview.m(callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not inspected, because the click callback with id 1 is the only one created.
        // With no model the click is ignored; otherwise the action id is passed to m on
        // navigationAction.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // navigate to the series selection screen
            viewModel.navigationAction.m(R.id.action_FBPlusPublishFragment_to_seriesSelectionFragment);
        }
    }
}
