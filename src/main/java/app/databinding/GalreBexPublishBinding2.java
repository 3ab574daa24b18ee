/*
 * Keeps the publish form and a GalreBexCreationViewModel in step through one dirty mask. Each of
 * the five LiveData fields owns one low bit (0x1 uploading, 0x2 public, 0x4 title, 0x8
 * description, 0x10 exclusive), a new view model sets 0x20 and a full invalidate sets 0x40.
 * onFieldChange and the setters raise bits and request a rebind, and executeBindings rereads only
 * the fields whose mask is hit and pushes them into views. User input flows back the other way:
 * the two text watchers and three switch listeners write the same LiveData, whose observers raise
 * the bits again.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.CheckedChangeListener;
import app.ui.listeners.ClickListener;

import com.selrevel.R;
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel;

/**
 * Binds the publish form to GalreBexCreationViewModel in both directions. Five LiveData fields
 * drive the switches, texts and exclusive styling, and the switches, text watchers and footer
 * click write back into the view model.
 */
public class GalreBexPublishBinding2 extends GalreBexCreationBinding2 implements app.ui.listeners.CheckedChangeListener.CheckedChangeCallback, app.ui.listeners.ClickListener.ClickCallback {

    /**
     * Views without any binding expression get slots 12 to 25 from these ids; slots 0 to 11 hold
     * the root and the views that carry expressions or listeners, which mapBindings finds by their
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fb_plus_publish_cover_container, 12);
        sViewsWithIds.put(R.id.fb_plus_publish_cover, 13);
        sViewsWithIds.put(R.id.title_and_description_divider, 14);
        sViewsWithIds.put(R.id.hashtags, 15);
        sViewsWithIds.put(R.id.users, 16);
        sViewsWithIds.put(R.id.suggestion_view, 17);
        sViewsWithIds.put(R.id.mainLayout, 18);
        sViewsWithIds.put(R.id.fb_plus_publish_series, 19);
        sViewsWithIds.put(R.id.fb_plus_publish_exclusive, 20);
        sViewsWithIds.put(R.id.fb_plus_publish_agreement_title, 21);
        sViewsWithIds.put(R.id.fb_plus_publish_agreement_description, 22);
        sViewsWithIds.put(R.id.fb_plus_publish_post_preview, 23);
        sViewsWithIds.put(R.id.fb_plus_publish_post_preview_title, 24);
        sViewsWithIds.put(R.id.fb_plus_publish_post_preview_description, 25);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change raised while the views are being
        // updated lands in a fresh mask and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value below is computed under the same mask as the view block that uses it, so a
        // default left here is never written to a view.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsUploadingGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPublicGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsUploading = null;
        // Read once into a local so a view model swapped from another thread cannot mix two models
        // within one pass.
        GalreBexCreationViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable presenterIsExclusiveImageViewAndroidDrawableDrawableCloseImageAndroidDrawableDrawableDrawableIc_star_circle_background_transparent_exclusiveDrawableIc_star_ball_circle_exclusive = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPublic = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelDescriptionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsExclusive = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsExclusiveGetValue = false;
        java.lang.String helperTextAndroidStringStringHelperTextResourcesGetStringAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsExclusiveGetValueYesNo = null;
        java.lang.String androidStringStringHelperTextResourcesGetStringAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsExclusiveGetValueYesNo = null;
        java.lang.String countTextAndroidResourcesGetStringAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsExclusiveGetValueString_subscribers_onlyString_public_sharing = null;
        int androidxDatabindingViewDataBindingGetColorFromResourcesCountTextAndroidColorColor_success_greenColor_active_blue = 0;
        int viewModelIsExclusive1Visibility = 0;

        // 0x7f covers bits 0x1 through 0x40, the only bits that require reading from the view
        // model.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is hit by an isUploading change, a new view model or a full invalidate; for
            // example, 0x20 from setViewModel hits each of the five masks, so all five fields are
            // reread from the new model.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel.isUploading
                    viewModelIsUploading = viewModel != null ? viewModel.isUploading : null;
                    // Registers the observer in slot 0, or drops it when the view model is null,
                    // so later isUploading changes come back through onFieldChange case 0 as bit
                    // 0x1.
                    updateLiveDataRegistration(0, viewModelIsUploading);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUploading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsUploadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUploading != null ? viewModelIsUploading.getValue() : null);
            }
            // Same pattern for isPublic in slot 1 under bit 0x2; safeUnbox turns a null view
            // model, null LiveData or null value into false, which leaves publicSwitch unchecked.
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.isPublic
                    viewModelIsPublic = viewModel != null ? viewModel.isPublic : null;
                    updateLiveDataRegistration(1, viewModelIsPublic);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPublic.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsPublicGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPublic != null ? viewModelIsPublic.getValue() : null);
            }
            // Slot 2, bit 0x4: the title stays a String and a null one reaches nameEdit's setText
            // unchanged.
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.episodeTitle
                    viewModelTitle = viewModel != null ? viewModel.episodeTitle : null;
                    updateLiveDataRegistration(2, viewModelTitle);


                    // read viewModel.episodeTitle.getValue()
                    viewModelTitleGetValue = viewModelTitle != null ? viewModelTitle.getValue() : null;
            }
            // Slot 3, bit 0x8: the description feeds captionEdit.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.description
                    viewModelDescription = viewModel != null ? viewModel.description : null;
                    updateLiveDataRegistration(3, viewModelDescription);


                    // read viewModel.description.getValue()
                    viewModelDescriptionGetValue = viewModelDescription != null ? viewModelDescription.getValue() : null;
            }
            // Every value that depends on isExclusive is derived in this one block. True makes
            // contentLayout and titleText VISIBLE, paints the badge green with the
            // subscribers-only text, picks the filled star drawable and formats the
            // exclusive-content helper with yes. False or null gives GONE, blue, public sharing,
            // the transparent star and no.
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel.isExclusive
                    viewModelIsExclusive = viewModel != null ? viewModel.isExclusive : null;
                    updateLiveDataRegistration(4, viewModelIsExclusive);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isExclusive.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsExclusiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsExclusive != null ? viewModelIsExclusive.getValue() : null);
                if((dirtyFlags & 0x70L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsExclusiveGetValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isExclusive.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsExclusive1Visibility = androidxDatabindingViewDataBindingSafeUnboxViewModelIsExclusiveGetValue ? View.VISIBLE : View.GONE;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isExclusive.getValue()) ? @string/yes : @string/no
                    androidStringStringHelperTextResourcesGetStringAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsExclusiveGetValueYesNo = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsExclusiveGetValue) ? (helperText.getResources().getString(R.string.yes)) : (helperText.getResources().getString(R.string.no)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isExclusive.getValue()) ? @drawable/ic_star_ball_circle_exclusive : @drawable/ic_star_circle_background_transparent_exclusive
                    presenterIsExclusiveImageViewAndroidDrawableDrawableCloseImageAndroidDrawableDrawableDrawableIc_star_circle_background_transparent_exclusiveDrawableIc_star_ball_circle_exclusive = androidx.appcompat.content.res.AppCompatResources.getDrawable(closeImage.getContext(), androidxDatabindingViewDataBindingSafeUnboxViewModelIsExclusiveGetValue ? R.drawable.ic_star_ball_circle_exclusive : R.drawable.ic_star_circle_background_transparent_exclusive);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isExclusive.getValue()) ? @color/color_success_green : @color/color_active_blue
                    androidxDatabindingViewDataBindingGetColorFromResourcesCountTextAndroidColorColor_success_greenColor_active_blue = androidx.databinding.ViewDataBinding.getColorFromResource(countText, androidxDatabindingViewDataBindingSafeUnboxViewModelIsExclusiveGetValue ? R.color.color_success_green : R.color.color_active_blue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isExclusive.getValue()) ? @string/text_subscribers_only : @string/text_public_sharing
                    countTextAndroidResourcesGetStringAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsExclusiveGetValueString_subscribers_onlyString_public_sharing = countText.getResources().getString(androidxDatabindingViewDataBindingSafeUnboxViewModelIsExclusiveGetValue ? R.string.text_subscribers_only : R.string.text_public_sharing);
                    // read @string/fb_plus_exclusive_content
                    helperTextAndroidStringStringHelperTextResourcesGetStringAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsExclusiveGetValueYesNo = helperText.getResources().getString(R.string.fb_plus_exclusive_content, androidStringStringHelperTextResourcesGetStringAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsExclusiveGetValueYesNo);
            }
        }
        // The adapter's setChecked only touches the switch when its state differs, so a value that
        // came from the switch itself does not fire its listener again.
        if ((dirtyFlags & 0x61L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.enableSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelIsUploadingGetValue);
        }
        // Listeners and watchers are attached only on a full invalidate, not on a view-model
        // change. Each one reads viewModel when it fires, so a swapped view model needs no
        // reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            // Each of these calls replaces any earlier listener or watcher of the same kind on
            // that view, so a second full invalidate does not stack handlers.
            CompoundButtonBindingAdapter.setListeners(this.enableSwitch, exclusiveListener, null);
            // Only the after-change slot is filled, so captionWatcher runs once per edit after the
            // text has changed.
            TextViewBindingAdapter.setTextWatcher(this.captionEdit, null, null, null, captionWatcher);
            CompoundButtonBindingAdapter.setListeners(this.notifySwitch, agreementListener, null);
            CompoundButtonBindingAdapter.setListeners(this.publicSwitch, hashtagsListener, null);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, descriptionWatcher);
            this.footerText.setOnClickListener(seriesClickListener);
        }
        // TextViewBindingAdapter.setText returns early when the text is unchanged, so a value
        // written by captionWatcher is not set back into the same field.
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.captionEdit, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.contentLayout.setVisibility(viewModelIsExclusive1Visibility);
            // A new ColorDrawable is built each time this block runs, using the color resource
            // chosen above and resolved against countText.
            this.countText.setBackground(new ColorDrawable(androidxDatabindingViewDataBindingGetColorFromResourcesCountTextAndroidColorColor_success_greenColor_active_blue));
            TextViewBindingAdapter.setText(this.countText, countTextAndroidResourcesGetStringAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsExclusiveGetValueString_subscribers_onlyString_public_sharing);
            this.closeImage.setImageDrawable(presenterIsExclusiveImageViewAndroidDrawableDrawableCloseImageAndroidDrawableDrawableDrawableIc_star_circle_background_transparent_exclusiveDrawableIc_star_ball_circle_exclusive);
            this.titleText.setVisibility(viewModelIsExclusive1Visibility);
            // notifySwitch shows isExclusive and, through agreementListener (source 2), is also
            // what writes it.
            CompoundButtonBindingAdapter.setChecked(this.notifySwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelIsExclusiveGetValue);
            TextViewBindingAdapter.setText(this.helperText, helperTextAndroidStringStringHelperTextResourcesGetStringAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsExclusiveGetValueYesNo);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // publicSwitch mirrors isPublic and writes it back through hashtagsListener (source
            // 4).
            CompoundButtonBindingAdapter.setChecked(this.publicSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelIsPublicGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // nameEdit shows episodeTitle, and descriptionWatcher carries edits back into it.
            TextViewBindingAdapter.setText(this.nameEdit, viewModelTitleGetValue);
        }
    }
    // writes the caption text back into viewModel.description
    public InverseBindingListener captionWatcher = new InverseBindingListener() {
    @Override
    public void onChange(){
    // Reads the current text first, then does nothing when the view model or its description is
    // missing, so edits made before a view model is set are not stored.
    java.lang.String captionEditGetTextString = TextViewBindingAdapter.getTextString(captionEdit);
    GalreBexCreationViewModel viewModel = GalreBexPublishBinding2.this.viewModel;
    if ((viewModel != null ? 1 : 0) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = viewModel.description;
        if (viewModelDescription != null) {
            viewModelDescription.setValue(captionEditGetTextString);
        }
    }
    }
};
    // writes the name text back into viewModel.episodeTitle
    public InverseBindingListener descriptionWatcher = new InverseBindingListener() {
    @Override
    public void onChange(){
    // Same shape for nameEdit: the text goes into episodeTitle, whose slot 2 observer raises bit
    // 0x4, and the next bind finds the text unchanged.
    java.lang.String nameEditGetTextString = TextViewBindingAdapter.getTextString(nameEdit);
    GalreBexCreationViewModel viewModel = GalreBexPublishBinding2.this.viewModel;
    if ((viewModel != null ? 1 : 0) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = viewModel.episodeTitle;
        if (viewModelTitle != null) {
            viewModelTitle.setValue(nameEditGetTextString);
        }
    }
    }
};
    // listeners
    public final CompoundButton.OnCheckedChangeListener agreementListener;
    public final CompoundButton.OnCheckedChangeListener exclusiveListener;
    public final CompoundButton.OnCheckedChangeListener hashtagsListener;
    public final View.OnClickListener seriesClickListener;

    public GalreBexPublishBinding2(DataBindingComponent bindingComponent, View root) {
        // 26 is the size of the slot array: the root at 0, the tagged views at 1 to 11 and the
        // id-mapped views at 12 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private GalreBexPublishBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed field slots, matching ids 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ScrollView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (com.selrevel.utils.suggestions.SuggestionView) bindings[17]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags that mapBindings used to find the bound views; setRootTag then links
        // this binding to the root view.
        this.enableSwitch.setTag(null);
        this.captionEdit.setTag(null);
        this.contentLayout.setTag(null);
        this.countText.setTag(null);
        this.closeImage.setTag(null);
        this.titleText.setTag(null);
        this.notifySwitch.setTag(null);
        this.helperText.setTag(null);
        this.publicSwitch.setTag(null);
        this.nameEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        agreementListener = new CheckedChangeListener(this, 2);
        // The number given to each listener is the sourceId its callback switches on: 2 for
        // agreementListener, 1 for this click listener, 3 for exclusiveListener and 4 for
        // hashtagsListener.
        seriesClickListener = new ClickListener(this,1);
        exclusiveListener = new CheckedChangeListener(this, 3);
        hashtagsListener = new CheckedChangeListener(this, 4);
        // The listeners are final and assigned before invalidateAll, so they exist before any bind
        // can attach them under bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is part of every mask in executeBindings, so a full invalidate rereads all five
            // fields and reattaches every handler; for example, 0x40 & 0x61 = 0x40, which is
            // non-zero.
            mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 17 is taken, as the view model; any other id returns false and leaves the
        // binding untouched.
        if (17 == variableId) {
            setViewModel((GalreBexCreationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(GalreBexCreationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in masks 0x61 to 0x70 but not in the 0x40 listener mask, so a new view
            // model re-registers and rereads all five fields without reattaching handlers.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that property 17 changed, then schedules the rebind.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each observed slot to its handler, using the same slot numbers passed to
        // updateLiveDataRegistration. A true result makes the library request a rebind, and false
        // ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsUploading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPublic((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsExclusive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsUploading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsUploading, int fieldId) {
        // Only fieldId 0, the LiveData's own change, marks bit 0x1; the next bind then reruns just
        // the isUploading read and the enableSwitch update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPublic(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPublic, int fieldId) {
        // Bit 0x2 reruns only the isPublic read and the publicSwitch update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Bit 0x4 refreshes only nameEdit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        // Bit 0x8 refreshes only captionEdit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsExclusive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsExclusive, int fieldId) {
        // Bit 0x10 reruns the whole exclusive block: both visibilities, badge color and text, star
        // drawable, notifySwitch and helper text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

@Override
public final void onItemChecked(int sourceId, android.widget.CompoundButton view, boolean z) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    GalreBexCreationViewModel viewModel = this.viewModel;



    // Writes the new checked state straight into the LiveData matching the source; a null view
    // model turns every case into a no-op.
    switch(sourceId) {
        // Source 2 comes from notifySwitch and sets isExclusive, which restyles the exclusive
        // views through bit 0x10 on the next bind.
        case 2: {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.isExclusive.setValue(z)
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsExclusive = viewModel.isExclusive;
                viewModelIsExclusive.setValue(z);
            }
        }
        break;
        // Source 4 comes from publicSwitch and sets isPublic.
        case 4: {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.isPublic.setValue(z)
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPublic = viewModel.isPublic;
                viewModelIsPublic.setValue(z);
            }
        }
        break;
        // Source 3 comes from enableSwitch and sets isUploading; the value returns to enableSwitch
        // through bit 0x1, where setChecked sees no difference.
        case 3: {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.isUploading.setValue(z)
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsUploading = viewModel.isUploading;
                viewModelIsUploading.setValue(z);
            }
        }
        break;
    }
}


@Override
public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    GalreBexCreationViewModel viewModel = this.viewModel;

    // sourceId is not checked because the footer is the only view given this callback; with a view
    // model present, the series selection action id is set into navigationAction.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        viewModel.navigationAction.setValue(R.id.action_FBPlusPublishFragment_to_seriesSelectionFragment);
    }
}
}
