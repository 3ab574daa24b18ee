/*
 * Binds a subscribe-to-user details screen: the avatar and three texts come from the user held in
 * the view model's userLiveData, and two clickable views forward to a SubscribeCallbacks object.
 * setViewModel sets flag 0x4, and executeBindings then observes userLiveData as local field 0.
 * Each new user value returns through onFieldChange as flag 0x1 and triggers another pass.
 * setSubscriptionState sets flag 0x2, but no view update depends on it, because onItemClick reads
 * the callbacks when a click happens. The click listeners are created once in the constructor and
 * attached only on the invalidateAll pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.ui.listeners.ClickListener;

import com.selrevel.R;

public class SubscriptionDetailsBinding extends SubscribeUserBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 20 are found by view id; slots 0 to 6 are read directly in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSubscribeIcon, 7);
        sViewsWithIds.put(R.id.subscription_description, 8);
        sViewsWithIds.put(R.id.subscription_terms, 9);
        sViewsWithIds.put(R.id.subscription_included, 10);
        sViewsWithIds.put(R.id.exclusive_badge_icon, 11);
        sViewsWithIds.put(R.id.exclusive_badge_title, 12);
        sViewsWithIds.put(R.id.exclusive_stories_icon, 13);
        sViewsWithIds.put(R.id.exclusive_stories_title, 14);
        sViewsWithIds.put(R.id.exclusive_posts_icon, 15);
        sViewsWithIds.put(R.id.exclusive_posts_title, 16);
        sViewsWithIds.put(R.id.exclusive_selrevel_plus_icon, 17);
        sViewsWithIds.put(R.id.exclusive_selrevel_plus_title, 18);
        sViewsWithIds.put(R.id.exclusive_rooms_icon, 19);
        sViewsWithIds.put(R.id.exclusive_rooms_title, 20);
    }
    // views
    @NonNull
    public final android.widget.ScrollView scrollRoot;
    /**
     * Slot 1 is held by this class rather than the base class, and it receives
     * subscribeClickListener.
     */
    @NonNull
    public final android.widget.ImageView mboundView1;
    // listeners
    public final View.OnClickListener subscribeClickListener;
    /**
     * subscribeClickListener goes on mboundView1 and fires source 1; this listener goes on
     * subscribeButton and fires source 2.
     */
    public final View.OnClickListener termsClickListener;

    public SubscriptionDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size, one past the highest slot, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private SubscriptionDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.instabug.library.ui.custom.CircularImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        // These final fields belong to this class, so they can only be assigned once super has
        // returned; their tags are cleared like the base class views.
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.subtitleText.setTag(null);
        this.subscribeButton.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        termsClickListener = new ClickListener(this, 2);
        subscribeClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidateAll bit, 0x8, makes the first pass both fill the texts and attach
                // the listeners.
                mDirtyFlags = 8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            if (6 == variableId) {
                setSubscriptionState((app.subscribe.SubscribeCallbacks) variable);
            }
            else if (17 == variableId) {
                setViewModel((com.selrevel.refactor.subscriptions.SubscribeToUserViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSubscriptionState(@Nullable app.subscribe.SubscribeCallbacks SubscriptionState) {
        this.subscriptionState = SubscriptionState;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.selrevel.refactor.subscriptions.SubscribeToUserViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Any change to the observed user LiveData, signalled as fieldId 0, sets flag 0x1 and returns
     * true so the base class schedules a rebind.
     */
    private boolean onChangeViewModelUserLiveData(androidx.lifecycle.LiveData ViewModelUserLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelUserLiveData = null;
        java.lang.String roomsDescriptionViewAndroidStringExclusiveRoomsDescriptionUserNameString = null;
        com.selrevel.refactor.subscriptions.SubscribeToUserViewModel viewModel = this.viewModel;
        java.lang.String userNameStringUsernameSubscription = null;
        com.selrevel.core.models.User viewModelUserLiveDataGetValue = null;
        com.selrevel.core.models.UserAttributes viewModelUserLiveDataGetValueGetAttributes = null;
        java.lang.String userNameStringUserName = null;
        java.lang.String viewModelAvatar = null;
        java.lang.String badgeDescriptionViewAndroidStringExclusiveBadgeDescriptionUserNameString = null;

        // Mask 0xd is 0x1, 0x4 and 0x8: a new user, a new view model or invalidateAll; a
        // subscriptionState change alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.userLiveData
                    viewModelUserLiveData = viewModel.getUserLiveData();
                }
            // Re-registering on every pass also detaches the observer when the view model or its
            // LiveData is null.
            updateLiveDataRegistration(0, viewModelUserLiveData);


            // Each link of the chain from view model to LiveData, user and attributes is
            // null-checked, so any missing link leaves userNameStringUserName and viewModelAvatar
            // null.
            if (viewModelUserLiveData != null) {
                // read viewModel.userLiveData.getValue()
                viewModelUserLiveDataGetValue = ((com.selrevel.core.models.User) viewModelUserLiveData.getValue());
            }


            if (viewModelUserLiveDataGetValue != null) {
                // read viewModel.userLiveData.getValue().getAttributes()
                viewModelUserLiveDataGetValueGetAttributes = viewModelUserLiveDataGetValue.getAttributes();
            }


            if (viewModelUserLiveDataGetValueGetAttributes != null) {
                // read viewModel.userLiveData.getValue().getAttributes().getUserName()
                userNameStringUserName = viewModelUserLiveDataGetValueGetAttributes.getUserName();
                // read viewModel.userLiveData.getValue().getAttributes().getAvatar()
                viewModelAvatar = viewModelUserLiveDataGetValueGetAttributes.getAvatar();
            }


            // The three strings are formatted even when the user name is null, so a user that has
            // not loaded yet still yields text from the templates, with a null argument.
            badgeDescriptionViewAndroidStringExclusiveBadgeDescriptionUserNameString = titleText.getResources()
                    .getString(R.string.exclusive_badge_description, userNameStringUserName);
            roomsDescriptionViewAndroidStringExclusiveRoomsDescriptionUserNameString = subtitleText.getResources()
                    .getString(R.string.exclusive_rooms_description, userNameStringUserName);
            userNameStringUsernameSubscription = countText.getResources()
                    .getString(R.string.username_subscription, userNameStringUserName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The avatar is loaded with its own view's context, and viewModelAvatar may be null at
            // this point.
            app.image.ImageLoader.loadAvatar(this.avatarImage, this.avatarImage.getContext(), viewModelAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, badgeDescriptionViewAndroidStringExclusiveBadgeDescriptionUserNameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, roomsDescriptionViewAndroidStringExclusiveRoomsDescriptionUserNameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, userNameStringUsernameSubscription);
        }
        // The listeners never change, so they are attached only on the invalidateAll pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(subscribeClickListener);
            this.subscribeButton.setOnClickListener(termsClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // subscriptionState != null
        boolean subscriptionStateJavaLangObjectNull = false;
        // subscriptionState
        app.subscribe.SubscribeCallbacks subscriptionState = this.subscriptionState;



        // Source 2, from subscribeButton, calls showProgress, and source 1, from mboundView1,
        // calls hideProgress; with no subscriptionState set, either click does nothing.
        switch(sourceId) {
            case 2: {
                // subscriptionState != null
                subscriptionStateJavaLangObjectNull = (subscriptionState) != (null);
                if (subscriptionStateJavaLangObjectNull) {



                    subscriptionState.showProgress();
                }
                break;
            }
            case 1: {
                // subscriptionState != null
                subscriptionStateJavaLangObjectNull = (subscriptionState) != (null);
                if (subscriptionStateJavaLangObjectNull) {



                    subscriptionState.hideProgress();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userLiveData
        flag 1 (0x2L): subscriptionState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
