/*
 * Binds the post-creation screen to a PostCreationViewModel and an ActionListener presenter, and
 * keeps the views in step with four LiveData values. The text from getVideoUrl drives the location
 * row, isExclusive drives the sharing banner and muteSwitch, isEnabled drives mentionsSwitch, and
 * getLinkUrl drives editView. Setters and LiveData changes only set bits in dirtyFlags and request
 * a rebind; executeBindings later takes and clears those bits and refreshes just the views whose
 * inputs changed. Input flows back the other way: editView text and muteSwitch state go into the
 * view model through the inverse listeners, both switches also through onItemChecked, and clicks
 * on title and subtitle reach the presenter through onItemClick.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public class CreatePostBinding extends NotificationSettingsBinding implements app.ui.listeners.ClickListener.ClickCallback, app.ui.listeners.CheckedChangeListener.CheckedChangeCallback {

    /**
     * Views listed here are found by resource id rather than by binding tag and fill slots 12 to
     * 24 of the bindings array; slots 0 to 11 come from tagged views and are the ones bound below.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrevel.R.id.selrevel_toolbar, 12);
        sViewsWithIds.put(com.selrevel.R.id.selected_image, 13);
        sViewsWithIds.put(com.selrevel.R.id.caption, 14);
        sViewsWithIds.put(com.selrevel.R.id.hashtags, 15);
        sViewsWithIds.put(com.selrevel.R.id.users, 16);
        sViewsWithIds.put(com.selrevel.R.id.suggestion_view, 17);
        sViewsWithIds.put(com.selrevel.R.id.regularLayout, 18);
        sViewsWithIds.put(com.selrevel.R.id.add_location, 19);
        sViewsWithIds.put(com.selrevel.R.id.exclusive_content, 20);
        sViewsWithIds.put(com.selrevel.R.id.exclusive_content_title, 21);
        sViewsWithIds.put(com.selrevel.R.id.exclusive_content_agreement_icon, 22);
        sViewsWithIds.put(com.selrevel.R.id.exclusive_content_agreement_title, 23);
        sViewsWithIds.put(com.selrevel.R.id.exclusive_content_agreement_description, 24);
    }
    // views
    public final android.view.View mboundView11;
    /**
     * Click listeners report back to onItemClick with their source id: 2 is attached to title and
     * calls presenter.onAction, 1 to subtitle and calls presenter.onDismiss.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    /**
     * Checked-change listeners report back to onItemChecked: id 3 sits on muteSwitch and writes
     * isExclusive, id 4 sits on mentionsSwitch and writes isEnabled.
     */
    public final CompoundButton.OnCheckedChangeListener mCallback3;
    public final CompoundButton.OnCheckedChangeListener mCallback4;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener inputInverseListener =  new androidx.databinding.InverseBindingListener() {
        // Run by the text watcher on editView on each text change; copies the current text into
        // getLinkUrl so the view model follows what the user types.
        @Override
        public void onChange() {
            // Inverse of viewModel.linkUrl.getValue()
            String viewModelLinkUrlGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editView);
            // viewModel
            app.post.PostCreationViewModel viewModel = CreatePostBinding.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.linkUrl
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLinkUrl = null;
            // viewModel.linkUrl != null
            boolean viewModelLinkUrlJavaLangObjectNull = false;

            // With a null view model or a null LiveData the typed text is simply not stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLinkUrl = viewModel.getLinkUrl();

                viewModelLinkUrlJavaLangObjectNull = (viewModelLinkUrl) != (null);
                if (viewModelLinkUrlJavaLangObjectNull) {
                    // setValue reaches this binding's own observer, which sets flag 0x8 and
                    // re-sets editView's text; TextViewBindingAdapter.setText skips text equal to
                    // what is shown, so this does not feed back into another change.
                    viewModelLinkUrl.setValue(((java.lang.String) viewModelLinkUrlGetValue));
                }
            }
        }
    };
    /**
     * Two-way path for muteSwitch: its new checked state is copied into the LiveData from
     * isExclusive each time the switch changes.
     */
    public androidx.databinding.InverseBindingListener switchInverseListener =  new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isLoading.getValue()
            boolean viewModelIsLoadingGetValue = muteSwitch.isChecked();
            // viewModel
            app.post.PostCreationViewModel viewModel = CreatePostBinding.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isLoading
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
            // viewModel.isLoading != null
            boolean viewModelIsLoadingJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // This is the same LiveData that executeBindings reads under flag 0x4 to check
                // muteSwitch, so both directions share one value.
                viewModelIsLoading = viewModel.isExclusive();

                viewModelIsLoadingJavaLangObjectNull = (viewModelIsLoading) != (null);
                if (viewModelIsLoadingJavaLangObjectNull) {
                    viewModelIsLoading.setValue(((boolean) (viewModelIsLoadingGetValue)));
                }
            }
        }
    };

    /**
     * Maps the 25 binding slots, indices 0 to 24, before the private constructor casts each slot
     * to its view type.
     */
    public CreatePostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private CreatePostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of watched LiveData fields, matching localFieldId 0 to 3 in
        // onFieldChange and the indices given to updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (com.selrevel.utils.suggestions.SuggestionView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the view tags that mapBindings read to locate these views; the root instead
        // stores this binding through setRootTag.
        this.avatar.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.editView.setTag(null);
        this.entryLayout.setTag(null);
        this.firstLayout.setTag(null);
        this.mentionsSwitch.setTag(null);
        this.mentionsTitle.setTag(null);
        this.mentionsVerified.setTag(null);
        this.muteSwitch.setTag(null);
        this.notifyImage.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        // Each listener keeps this binding and a fixed source id, so one callback method per
        // listener type can tell the views apart.
        mCallback2 = new app.ui.listeners.ClickListener(this, 2);
        mCallback1 = new app.ui.listeners.ClickListener(this, 1);
        mCallback3 = new app.ui.listeners.CheckedChangeListener(this, 3);
        mCallback4 = new app.ui.listeners.CheckedChangeListener(this, 4);
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x40; every mask tested in executeBindings includes
     * 0x40, so the next pass recomputes every value, reapplies every view and attaches the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from a setter or LiveData change until the executeBindings pass that clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes a variable to the setter matching its numeric id; any other id returns false so the
     * caller knows it was not taken, and a value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setPresenter((app.callbacks.ActionListener) variable);
        }
        else if (17 == variableId) {
            setViewModel((app.post.PostCreationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x10 is in no mask of executeBindings, so a new presenter rebinds nothing; onItemClick
     * reads mPresenter when a click happens.
     */
    @Override
    public void setPresenter(app.callbacks.ActionListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    /**
     * Flag 0x20 is in the four LiveData masks, so a new view model re-registers observers on its
     * LiveData and refreshes every bound view, but the listeners are not reattached.
     */
    @Override
    public void setViewModel(app.post.PostCreationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    /**
     * localFieldId is the index a LiveData was registered under in executeBindings; true marks its
     * flag and lets the rebind proceed, and an unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVideoUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLinkUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the LiveData value itself, sets a flag; the three handlers below
     * follow the same rule.
     */
    private boolean onChangeViewModelIsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2 rebinds the location marker, title text and notifyImage visibility.
     */
    private boolean onChangeViewModelVideoUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVideoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4 belongs to the LiveData from isExclusive, registered as field 2; flag 0x8 below
     * refreshes only editView's text.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLinkUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock before any view is touched, so a change that
     * arrives during this pass sets new flags and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // When a branch is skipped or the view model is null, strings stay null, booleans false
        // and ints 0; each value is applied only under the same mask that computed it, so defaults
        // from skipped branches never reach a view.
        app.post.PostCreationViewModel viewModel = this.mViewModel;
        java.lang.String viewModelVideoUrlGetValue = null;
        Drawable locationMarkerDrawable = null;
        Drawable exclusiveIconDrawable = null;
        java.lang.String sharingText = null;
        java.lang.String viewModelLinkUrlGetValue = null;
        boolean viewModelIsEnabledGetValue = false;
        int badgeVisibility = 0;
        boolean viewModelIsLoadingGetValue = false;
        boolean viewModelVideoUrlIsEmpty = false;
        int sharingColor = 0;
        int exclusiveVisibility = 0;

        // 0x6f covers the four LiveData flags plus 0x20 and 0x40, so when only the presenter
        // changed no value is read.
        if ((dirtyFlags & 0x6fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                LiveData viewModelIsEnabled = null;
                if (viewModel != null) {
                    viewModelIsEnabled = viewModel.isEnabled();
                }
                // Registering under index 0 moves the observer onto the current LiveData; passing
                // null when there is no view model drops the observer from an earlier one.
                updateLiveDataRegistration(0, viewModelIsEnabled);
                // safeUnbox turns a null Boolean into false, so a missing value leaves
                // mentionsSwitch unchecked.
                viewModelIsEnabledGetValue = ViewDataBinding.safeUnbox(viewModelIsEnabled != null ? (java.lang.Boolean) viewModelIsEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData viewModelVideoUrl = null;
                if (viewModel != null) {
                    viewModelVideoUrl = viewModel.getVideoUrl();
                }
                updateLiveDataRegistration(1, viewModelVideoUrl);
                if (viewModelVideoUrl != null) {
                    viewModelVideoUrlGetValue = (java.lang.String) viewModelVideoUrl.getValue();
                }
                // A null URL leaves the empty flag false and is treated like a non-empty one:
                // filled marker, visible notifyImage and null title text; only an empty string
                // picks the empty marker and hides notifyImage.
                if (viewModelVideoUrlGetValue != null) {
                    viewModelVideoUrlIsEmpty = viewModelVideoUrlGetValue.isEmpty();
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModelVideoUrlIsEmpty) {
                            dirtyFlags |= 0x1000L | 0x4000L | 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L | 0x2000L | 0x8000L;
                    }
                }
                locationMarkerDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(),
                        viewModelVideoUrlIsEmpty ? com.selrevel.R.drawable.ic_map_marker_empty : com.selrevel.R.drawable.ic_map_marker);
                badgeVisibility = viewModelVideoUrlIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isExclusive();
                }
                updateLiveDataRegistration(2, viewModelIsLoading);
                viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (java.lang.Boolean) viewModelIsLoading.getValue() : null);
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x100L | 0x400L | 0x40000L | 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80L | 0x200L | 0x20000L | 0x80000L;
                    }
                }
                // Example: true gives a green mentionsTitle background, the subscribers-only text
                // and the exclusive star icon and shows firstLayout and mboundView11; false or
                // null gives blue, the public-sharing text and hides both views.
                sharingColor = viewModelIsLoadingGetValue
                        ? ViewDataBinding.getColorFromResource(this.mentionsTitle, com.selrevel.R.color.color_success_green)
                        : ViewDataBinding.getColorFromResource(this.mentionsTitle, com.selrevel.R.color.color_active_blue);
                exclusiveVisibility = viewModelIsLoadingGetValue ? View.VISIBLE : View.GONE;
                exclusiveIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mentionsVerified.getContext(),
                        viewModelIsLoadingGetValue ? com.selrevel.R.drawable.ic_star_ball_circle_exclusive
                        : com.selrevel.R.drawable.ic_star_circle_background_transparent_exclusive);
                sharingText = this.mentionsTitle.getResources()
                        .getString(viewModelIsLoadingGetValue ? com.selrevel.R.string.text_subscribers_only
                        : com.selrevel.R.string.text_public_sharing);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData viewModelLinkUrl = null;
                if (viewModel != null) {
                    viewModelLinkUrl = viewModel.getLinkUrl();
                }
                updateLiveDataRegistration(3, viewModelLinkUrl);
                if (viewModelLinkUrl != null) {
                    viewModelLinkUrlGetValue = (java.lang.String) viewModelLinkUrl.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // an empty location shows the "add location" prompt instead
            java.lang.String locationText = viewModelVideoUrlIsEmpty
                    ? this.title.getResources().getString(com.selrevel.R.string.add_location)
                    : viewModelVideoUrlGetValue;

            this.avatar.setImageDrawable(locationMarkerDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, locationText);
            this.notifyImage.setVisibility(badgeVisibility);
        }
        // Listeners are attached only when 0x40 is set; they carry no data, so passes without it
        // leave them in place.
        if ((dirtyFlags & 0x40L) != 0) {

            this.title.setOnClickListener(mCallback2);
            this.subtitle.setOnClickListener(mCallback1);
            // Only the inverse listener is given, with the before, on and after hooks null, so
            // each text change just runs inputInverseListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editView, null, null, null, inputInverseListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mentionsSwitch, mCallback4, null);
            // muteSwitch gets both mCallback3 and switchInverseListener, so one toggle reaches
            // onItemChecked case 3 and the inverse listener, and both write the new state into
            // isExclusive.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.muteSwitch, mCallback3, switchInverseListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editView, viewModelLinkUrlGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.firstLayout.setVisibility(exclusiveVisibility);
            this.mentionsTitle.setBackground(new ColorDrawable(sharingColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mentionsTitle, sharingText);
            this.mentionsVerified.setImageDrawable(exclusiveIconDrawable);
            // setChecked changes the switch only when its state differs, so echoing back a state
            // the user just set does not run the listeners again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.muteSwitch, viewModelIsLoadingGetValue);
            this.mboundView11.setVisibility(exclusiveVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mentionsSwitch, viewModelIsEnabledGetValue);
        }
    }
    // callbacks
    @Override
    public final void onItemClick(int mSourceId , android.view.View callbackArg_0) {
        // presenter
        app.callbacks.ActionListener presenter = this.mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // mSourceId is the id the ClickListener was built with; the presenter is read at click
        // time, so clicks made while it is null do nothing.
        switch(mSourceId) {
            case 1: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onDismiss();
                }
                break;
            }
            case 2: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onAction();
                }
                break;
            }
        }
    }
    /**
     * Receives the source id and new checked state from each CheckedChangeListener and writes the
     * state into the view model, whose LiveData then rebinds the switch; while the view model is
     * null nothing happens.
     */
    @Override
    public final void onItemChecked(int mSourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel
        app.post.PostCreationViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(mSourceId) {
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.isExclusive().setValue(callbackArg_1);
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.isEnabled().setValue(callbackArg_1);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEnabled
        flag 1 (0x2L): viewModel.videoUrl
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel.linkUrl
        flag 4 (0x10L): presenter
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
