/*
 * Binds the settings screen's views to a SettingsViewModel and an ActionHandler. It reads the view
 * model's observable fields into text, images and visibility, pushes edited text back through
 * change listeners, and routes 24 clickable views to handler methods. All pending work lives in
 * one bit mask, mDirtyFlags, with one bit per observable field, one for the view model, one for
 * the handler and one for a full invalidate. Setters and onFieldChange set bits under a lock;
 * executeBindings takes and clears them, then refreshes only the views whose bits are set. The
 * constructor ends with invalidateAll, so the first pass attaches every listener and binds every
 * value.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;
import app.ui.listeners.ClickListener;

import com.selrevel.R;
import com.selrevel.core.models.User;
import com.selrevel.core.models.UserAttributes;
import com.selrevel.refactor.selrevel.settings.SettingsViewModel;

import unnamed.ActionHandler;
import unnamed.CollectionsSort;

/**
 * Implements ClickListener.ClickCallback so each ClickCallback built in the constructor can
 * report clicks back here with a numeric source id. View fields such as bioEdit, buttonSave and
 * constrainWithPaypal belong to ActivitySettingsBinding and are filled by the long super call in
 * the private constructor.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements ClickListener.ClickCallback {

    /**
     * Set to null in the static block, so mapBindings is told this layout has no included
     * sub-layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views that have ids but no binding expressions and gives each a slot from 49 to
     * 126 in the bindings array. Slots below 49 are not listed here; the constructor reads them
     * directly, for example slot 0 for the root container and slot 30 for mboundView30.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every slot number must be unique and below 127, the array size passed to mapBindings;
        // adding a view to this table means choosing a free slot and, past 126, raising that size
        // as well.
        sViewsWithIds = new SparseIntArray();
        // For example, the toolbar id goes to slot 49, and the private constructor then reads it
        // back as (Toolbar) bindings[49] when calling super.
        sViewsWithIds.put(R.id.selrevel_toolbar, 49);
        sViewsWithIds.put(R.id.Title, 50);
        sViewsWithIds.put(R.id.root_container, 51);
        sViewsWithIds.put(R.id.constrain_profile, 52);
        sViewsWithIds.put(R.id.guideline_ver_, 53);
        sViewsWithIds.put(R.id.guideline_ver_85, 54);
        sViewsWithIds.put(R.id.guideline_hor_25, 55);
        sViewsWithIds.put(R.id.guideline_ver_50, 56);
        sViewsWithIds.put(R.id.guideline_ver_15, 57);
        sViewsWithIds.put(R.id.guideline_hor_, 58);
        sViewsWithIds.put(R.id.account_settings_title, 59);
        sViewsWithIds.put(R.id.username_holder, 60);
        sViewsWithIds.put(R.id.name_holder, 61);
        sViewsWithIds.put(R.id.last_name_holder, 62);
        sViewsWithIds.put(R.id.website_holder, 63);
        sViewsWithIds.put(R.id.linktree_holder, 64);
        sViewsWithIds.put(R.id.image_linktree, 65);
        sViewsWithIds.put(R.id.title_linktree, 66);
        sViewsWithIds.put(R.id.bio_holder, 67);
        sViewsWithIds.put(R.id.phone_holder, 68);
        sViewsWithIds.put(R.id.birthday_holder, 69);
        sViewsWithIds.put(R.id.guideline_ver_2, 70);
        sViewsWithIds.put(R.id.text_holder_category, 71);
        sViewsWithIds.put(R.id.imageView, 72);
        sViewsWithIds.put(R.id.constrain_account, 73);
        sViewsWithIds.put(R.id.text_title_account, 74);
        sViewsWithIds.put(R.id.image_arrow1, 75);
        sViewsWithIds.put(R.id.image_arrow2, 76);
        sViewsWithIds.put(R.id.image_arrow3, 77);
        sViewsWithIds.put(R.id.constrain_statistics, 78);
        sViewsWithIds.put(R.id.text_message_statitstics, 79);
        sViewsWithIds.put(R.id.text_title_statistics, 80);
        sViewsWithIds.put(R.id.guideline_statistics, 81);
        sViewsWithIds.put(R.id.guideline_statistics2, 82);
        sViewsWithIds.put(R.id.guideline_statistics3, 83);
        sViewsWithIds.put(R.id.guideline_statistics4, 84);
        sViewsWithIds.put(R.id.text_loves_title, 85);
        sViewsWithIds.put(R.id.text_subscribers_title, 86);
        sViewsWithIds.put(R.id.text_likes_title, 87);
        sViewsWithIds.put(R.id.text_followers_title, 88);
        sViewsWithIds.put(R.id.constrain_help, 89);
        sViewsWithIds.put(R.id.text_title_help, 90);
        sViewsWithIds.put(R.id.image_arrow4, 91);
        sViewsWithIds.put(R.id.image_arrow5, 92);
        sViewsWithIds.put(R.id.image_arrow6, 93);
        sViewsWithIds.put(R.id.constrain_revenue, 94);
        sViewsWithIds.put(R.id.text_revenue_title, 95);
        sViewsWithIds.put(R.id.constrain_without_card, 96);
        sViewsWithIds.put(R.id.constrain_background_dot, 97);
        sViewsWithIds.put(R.id.image_single_line, 98);
        sViewsWithIds.put(R.id.text_powered_by, 99);
        sViewsWithIds.put(R.id.image_stripe_logo, 100);
        sViewsWithIds.put(R.id.imageView4, 101);
        sViewsWithIds.put(R.id.imageView5, 102);
        sViewsWithIds.put(R.id.image_credit_cards, 103);
        sViewsWithIds.put(R.id.text_billing_missing, 104);
        sViewsWithIds.put(R.id.text_billing_data2, 105);
        sViewsWithIds.put(R.id.text_button_create, 106);
        sViewsWithIds.put(R.id.image_paypal_empty, 107);
        sViewsWithIds.put(R.id.title_paypal_empty, 108);
        sViewsWithIds.put(R.id.description_paypal_empty, 109);
        sViewsWithIds.put(R.id.image_paypal_pending, 110);
        sViewsWithIds.put(R.id.title_paypal_pending, 111);
        sViewsWithIds.put(R.id.description_paypal_pending, 112);
        sViewsWithIds.put(R.id.text_title, 113);
        sViewsWithIds.put(R.id.separator, 114);
        sViewsWithIds.put(R.id.imageView6, 115);
        sViewsWithIds.put(R.id.imageView7, 116);
        sViewsWithIds.put(R.id.constrain_my_plan, 117);
        sViewsWithIds.put(R.id.guideline_ver_3, 118);
        sViewsWithIds.put(R.id.title_my_plan, 119);
        sViewsWithIds.put(R.id.image_icon_flags, 120);
        sViewsWithIds.put(R.id.text_qty_artist, 121);
        sViewsWithIds.put(R.id.text_month, 122);
        sViewsWithIds.put(R.id.text_feed_desc, 123);
        sViewsWithIds.put(R.id.constrain_logout, 124);
        sViewsWithIds.put(R.id.text_button_logout, 125);
        sViewsWithIds.put(R.id.app_version, 126);
    }
    // views
    @NonNull
    private final ImageView mboundView30;
    /**
     * There is one listener per clickable view. The number in each field name is the source id
     * plus 30, so mCallback39 carries id 9 and lands in case 9 of _internalCallbackOnClick, which
     * calls onVerifyAccountClick.
     */
    @NonNull
    private final View.OnClickListener mCallback39;
    @NonNull
    private final View.OnClickListener mCallback49;
    @NonNull
    private final View.OnClickListener mCallback37;
    @NonNull
    private final View.OnClickListener mCallback38;
    @NonNull
    private final View.OnClickListener mCallback47;
    @NonNull
    private final View.OnClickListener mCallback35;
    @NonNull
    private final View.OnClickListener mCallback36;
    @NonNull
    private final View.OnClickListener mCallback48;
    @NonNull
    private final View.OnClickListener mCallback45;
    @NonNull
    private final View.OnClickListener mCallback33;
    @NonNull
    private final View.OnClickListener mCallback34;
    @NonNull
    private final View.OnClickListener mCallback46;
    @NonNull
    private final View.OnClickListener mCallback43;
    @NonNull
    private final View.OnClickListener mCallback42;
    @NonNull
    private final View.OnClickListener mCallback32;
    @NonNull
    private final View.OnClickListener mCallback44;
    @NonNull
    private final View.OnClickListener mCallback31;
    /**
     * Field order does not follow id order: mCallback52 carries id 22 and is attached to
     * textTitleViewSubs, which leads to onViewSubscriptionsClick.
     */
    @NonNull
    private final View.OnClickListener mCallback52;
    @NonNull
    private final View.OnClickListener mCallback40;
    @NonNull
    private final View.OnClickListener mCallback54;
    @NonNull
    private final View.OnClickListener mCallback41;
    @NonNull
    private final View.OnClickListener mCallback53;
    @NonNull
    private final View.OnClickListener mCallback50;
    /**
     * mCallback51 carries id 21 and is attached to textDraroNia. Together the 24 fields cover
     * every id from 1 to 24 exactly once.
     */
    @NonNull
    private final View.OnClickListener mCallback51;
    // listeners
    // Inverse Binding Event Handlers
    private InverseBindingListener bioEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs whenever bioEdit's text changes and copies the current text into the view model's
        // bio field through m. If no view model has been set yet, or its bio field is null, the
        // edit is not pushed anywhere and stays only in the EditText. This listener is attached
        // only during a full-invalidate pass of executeBindings.
        @Override
        public void onChange() {
            /**
             * Synchronize the String value of EditText with the attribute of ViewModel
             */
            String editableValue = TextViewBindingAdapter.getTextString(bioEdit);
            // mViewModel is read once into a local, so the null check and the field access below
            // both use the same object even if setViewModel swaps it meanwhile.
            SettingsViewModel viewModelBioMutableLiveData = mViewModel;
            if (viewModelBioMutableLiveData != null) {
                q bioAttribute = viewModelBioMutableLiveData.bio;
                if (bioAttribute != null) {
                    // This pushes into the same bio field that executeBindings reads back into
                    // bioEdit under mask 0xa00020, so bioEdit and bio form a two-way pair.
                    bioAttribute.m(editableValue);
                }
            }
        }
    };
    /**
     * Pairs birthdayEdit with the view model's dob field. Text typed here goes into dob, and
     * executeBindings writes dob back into birthdayEdit whenever bit 0x2 is set.
     */
    private InverseBindingListener birthdayEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            /**
             * Synchronize the String value of EditText with the attribute of ViewModel
             */
            String editableValue = TextViewBindingAdapter.getTextString(birthdayEdit);
            // Like the other listeners, this one silently drops the edit when there is no view
            // model, rather than failing.
            SettingsViewModel viewModelDobMutableLiveData = mViewModel;
            if (viewModelDobMutableLiveData != null) {
                q dob = viewModelDobMutableLiveData.dob;
                if (dob != null) {
                    dob.m(editableValue);
                }
            }
        }
    };
    /**
     * Pairs lastNameEdit with lastName. executeBindings refreshes lastNameEdit from that field
     * under mask 0xa00004.
     */
    private InverseBindingListener lastNameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            /**
             * Synchronize the String value of EditText with the attribute of ViewModel
             */
            String editableValue = TextViewBindingAdapter.getTextString(lastNameEdit);
            SettingsViewModel viewModelLastNameMutableLiveData = mViewModel;
            if (viewModelLastNameMutableLiveData != null) {
                q lastName = viewModelLastNameMutableLiveData.lastName;
                if (lastName != null) {
                    lastName.m(editableValue);
                }
            }
        }
    };
    /**
     * Pairs nameEdit with firstName. executeBindings refreshes nameEdit from that field under mask
     * 0xa02000.
     */
    private InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            /**
             * Synchronize the String value of EditText with the attribute of ViewModel
             */
            String editableValue = TextViewBindingAdapter.getTextString(nameEdit);
            SettingsViewModel viewModelFirstNameMutableLiveData = mViewModel;
            if (viewModelFirstNameMutableLiveData != null) {
                q firstName = viewModelFirstNameMutableLiveData.firstName;
                if (firstName != null) {
                    firstName.m(editableValue);
                }
            }
        }
    };
    /**
     * Unlike the flat listeners, this one walks three levels: the view model, then the user value,
     * then its attributes. It stops at the first null, so no edit is stored until a User with
     * attributes has been loaded.
     */
    private InverseBindingListener phoneEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            /**
             * Synchronize the String value of EditText with the attribute of ViewModel
             */
            String editableValue = TextViewBindingAdapter.getTextString(phoneEdit);
            SettingsViewModel viewModelUserMutableLiveData = mViewModel;
            if (viewModelUserMutableLiveData != null) {
                q viewModelUser = viewModelUserMutableLiveData.user;
                if (viewModelUser != null) {
                    // The value returned by d() is cast to User, so any other type held in the
                    // user field would throw a ClassCastException here.
                    User userMutableLiveData = (User) viewModelUser.d();
                    if (userMutableLiveData != null) {
                        UserAttributes userAttributesMutableLiveData = userMutableLiveData.getAttributes();
                        if (userAttributesMutableLiveData != null) {
                            userAttributesMutableLiveData.setBio(editableValue);
                        }
                    }
                }
            }
        }
    };
    /**
     * Pairs usernameEdit with username. executeBindings refreshes usernameEdit from that field
     * under mask 0xa08000.
     */
    private InverseBindingListener usernameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            /**
             * Synchronize the String value of EditText with the attribute of ViewModel
             */
            String editableValue = TextViewBindingAdapter.getTextString(usernameEdit);
            SettingsViewModel viewModelUsernameMutableLiveData = mViewModel;
            if (viewModelUsernameMutableLiveData != null) {
                q username = viewModelUsernameMutableLiveData.username;
                if (username != null) {
                    username.m(editableValue);
                }
            }
        }
    };
    /**
     * Pairs websiteEdit with website. executeBindings refreshes websiteEdit from that field under
     * mask 0xb00000, which is 0x800000, 0x200000 and 0x100000 combined.
     */
    private InverseBindingListener websiteEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            /**
             * Synchronize the String value of EditText with the attribute of ViewModel
             */
            String editableValue = TextViewBindingAdapter.getTextString(websiteEdit);
            SettingsViewModel viewModelWebsiteMutableLiveData = mViewModel;
            if (viewModelWebsiteMutableLiveData != null) {
                q website = viewModelWebsiteMutableLiveData.website;
                if (website != null) {
                    website.m(editableValue);
                }
            }
        }
    };

    /**
     * mapBindings fills a 127-slot array of views from root, using sIncludes and sViewsWithIds.
     * The private constructor then casts those slots to typed views.
     */
    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 127, sIncludes, sViewsWithIds));
    }
    /**
     * The 21 passed to super equals the number of observable field indexes, 0 to 20, used by
     * updateLiveDataRegistration and onFieldChange. Each cast below must match the real type of
     * the view in that slot, or construction throws a ClassCastException.
     */
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 21
            , (TextView) bindings[50]
            , (TextView) bindings[59]
            , (TextView) bindings[126]
            , (EditText) bindings[11]
            , (TextView) bindings[67]
            , (EditText) bindings[13]
            , (TextView) bindings[69]
            , (TextView) bindings[2]
            , (ImageView) bindings[37]
            , (ImageView) bindings[47]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[73]
            , (ConstraintLayout) bindings[97]
            , (ConstraintLayout) bindings[36]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[89]
            , (ConstraintLayout) bindings[124]
            , (ConstraintLayout) bindings[117]
            , (ConstraintLayout) bindings[38]
            , (ConstraintLayout) bindings[39]
            , (ConstraintLayout) bindings[52]
            , (ConstraintLayout) bindings[94]
            , (ConstraintLayout) bindings[78]
            , (ConstraintLayout) bindings[31]
            , (ConstraintLayout) bindings[40]
            , (RelativeLayout) bindings[96]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[109]
            , (TextView) bindings[112]
            , (Toolbar) bindings[49]
            , (Guideline) bindings[58]
            , (Guideline) bindings[55]
            , (Guideline) bindings[81]
            , (Guideline) bindings[82]
            , (Guideline) bindings[83]
            , (Guideline) bindings[84]
            , (Guideline) bindings[53]
            , (Guideline) bindings[57]
            , (Guideline) bindings[70]
            , (Guideline) bindings[118]
            , (Guideline) bindings[56]
            , (Guideline) bindings[54]
            , (ImageView) bindings[75]
            , (ImageView) bindings[76]
            , (ImageView) bindings[77]
            , (ImageView) bindings[91]
            , (ImageView) bindings[92]
            , (ImageView) bindings[93]
            , (ImageView) bindings[3]
            , (ImageView) bindings[103]
            , (ImageView) bindings[120]
            , (ImageView) bindings[65]
            , (ImageView) bindings[107]
            , (ImageView) bindings[110]
            , (ImageView) bindings[4]
            , (ImageView) bindings[98]
            , (ImageView) bindings[100]
            , (ImageView) bindings[72]
            , (ImageView) bindings[101]
            , (ImageView) bindings[102]
            , (ImageView) bindings[115]
            , (ImageView) bindings[116]
            , (EditText) bindings[8]
            , (TextView) bindings[62]
            , (CardView) bindings[10]
            , (TextView) bindings[64]
            , (EditText) bindings[7]
            , (TextView) bindings[61]
            , (EditText) bindings[12]
            , (TextView) bindings[68]
            , (ConstraintLayout) bindings[51]
            , (ImageView) bindings[114]
            , (TextView) bindings[105]
            , (TextView) bindings[104]
            , (TextView) bindings[106]
            , (TextView) bindings[18]
            , (TextView) bindings[27]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[125]
            , (TextView) bindings[22]
            , (TextView) bindings[16]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[35]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[5]
            , (TextView) bindings[48]
            , (TextView) bindings[42]
            , (TextView) bindings[123]
            , (TextView) bindings[26]
            , (TextView) bindings[88]
            , (TextView) bindings[15]
            , (TextView) bindings[71]
            , (TextView) bindings[44]
            , (TextView) bindings[25]
            , (TextView) bindings[87]
            , (TextView) bindings[23]
            , (TextView) bindings[85]
            , (TextView) bindings[79]
            , (TextView) bindings[43]
            , (TextView) bindings[122]
            , (TextView) bindings[41]
            , (TextView) bindings[99]
            , (TextView) bindings[46]
            , (TextView) bindings[121]
            , (TextView) bindings[95]
            , (TextView) bindings[24]
            , (TextView) bindings[86]
            , (TextView) bindings[113]
            , (TextView) bindings[74]
            , (TextView) bindings[90]
            , (TextView) bindings[80]
            , (TextView) bindings[45]
            , (TextView) bindings[66]
            , (TextView) bindings[119]
            , (TextView) bindings[108]
            , (TextView) bindings[111]
            , (EditText) bindings[6]
            , (TextView) bindings[60]
            , (EditText) bindings[9]
            , (TextView) bindings[63]
        );
        // initialize components
        bioEdit.setTag(null);
        // Each bound view's tag is reset to null once the view has been taken from the bindings
        // array. The same step is repeated for every view this class binds.
        birthdayEdit.setTag(null);
        buttonChangeCover.setTag(null);
        buttonCreateBilling.setTag(null);
        buttonLogout.setTag(null);
        buttonSave.setTag(null);
        constrainCardEmpty.setTag(null);
        constrainCategory.setTag(null);
        constrainPaypalEmpty.setTag(null);
        constrainPaypalPending.setTag(null);
        constrainWithCard.setTag(null);
        constrainWithPaypal.setTag(null);
        container.setTag(null);
        imageCover.setTag(null);
        imageProfile.setTag(null);
        lastNameEdit.setTag(null);
        linktreeButton.setTag(null);
        // mboundView30 is the one bound view kept in this class rather than in the base. Its
        // visibility follows showDelete, and its click goes to id 16, which calls
        // onDeleteIconClick.
        this.mboundView30 = (ImageView) bindings[30];
        this.mboundView30.setTag(null);
        nameEdit.setTag(null);
        phoneEdit.setTag(null);
        textButtonEditEmail.setTag(null);
        textButtonFaq.setTag(null);
        textButtonImportContentInstagram.setTag(null);
        textButtonImportContentTiktok.setTag(null);
        textButtonNotificationSetting.setTag(null);
        textButtonPassword.setTag(null);
        textButtonPrivacy.setTag(null);
        textButtonSupport.setTag(null);
        textButtonUsername.setTag(null);
        textButtonVerifyAccount.setTag(null);
        textCardModify.setTag(null);
        textCardName.setTag(null);
        textCardNumber.setTag(null);
        textCardType.setTag(null);
        textChangeProfile.setTag(null);
        textDeleteAccount.setTag(null);
        textEmail.setTag(null);
        textFollowers.setTag(null);
        textHintCategory.setTag(null);
        textDraroNia.setTag(null);
        textLikes.setTag(null);
        textLoves.setTag(null);
        textModify.setTag(null);
        textName.setTag(null);
        textQty.setTag(null);
        textSubscribers.setTag(null);
        textTitleViewSubs.setTag(null);
        usernameEdit.setTag(null);
        websiteEdit.setTag(null);
        // setRootTag ties this binding to root, once all views have been pulled out of the
        // bindings array.
        setRootTag(root);
        // listeners
        mCallback39 = new ClickListener(this, 9);
        mCallback49 = new ClickListener(this, 19);
        mCallback37 = new ClickListener(this, 7);
        mCallback38 = new ClickListener(this, 8);
        mCallback47 = new ClickListener(this, 17);
        mCallback35 = new ClickListener(this, 5);
        mCallback36 = new ClickListener(this, 6);
        mCallback48 = new ClickListener(this, 18);
        mCallback45 = new ClickListener(this, 15);
        mCallback33 = new ClickListener(this, 3);
        mCallback34 = new ClickListener(this, 4);
        mCallback46 = new ClickListener(this, 16);
        mCallback43 = new ClickListener(this, 13);
        mCallback42 = new ClickListener(this, 12);
        mCallback32 = new ClickListener(this, 2);
        mCallback44 = new ClickListener(this, 14);
        mCallback31 = new ClickListener(this, 1);
        mCallback52 = new ClickListener(this, 22);
        mCallback40 = new ClickListener(this, 10);
        mCallback54 = new ClickListener(this, 24);
        mCallback41 = new ClickListener(this, 11);
        mCallback53 = new ClickListener(this, 23);
        mCallback50 = new ClickListener(this, 20);
        mCallback51 = new ClickListener(this, 21);
        // This must stay last. It marks everything dirty and requests a rebind, and that first
        // executeBindings attaches the listener fields, so they must already be assigned by this
        // point.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to exactly 0x800000, flag 23, instead of OR-ing it in. That bit appears in
     * every update mask in executeBindings, so it already implies every other field bit. It also
     * replaces the all-ones starting value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        // requestRebind schedules executeBindings, which consumes the bit set just above.
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set. That includes the handler bit 0x400000, even
     * though executeBindings binds nothing from it.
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
     * Variable id 17 is the view model and 6 is the handler, the same ids the setters pass to
     * notifyPropertyChanged. Any other id leaves all state unchanged and returns false. An object
     * of the wrong type for a known id throws a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else if (6 == variableId) {
            setHandler((ActionHandler) variable);
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    /**
     * Sets flag 21, 0x200000. Every field mask in executeBindings contains that bit, so a new view
     * model makes the next pass re-read and re-register all 21 observable fields and refresh
     * textName. Passing null has the same effect, and the views are then bound with null or
     * default values.
     */
    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        // Notifies observers of variable 17 before the rebind is requested, so they see the new
        // mViewModel already in place.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Sets flag 22, but no mask in executeBindings includes 0x400000. The click cases read
     * mHandler at the moment of each click, so a new handler takes effect on the next click
     * without re-attaching any listener.
     */
    @Override
    public void setHandler(@Nullable ActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * localFieldId is the index passed to updateLiveDataRegistration, so case 4 handles the user
     * field registered with index 4. Each helper sets the bit listed in the flag mapping; for
     * example, case 11 sets 0x800 for emailPaypal. Indexes outside 0 to 20 fall through and return
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLikes((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDob((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelLastName((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowCreatePaymentPaypal((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelUser((LiveData<User>) object, fieldId);
            case 5 :
                return onChangeViewModelBio((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelLoves((LiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelUserCategories((LiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelSubscriptions((LiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelShowDelete((LiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelSubscribers((LiveData<String>) object, fieldId);
            case 11 :
                return onChangeViewModelEmailPaypal((LiveData<String>) object, fieldId);
            case 12 :
                return onChangeViewModelShowCreatePaymentStripe((LiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelFirstName((LiveData<String>) object, fieldId);
            case 14 :
                return onChangeViewModelCardNumber((LiveData<String>) object, fieldId);
            case 15 :
                return onChangeViewModelUsername((LiveData<String>) object, fieldId);
            case 16 :
                return onChangeViewModelShowPendingPaypal((LiveData<Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelCardName((LiveData<String>) object, fieldId);
            case 18 :
                return onChangeViewModelFollowers((LiveData<String>) object, fieldId);
            case 19 :
                return onChangeViewModelCardType((LiveData<String>) object, fieldId);
            case 20 :
                return onChangeViewModelWebsite((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change. The helper marks bit 0x1 and returns true, and the next
     * executeBindings refreshes textLikes because its mask 0xa00001 contains that bit. Any other
     * fieldId leaves the flags alone and returns false.
     */
    private boolean onChangeViewModelLikes(LiveData<String> ViewModelLikes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the dob group: it reloads the dob value and rewrites birthdayEdit on the next
     * pass.
     */
    private boolean onChangeViewModelDob(LiveData<String> ViewModelDob, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(LiveData<String> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCreatePaymentPaypal(LiveData<Boolean> ViewModelShowCreatePaymentPaypal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the user group. It re-reads the user value and its attributes, and rebinds
     * the cover and avatar images together.
     */
    private boolean onChangeViewModelUser(LiveData<User> ViewModelUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBio(LiveData<String> ViewModelBio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoves(LiveData<String> ViewModelLoves, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserCategories(LiveData<String> ViewModelUserCategories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptions(LiveData<String> ViewModelSubscriptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * showDelete is cast to LiveData rather than LiveData, but its bit handling is
     * the same. Bit 0x200 controls mboundView30's visibility.
     */
    private boolean onChangeViewModelShowDelete(LiveData<Boolean> ViewModelShowDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscribers(LiveData<String> ViewModelSubscribers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 appears in two masks, 0xa10800 and 0xa00800. One emailPaypal change therefore
     * refreshes both textEmail and the PayPal account panel's visibility.
     */
    private boolean onChangeViewModelEmailPaypal(LiveData<String> ViewModelEmailPaypal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 controls only constrainCardEmpty's visibility, through mask 0xa01000.
     */
    private boolean onChangeViewModelShowCreatePaymentStripe(LiveData<Boolean> ViewModelShowCreatePaymentStripe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(LiveData<String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 updates both textCardNumber and constrainWithCard's visibility, because both are
     * derived from the same card number string.
     */
    private boolean onChangeViewModelCardNumber(LiveData<String> ViewModelCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(LiveData<String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 appears in 0xa10000 and 0xa10800. A pending-status change therefore updates both
     * constrainPaypalPending and constrainWithPaypal.
     */
    private boolean onChangeViewModelShowPendingPaypal(LiveData<Boolean> ViewModelShowPendingPaypal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardName(LiveData<String> ViewModelCardName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowers(LiveData<String> ViewModelFollowers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardType(LiveData<String> ViewModelCardType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebsite(LiveData<String> ViewModelWebsite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two stages. First it reads the dirty observable fields, registers them for change
     * events, and derives strings, booleans and visibilities into locals. Then it writes to the
     * views only where a mask matches. The local dirtyFlags copy also gains higher bits, from
     * 0x1000000 up, that record which way each boolean branch went.
     */
    @Override
    public void executeBindings() {
        // The flags are taken and zeroed inside one locked step. A change that arrives while views
        // are being written therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelUserAttributesCover = null;
        String viewModelUserAttributesAvatar = null;
        String viewModelUserAttributesBio = null;
        String viewModelLikesJavaLangStringGetValue = null;
        String viewModelDobJavaLangStringGetValue = null;
        String viewModelLastNameJavaLangStringGetValue = null;
        String viewModelBioJavaLangStringGetValue = null;
        String viewModelLovesJavaLangStringGetValue = null;
        String viewModelUserCategoriesJavaLangStringGetValue = null;
        String viewModelSubscriptionsJavaLangStringGetValue = null;
        String viewModelSubscribersJavaLangStringGetValue = null;
        String viewModelFullNameUser = null;
        String viewModelEmailPaypalJavaLangStringGetValue = null;
        String viewModelFirstNameJavaLangStringGetValue = null;
        String viewModelCardNumberJavaLangStringGetValue = null;
        String viewModelUsernameJavaLangStringGetValue = null;
        String viewModelCardNameJavaLangStringGetValue = null;
        String viewModelFollowersJavaLangStringGetValue = null;
        String viewModelCardTypeJavaLangStringGetValue = null;
        String viewModelWebsiteJavaLangStringGetValue = null;
        Boolean viewModelShowCreatePaymentPaypalGetValue = null;
        Boolean viewModelShowDeleteGetValue = null;
        Boolean viewModelShowCreatePaymentStripeGetValue = null;
        Boolean viewModelShowPendingPaypalGetValue = null;
        boolean viewModelShowCreatePaymentPaypalSafeUnbox = false;
        boolean viewModelShowDeleteSafeUnbox = false;
        boolean viewModelShowCreatePaymentStripeSafeUnbox = false;
        boolean viewModelShowPendingPaypalSafeUnbox = false;
        boolean viewModelEmailPaypalJavaLangStringGetValueIsEmpty = false;
        boolean viewModelEmailPaypalNotEmpty = false;
        boolean viewModelCardNumberJavaLangStringGetValueIsEmpty = false;
        boolean viewModelShowPendingPaypalNotPending = false;
        boolean viewModelShowPaypalAccount = false;
        int viewModelShowCreatePaymentPaypalGetValueBooleanViewVISIBLEViewGONE = 0;
        int viewModelShowDeleteGetValueBooleanViewVISIBLEViewGONE = 0;
        int viewModelShowCreatePaymentStripeGetValueBooleanViewVISIBLEViewGONE = 0;
        int viewModelCardNumberJavaLangStringGetValueIsEmptyViewGONEViewVISIBLE = 0;
        int viewModelShowPendingPaypalGetValueBooleanViewVISIBLEViewGONE = 0;
        int viewModelShowPaypalAccountViewVISIBLEViewGONE = 0;
        User viewModelUserGetValue = null;
        UserAttributes viewModelUserAttributes = null;
        q viewModelLikes = null;
        q viewModelDob = null;
        q viewModelLastName = null;
        q viewModelShowCreatePaymentPaypal = null;
        q viewModelUser = null;
        q viewModelBio = null;
        q viewModelLoves = null;
        q viewModelUserCategories = null;
        q viewModelSubscriptions = null;
        q viewModelShowDelete = null;
        q viewModelSubscribers = null;
        q viewModelEmailPaypal = null;
        q viewModelShowCreatePaymentStripe = null;
        q viewModelFirstName = null;
        q viewModelCardNumber = null;
        q viewModelUsername = null;
        q viewModelShowPendingPaypal = null;
        q viewModelCardName = null;
        q viewModelFollowers = null;
        q viewModelCardType = null;
        q viewModelWebsite = null;
        // mViewModel is read once, so the whole pass uses one view model even if setViewModel runs
        // on another thread during binding.
        SettingsViewModel viewModel = mViewModel;

        // 0xbfffff covers flags 0 to 21 and 23 but not 22. A handler-only change therefore skips
        // all value reading.
        if ((dirtyFlags & 0xbfffffL) != 0) {
            // Each group mask is the field's own bit plus 0x200000 for the view model and 0x800000
            // for a full invalidate. For example, 0xa00001 = 0x800000 | 0x200000 | 0x1, so likes
            // is re-read on its own change, on a new view model, or on invalidateAll.
            if ((dirtyFlags & 0xa00001L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.likes
                        viewModelLikes = viewModel.likes;
                    }
                    // Registration runs even when the field is null, which replaces whatever was
                    // registered at index 0 by an earlier view model. The index must match the
                    // onFieldChange case that handles this field.
                    updateLiveDataRegistration(0, viewModelLikes);


                    // When the field is null, the string stays null, and textLikes is later set
                    // with null.
                    if (viewModelLikes != null) {
                        // read ViewModel.likes.getValue()
                        viewModelLikesJavaLangStringGetValue = (String) viewModelLikes.d();
                    }
            }
            if ((dirtyFlags & 0xa00002L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.dob
                        viewModelDob = viewModel.dob;
                    }
                    updateLiveDataRegistration(1, viewModelDob);


                    if (viewModelDob != null) {
                        // read ViewModel.dob.getValue()
                        viewModelDobJavaLangStringGetValue = (String) viewModelDob.d();
                    }
            }
            if ((dirtyFlags & 0xa00004L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.lastName
                        viewModelLastName = viewModel.lastName;
                    }
                    updateLiveDataRegistration(2, viewModelLastName);


                    if (viewModelLastName != null) {
                        // read ViewModel.lastName.getValue()
                        viewModelLastNameJavaLangStringGetValue = (String) viewModelLastName.d();
                    }
            }
            if ((dirtyFlags & 0xa00008L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showCreatePaymentPaypal
                        viewModelShowCreatePaymentPaypal = viewModel.showCreatePaymentPaypal;
                    }
                    // Index 3 pairs with onChangeViewModelShowCreatePaymentPaypal, which sets bit
                    // 0x8 and so reopens this same group.
                    updateLiveDataRegistration(3, viewModelShowCreatePaymentPaypal);


                    if (viewModelShowCreatePaymentPaypal != null) {
                        // read ViewModel.showCreatePaymentPaypal.getValue()
                        viewModelShowCreatePaymentPaypalGetValue = (Boolean) viewModelShowCreatePaymentPaypal.d();
                    }


                    // read BooleanUtil.safeUnbox(ViewModel.showCreatePaymentPaypal.getValue())
                    viewModelShowCreatePaymentPaypalSafeUnbox = ViewDataBinding.safeUnbox(viewModelShowCreatePaymentPaypalGetValue);
                // The bits set here, 0x20000000 or 0x10000000, live only in the local copy and
                // record which branch the boolean took. Nothing later in this pass tests them.
                if((dirtyFlags & 0xa00008L) != 0) {
                    if(viewModelShowCreatePaymentPaypalSafeUnbox) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read BooleanUtil.safeUnbox(ViewModel.showCreatePaymentPaypal.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowCreatePaymentPaypalGetValueBooleanViewVISIBLEViewGONE = ((viewModelShowCreatePaymentPaypalSafeUnbox) ? (View.VISIBLE) : (View.GONE));
            }
            // The user group fills three attribute strings at once. A null at any step, whether
            // view model, field, value or attributes, leaves all three null for the views below.
            if ((dirtyFlags & 0xa00010L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.user
                        viewModelUser = viewModel.user;
                    }
                    // Index 4 pairs with onChangeViewModelUser, which sets bit 0x10 and so reopens
                    // this group.
                    updateLiveDataRegistration(4, viewModelUser);


                    if (viewModelUser != null) {
                        // read ViewModel.user.getValue()
                        viewModelUserGetValue = (User) viewModelUser.d();
                    }
                    // getAttributes is called only on a non-null User, and its result is checked
                    // again before the three getters are read.
                    if (viewModelUserGetValue != null) {
                        // read ViewModel.user.getValue().getAttributes()
                        viewModelUserAttributes = viewModelUserGetValue.getAttributes();
                    }


                    if (viewModelUserAttributes != null) {
                        // read ViewModel.user.getValue().getAttributes().getAvatar()
                        viewModelUserAttributesAvatar = viewModelUserAttributes.getAvatar();
                        // read ViewModel.user.getValue().getAttributes().getBio()
                        viewModelUserAttributesBio = viewModelUserAttributes.getBio();
                        // read ViewModel.user.getValue().getAttributes().getCover()
                        viewModelUserAttributesCover = viewModelUserAttributes.getCover();
                    }
            }
            if ((dirtyFlags & 0xa00020L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.bio
                        viewModelBio = viewModel.bio;
                    }
                    updateLiveDataRegistration(5, viewModelBio);


                    if (viewModelBio != null) {
                        // read ViewModel.bio.getValue()
                        viewModelBioJavaLangStringGetValue = (String) viewModelBio.d();
                    }
            }
            if ((dirtyFlags & 0xa00040L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.loves
                        viewModelLoves = viewModel.loves;
                    }
                    updateLiveDataRegistration(6, viewModelLoves);


                    if (viewModelLoves != null) {
                        // read ViewModel.loves.getValue()
                        viewModelLovesJavaLangStringGetValue = (String) viewModelLoves.d();
                    }
            }
            if ((dirtyFlags & 0xa00080L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.userCategories
                        viewModelUserCategories = viewModel.userCategories;
                    }
                    updateLiveDataRegistration(7, viewModelUserCategories);


                    if (viewModelUserCategories != null) {
                        // read ViewModel.userCategories.getValue()
                        viewModelUserCategoriesJavaLangStringGetValue = (String) viewModelUserCategories.d();
                    }
            }
            if ((dirtyFlags & 0xa00100L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.subscriptions
                        viewModelSubscriptions = viewModel.subscriptions;
                    }
                    updateLiveDataRegistration(8, viewModelSubscriptions);


                    if (viewModelSubscriptions != null) {
                        // read ViewModel.subscriptions.getValue()
                        viewModelSubscriptionsJavaLangStringGetValue = (String) viewModelSubscriptions.d();
                    }
            }
            if ((dirtyFlags & 0xa00200L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showDelete
                        viewModelShowDelete = viewModel.showDelete;
                    }
                    // Index 9 is the only registration that pairs with an LiveData cast in
                    // onFieldChange; every other index is cast to LiveData.
                    updateLiveDataRegistration(9, viewModelShowDelete);


                    if (viewModelShowDelete != null) {
                        // read ViewModel.showDelete.getValue()
                        viewModelShowDeleteGetValue = (Boolean) viewModelShowDelete.d();
                    }


                    // read BooleanUtil.safeUnbox(ViewModel.showDelete.getValue())
                    viewModelShowDeleteSafeUnbox = ViewDataBinding.safeUnbox(viewModelShowDeleteGetValue);
                if((dirtyFlags & 0xa00200L) != 0) {
                    if(viewModelShowDeleteSafeUnbox) {
                            // As with the other boolean groups, 0x2000000000 or 0x1000000000 only
                            // records the branch taken in the local copy.
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read BooleanUtil.safeUnbox(ViewModel.showDelete.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowDeleteGetValueBooleanViewVISIBLEViewGONE = ((viewModelShowDeleteSafeUnbox) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xa00400L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.subscribers
                        viewModelSubscribers = viewModel.subscribers;
                    }
                    updateLiveDataRegistration(10, viewModelSubscribers);


                    if (viewModelSubscribers != null) {
                        // read ViewModel.subscribers.getValue()
                        viewModelSubscribersJavaLangStringGetValue = (String) viewModelSubscribers.d();
                    }
            }
            // The full name depends only on the view model and full-invalidate bits, not on the
            // user bit 0x10. textName is therefore refreshed only when a view model is set or
            // invalidateAll runs. The value comes from a static call on SettingsViewModel, made
            // only while a view model is present.
            if ((dirtyFlags & 0xa00000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.fullNameUser
                        viewModelFullNameUser = SettingsViewModel.getFullName();
                    }
            }
            // This mask also includes showPendingPaypal's bit 0x10000, so the e-mail is re-read
            // whenever the pending status changes. The PayPal account panel's visibility needs
            // both values in the same pass.
            if ((dirtyFlags & 0xa10800L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.emailPaypal
                        viewModelEmailPaypal = viewModel.emailPaypal;
                    }
                    // Index 11 pairs with onChangeViewModelEmailPaypal.
                    updateLiveDataRegistration(11, viewModelEmailPaypal);


                    if (viewModelEmailPaypal != null) {
                        // read ViewModel.emailPaypal.getValue()
                        viewModelEmailPaypalJavaLangStringGetValue = (String) viewModelEmailPaypal.d();
                    }


                    if (viewModelEmailPaypalJavaLangStringGetValue != null) {
                        // read ViewModel.emailPaypal.getValue().isEmpty()
                        viewModelEmailPaypalJavaLangStringGetValueIsEmpty = viewModelEmailPaypalJavaLangStringGetValue.isEmpty();
                    }


                    // read !ViewModel.emailPaypal.getValue().isEmpty()
                    viewModelEmailPaypalNotEmpty = !viewModelEmailPaypalJavaLangStringGetValueIsEmpty;
                // 0x4000000 records an empty e-mail and 0x8000000 a non-empty one. The 0x8000000
                // bit is tested after the batch to decide whether the pending status must be read
                // for the PayPal account panel.
                if((dirtyFlags & 0xa10800L) != 0) {
                    if(viewModelEmailPaypalJavaLangStringGetValueIsEmpty) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xa01000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showCreatePaymentStripe
                        viewModelShowCreatePaymentStripe = viewModel.showCreatePaymentStripe;
                    }
                    updateLiveDataRegistration(12, viewModelShowCreatePaymentStripe);


                    if (viewModelShowCreatePaymentStripe != null) {
                        // read ViewModel.showCreatePaymentStripe.getValue()
                        viewModelShowCreatePaymentStripeGetValue = (Boolean) viewModelShowCreatePaymentStripe.d();
                    }


                    // read BooleanUtil.safeUnbox(ViewModel.showCreatePaymentStripe.getValue())
                    viewModelShowCreatePaymentStripeSafeUnbox = ViewDataBinding.safeUnbox(viewModelShowCreatePaymentStripeGetValue);
                // 0x2000000 or 0x1000000 records the Stripe branch taken; these bits are not
                // tested again.
                if((dirtyFlags & 0xa01000L) != 0) {
                    if(viewModelShowCreatePaymentStripeSafeUnbox) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read BooleanUtil.safeUnbox(ViewModel.showCreatePaymentStripe.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowCreatePaymentStripeGetValueBooleanViewVISIBLEViewGONE = ((viewModelShowCreatePaymentStripeSafeUnbox) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xa02000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.firstName
                        viewModelFirstName = viewModel.firstName;
                    }
                    updateLiveDataRegistration(13, viewModelFirstName);


                    if (viewModelFirstName != null) {
                        // read ViewModel.firstName.getValue()
                        viewModelFirstNameJavaLangStringGetValue = (String) viewModelFirstName.d();
                    }
            }
            // The card number drives two views, so its emptiness is computed here once and reused
            // by both.
            if ((dirtyFlags & 0xa04000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.cardNumber
                        viewModelCardNumber = viewModel.cardNumber;
                    }
                    updateLiveDataRegistration(14, viewModelCardNumber);


                    if (viewModelCardNumber != null) {
                        // read ViewModel.cardNumber.getValue()
                        viewModelCardNumberJavaLangStringGetValue = (String) viewModelCardNumber.d();
                    }


                    if (viewModelCardNumberJavaLangStringGetValue != null) {
                        // read ViewModel.cardNumber.getValue().isEmpty()
                        viewModelCardNumberJavaLangStringGetValueIsEmpty = viewModelCardNumberJavaLangStringGetValue.isEmpty();
                    }
                // 0x80000000 marks an empty card number and 0x40000000 a non-empty one. These are
                // only recorded in the local copy.
                if((dirtyFlags & 0xa04000L) != 0) {
                    if(viewModelCardNumberJavaLangStringGetValueIsEmpty) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read ViewModel.cardNumber.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelCardNumberJavaLangStringGetValueIsEmptyViewGONEViewVISIBLE = ((viewModelCardNumberJavaLangStringGetValueIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xa08000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.username
                        viewModelUsername = viewModel.username;
                    }
                    updateLiveDataRegistration(15, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read ViewModel.username.getValue()
                        viewModelUsernameJavaLangStringGetValue = (String) viewModelUsername.d();
                    }
            }
            // This group feeds constrainPaypalPending directly. The post-batch block below reads
            // the same field again for the PayPal account panel.
            if ((dirtyFlags & 0xa10000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showPendingPaypal
                        viewModelShowPendingPaypal = viewModel.showPendingPaypal;
                    }
                    // Index 16 pairs with onChangeViewModelShowPendingPaypal, which sets bit
                    // 0x10000.
                    updateLiveDataRegistration(16, viewModelShowPendingPaypal);


                    if (viewModelShowPendingPaypal != null) {
                        // read ViewModel.showPendingPaypal.getValue()
                        viewModelShowPendingPaypalGetValue = (Boolean) viewModelShowPendingPaypal.d();
                    }


                    // read BooleanUtil.safeUnbox(ViewModel.showPendingPaypal.getValue())
                    viewModelShowPendingPaypalSafeUnbox = ViewDataBinding.safeUnbox(viewModelShowPendingPaypalGetValue);
                if((dirtyFlags & 0xa10000L) != 0) {
                    if(viewModelShowPendingPaypalSafeUnbox) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read BooleanUtil.safeUnbox(ViewModel.showPendingPaypal.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowPendingPaypalGetValueBooleanViewVISIBLEViewGONE = ((viewModelShowPendingPaypalSafeUnbox) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xa20000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.cardName
                        viewModelCardName = viewModel.cardName;
                    }
                    updateLiveDataRegistration(17, viewModelCardName);


                    if (viewModelCardName != null) {
                        // read ViewModel.cardName.getValue()
                        viewModelCardNameJavaLangStringGetValue = (String) viewModelCardName.d();
                    }
            }
            if ((dirtyFlags & 0xa40000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.followers
                        viewModelFollowers = viewModel.followers;
                    }
                    updateLiveDataRegistration(18, viewModelFollowers);


                    if (viewModelFollowers != null) {
                        // read ViewModel.followers.getValue()
                        viewModelFollowersJavaLangStringGetValue = (String) viewModelFollowers.d();
                    }
            }
            if ((dirtyFlags & 0xa80000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.cardType
                        viewModelCardType = viewModel.cardType;
                    }
                    updateLiveDataRegistration(19, viewModelCardType);


                    if (viewModelCardType != null) {
                        // read ViewModel.cardType.getValue()
                        viewModelCardTypeJavaLangStringGetValue = (String) viewModelCardType.d();
                    }
            }
            // Website uses mask 0xb00000, which is its own bit 0x100000 plus the view-model and
            // full-invalidate bits.
            if ((dirtyFlags & 0xb00000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.website
                        viewModelWebsite = viewModel.website;
                    }
                    updateLiveDataRegistration(20, viewModelWebsite);


                    if (viewModelWebsite != null) {
                        // read ViewModel.website.getValue()
                        viewModelWebsiteJavaLangStringGetValue = (String) viewModelWebsite.d();
                    }
            }
        }
        // batch finished

        // only evaluated when the PayPal e-mail is not empty
        if ((dirtyFlags & 0x8000000L) != 0) {

                // This block runs only when the e-mail branch above set 0x8000000, that is when
                // the PayPal e-mail is not empty. It reads the pending flag again to derive
                // viewModelShowPaypalAccount.
                if (viewModel != null) {
                    // read ViewModel.showPendingPaypal
                    viewModelShowPendingPaypal = viewModel.showPendingPaypal;
                }
                // This registers the same field at index 16 again. When the 0xa10000 group also
                // ran in this pass, the result is the same registration as before.
                updateLiveDataRegistration(16, viewModelShowPendingPaypal);


                if (viewModelShowPendingPaypal != null) {
                    // read ViewModel.showPendingPaypal.getValue()
                    viewModelShowPendingPaypalGetValue = (Boolean) viewModelShowPendingPaypal.d();
                }


                // read BooleanUtil.safeUnbox(ViewModel.showPendingPaypal.getValue())
                viewModelShowPendingPaypalSafeUnbox = ViewDataBinding.safeUnbox(viewModelShowPendingPaypalGetValue);
            // This mask check is the same as in the 0xa10000 group. It records 0x800000000 or
            // 0x400000000 again, and nothing tests those bits afterwards.
            if((dirtyFlags & 0xa10000L) != 0) {
                if(viewModelShowPendingPaypalSafeUnbox) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }

                // read !BooleanUtil.safeUnbox(ViewModel.showPendingPaypal.getValue())
                viewModelShowPendingPaypalNotPending = !viewModelShowPendingPaypalSafeUnbox;
        }

        // Worked cases: with a non-empty e-mail and pending false, notPending is true, so
        // showPaypalAccount is true and the panel is VISIBLE. With pending true, the panel is
        // GONE. With an empty e-mail, the block above is skipped and the result is false whatever
        // the pending flag holds.
        if ((dirtyFlags & 0xa10800L) != 0) {

                // read !ViewModel.emailPaypal.getValue().isEmpty() ? !BooleanUtil.safeUnbox(ViewModel.showPendingPaypal.getValue()) : false
                viewModelShowPaypalAccount = ((viewModelEmailPaypalNotEmpty) ? (viewModelShowPendingPaypalNotPending) : (false));
            // 0x200000000 or 0x100000000 records the final branch taken; nothing reads these bits
            // later.
            if((dirtyFlags & 0xa10800L) != 0) {
                if(viewModelShowPaypalAccount) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }


                // This visibility is applied to constrainWithPaypal under the same 0xa10800 mask
                // further down.
                viewModelShowPaypalAccountViewVISIBLEViewGONE = ((viewModelShowPaypalAccount) ? (View.VISIBLE) : (View.GONE));
        }

        // Writes the bio string into bioEdit. Its text watcher may then run and push the same text
        // back into bio through m.
        if ((dirtyFlags & 0xa00020L) != 0) {

            TextViewBindingAdapter.setText(bioEdit, viewModelBioJavaLangStringGetValue);
        }
        // Listeners and text watchers are attached only under the full-invalidate bit, so once
        // after construction and again only after another invalidateAll. Value-only rebinds never
        // re-attach them.
        if ((dirtyFlags & 0x800000L) != 0) {

            // Each EditText receives the change listener declared above for it; those listeners
            // push typed text into the view model.
            TextViewBindingAdapter.setTextWatcher(bioEdit, null, null, null, bioEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(birthdayEdit, null, null, null, birthdayEditandroidTextAttrChanged);
            buttonChangeCover.setOnClickListener(mCallback32);
            // Two view pairs share a handler method. textCardModify (id 17) and
            // buttonCreateBilling (id 18) both end in onBillingCardClick, and constrainPaypalEmpty
            // (id 19) and textModify (id 20) both end in onPaypalClick.
            buttonCreateBilling.setOnClickListener(mCallback48);
            buttonLogout.setOnClickListener(mCallback53);
            buttonSave.setOnClickListener(mCallback31);
            constrainCategory.setOnClickListener(mCallback35);
            constrainPaypalEmpty.setOnClickListener(mCallback49);
            TextViewBindingAdapter.setTextWatcher(lastNameEdit, null, null, null, lastNameEditandroidTextAttrChanged);
            linktreeButton.setOnClickListener(mCallback34);
            // mboundView30 is wired to id 16, onDeleteIconClick. Its visibility is set separately
            // under mask 0xa00200.
            mboundView30.setOnClickListener(mCallback46);
            TextViewBindingAdapter.setTextWatcher(nameEdit, null, null, null, nameEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(phoneEdit, null, null, null, phoneEditandroidTextAttrChanged);
            textButtonEditEmail.setOnClickListener(mCallback38);
            textButtonFaq.setOnClickListener(mCallback43);
            textButtonImportContentInstagram.setOnClickListener(mCallback40);
            textButtonImportContentTiktok.setOnClickListener(mCallback41);
            textButtonNotificationSetting.setOnClickListener(mCallback42);
            textButtonPassword.setOnClickListener(mCallback36);
            textButtonPrivacy.setOnClickListener(mCallback44);
            textButtonSupport.setOnClickListener(mCallback45);
            textButtonUsername.setOnClickListener(mCallback37);
            textButtonVerifyAccount.setOnClickListener(mCallback39);
            textCardModify.setOnClickListener(mCallback47);
            textChangeProfile.setOnClickListener(mCallback33);
            textDeleteAccount.setOnClickListener(mCallback54);
            textDraroNia.setOnClickListener(mCallback51);
            textModify.setOnClickListener(mCallback50);
            textTitleViewSubs.setOnClickListener(mCallback52);
            TextViewBindingAdapter.setTextWatcher(usernameEdit, null, null, null, usernameEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(websiteEdit, null, null, null, websiteEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa00002L) != 0) {

            // Refreshes birthdayEdit from dob on its own bit 0x2, on a new view model, or on a
            // full invalidate.
            TextViewBindingAdapter.setText(birthdayEdit, viewModelDobJavaLangStringGetValue);
        }
        // The empty-card panel shows when showCreatePaymentStripe is true and is GONE otherwise.
        if ((dirtyFlags & 0xa01000L) != 0) {

            constrainCardEmpty.setVisibility(viewModelShowCreatePaymentStripeGetValueBooleanViewVISIBLEViewGONE);
        }
        // The empty-PayPal panel follows showCreatePaymentPaypal and is also the click target for
        // id 19.
        if ((dirtyFlags & 0xa00008L) != 0) {

            constrainPaypalEmpty.setVisibility(viewModelShowCreatePaymentPaypalGetValueBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa10000L) != 0) {

            constrainPaypalPending.setVisibility(viewModelShowPendingPaypalGetValueBooleanViewVISIBLEViewGONE);
        }
        // constrainWithCard and textCardNumber are updated together from the same card number
        // string read in the 0xa04000 group.
        if ((dirtyFlags & 0xa04000L) != 0) {

            constrainWithCard.setVisibility(viewModelCardNumberJavaLangStringGetValueIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(textCardNumber, viewModelCardNumberJavaLangStringGetValue);
        }
        if ((dirtyFlags & 0xa10800L) != 0) {

            constrainWithPaypal.setVisibility(viewModelShowPaypalAccountViewVISIBLEViewGONE);
        }
        // The cover and avatar strings come from the user's attributes and are handed to
        // CollectionsSort for loading. When there is no user or no attributes, both calls receive
        // null.
        if ((dirtyFlags & 0xa00010L) != 0) {

            CollectionsSort.loadCover(imageCover, viewModelUserAttributesCover);
            CollectionsSort.loadAvatar(imageProfile, viewModelUserAttributesAvatar);
            TextViewBindingAdapter.setText(phoneEdit, viewModelUserAttributesBio);
        }
        if ((dirtyFlags & 0xa00004L) != 0) {

            TextViewBindingAdapter.setText(lastNameEdit, viewModelLastNameJavaLangStringGetValue);
        }
        // The delete icon's visibility follows showDelete: VISIBLE when it is true, GONE
        // otherwise.
        if ((dirtyFlags & 0xa00200L) != 0) {

            mboundView30.setVisibility(viewModelShowDeleteGetValueBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa02000L) != 0) {

            TextViewBindingAdapter.setText(nameEdit, viewModelFirstNameJavaLangStringGetValue);
        }
        if ((dirtyFlags & 0xa20000L) != 0) {

            TextViewBindingAdapter.setText(textCardName, viewModelCardNameJavaLangStringGetValue);
        }
        if ((dirtyFlags & 0xa80000L) != 0) {

            TextViewBindingAdapter.setText(textCardType, viewModelCardTypeJavaLangStringGetValue);
        }
        // This mask, 0xa00800, leaves out the pending bit. A pending-only change re-reads the
        // e-mail but does not rewrite textEmail.
        if ((dirtyFlags & 0xa00800L) != 0) {

            TextViewBindingAdapter.setText(textEmail, viewModelEmailPaypalJavaLangStringGetValue);
        }
        if ((dirtyFlags & 0xa40000L) != 0) {

            TextViewBindingAdapter.setText(textFollowers, viewModelFollowersJavaLangStringGetValue);
        }
        if ((dirtyFlags & 0xa00080L) != 0) {

            TextViewBindingAdapter.setText(textHintCategory, viewModelUserCategoriesJavaLangStringGetValue);
        }
        if ((dirtyFlags & 0xa00001L) != 0) {

            TextViewBindingAdapter.setText(textLikes, viewModelLikesJavaLangStringGetValue);
        }
        if ((dirtyFlags & 0xa00040L) != 0) {

            TextViewBindingAdapter.setText(textLoves, viewModelLovesJavaLangStringGetValue);
        }
        // Runs only on a new view model or a full invalidate, because viewModelFullNameUser is
        // computed under that same 0xa00000 mask.
        if ((dirtyFlags & 0xa00000L) != 0) {

            TextViewBindingAdapter.setText(textName, viewModelFullNameUser);
        }
        if ((dirtyFlags & 0xa00100L) != 0) {

            // textQty shows the subscriptions string, while textSubscribers below shows the
            // separate subscribers field.
            TextViewBindingAdapter.setText(textQty, viewModelSubscriptionsJavaLangStringGetValue);
        }
        if ((dirtyFlags & 0xa00400L) != 0) {

            TextViewBindingAdapter.setText(textSubscribers, viewModelSubscribersJavaLangStringGetValue);
        }
        if ((dirtyFlags & 0xa08000L) != 0) {

            TextViewBindingAdapter.setText(usernameEdit, viewModelUsernameJavaLangStringGetValue);
        }
        // This is the last view update. Any bit that matched no mask has no further effect, since
        // all flags were cleared at the start of this pass.
        if ((dirtyFlags & 0xb00000L) != 0) {

            TextViewBindingAdapter.setText(websiteEdit, viewModelWebsiteJavaLangStringGetValue);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // The source id selects the handler method. mHandler is read fresh on every click, so the
        // most recent setHandler wins. When no handler is set, the click is ignored. An id outside
        // 1 to 24 matches no case and does nothing.
        switch(sourceId) {
            // Id 1 comes from buttonSave. The handler is copied to a local so the null check and
            // the call see the same object.
            case 1: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onSaveClick();
                }
                break;
            }
            // Id 2 comes from buttonChangeCover.
            case 2: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onChangeCoverClick();
                }
                break;
            }
            // Id 3 comes from textChangeProfile.
            case 3: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onChangeProfileClick();
                }
                break;
            }
            // Id 4 comes from linktreeButton.
            case 4: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onLinktreeClick();
                }
                break;
            }
            // Id 5 comes from the constrainCategory row as a whole, not from a single text view.
            case 5: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onCategoryClick();
                }
                break;
            }
            // Id 6 comes from textButtonPassword.
            case 6: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onPasswordClick();
                }
                break;
            }
            // Id 7 comes from textButtonUsername.
            case 7: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onUsernameClick();
                }
                break;
            }
            // Id 8 comes from textButtonEditEmail.
            case 8: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onEditEmailClick();
                }
                break;
            }
            // Id 9 comes from textButtonVerifyAccount.
            case 9: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onVerifyAccountClick();
                }
                break;
            }
            // Id 10 comes from textButtonImportContentInstagram.
            case 10: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onImportInstagramClick();
                }
                break;
            }
            // Id 11 comes from textButtonImportContentTiktok.
            case 11: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onImportTiktokClick();
                }
                break;
            }
            // Id 12 comes from textButtonNotificationSetting.
            case 12: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onNotificationSettingsClick();
                }
                break;
            }
            // Id 13 comes from textButtonFaq.
            case 13: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onFaqClick();
                }
                break;
            }
            // Id 14 comes from textButtonPrivacy.
            case 14: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onPrivacyClick();
                }
                break;
            }
            // Id 15 comes from textButtonSupport.
            case 15: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onSupportClick();
                }
                break;
            }
            // Id 16 comes from mboundView30, whose visibility follows showDelete.
            case 16: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onDeleteIconClick();
                }
                break;
            }
            // Id 17 comes from textCardModify. It shares onBillingCardClick with id 18.
            case 17: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onBillingCardClick();
                }
                break;
            }
            // Id 18 comes from buttonCreateBilling and calls the same handler method as id 17.
            case 18: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onBillingCardClick();
                }
                break;
            }
            // Id 19 comes from constrainPaypalEmpty. It shares onPaypalClick with id 20.
            case 19: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onPaypalClick();
                }
                break;
            }
            // Id 20 comes from textModify and calls the same handler method as id 19.
            case 20: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onPaypalClick();
                }
                break;
            }
            // Id 21 comes from textDraroNia.
            case 21: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onDraroNiaClick();
                }
                break;
            }
            // Id 22 comes from textTitleViewSubs.
            case 22: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onViewSubscriptionsClick();
                }
                break;
            }
            // Id 23 comes from buttonLogout.
            case 23: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onLogoutClick();
                }
                break;
            }
            // Id 24 comes from textDeleteAccount, the highest source id handed out in the
            // constructor.
            case 24: {
                // Handler
                ActionHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onDeleteAccountClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.likes
        flag 1 (0x2L): ViewModel.dob
        flag 2 (0x4L): ViewModel.lastName
        flag 3 (0x8L): ViewModel.showCreatePaymentPaypal
        flag 4 (0x10L): ViewModel.user
        flag 5 (0x20L): ViewModel.bio
        flag 6 (0x40L): ViewModel.loves
        flag 7 (0x80L): ViewModel.userCategories
        flag 8 (0x100L): ViewModel.subscriptions
        flag 9 (0x200L): ViewModel.showDelete
        flag 10 (0x400L): ViewModel.subscribers
        flag 11 (0x800L): ViewModel.emailPaypal
        flag 12 (0x1000L): ViewModel.showCreatePaymentStripe
        flag 13 (0x2000L): ViewModel.firstName
        flag 14 (0x4000L): ViewModel.cardNumber
        flag 15 (0x8000L): ViewModel.username
        flag 16 (0x10000L): ViewModel.showPendingPaypal
        flag 17 (0x20000L): ViewModel.cardName
        flag 18 (0x40000L): ViewModel.followers
        flag 19 (0x80000L): ViewModel.cardType
        flag 20 (0x100000L): ViewModel.website
        flag 21 (0x200000L): ViewModel
        flag 22 (0x400000L): Handler
        flag 23 (0x800000L): null
    flag mapping end*/
}
