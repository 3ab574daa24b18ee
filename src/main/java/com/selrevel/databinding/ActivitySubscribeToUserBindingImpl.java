/*
 * Wires the subscribe-to-user layout to a SubscribeToUserViewModel and a SubscribeToUserHandler.
 * Setters and changes of the observed user field set bits in mDirtyFlags and call requestRebind.
 * executeBindings takes and clears those bits, formats three strings from the user's name, loads
 * the avatar, and on a full invalidation attaches the click listeners. Those listeners are
 * ClickCallback objects that route back into _internalCallbackOnClick with source id 1 or 2, which
 * reads mHandler at click time. Apart from its field initializer, mDirtyFlags is only touched
 * inside synchronized(this).
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.q;
import app.ui.listeners.ClickListener;

import com.selrevel.R;
import com.selrevel.core.models.User;
import com.selrevel.core.models.UserAttributes;
import com.selrevel.refactor.subscriptions.SubscribeToUserViewModel;
import com.instabug.library.ui.custom.CircularImageView;

import unnamed.CollectionsSort;
import unnamed.SubscribeToUserHandler;

public class ActivitySubscribeToUserBindingImpl extends ActivitySubscribeToUserBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 through 20 of the bindings array. Slots 0 through 6 are absent
     * here: they are the root and the views whose tags the constructor clears and that
     * executeBindings writes to or gives listeners.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    private final ScrollView mboundView0;
    /**
     * The ImageView at slot 1 has no public field; it exists only to receive mCallback1.
     */
    private final ImageView mboundView1;
    /**
     * mCallback2 is attached to subscriptionButton and leads to onSubscribeClicked; mCallback1 is
     * attached to mboundView1 and leads to onIconClicked. Both are created once and reused.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    /**
     * Bit 0x1 marks a new value of viewModel.user, 0x2 a new handler, 0x4 a new view model and 0x8
     * a full invalidation. The -1L start value is replaced by 8L when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivitySubscribeToUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is the size of the bindings array, covering slots 0 through 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySubscribeToUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only slot 0, viewModel.user, is registered in
        // executeBindings. Array slots are passed in the superclass's parameter order, not index
        // order; for example, slot 2 becomes avatar and slot 5 becomes exclusiveBadgeDescription.
        super(bindingComponent, root, 1
            , (CircularImageView) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (ImageView) bindings[17]
            , (TextView) bindings[18]
            , (ImageView) bindings[15]
            , (TextView) bindings[16]
            , (ImageView) bindings[19]
            , (TextView) bindings[20]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            );
        // Tags are cleared on the root and on exactly the views that executeBindings writes to or
        // attaches listeners to.
        this.avatar.setTag(null);
        this.exclusiveBadgeDescription.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.roomExclusiveDescription.setTag(null);
        this.subscriptionButton.setTag(null);
        this.subscriptionName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // Leaves only bit 0x8 set. Because 0x8 & 0xd is nonzero, the next pass writes the texts
        // and avatar; 0x8 also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are dropped; that loses
                // nothing because 0x8 alone selects every block in executeBindings.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter, a field change or invalidateAll has not yet been
            // cleared by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 17 is the same id that setViewModel passes to notifyPropertyChanged, and id 6 the one
        // setHandler passes. Any other id returns false and leaves both fields untouched; a value
        // of the wrong type throws ClassCastException.
        if (17 == variableId) {
            setViewModel((SubscribeToUserViewModel) variable);
        }
        else if (6 == variableId) {
            setHandler((SubscribeToUserHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SubscribeToUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside the 0xd mask, so the next pass rereads the user and rewrites the
            // texts and avatar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setHandler(SubscribeToUserHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x2 lies outside both 0xd and 0x8, so a new handler rewrites no views. It still
            // takes effect because _internalCallbackOnClick reads mHandler on every click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the object registered by updateLiveDataRegistration(0, ...) in
        // executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((LiveData<User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(LiveData<User> ViewModelUser, int fieldId) {
        // Only fieldId 0 sets 0x1; any other id is reported as unhandled and marks nothing.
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
        // The flags are taken and cleared in one locked step, so a setter called during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelUserGetUsername = null;
        SubscribeToUserViewModel viewModel = mViewModel;
        String roomExclusiveDescriptionAndroidStringExclusiveRoomsDescriptionViewModelUserUserAttributesUserName = null;
        String subscriptionNameAndroidStringUsernameSubscriptionViewModelUserUserAttributesUserName = null;
        q viewModelUser = null;
        String viewModelUserUserAttributesAvatar = null;
        String exclusiveBadgeDescriptionAndroidStringExclusiveBadgeDescriptionViewModelUserUserAttributesUserName = null;
        UserAttributes viewModelUserGetUserAttributes = null;
        User viewModelUserValue = null;

        // 0xd is 0x1|0x4|0x8: a new user value, a new view model or a full invalidation. For
        // example, flags of 0x2 give 0x2 & 0xd = 0, so this block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.user;
                }
                // This runs before the null check, so slot 0 is given null when there is no view
                // model.
                updateLiveDataRegistration(0, viewModelUser);

                if (viewModelUser != null) {
                    // read viewModel.user.getValue()
                    viewModelUserValue = (User) viewModelUser.d();
                }

                if (viewModelUserValue != null) {
                    // read viewModel.user.getValue().getUserAttributes()
                    viewModelUserGetUserAttributes = viewModelUserValue.getUserAttributes();
                }

                // If the view model, its user field, the value or the attributes are null, both
                // the name and the avatar stay null and are still written below.
                if (viewModelUserGetUserAttributes != null) {
                    // read viewModel.user.getValue().getUserAttributes().getUserName()
                    viewModelUserGetUsername = viewModelUserGetUserAttributes.getUserName();
                    // read viewModel.user.getValue().getUserAttributes().getAvatar()
                    viewModelUserUserAttributesAvatar = viewModelUserGetUserAttributes.getAvatar();
                }

                // format the descriptions with the user name
                exclusiveBadgeDescriptionAndroidStringExclusiveBadgeDescriptionViewModelUserUserAttributesUserName = exclusiveBadgeDescription.getResources().getString(R.string.exclusive_badge_description, viewModelUserGetUsername);
                // All three strings are built even when the name is null, each from its own view's
                // Resources, so the views always receive text formatted from the resource.
                roomExclusiveDescriptionAndroidStringExclusiveRoomsDescriptionViewModelUserUserAttributesUserName = roomExclusiveDescription.getResources().getString(R.string.exclusive_rooms_description, viewModelUserGetUsername);
                subscriptionNameAndroidStringUsernameSubscriptionViewModelUserUserAttributesUserName = subscriptionName.getResources().getString(R.string.username_subscription, viewModelUserGetUsername);
        }
        // Uses the same mask as the read block, so every value computed above is applied in the
        // same pass and never left at its null default.
        if ((dirtyFlags & 0xdL) != 0) {

            // loadImage receives null when no avatar could be read.
            CollectionsSort.loadImage(this.avatar, viewModelUserUserAttributesAvatar);
            TextViewBindingAdapter.setText(this.exclusiveBadgeDescription, exclusiveBadgeDescriptionAndroidStringExclusiveBadgeDescriptionViewModelUserUserAttributesUserName);
            TextViewBindingAdapter.setText(this.roomExclusiveDescription, roomExclusiveDescriptionAndroidStringExclusiveRoomsDescriptionViewModelUserUserAttributesUserName);
            TextViewBindingAdapter.setText(this.subscriptionName, subscriptionNameAndroidStringUsernameSubscriptionViewModelUserUserAttributesUserName);
        }
        // Listeners are attached only on a full invalidation. Later setter calls do not reattach
        // them, and none is needed because the callbacks are the same objects.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.subscriptionButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // sourceId is the number given to ClickCallback in the constructor: 1 for mboundView1 and
        // 2 for subscriptionButton. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler.onIconClicked()
                SubscribeToUserHandler handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {

                    // A click that arrives while mHandler is null is dropped without effect.
                    handler.onIconClicked();
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler.onSubscribeClicked()
                SubscribeToUserHandler handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {

                    handler.onSubscribeClicked();
                }
                break;
            }
        }
    }
}
