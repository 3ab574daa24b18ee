/*
 * Binds the publish-post screen's views to a PostViewModel and a PostActionHandler. Setters and
 * MutableLiveData change notifications only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, rereads each changed viewModel field, and
 * pushes the derived icons, texts, colors, visibilities and checked states into the views. Input
 * flows the other way too: edits to captionEt and toggles of the two switches are written into
 * viewModel fields, and clicks on buttonSave and addLocationTitle go to the handler. Listeners are
 * wired only on a pass where the 0x40 bit from invalidateAll is set, which the constructor
 * guarantees for the first pass.
 */
package com.selrevel.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.selrevel.utils.suggestions.SuggestionView;

import unnamed.CheckedChangeAdapter;
import unnamed.CompatResources;
import unnamed.PostActionHandler;
import unnamed.PostViewModel;

public class FragmentPublishPostBindingImpl extends FragmentPublishPostBinding implements ClickListener.ClickCallback, CheckedChangeListener.CheckedChangeCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id but never updated by an expression, mapped to slots 12 to 24 of the
        // bindings array. Slots 0 to 11 hold the root and the views the constructor passes on or
        // keeps, which gives the 25 slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selrevel_toolbar, 12);
        sViewsWithIds.put(R.id.selected_image, 13);
        sViewsWithIds.put(R.id.caption, 14);
        sViewsWithIds.put(R.id.hashtags, 15);
        sViewsWithIds.put(R.id.users, 16);
        sViewsWithIds.put(R.id.suggestion_view, 17);
        sViewsWithIds.put(R.id.regularLayout, 18);
        sViewsWithIds.put(R.id.add_location, 19);
        sViewsWithIds.put(R.id.exclusive_content, 20);
        sViewsWithIds.put(R.id.exclusive_content_title, 21);
        sViewsWithIds.put(R.id.exclusive_content_agreement_icon, 22);
        sViewsWithIds.put(R.id.exclusive_content_agreement_title, 23);
        sViewsWithIds.put(R.id.exclusive_content_agreement_description, 24);
    }
    // views
    @NonNull
    private final View mboundView11;
    /**
     * Built in the constructor: mCallback76 carries source id 2 and is attached to
     * addLocationTitle, and mCallback75 carries id 1 and is attached to buttonSave. Both route
     * into _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback76;
    @Nullable
    private final View.OnClickListener mCallback75;
    /**
     * Checked-change callbacks with source ids 3 (exclusiveContentSwitch) and 4
     * (exclusiveContentAgreementSwitch), dispatched by _internalCallbackOnCheckedChanged.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback77;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback78;
    // Inverse Binding Event Handlers
    private InverseBindingListener captionEtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs from the text watcher attached in executeBindings. It reads the current captionEt
        // text and passes it to viewModel.caption.m. When no view model is set, or its caption
        // field is null, the edit stays in the view and is not recorded in the model.
        @Override
        public void onChange() {
            // Inverse of viewModel.caption.value()
            String captionValue = TextViewBindingAdapter.getTextString(captionEt);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PostViewModel viewModel = mViewModel;
            // viewModel.caption
            q viewModelCaption = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCaption = viewModel.caption;

                if (viewModelCaption != null) {
                    viewModelCaption.m(((String) (captionValue)));
                }
            }
        }
    };
    private InverseBindingListener exclusiveContentSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        // Same write-back for exclusiveContentSwitch: its checked state goes to
        // viewModel.isExclusive.m under the same null checks. executeBindings hands this listener,
        // together with mCallback77, to CheckedChangeAdapter.
        @Override
        public void onChange() {
            // Inverse of viewModel.isExclusive.value()
            boolean isExclusiveValue = exclusiveContentSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isExclusive
            q viewModelIsExclusive = null;
            // viewModel
            PostViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsExclusive = viewModel.isExclusive;

                if (viewModelIsExclusive != null) {
                    viewModelIsExclusive.m(((boolean) (isExclusiveValue)));
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 acceptedContentAgreement, 0x2 location, 0x4 isExclusive, 0x8 caption,
     * 0x10 handler set, 0x20 viewModel set, 0x40 full rebind. The field starts at -1, with every
     * bit set, until the constructor's invalidateAll replaces it with 0x40. Every read and write
     * happens under synchronized(this).
     */
    private long mDirtyFlags = -1;

    public FragmentPublishPostBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 25-slot array from the root view; 25 is the highest slot index used,
        // 24, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentPublishPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed local fields, matching ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[19]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[14]
            , (EditText) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[24]
            , (ImageView) bindings[22]
            , (SwitchCompat) bindings[10]
            , (TextView) bindings[23]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (SwitchCompat) bindings[8]
            , (TextView) bindings[21]
            , (Toolbar) bindings[12]
            , (TextView) bindings[15]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[18]
            , (ImageView) bindings[13]
            , (SuggestionView) bindings[17]
            , (TextView) bindings[16]
            );
        this.addLocationIcon.setTag(null);
        this.addLocationTitle.setTag(null);
        this.buttonSave.setTag(null);
        this.captionEt.setTag(null);
        this.container.setTag(null);
        this.exclusiveContentAgreement.setTag(null);
        this.exclusiveContentAgreementSwitch.setTag(null);
        this.exclusiveContentDescription.setTag(null);
        this.exclusiveContentIcon.setTag(null);
        this.exclusiveContentSwitch.setTag(null);
        this.indicator.setTag(null);
        // The superclass constructor takes no view from slot 11, so this class keeps it itself.
        // Its visibility follows isExclusive in executeBindings.
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new ClickListener(this, 2);
        mCallback75 = new ClickListener(this, 1);
        mCallback77 = new CheckedChangeListener(this, 3);
        mCallback78 = new CheckedChangeListener(this, 4);
        // Sets the 0x40 bit so the first executeBindings pass reads every field and attaches all
        // listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing them in. 0x40 alone is enough because every update mask
     * in executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Stays true while any bit is set, including the 0x10 handler bit. executeBindings clears that
     * bit without touching any view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 6 is the handler and 17 the view model. Any other id returns
     * false, telling the caller this layout has no such variable. A value of the wrong type fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setHandler((PostActionHandler) variable);
        }
        else if (17 == variableId) {
            setViewModel((PostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler and sets 0x10. No update mask includes 0x10, because the handler is read
     * only when a click arrives, so the rebind requested here writes no view.
     */
    @Override
    public void setHandler(@Nullable PostActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Sets 0x20, which every view-model mask (0x61, 0x62, 0x64, 0x68) includes. The next pass
     * therefore rereads all four fields from the new model and calls updateLiveDataRegistration
     * with each of them.
     */
    @Override
    public void setViewModel(@Nullable PostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Maps the local field id used in updateLiveDataRegistration to the handler that marks its
     * dirty bit: 0 agreement, 1 location, 2 isExclusive, 3 caption. Unknown ids return false,
     * meaning no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAcceptedContentAgreement((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelLocation((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIsExclusive((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelCaption((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change of the value and sets 0x1. Any other field id is ignored
     * and reports that nothing needs rebinding; the three handlers below follow the same rule.
     */
    private boolean onChangeViewModelAcceptedContentAgreement(MutableLiveData<Boolean> ViewModelAcceptedContentAgreement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, the field bit inside the location mask 0x62.
     */
    private boolean onChangeViewModelLocation(MutableLiveData<String> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, the field bit inside the exclusive mask 0x64.
     */
    private boolean onChangeViewModelIsExclusive(MutableLiveData<Boolean> ViewModelIsExclusive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, the field bit inside the caption mask 0x68.
     */
    private boolean onChangeViewModelCaption(MutableLiveData<String> ViewModelCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one update pass. Each mask is a field's own bit plus 0x20 and 0x40, so a field is
     * reread when it changed, when the view model was replaced, or on a full rebind. For example,
     * after only a caption change the flags are 0x8: 0x68 matches while 0x61, 0x62 and 0x64 do
     * not, so only captionEt is written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets a fresh bit, which a later pass will see instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostViewModel viewModel = mViewModel;
        // viewModel.location.value(), replaced by the add-location text when empty
        String viewModelLocationValue;
        Drawable addLocationIconDrawable;
        Drawable exclusiveContentIconDrawable;
        String exclusiveContentDescriptionText;
        String viewModelCaptionValue;
        boolean viewModelIsExclusiveValue;
        int exclusiveViewsVisibility;
        int exclusiveContentDescriptionColor;
        boolean viewModelAcceptedContentAgreementValue;
        int indicatorVisibility;
        boolean locationIsEmpty;

        // 0x6f covers every bit except 0x10. When only the handler changed, all derived values
        // take the defaults in the else branch and no view is written.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                q viewModelAcceptedContentAgreement;
                if (viewModel != null) {
                    // read viewModel.acceptedContentAgreement
                    viewModelAcceptedContentAgreement = viewModel.acceptedContentAgreement;
                } else {
                    viewModelAcceptedContentAgreement = null;
                }
                // Local field 0 pairs with the acceptedContentAgreement case in onFieldChange, so
                // change notices for this value arrive as case 0.
                updateLiveDataRegistration(0, viewModelAcceptedContentAgreement);
                viewModelAcceptedContentAgreementValue = ViewDataBinding.safeUnbox(viewModelAcceptedContentAgreement != null ? (Boolean) viewModelAcceptedContentAgreement.d() : null);
            } else {
                viewModelAcceptedContentAgreementValue = false;
            }
            long locationFlags = dirtyFlags & 0x62L;
            // Default for the exclusive views. Whenever the isExclusive branch below runs, they
            // stay GONE unless it reads true.
            exclusiveViewsVisibility = View.GONE;
            if (locationFlags != 0) {
                q viewModelLocation;
                if (viewModel != null) {
                    // read viewModel.location
                    viewModelLocation = viewModel.location;
                } else {
                    viewModelLocation = null;
                }
                // Local field 1 pairs with the location case in onFieldChange.
                updateLiveDataRegistration(1, viewModelLocation);
                if (viewModelLocation != null) {
                    // read viewModel.location.value()
                    viewModelLocationValue = (String) viewModelLocation.d();
                } else {
                    viewModelLocationValue = null;
                }
                // A null location counts as not empty: it gets the filled marker, a VISIBLE
                // indicator and a null title. An empty string gets the empty marker, a GONE
                // indicator, and later the add_location text.
                if (viewModelLocationValue != null) {
                    locationIsEmpty = viewModelLocationValue.isEmpty();
                } else {
                    locationIsEmpty = false;
                }
                if (locationFlags != 0) {
                    dirtyFlags |= locationIsEmpty ? 86016L : 43008L;
                }
                addLocationIconDrawable = CompatResources.getDrawable(addLocationIcon.getContext(),
                        locationIsEmpty ? R.drawable.ic_map_marker_empty : R.drawable.ic_map_marker);
                indicatorVisibility = (locationIsEmpty) ? View.GONE : View.VISIBLE;
            } else {
                addLocationIconDrawable = null;
                viewModelLocationValue = null;
                locationIsEmpty = false;
                indicatorVisibility = View.VISIBLE;
            }
            long exclusiveFlags = dirtyFlags & 0x64L;
            if (exclusiveFlags != 0) {
                q viewModelIsExclusive;
                if (viewModel != null) {
                    // read viewModel.isExclusive
                    viewModelIsExclusive = viewModel.isExclusive;
                } else {
                    viewModelIsExclusive = null;
                }
                // Local field 2 pairs with the isExclusive case in onFieldChange.
                updateLiveDataRegistration(2, viewModelIsExclusive);
                viewModelIsExclusiveValue = ViewDataBinding.safeUnbox(viewModelIsExclusive != null ? (Boolean) viewModelIsExclusive.d() : null);
                if (exclusiveFlags != 0) {
                    dirtyFlags |= viewModelIsExclusiveValue ? 1312000L : 656000L;
                }
                // Worked case: true gives a green background, the filled star icon,
                // text_subscribers_only, and VISIBLE for exclusiveContentAgreement and
                // mboundView11. False gives a blue background, the transparent star,
                // text_public_sharing, and GONE for both views.
                exclusiveContentDescriptionColor = viewModelIsExclusiveValue
                        ? ViewDataBinding.getColorFromResource(this.exclusiveContentDescription, R.color.color_success_green)
                        : ViewDataBinding.getColorFromResource(this.exclusiveContentDescription, R.color.color_active_blue);
                if (viewModelIsExclusiveValue) {
                    exclusiveViewsVisibility = View.VISIBLE;
                }
                exclusiveContentIconDrawable = CompatResources.getDrawable(exclusiveContentIcon.getContext(),
                        viewModelIsExclusiveValue ? R.drawable.ic_star_ball_circle_exclusive
                        : R.drawable.ic_star_circle_background_transparent_exclusive);
                exclusiveContentDescriptionText = exclusiveContentDescription.getResources()
                        .getString(viewModelIsExclusiveValue ? R.string.text_subscribers_only : R.string.text_public_sharing);
            } else {
                viewModelIsExclusiveValue = false;
                exclusiveContentIconDrawable = null;
                exclusiveContentDescriptionText = null;
                exclusiveViewsVisibility = View.VISIBLE;
                exclusiveContentDescriptionColor = 0;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                q viewModelCaption;
                if (viewModel != null) {
                    // read viewModel.caption
                    viewModelCaption = viewModel.caption;
                } else {
                    viewModelCaption = null;
                }
                // Local field 3 pairs with the caption case in onFieldChange.
                updateLiveDataRegistration(3, viewModelCaption);
                if (viewModelCaption != null) {
                    // read viewModel.caption.value()
                    viewModelCaptionValue = (String) viewModelCaption.d();
                } else {
                    viewModelCaptionValue = null;
                }
            } else {
                viewModelCaptionValue = null;
            }
        } else {
            viewModelCaptionValue = null;
            indicatorVisibility = View.VISIBLE;
            exclusiveViewsVisibility = View.VISIBLE;
            addLocationIconDrawable = null;
            exclusiveContentDescriptionColor = 0;
            exclusiveContentIconDrawable = null;
            exclusiveContentDescriptionText = null;
            viewModelIsExclusiveValue = false;
            viewModelLocationValue = null;
            viewModelAcceptedContentAgreementValue = false;
            locationIsEmpty = false;
        }
        // Recomputed here because the earlier locationFlags is scoped to the block above. A
        // location of "" shows the add_location string instead of a blank title.
        long locationFlags = dirtyFlags & 0x62L;
        if (locationFlags != 0) {
            if (locationIsEmpty) {
                viewModelLocationValue = addLocationTitle.getResources().getString(R.string.add_location);
            }
        } else {
            viewModelLocationValue = null;
        }
        if (locationFlags != 0) {
            this.addLocationIcon.setImageDrawable(addLocationIconDrawable);
            TextViewBindingAdapter.setText(this.addLocationTitle, viewModelLocationValue);
            this.indicator.setVisibility(indicatorVisibility);
        }
        // Listeners are attached only when 0x40 is set, meaning after invalidateAll, so ordinary
        // field changes leave the existing listeners in place.
        if ((dirtyFlags & 0x40L) != 0) {
            this.addLocationTitle.setOnClickListener(mCallback76);
            this.buttonSave.setOnClickListener(mCallback75);
            // Connects captionEt edits to captionEtandroidTextAttrChanged, which writes them into
            // viewModel.caption.
            TextViewBindingAdapter.setTextWatcher(this.captionEt, null, null, null, captionEtandroidTextAttrChanged);
            this.exclusiveContentAgreementSwitch.setOnCheckedChangeListener(mCallback78);
            // The field is assigned at its declaration and not reassigned in this class, so the
            // CheckedChangeAdapter branch is the one taken here.
            if(exclusiveContentSwitchandroidCheckedAttrChanged == null) {
                this.exclusiveContentSwitch.setOnCheckedChangeListener(mCallback77);
            } else {
                this.exclusiveContentSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter(mCallback77, exclusiveContentSwitchandroidCheckedAttrChanged));
            }
        }
        // Pushes the model caption into captionEt. With no view model, or a null caption field,
        // the text passed is null.
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.captionEt, viewModelCaptionValue);
        }
        // Whenever 0x64 matches, 0x6f matched too and the isExclusive branch ran, so every value
        // written here comes from that branch rather than from the else defaults.
        if ((dirtyFlags & 0x64L) != 0) {
            this.exclusiveContentAgreement.setVisibility(exclusiveViewsVisibility);
            this.exclusiveContentDescription.setBackground(new ColorDrawable(exclusiveContentDescriptionColor));
            TextViewBindingAdapter.setText(this.exclusiveContentDescription, exclusiveContentDescriptionText);
            this.exclusiveContentIcon.setImageDrawable(exclusiveContentIconDrawable);
            CompoundButtonBindingAdapter.setChecked(this.exclusiveContentSwitch, viewModelIsExclusiveValue);
            this.mboundView11.setVisibility(exclusiveViewsVisibility);
        }
        // The agreement switch mirrors acceptedContentAgreement; toggling it writes back through
        // callback id 4.
        if ((dirtyFlags & 0x61L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.exclusiveContentAgreementSwitch, viewModelAcceptedContentAgreementValue);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // Handler
        PostActionHandler handler = mHandler;


        // mHandler is read once into a local before dispatching. Source id 1 (buttonSave) calls
        // onSaveClick and id 2 (addLocationTitle) calls onAddLocationClick. Either click does
        // nothing while no handler is set.
        switch(sourceId) {
            case 1: {
                // Handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onSaveClick();
                }
                break;
            }
            case 2: {
                // Handler != null
                boolean handlerJavaLangObjectNull_1 = false;



                handlerJavaLangObjectNull_1 = (handler) != (null);
                if (handlerJavaLangObjectNull_1) {


                    handler.onAddLocationClick();
                }
                break;
            }
        }
    }
    /**
     * Writes switch toggles into the view model with the new checked state. Id 4 from
     * exclusiveContentAgreementSwitch goes to acceptedContentAgreement.m, and id 3 from
     * exclusiveContentSwitch goes to isExclusive.m. Toggles are dropped while mViewModel is null.
     */
    @Override
    public final void onItemChecked(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        PostViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 4: {



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.acceptedContentAgreement.m(((boolean) (callbackArg_1)));
                }
                break;
            }
            case 3: {



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.isExclusive.m(((boolean) (callbackArg_1)));
                }
                break;
            }
        }
    }
}
