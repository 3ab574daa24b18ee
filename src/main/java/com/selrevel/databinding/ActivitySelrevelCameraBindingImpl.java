/*
 * Keeps the camera screen's views in step with a FanbaseCameraViewModel in both directions.
 * Changes arrive as bits in mDirtyFlags, which setViewModel, invalidateAll and onFieldChange set
 * under the object lock. executeBindings takes and clears those bits in one step, then pushes only
 * the affected values into the views. Title and description text flow from the view model into the
 * EditTexts, and edits flow back through two reusable AfterTextChanged listeners. The type value
 * picks the visibility of several controls and the go-live button's label.
 */
package com.selrevel.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.FanbaseCameraViewModel;

public class ActivitySelrevelCameraBindingImpl extends ActivitySelrevelCameraBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view that has an id but no binding expression to its slot in the bindings array;
     * slots 0 to 6 have no entry here and belong to the root and the six bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 7);
        sViewsWithIds.put(R.id.guideline_bottom, 8);
        sViewsWithIds.put(R.id.camera_close, 9);
        sViewsWithIds.put(R.id.camera_capture_button, 10);
        sViewsWithIds.put(R.id.camera_open_gallery, 11);
        sViewsWithIds.put(R.id.camera_switch_flash, 12);
        sViewsWithIds.put(R.id.frameLayout, 13);
        sViewsWithIds.put(R.id.guideline_top2, 14);
        sViewsWithIds.put(R.id.guideline_bottom2, 15);
        sViewsWithIds.put(R.id.viewVideoFinder, 16);
        sViewsWithIds.put(R.id.surface, 17);
        sViewsWithIds.put(R.id.viewFinder, 18);
        sViewsWithIds.put(R.id.title_separator, 19);
        sViewsWithIds.put(R.id.description_separator, 20);
        sViewsWithIds.put(R.id.corner1, 21);
        sViewsWithIds.put(R.id.corner2, 22);
        sViewsWithIds.put(R.id.corner3, 23);
        sViewsWithIds.put(R.id.corner4, 24);
        sViewsWithIds.put(R.id.overlay_group, 25);
        sViewsWithIds.put(R.id.top_overlay, 26);
        sViewsWithIds.put(R.id.bottom_overlay, 27);
        sViewsWithIds.put(R.id.camera_selector, 28);
        sViewsWithIds.put(R.id.lottie_circle, 29);
    }
    // views
    private final ConstraintLayout mboundView0;
    // variables
    private ActivitySelrevelCameraBindingImpl.AfterTextChangedImpl mViewModelSetTitleAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    /**
     * Both listener fields are created lazily in executeBindings and kept across rebinds; a later
     * rebind only swaps the view model they point at.
     */
    private ActivitySelrevelCameraBindingImpl.AfterTextChangedImpl1 mViewModelSetDescriptionAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x10
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelrevelCameraBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 30 is the size of the bindings array, slots 0 to 29, matching the highest index 29 in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivitySelrevelCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of tracked observable sources, one per local field id 0 to 2 handled in
        // onFieldChange. The argument order must match the parent constructor exactly, because
        // each slot is cast to the view type at that position: slot 5 becomes cameraSwitchCamera
        // and slot 3 becomes description.
        super(bindingComponent, root, 3
            , (View) bindings[27]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (TabLayout) bindings[28]
            , (ImageView) bindings[5]
            , (ImageView) bindings[12]
            , (ImageView) bindings[21]
            , (ImageView) bindings[22]
            , (ImageView) bindings[23]
            , (ImageView) bindings[24]
            , (EditText) bindings[3]
            , (ImageView) bindings[20]
            , (FrameLayout) bindings[13]
            , (Button) bindings[4]
            , (Guideline) bindings[8]
            , (Guideline) bindings[15]
            , (Guideline) bindings[7]
            , (Guideline) bindings[14]
            , (Group) bindings[1]
            , (LottieAnimationView) bindings[29]
            , (Group) bindings[6]
            , (Group) bindings[25]
            , (SurfaceView) bindings[17]
            , (EditText) bindings[2]
            , (ImageView) bindings[19]
            , (View) bindings[26]
            , (PreviewView) bindings[18]
            , (PreviewView) bindings[16]
            );
        // Only the root and the six views with binding expressions, slots 0 to 6, have their tags
        // cleared; views listed in sViewsWithIds keep theirs.
        this.cameraSwitchCamera.setTag(null);
        this.description.setTag(null);
        this.goLive.setTag(null);
        this.liveControls.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.normalControls.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x10 is in every mask that executeBindings tests,
                // so any other pending bits are already covered by it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the constructor sets
            // 0x10.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 17 is the id this class uses for viewModel and must match the id passed to
        // notifyPropertyChanged in setViewModel. Any other id is ignored and reported as not set
        // by returning false.
        if (17 == variableId) {
            setViewModel((FanbaseCameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(FanbaseCameraViewModel ViewModel) {
        // The field is written before the dirty bit and the rebind request, so the rebind reads
        // the new view model. Bit 0x8 falls in the masks 0x19, 0x1a, 0x18 and 0x1c, so a new view
        // model refreshes the title, description, listeners and type-driven views together.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // title, 1 for description, 2 for type. The method returns true only when a dirty bit was
        // set, and false for an unknown id.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((q<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((q<String>) object, fieldId);
            case 2 :
                return onChangeViewModelType((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(q<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty; any other fieldId leaves the flags alone and
        // returns false. The handlers below follow the same pattern with 0x2 for description and
        // 0x4 for type.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(q<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(LiveData<String> ViewModelType, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a change that arrives while the views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works against a single view model even if
        // setViewModel is called meanwhile.
        FanbaseCameraViewModel viewModel = mViewModel;
        java.lang.String viewModelDescriptionValue = null;
        java.lang.String viewModelTitleValue = null;
        java.lang.String viewModelTypeValueLIVE = null;
        q<java.lang.String> viewModelTitle = null;
        q<java.lang.String> viewModelDescription = null;
        q<java.lang.String> viewModelType = null;
        java.lang.String viewModelTypeValue = null;
        java.lang.String viewModelTypeValueMISABEX = null;
        java.lang.String viewModelTypeValueSTORY = null;
        boolean booleanViewModelTypeValueLIVE = false;
        boolean booleanViewModelTypeValueSTORY = false;
        boolean booleanViewModelTypeValueMISABEX = false;
        int normalControlsAndroidVisibilityViewModelTypeValueSTORYViewVISIBLEViewINVISIBLE = 0;
        int goLiveAndroidVisibilityViewModelTypeValueSTORYViewINVISIBLEViewVISIBLE = 0;
        int cameraSwitchCameraAndroidVisibilityViewModelTypeValueFromBooleanGetBooleanTrueVIEWINVISIBLEVIEWVISIBLE = 0;
        int liveControlsAndroidVisibilityViewModelTypeValueFromBooleanGetBooleanTrueVIEWVISIBLEVIEWINVISIBLE = 0;
        java.lang.String goLiveAndroidStringGoLiveButtonViewModelTypeValueFromBooleanGetBooleanTrueGoLiveButtonCreateMisabexButton = null;
        AfterTextChangedImpl viewModelSetTitleAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        AfterTextChangedImpl1 viewModelSetDescriptionAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

        // 0x1f covers bits 0 to 4, and after construction no higher bit is ever stored in
        // mDirtyFlags, so this block runs whenever anything is pending.
        if ((dirtyFlags & 0x1fL) != 0) {



                // Example: a title change alone leaves dirtyFlags at 0x1. That passes this 0x19
                // test but fails 0x1a, 0x18 and 0x1c, so only the title text is reread and reset.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        // Called with whatever was read, null included, so slot 0 is re-registered
                        // every time this block runs, against the title of the view model read
                        // above.
                        updateLiveDataRegistration(0, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read the current value of viewModel.title
                            viewModelTitleValue = viewModelTitle.d();
                        }
                }
                // Runs for a description change (0x2), a new view model (0x8) or a full
                // invalidation (0x10). When viewModel or its description is null, the text stays
                // null and is still passed to setText below.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.description
                            viewModelDescription = viewModel.description;
                        }
                        updateLiveDataRegistration(1, viewModelDescription);


                        if (viewModelDescription != null) {
                            // read the current value of viewModel.description
                            viewModelDescriptionValue = viewModelDescription.d();
                        }
                }
                // The listeners depend only on the view model itself, so 0x18 leaves out bits 0 to
                // 2 and text edits never reattach them. When viewModel is null, both listener
                // locals stay null.
                if ((dirtyFlags & 0x18L) != 0) {
                        if (viewModel != null) {

                                if (mViewModelSetTitleAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) {
                                    mViewModelSetTitleAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl();
                                }
                                viewModelSetTitleAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = mViewModelSetTitleAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged.setValue(viewModel);
                        }
                        if (viewModel != null) {

                                if (mViewModelSetDescriptionAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) {
                                    mViewModelSetDescriptionAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl1();
                                }
                                viewModelSetDescriptionAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = mViewModelSetDescriptionAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged.setValue(viewModel);
                        }
                }
                // If viewModel or its type is null, viewModelTypeValue stays null, which makes all
                // three comparisons below false.
                if ((dirtyFlags & 0x1cL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.type
                            viewModelType = viewModel.type;
                        }
                        updateLiveDataRegistration(2, viewModelType);


                        if (viewModelType != null) {
                            // read the current value of viewModel.type
                            viewModelTypeValue = viewModelType.d();
                        }

                        viewModelTypeValueLIVE = "LIVE";
                        viewModelTypeValueSTORY = "STORY";
                        viewModelTypeValueMISABEX = "MISABEX";

                        // compared by content
                        booleanViewModelTypeValueLIVE = viewModelTypeValueLIVE.equals(viewModelTypeValue);
                        booleanViewModelTypeValueSTORY = viewModelTypeValueSTORY.equals(viewModelTypeValue);
                        booleanViewModelTypeValueMISABEX = viewModelTypeValueMISABEX.equals(viewModelTypeValue);
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(booleanViewModelTypeValueLIVE) {
                                dirtyFlags |= 0x5000L;
                        }
                        else {
                                dirtyFlags |= 0x2800L;
                        }
                    }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(booleanViewModelTypeValueSTORY) {
                                dirtyFlags |= 0x440L;
                        }
                        else {
                                dirtyFlags |= 0x220L;
                        }
                    }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(booleanViewModelTypeValueMISABEX) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // LIVE selects the go_live_button string; any other type, null included,
                    // selects create_misabex_button.
                    goLiveAndroidStringGoLiveButtonViewModelTypeValueFromBooleanGetBooleanTrueGoLiveButtonCreateMisabexButton = goLive.getResources().getString(booleanViewModelTypeValueLIVE ? R.string.go_live_button : R.string.create_misabex_button);
                    // Worked cases: with LIVE, liveControls, goLive and cameraSwitchCamera are
                    // VISIBLE and normalControls is INVISIBLE. With STORY, normalControls is
                    // VISIBLE and goLive INVISIBLE. With MISABEX, both groups are INVISIBLE, goLive
                    // shows create_misabex_button and cameraSwitchCamera is INVISIBLE. Hidden views
                    // use INVISIBLE rather than GONE, so they keep their layout space.
                    liveControlsAndroidVisibilityViewModelTypeValueFromBooleanGetBooleanTrueVIEWVISIBLEVIEWINVISIBLE = booleanViewModelTypeValueLIVE ? View.VISIBLE : View.INVISIBLE;
                    normalControlsAndroidVisibilityViewModelTypeValueSTORYViewVISIBLEViewINVISIBLE = booleanViewModelTypeValueSTORY ? View.VISIBLE : View.INVISIBLE;
                    goLiveAndroidVisibilityViewModelTypeValueSTORYViewINVISIBLEViewVISIBLE = booleanViewModelTypeValueSTORY ? View.INVISIBLE : View.VISIBLE;
                    cameraSwitchCameraAndroidVisibilityViewModelTypeValueFromBooleanGetBooleanTrueVIEWINVISIBLEVIEWVISIBLE = booleanViewModelTypeValueMISABEX ? View.INVISIBLE : View.VISIBLE;
                }
        }

        // Views are written only after all values are computed, under the same mask tests as the
        // reads, so a view is touched only when one of its sources changed.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.cameraSwitchCamera.setVisibility(cameraSwitchCameraAndroidVisibilityViewModelTypeValueFromBooleanGetBooleanTrueVIEWINVISIBLEVIEWVISIBLE);
            TextViewBindingAdapter.setText(this.goLive, goLiveAndroidStringGoLiveButtonViewModelTypeValueFromBooleanGetBooleanTrueGoLiveButtonCreateMisabexButton);
            this.goLive.setVisibility(goLiveAndroidVisibilityViewModelTypeValueSTORYViewINVISIBLEViewVISIBLE);
            this.liveControls.setVisibility(liveControlsAndroidVisibilityViewModelTypeValueFromBooleanGetBooleanTrueVIEWVISIBLEVIEWINVISIBLE);
            this.normalControls.setVisibility(normalControlsAndroidVisibilityViewModelTypeValueSTORYViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.description, viewModelDescriptionValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The listener arguments are null when viewModel is null, because the listener locals
            // are filled only inside the non-null branches above; the third argument is always
            // null here.
            TextViewBindingAdapter.setTextWatcher(this.description, null, null, viewModelSetDescriptionAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, null);
            TextViewBindingAdapter.setTextWatcher(this.title, null, null, viewModelSetTitleAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.title, viewModelTitleValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): viewModel.type
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        higher flags: results of the viewModel.type comparisons
    flag mapping end*/
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
        /**
         * The view model this listener writes into; it is swapped on each rebind instead of a new
         * listener being created.
         */
        private FanbaseCameraViewModel value;
        /**
         * Returns itself only for a non-null view model, so a caller never gets a listener with no
         * view model to write to.
         */
        public AfterTextChangedImpl setValue(FanbaseCameraViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable s) {
        // Passes each edit as a String to m on the view model's title; value must already have
        // been set through setValue.
        value.title.m(s.toString());
        }
    }
    public static class AfterTextChangedImpl1 implements TextViewBindingAdapter.AfterTextChanged{
        private FanbaseCameraViewModel value;
        /**
         * Same contract as AfterTextChangedImpl.setValue, but for the listener that writes the
         * description.
         */
        public AfterTextChangedImpl1 setValue(FanbaseCameraViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable s) {
        // Edits in the description EditText are passed as a String to m on viewModel.description.
        value.description.m(s.toString());
        }
    }
}
