/*
 * Binds an account settings layout to a SettingsViewModel and a PlayerControlsListener. The
 * layout's views are found once and kept in fields inherited from SettingsScreenBinding, and
 * values from 21 observed LiveData fields are pushed into their texts, images and visibilities. A
 * 64-bit dirty mask records what changed: the two setters, invalidateAll and the per-field change
 * handlers set bits, and executeBindings takes and clears the mask under a lock, re-reads only the
 * matching values and writes only the affected views. Seven inverse listeners copy typed text back
 * into the view model. Twenty-four numbered click listeners all route into onItemClick, which
 * picks a listener method by that number.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.settings.ui.PlayerControlsListener;
import app.ui.listeners.ClickListener;
import app.ui.support.ImageLoader;
import com.selrevel.BR;
import com.selrevel.R;
import com.selrevel.core.models.User;
import com.selrevel.core.models.UserAttributes;
import com.selrevel.refactor.selrevel.settings.SettingsViewModel;

/**
 * Implements ClickCallback so each ClickListener built in the constructor can hand its click back
 * to onItemClick. The view fields and the two variables, settingsViewModel and sectionViewModel,
 * are not declared in this class; the setters here assign them and the bind and click code reads
 * them.
 */
public class AccountSettingsBinding extends SettingsScreenBinding implements ClickListener.ClickCallback {

    // view id -> index in the bindings array, for views that carry no binding expression
    public static final SparseIntArray viewIdIndex;
    static {
        // Built once when the class loads and shared by every instance. Each view listed here is
        // found by its id while the layout is scanned and lands at the given slot of the bindings
        // array. Slots 0 through 48 are used by views that carry binding expressions, so the two
        // ranges must not overlap.
        viewIdIndex = new SparseIntArray();
        // The toolbar in slot 49 is one of the expression-free views the superclass constructor
        // still receives, cast to the appcompat Toolbar type. A view's slot here and its cast in
        // that constructor call must agree, or the cast throws while the layout is bound.
        viewIdIndex.put(R.id.selrevel_toolbar, 49);
        viewIdIndex.put(R.id.Title, 50);
        viewIdIndex.put(R.id.root_container, 51);
        viewIdIndex.put(R.id.constrain_profile, 52);
        viewIdIndex.put(R.id.guideline_ver_, 53);
        viewIdIndex.put(R.id.guideline_ver_85, 54);
        viewIdIndex.put(R.id.guideline_hor_25, 55);
        viewIdIndex.put(R.id.guideline_ver_50, 56);
        viewIdIndex.put(R.id.guideline_ver_15, 57);
        viewIdIndex.put(R.id.guideline_hor_, 58);
        viewIdIndex.put(R.id.account_settings_title, 59);
        viewIdIndex.put(R.id.username_holder, 60);
        viewIdIndex.put(R.id.name_holder, 61);
        viewIdIndex.put(R.id.last_name_holder, 62);
        viewIdIndex.put(R.id.website_holder, 63);
        viewIdIndex.put(R.id.linktree_holder, 64);
        viewIdIndex.put(R.id.image_linktree, 65);
        viewIdIndex.put(R.id.title_linktree, 66);
        viewIdIndex.put(R.id.bio_holder, 67);
        viewIdIndex.put(R.id.phone_holder, 68);
        viewIdIndex.put(R.id.birthday_holder, 69);
        viewIdIndex.put(R.id.guideline_ver_2, 70);
        viewIdIndex.put(R.id.text_holder_category, 71);
        viewIdIndex.put(R.id.imageView, 72);
        viewIdIndex.put(R.id.constrain_account, 73);
        viewIdIndex.put(R.id.text_title_account, 74);
        viewIdIndex.put(R.id.image_arrow1, 75);
        viewIdIndex.put(R.id.image_arrow2, 76);
        viewIdIndex.put(R.id.image_arrow3, 77);
        viewIdIndex.put(R.id.constrain_statistics, 78);
        viewIdIndex.put(R.id.text_message_statitstics, 79);
        viewIdIndex.put(R.id.text_title_statistics, 80);
        viewIdIndex.put(R.id.guideline_statistics, 81);
        viewIdIndex.put(R.id.guideline_statistics2, 82);
        viewIdIndex.put(R.id.guideline_statistics3, 83);
        viewIdIndex.put(R.id.guideline_statistics4, 84);
        viewIdIndex.put(R.id.text_loves_title, 85);
        viewIdIndex.put(R.id.text_subscribers_title, 86);
        viewIdIndex.put(R.id.text_likes_title, 87);
        viewIdIndex.put(R.id.text_followers_title, 88);
        viewIdIndex.put(R.id.constrain_help, 89);
        viewIdIndex.put(R.id.text_title_help, 90);
        viewIdIndex.put(R.id.image_arrow4, 91);
        viewIdIndex.put(R.id.image_arrow5, 92);
        viewIdIndex.put(R.id.image_arrow6, 93);
        viewIdIndex.put(R.id.constrain_revenue, 94);
        viewIdIndex.put(R.id.text_revenue_title, 95);
        viewIdIndex.put(R.id.constrain_without_card, 96);
        viewIdIndex.put(R.id.constrain_background_dot, 97);
        viewIdIndex.put(R.id.image_single_line, 98);
        viewIdIndex.put(R.id.text_powered_by, 99);
        viewIdIndex.put(R.id.image_stripe_logo, 100);
        viewIdIndex.put(R.id.imageView4, 101);
        viewIdIndex.put(R.id.imageView5, 102);
        viewIdIndex.put(R.id.image_credit_cards, 103);
        viewIdIndex.put(R.id.text_billing_missing, 104);
        viewIdIndex.put(R.id.text_billing_data2, 105);
        viewIdIndex.put(R.id.text_button_create, 106);
        viewIdIndex.put(R.id.image_paypal_empty, 107);
        viewIdIndex.put(R.id.title_paypal_empty, 108);
        viewIdIndex.put(R.id.description_paypal_empty, 109);
        viewIdIndex.put(R.id.image_paypal_pending, 110);
        viewIdIndex.put(R.id.title_paypal_pending, 111);
        viewIdIndex.put(R.id.description_paypal_pending, 112);
        viewIdIndex.put(R.id.text_title, 113);
        viewIdIndex.put(R.id.separator, 114);
        viewIdIndex.put(R.id.imageView6, 115);
        viewIdIndex.put(R.id.imageView7, 116);
        viewIdIndex.put(R.id.constrain_my_plan, 117);
        viewIdIndex.put(R.id.guideline_ver_3, 118);
        viewIdIndex.put(R.id.title_my_plan, 119);
        viewIdIndex.put(R.id.image_icon_flags, 120);
        viewIdIndex.put(R.id.text_qty_artist, 121);
        viewIdIndex.put(R.id.text_month, 122);
        viewIdIndex.put(R.id.text_feed_desc, 123);
        viewIdIndex.put(R.id.constrain_logout, 124);
        viewIdIndex.put(R.id.text_button_logout, 125);
        // Slot 126 is the largest index in this table, which is why the public constructor asks
        // mapBindings for 127 slots; a view added with a higher slot needs that count raised as
        // well.
        viewIdIndex.put(R.id.app_version, 126);
    }
    // views
    public final ImageView mboundView30;
    // variables
    public long mDirtyFlags = -1L;
    // listeners
    public InverseBindingListener usernameCallback = new InverseBindingListener() {
        // Runs when nameInput's text changes, through the watcher attached on the first full bind.
        // Whatever the field name suggests, it takes nameInput's current text and stores it in
        // settingsViewModel.bio. executeBindings writes that same LiveData back into nameInput, so
        // the two form one two-way link.
        @Override
        public void onChange() {
            // Inverse of settingsWrapper.bio
            //         is settingsWrapper.bio.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // settingsWrapper.bio
            MutableLiveData<java.lang.String> settingsWrapperBio = null;
            // settingsWrapper != null
            boolean settingsWrapperJavaLangObjectNull = false;
            // settingsWrapper
            SettingsViewModel settingsWrapper = settingsViewModel;
            // settingsWrapper.bio != null
            boolean settingsWrapperBioJavaLangObjectNull = false;

            // If no view model is bound yet, or its bio field is null, the typed text is
            // discarded. Nothing is queued for later, so edits made before setSettingsViewModel
            // never reach the model.
            settingsWrapperJavaLangObjectNull = (settingsWrapper) != (null);
            if (settingsWrapperJavaLangObjectNull) {

                settingsWrapperBio = settingsWrapper.bio;

                settingsWrapperBioJavaLangObjectNull = (settingsWrapperBio) != (null);
                if (settingsWrapperBioJavaLangObjectNull) {

                    // LiveData.setValue has to run on the main thread; text watchers fire there,
                    // so this holds. The new value reaches onFieldChange through slot 5 and leads
                    // to a rebind. In that rebind TextViewBindingAdapter.setText leaves nameInput
                    // alone because its text already matches.
                    settingsWrapperBio.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way link between emailInput and settingsViewModel.dateOfBirth: the watcher on emailInput
     * writes through this listener, and the slot 1 read in executeBindings puts dateOfBirth back
     * into emailInput. The null rules match the bio listener, so text typed while dateOfBirth is
     * null is lost.
     */
    public InverseBindingListener nameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of settingsWrapper.dateOfBirth
            //         is settingsWrapper.dateOfBirth.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // settingsWrapper.dateOfBirth != null
            boolean settingsWrapperDateOfBirthJavaLangObjectNull = false;
            // settingsWrapper.dateOfBirth
            MutableLiveData<java.lang.String> settingsWrapperDateOfBirth = null;
            // settingsWrapper != null
            boolean settingsWrapperJavaLangObjectNull = false;
            // settingsWrapper
            SettingsViewModel settingsWrapper = settingsViewModel;

            settingsWrapperJavaLangObjectNull = (settingsWrapper) != (null);
            if (settingsWrapperJavaLangObjectNull) {

                settingsWrapperDateOfBirth = settingsWrapper.dateOfBirth;

                settingsWrapperDateOfBirthJavaLangObjectNull = (settingsWrapperDateOfBirth) != (null);
                if (settingsWrapperDateOfBirthJavaLangObjectNull) {

                    settingsWrapperDateOfBirth.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pairs bioInput with settingsViewModel.lastName. executeBindings fills bioInput from lastName
     * when bit 0x4 is set, when the view model is replaced, or on a full refresh, and this
     * listener carries the user's edits the other way.
     */
    public InverseBindingListener lastNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of settingsWrapper.lastName
            //         is settingsWrapper.lastName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(bioInput);
            // localize variables for thread safety
            // settingsWrapper != null
            boolean settingsWrapperJavaLangObjectNull = false;
            // settingsWrapper
            SettingsViewModel settingsWrapper = settingsViewModel;
            // settingsWrapper.lastName
            MutableLiveData<java.lang.String> settingsWrapperLastName = null;
            // settingsWrapper.lastName != null
            boolean settingsWrapperLastNameJavaLangObjectNull = false;

            settingsWrapperJavaLangObjectNull = (settingsWrapper) != (null);
            if (settingsWrapperJavaLangObjectNull) {

                settingsWrapperLastName = settingsWrapper.lastName;

                settingsWrapperLastNameJavaLangObjectNull = (settingsWrapperLastName) != (null);
                if (settingsWrapperLastNameJavaLangObjectNull) {

                    settingsWrapperLastName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pairs websiteInput with settingsViewModel.firstName. Because view names and model properties
     * do not line up, changing which view shows which property means updating three places
     * together: this listener, the matching setText in executeBindings and the watcher assignment.
     * Otherwise edits land in a different property from the one displayed.
     */
    public InverseBindingListener websiteCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of settingsWrapper.firstName
            //         is settingsWrapper.firstName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(websiteInput);
            // localize variables for thread safety
            // settingsWrapper.firstName
            MutableLiveData<java.lang.String> settingsWrapperFirstName = null;
            // settingsWrapper.firstName != null
            boolean settingsWrapperFirstNameJavaLangObjectNull = false;
            // settingsWrapper != null
            boolean settingsWrapperJavaLangObjectNull = false;
            // settingsWrapper
            SettingsViewModel settingsWrapper = settingsViewModel;

            settingsWrapperJavaLangObjectNull = (settingsWrapper) != (null);
            if (settingsWrapperJavaLangObjectNull) {

                settingsWrapperFirstName = settingsWrapper.firstName;

                settingsWrapperFirstNameJavaLangObjectNull = (settingsWrapperFirstName) != (null);
                if (settingsWrapperFirstNameJavaLangObjectNull) {

                    settingsWrapperFirstName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Unlike the other six listeners, this one writes through a plain setter rather than a
     * LiveData. It reads phoneInput and calls setBio on the attributes of the User currently held
     * by userData. Four null checks guard the view model, the LiveData, its current value and the
     * attributes, and any null drops the edit.
     */
    public InverseBindingListener bioCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of settingsWrapper.userData.attributes.bio
            //         is settingsWrapper.userData.getValue().getAttributes().setBio((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // settingsWrapper.userData != null
            boolean settingsWrapperUserDataJavaLangObjectNull = false;
            // settingsWrapper != null
            boolean settingsWrapperJavaLangObjectNull = false;
            // settingsWrapper
            SettingsViewModel settingsWrapper = settingsViewModel;
            // settingsWrapper.userData
            LiveData<User> settingsWrapperUserData = null;
            // settingsWrapper.userData.attributes
            UserAttributes settingsWrapperUserDataAttributes = null;
            // settingsWrapper.userData.attributes != null
            boolean settingsWrapperUserDataAttributesJavaLangObjectNull = false;
            // settingsWrapper.userData.getValue()
            User settingsWrapperUserData1 = null;

            settingsWrapperJavaLangObjectNull = (settingsWrapper) != (null);
            if (settingsWrapperJavaLangObjectNull) {

                settingsWrapperUserData = settingsWrapper.userData;

                settingsWrapperUserDataJavaLangObjectNull = (settingsWrapperUserData) != (null);
                if (settingsWrapperUserDataJavaLangObjectNull) {

                    // The User is taken from userData's current value and setBio is called on its
                    // attributes. No setValue is made on userData here, so this listener sets no
                    // dirty bit itself and starts no rebind.
                    settingsWrapperUserData1 = (User) settingsWrapperUserData.getValue();

                    settingsWrapperUserDataJavaLangObjectNull = (settingsWrapperUserData1) != (null);
                    if (settingsWrapperUserDataJavaLangObjectNull) {

                        settingsWrapperUserDataAttributes = settingsWrapperUserData1.getAttributes();

                        settingsWrapperUserDataAttributesJavaLangObjectNull = (settingsWrapperUserDataAttributes) != (null);
                        if (settingsWrapperUserDataAttributesJavaLangObjectNull) {

                            settingsWrapperUserDataAttributes.setBio(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Pairs searchInput with settingsViewModel.userName, which is observed in slot 15. A typed
     * change becomes the userName value and comes back through onChangeSettingsViewModelUserName
     * as bit 0x8000.
     */
    public InverseBindingListener phoneCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of settingsWrapper.userName
            //         is settingsWrapper.userName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // settingsWrapper != null
            boolean settingsWrapperJavaLangObjectNull = false;
            // settingsWrapper.userName != null
            boolean settingsWrapperUserNameJavaLangObjectNull = false;
            // settingsWrapper.userName
            MutableLiveData<java.lang.String> settingsWrapperUserName = null;
            // settingsWrapper
            SettingsViewModel settingsWrapper = settingsViewModel;

            settingsWrapperJavaLangObjectNull = (settingsWrapper) != (null);
            if (settingsWrapperJavaLangObjectNull) {

                settingsWrapperUserName = settingsWrapper.userName;

                settingsWrapperUserNameJavaLangObjectNull = (settingsWrapperUserName) != (null);
                if (settingsWrapperUserNameJavaLangObjectNull) {

                    settingsWrapperUserName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pairs messageInput with settingsViewModel.website, which is observed in slot 20 with bit
     * 0x100000. As with the others, the watcher is attached only when the invalidateAll bit is
     * set.
     */
    public InverseBindingListener birthdayCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of settingsWrapper.website
            //         is settingsWrapper.website.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(messageInput);
            // localize variables for thread safety
            // settingsWrapper != null
            boolean settingsWrapperJavaLangObjectNull = false;
            // settingsWrapper.website != null
            boolean settingsWrapperWebsiteJavaLangObjectNull = false;
            // settingsWrapper
            SettingsViewModel settingsWrapper = settingsViewModel;
            // settingsWrapper.website
            MutableLiveData<java.lang.String> settingsWrapperWebsite = null;

            settingsWrapperJavaLangObjectNull = (settingsWrapper) != (null);
            if (settingsWrapperJavaLangObjectNull) {

                settingsWrapperWebsite = settingsWrapper.website;

                settingsWrapperWebsiteJavaLangObjectNull = (settingsWrapperWebsite) != (null);
                if (settingsWrapperWebsiteJavaLangObjectNull) {

                    settingsWrapperWebsite.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // Listeners
    public final View.OnClickListener mCallback14;
    /**
     * Each of these 24 listeners is final and is built in the constructor with this binding as its
     * callback and a number from 1 to 24. executeBindings attaches them to views, and that number
     * is what onItemClick switches on, so the view a listener sits on does not decide the action.
     */
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback24;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback23;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback21;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback22;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback18;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback20;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback19;
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback17;

    /**
     * Entry point used when the layout is bound. mapBindings walks the view tree under root once
     * and fills a 127-slot array: slots 0 to 48 with views the layout tags for expressions, and
     * the remaining slots through viewIdIndex. No included layouts are involved. The private
     * constructor then unpacks the array.
     */
    public AccountSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 127, (ViewDataBinding.IncludedLayouts) null, viewIdIndex));
    }
    /**
     * Receives the filled array and hands the superclass every view it keeps as a field, each cast
     * to its widget type. The order of these arguments must match the superclass constructor's
     * parameter order exactly. A mismatch either fails a cast or quietly puts a view into the
     * wrong field.
     */
    private AccountSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the number of observed LiveData slots. It matches the cases 0 to 20 in
        // onFieldChange and the ids passed to updateLiveDataRegistration, so adding an observed
        // property means raising this count.
        super(bindingComponent, root, 21
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[126]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[67]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[97]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[89]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[124]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[117]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[94]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[78]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[96]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[112]
            , (androidx.appcompat.widget.Toolbar) bindings[49]
            , (androidx.constraintlayout.widget.Guideline) bindings[58]
            , (androidx.constraintlayout.widget.Guideline) bindings[55]
            , (androidx.constraintlayout.widget.Guideline) bindings[81]
            , (androidx.constraintlayout.widget.Guideline) bindings[82]
            , (androidx.constraintlayout.widget.Guideline) bindings[83]
            , (androidx.constraintlayout.widget.Guideline) bindings[84]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , (androidx.constraintlayout.widget.Guideline) bindings[57]
            , (androidx.constraintlayout.widget.Guideline) bindings[70]
            , (androidx.constraintlayout.widget.Guideline) bindings[118]
            , (androidx.constraintlayout.widget.Guideline) bindings[56]
            , (androidx.constraintlayout.widget.Guideline) bindings[54]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[91]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[103]
            , (android.widget.ImageView) bindings[120]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[107]
            , (android.widget.ImageView) bindings[110]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[98]
            , (android.widget.ImageView) bindings[100]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[101]
            , (android.widget.ImageView) bindings[102]
            , (android.widget.ImageView) bindings[115]
            , (android.widget.ImageView) bindings[116]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[62]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[64]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[61]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.ImageView) bindings[114]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[106]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[125]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[123]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[122]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[121]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[113]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[119]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[111]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[60]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[63]
            );
        // Views that carry expressions were located by their tags, and those tags are cleared once
        // the views are mapped. Expression-free views from viewIdIndex were found by id and are
        // not touched here.
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.emailLabel.setTag(null);
        this.avatarImage.setTag(null);
        this.coverImage.setTag(null);
        this.versionText.setTag(null);
        this.accountRow.setTag(null);
        this.notificationsRow.setTag(null);
        this.privacyRow.setTag(null);
        this.languageRow.setTag(null);
        this.logoutRow.setTag(null);
        this.deleteRow.setTag(null);
        this.helpRow.setTag(null);
        this.backImage.setTag(null);
        this.editImage.setTag(null);
        this.bioInput.setTag(null);
        this.profileCard.setTag(null);
        // mboundView30 is the one expression view this class holds itself rather than the
        // superclass, so it is taken from slot 30 here. Its click listener and visibility are
        // applied in executeBindings like those of the other views.
        this.mboundView30 = (ImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.websiteInput.setTag(null);
        this.phoneInput.setTag(null);
        this.labelPrivacy.setTag(null);
        this.labelSecurity.setTag(null);
        this.labelNotifications.setTag(null);
        this.labelLanguage.setTag(null);
        this.labelTheme.setTag(null);
        this.labelAbout.setTag(null);
        this.labelHelp.setTag(null);
        this.labelLogout.setTag(null);
        this.labelDelete.setTag(null);
        this.labelAccount.setTag(null);
        this.valueLabel.setTag(null);
        this.valueText.setTag(null);
        this.hintText.setTag(null);
        this.buttonText.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        this.footerText.setTag(null);
        this.statusText.setTag(null);
        this.counterText.setTag(null);
        this.errorText.setTag(null);
        this.linkText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        this.tagText.setTag(null);
        this.searchInput.setTag(null);
        this.messageInput.setTag(null);
        // Stores this binding on the root under the dataBinding id, which lets
        // DataBindingUtil.getBinding find the existing binding for this view tree instead of
        // binding it again.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback14 = new ClickListener(this, 14);
        // All 24 listeners are assigned before the closing invalidateAll, so they exist before any
        // bind pass can attach them.
        mCallback15 = new ClickListener(this, 15);
        mCallback24 = new ClickListener(this, 24);
        mCallback3 = new ClickListener(this, 3);
        mCallback13 = new ClickListener(this, 13);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback11 = new ClickListener(this, 11);
        mCallback23 = new ClickListener(this, 23);
        mCallback12 = new ClickListener(this, 12);
        mCallback9 = new ClickListener(this, 9);
        mCallback21 = new ClickListener(this, 21);
        mCallback8 = new ClickListener(this, 8);
        mCallback22 = new ClickListener(this, 22);
        mCallback10 = new ClickListener(this, 10);
        mCallback18 = new ClickListener(this, 18);
        mCallback6 = new ClickListener(this, 6);
        mCallback20 = new ClickListener(this, 20);
        mCallback7 = new ClickListener(this, 7);
        mCallback19 = new ClickListener(this, 19);
        mCallback16 = new ClickListener(this, 16);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        mCallback17 = new ClickListener(this, 17);
        // Marks everything dirty and schedules the first pass, so the views get their listeners,
        // watchers and starting values even before any variable is set. With no view model yet,
        // every text read yields null and each text view is set from null.
        invalidateAll();
    }

    /**
     * Replaces the mask with bit 23 alone instead of OR-ing it in. Every update block in
     * executeBindings includes 0x800000 in its mask, so this one bit makes each block run, and
     * pending field bits do not need to survive.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x800000L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // invalidations in a row can be handled by a single pass.
        requestRebind();
    }

    /**
     * Reports true whenever any bit is set. That includes bit 22 from setSectionViewModel, even
     * though that bit alone leads to no view change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id; 17 and 6 are the same ids these setters pass to
     * notifyPropertyChanged. For any other id nothing is stored and false is returned, telling the
     * caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (17 == variableId) {
            setSettingsViewModel((SettingsViewModel) variable);
        }
        else if (6 == variableId) {
            setSectionViewModel((PlayerControlsListener) variable);
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * Stores the click target and sets bit 22. That bit is outside the read mask and outside every
     * write mask in executeBindings, so the pass it triggers writes nothing. onItemClick reads the
     * field at click time, so no view needs refreshing.
     */
    @Override
    public void setSectionViewModel(PlayerControlsListener SectionViewModel) {
        this.sectionViewModel = SectionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        // ViewDataBinding extends BaseObservable, so this informs callbacks registered on the
        // binding that property 6 changed.
        notifyPropertyChanged(6);
        requestRebind();
    }

    /**
     * Replacing the view model sets bit 21, which appears in every read mask. The next pass
     * therefore re-reads all 21 LiveData fields from the new object and moves each observer
     * registration to it. Passing null drops the registrations and resets the bound texts to
     * empty.
     */
    @Override
    public void setSettingsViewModel(SettingsViewModel SettingsViewModel) {
        this.settingsViewModel = SettingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    /**
     * Called by the library when a LiveData registered under localFieldId emits. Each slot is the
     * id given to updateLiveDataRegistration for that property, and a true result tells the
     * library to schedule a rebind. Unknown slots return false and cause no work.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsViewModelLikesCount((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSettingsViewModelDateOfBirth((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSettingsViewModelLastName((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSettingsViewModelPaypalSelected((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSettingsViewModelUserData((MutableLiveData<User>) object, fieldId);
            case 5 :
                return onChangeSettingsViewModelBio((MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeSettingsViewModelHeartsCount((MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeSettingsViewModelCategoriesSummary((MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeSettingsViewModelDefaultCount((MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeSettingsViewModelHasPaymentMethod((MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeSettingsViewModelSubscribersCount((MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeSettingsViewModelPaypalEmail((MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeSettingsViewModelCardAvailable((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeSettingsViewModelFirstName((MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeSettingsViewModelLast4Digits((MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeSettingsViewModelUserName((MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeSettingsViewModelPaypalConfirmed((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeSettingsViewModelCardHolderName((MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeSettingsViewModelFollowersCount((MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeSettingsViewModelCardType((MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeSettingsViewModelWebsite((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern. Only the catch-all BR._all id counts, which is the
     * id LiveData observers report, and the handler ORs in the bit numbered like its slot; for
     * slot 0 that is 0x1. Returning true is what leads the library to request a rebind.
     */
    private boolean onChangeSettingsViewModelLikesCount(MutableLiveData<java.lang.String> SettingsViewModelLikesCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelDateOfBirth(MutableLiveData<java.lang.String> SettingsViewModelDateOfBirth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelLastName(MutableLiveData<java.lang.String> SettingsViewModelLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelPaypalSelected(MutableLiveData<java.lang.Boolean> SettingsViewModelPaypalSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelUserData(MutableLiveData<User> SettingsViewModelUserData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelBio(MutableLiveData<java.lang.String> SettingsViewModelBio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelHeartsCount(MutableLiveData<java.lang.String> SettingsViewModelHeartsCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelCategoriesSummary(MutableLiveData<java.lang.String> SettingsViewModelCategoriesSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelDefaultCount(MutableLiveData<java.lang.String> SettingsViewModelDefaultCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * hasPaymentMethod is cast to MediatorLiveData here, while the other fields are cast to
     * MutableLiveData. The bit handling is the same as for the rest.
     */
    private boolean onChangeSettingsViewModelHasPaymentMethod(MediatorLiveData<java.lang.Boolean> SettingsViewModelHasPaymentMethod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelSubscribersCount(MutableLiveData<java.lang.String> SettingsViewModelSubscribersCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelPaypalEmail(MutableLiveData<java.lang.String> SettingsViewModelPaypalEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelCardAvailable(MutableLiveData<java.lang.Boolean> SettingsViewModelCardAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelFirstName(MutableLiveData<java.lang.String> SettingsViewModelFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelLast4Digits(MutableLiveData<java.lang.String> SettingsViewModelLast4Digits, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelUserName(MutableLiveData<java.lang.String> SettingsViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelPaypalConfirmed(MutableLiveData<java.lang.Boolean> SettingsViewModelPaypalConfirmed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelCardHolderName(MutableLiveData<java.lang.String> SettingsViewModelCardHolderName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelFollowersCount(MutableLiveData<java.lang.String> SettingsViewModelFollowersCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelCardType(MutableLiveData<java.lang.String> SettingsViewModelCardType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 uses 0x100000, the last field bit. Bits 21 to 23 hold the two variables and
     * invalidateAll, and bits 24 and up hold branch results, so a new observed property would
     * shift bit values used in masks throughout executeBindings.
     */
    private boolean onChangeSettingsViewModelWebsite(MutableLiveData<java.lang.String> SettingsViewModelWebsite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty mask and reads each LiveData whose own bit, the view-model bit
     * or the invalidateAll bit is set. It computes text and visibility values into locals, then
     * writes only the views whose masks match. Reading and writing are separate phases, so each
     * value is read once per pass and written to every view that shows it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so any change that arrives while this pass
        // runs sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so that every block in this pass works on the
        // same object, even if setSettingsViewModel runs meanwhile.
        SettingsViewModel settingsViewModel = this.settingsViewModel;
        // Locals start as null, false or 0. Each write block below is guarded by a mask that its
        // read block also covers, so a default left by a skipped read never reaches a view.
        java.lang.String settingsViewModelLikesCountJavaLangObjectNull = null;
        java.lang.String settingsViewModelDateOfBirthJavaLangObjectNull = null;
        java.lang.String settingsViewModelLastNameJavaLangObjectNull = null;
        int settingsViewModelPaypalSelectedViewVISIBLEViewGONE = 0;
        java.lang.String settingsViewModelUserDataAttributesBio = null;
        java.lang.String settingsViewModelUserDataAttributesCover = null;
        java.lang.String settingsViewModelUserDataAttributesAvatar = null;
        java.lang.String settingsViewModelBioJavaLangObjectNull = null;
        java.lang.String settingsViewModelHeartsCountJavaLangObjectNull = null;
        java.lang.String settingsViewModelCategoriesSummaryJavaLangObjectNull = null;
        java.lang.String settingsViewModelDefaultCountJavaLangObjectNull = null;
        int settingsViewModelHasPaymentMethodViewVISIBLEViewGONE = 0;
        java.lang.String settingsViewModelSubscribersCountJavaLangObjectNull = null;
        java.lang.String settingsViewModelDisplayName = null;
        java.lang.String settingsViewModelPaypalEmailJavaLangObjectNull = null;
        boolean settingsViewModelPaypalEmailNotEmpty = false;
        int settingsViewModelCardAvailableViewVISIBLEViewGONE = 0;
        java.lang.String settingsViewModelFirstNameJavaLangObjectNull = null;
        java.lang.String settingsViewModelLast4DigitsJavaLangObjectNull = null;
        int settingsViewModelLast4DigitsJavaLangObjectNullIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String settingsViewModelUserNameJavaLangObjectNull = null;
        LiveData<java.lang.Boolean> settingsViewModelPaypalConfirmed = null;
        java.lang.Boolean settingsViewModelPaypalConfirmedJavaLangObjectNull = null;
        int settingsViewModelPaypalConfirmedViewVISIBLEViewGONE = 0;
        java.lang.String settingsViewModelCardHolderNameJavaLangObjectNull = null;
        java.lang.String settingsViewModelFollowersCountJavaLangObjectNull = null;
        java.lang.String settingsViewModelCardTypeJavaLangObjectNull = null;
        java.lang.String settingsViewModelWebsiteJavaLangObjectNull = null;
        boolean notSettingsViewModelPaypalConfirmed = false;
        int settingsViewModelPaypalEmailNotEmptyNotPaypalConfirmedViewVISIBLEViewGONE = 0;

        // 0xbfffff covers bits 0 to 21 and bit 23 but not bit 22, so a pass caused only by
        // setSectionViewModel skips every read.
        if ((dirtyFlags & 0xbfffffL) != 0) {

            // 0xa00001 combines bit 0 with bit 21 (view model replaced) and bit 23 (full refresh).
            // Each block repeats this form with its own field bit, so a property is re-read when
            // it emits, when the whole view model changes, or on invalidateAll.
            if ((dirtyFlags & 0xa00001L) != 0) {
                // read settingsViewModel.likesCount
                LiveData<java.lang.String> settingsViewModelLikesCount = null;
                if (settingsViewModel != null) {
                    settingsViewModelLikesCount = settingsViewModel.likesCount;
                }
                // Registering slot 0 ties later emissions from this LiveData to
                // onChangeSettingsViewModelLikesCount. Passing null removes any observer still
                // held on a previous view model's field.
                updateLiveDataRegistration(0, settingsViewModelLikesCount);

                // A null LiveData leaves the string null, and linkText is later set from that
                // null.
                if (settingsViewModelLikesCount != null) {
                    // read settingsViewModel.likesCount.getValue()
                    settingsViewModelLikesCountJavaLangObjectNull = settingsViewModelLikesCount.getValue();
                }
            }
            // dateOfBirth is shown in emailInput, which sends its edits back through nameCallback.
            if ((dirtyFlags & 0xa00002L) != 0) {
                // read settingsViewModel.dateOfBirth
                LiveData<java.lang.String> settingsViewModelDateOfBirth = null;
                if (settingsViewModel != null) {
                    settingsViewModelDateOfBirth = settingsViewModel.dateOfBirth;
                }
                updateLiveDataRegistration(1, settingsViewModelDateOfBirth);

                if (settingsViewModelDateOfBirth != null) {
                    // read settingsViewModel.dateOfBirth.getValue()
                    settingsViewModelDateOfBirthJavaLangObjectNull = settingsViewModelDateOfBirth.getValue();
                }
            }
            // lastName is shown in bioInput, which sends its edits back through lastNameCallback.
            if ((dirtyFlags & 0xa00004L) != 0) {
                // read settingsViewModel.lastName
                LiveData<java.lang.String> settingsViewModelLastName = null;
                if (settingsViewModel != null) {
                    settingsViewModelLastName = settingsViewModel.lastName;
                }
                updateLiveDataRegistration(2, settingsViewModelLastName);

                if (settingsViewModelLastName != null) {
                    // read settingsViewModel.lastName.getValue()
                    settingsViewModelLastNameJavaLangObjectNull = settingsViewModelLastName.getValue();
                }
            }
            // Booleans go through ViewDataBinding.safeUnbox, which turns a null Boolean into
            // false, so a missing paypalSelected value cannot throw on unboxing. privacyRow gets
            // View.VISIBLE only for true; null and false both give View.GONE.
            if ((dirtyFlags & 0xa00008L) != 0) {
                // read settingsViewModel.paypalSelected
                LiveData<java.lang.Boolean> settingsViewModelPaypalSelected = null;
                if (settingsViewModel != null) {
                    settingsViewModelPaypalSelected = settingsViewModel.paypalSelected;
                }
                updateLiveDataRegistration(3, settingsViewModelPaypalSelected);

                // read androidDataBindingSafeUnbox(settingsViewModel.paypalSelected.getValue())
                boolean settingsViewModelPaypalSelectedAndroidDatabindingSafeUnboxPaypalSelected = ViewDataBinding.safeUnbox(settingsViewModelPaypalSelected != null ? settingsViewModelPaypalSelected.getValue() : null);
            if((dirtyFlags & 0xa00008L) != 0) {
                if(settingsViewModelPaypalSelectedAndroidDatabindingSafeUnboxPaypalSelected) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }

                // read androidDataBindingSafeUnboxSettingsViewModelPaypalSelected ? View.VISIBLE : View.GONE
                settingsViewModelPaypalSelectedViewVISIBLEViewGONE = ((settingsViewModelPaypalSelectedAndroidDatabindingSafeUnboxPaypalSelected) ? (View.VISIBLE) : (View.GONE));
            }
            // userData feeds three views at once: the cover image, the avatar image and
            // phoneInput's text. All three are re-read and rewritten whenever bit 0x10 is set,
            // even if only one attribute changed.
            if ((dirtyFlags & 0xa00010L) != 0) {
                // read settingsViewModel.userData
                LiveData<User> settingsViewModelUserData = null;
                if (settingsViewModel != null) {
                    settingsViewModelUserData = settingsViewModel.userData;
                }
                updateLiveDataRegistration(4, settingsViewModelUserData);

                // Each step of getValue and getAttributes is null-checked. If the User or its
                // attributes are missing, cover, avatar and bio all stay null and are handed on as
                // null to the image loader and the text view.
                User settingsViewModelUserDataJavaLangObjectNull = null;
                if (settingsViewModelUserData != null) {
                    // read settingsViewModel.userData.getValue()
                    settingsViewModelUserDataJavaLangObjectNull = (User) settingsViewModelUserData.getValue();
                }

                UserAttributes settingsViewModelUserDataAttributesJavaLangObjectNull = null;
                if (settingsViewModelUserDataJavaLangObjectNull != null) {
                    // read settingsViewModel.userData.attributes
                    settingsViewModelUserDataAttributesJavaLangObjectNull = settingsViewModelUserDataJavaLangObjectNull.getAttributes();
                }

                if (settingsViewModelUserDataAttributesJavaLangObjectNull != null) {
                    // read settingsViewModel.userData.attributes.avatar
                    settingsViewModelUserDataAttributesAvatar = settingsViewModelUserDataAttributesJavaLangObjectNull.getAvatar();
                    // read settingsViewModel.userData.attributes.bio
                    settingsViewModelUserDataAttributesBio = settingsViewModelUserDataAttributesJavaLangObjectNull.getBio();
                    // read settingsViewModel.userData.attributes.cover
                    settingsViewModelUserDataAttributesCover = settingsViewModelUserDataAttributesJavaLangObjectNull.getCover();
                }
            }
            // settingsViewModel.bio is the LiveData shown in nameInput. It is separate from the
            // bio in userData's attributes, which is shown in phoneInput.
            if ((dirtyFlags & 0xa00020L) != 0) {
                // read settingsViewModel.bio
                LiveData<java.lang.String> settingsViewModelBio = null;
                if (settingsViewModel != null) {
                    settingsViewModelBio = settingsViewModel.bio;
                }
                updateLiveDataRegistration(5, settingsViewModelBio);

                if (settingsViewModelBio != null) {
                    // read settingsViewModel.bio.getValue()
                    settingsViewModelBioJavaLangObjectNull = settingsViewModelBio.getValue();
                }
            }
            // heartsCount goes to dateText, and likesCount to linkText. The write blocks further
            // down are where to check which view shows which property.
            if ((dirtyFlags & 0xa00040L) != 0) {
                // read settingsViewModel.heartsCount
                LiveData<java.lang.String> settingsViewModelHeartsCount = null;
                if (settingsViewModel != null) {
                    settingsViewModelHeartsCount = settingsViewModel.heartsCount;
                }
                updateLiveDataRegistration(6, settingsViewModelHeartsCount);

                if (settingsViewModelHeartsCount != null) {
                    // read settingsViewModel.heartsCount.getValue()
                    settingsViewModelHeartsCountJavaLangObjectNull = settingsViewModelHeartsCount.getValue();
                }
            }
            // categoriesSummary is copied into counterText as-is.
            if ((dirtyFlags & 0xa00080L) != 0) {
                // read settingsViewModel.categoriesSummary
                LiveData<java.lang.String> settingsViewModelCategoriesSummary = null;
                if (settingsViewModel != null) {
                    settingsViewModelCategoriesSummary = settingsViewModel.categoriesSummary;
                }
                updateLiveDataRegistration(7, settingsViewModelCategoriesSummary);

                if (settingsViewModelCategoriesSummary != null) {
                    // read settingsViewModel.categoriesSummary.getValue()
                    settingsViewModelCategoriesSummaryJavaLangObjectNull = settingsViewModelCategoriesSummary.getValue();
                }
            }
            // defaultCount is copied into nameText as-is.
            if ((dirtyFlags & 0xa00100L) != 0) {
                // read settingsViewModel.defaultCount
                LiveData<java.lang.String> settingsViewModelDefaultCount = null;
                if (settingsViewModel != null) {
                    settingsViewModelDefaultCount = settingsViewModel.defaultCount;
                }
                updateLiveDataRegistration(8, settingsViewModelDefaultCount);

                if (settingsViewModelDefaultCount != null) {
                    // read settingsViewModel.defaultCount.getValue()
                    settingsViewModelDefaultCountJavaLangObjectNull = settingsViewModelDefaultCount.getValue();
                }
            }
            // Same null-as-false rule as paypalSelected: hasPaymentMethod true shows mboundView30,
            // while null or false sets it to GONE and so also takes its click action out of reach.
            if ((dirtyFlags & 0xa00200L) != 0) {
                // read settingsViewModel.hasPaymentMethod
                LiveData<java.lang.Boolean> settingsViewModelHasPaymentMethod = null;
                if (settingsViewModel != null) {
                    settingsViewModelHasPaymentMethod = settingsViewModel.hasPaymentMethod;
                }
                updateLiveDataRegistration(9, settingsViewModelHasPaymentMethod);

                // read androidDataBindingSafeUnbox(settingsViewModel.hasPaymentMethod.getValue())
                boolean settingsViewModelHasPaymentMethodAndroidDatabindingSafeUnboxHasPaymentMethod = ViewDataBinding.safeUnbox(settingsViewModelHasPaymentMethod != null ? settingsViewModelHasPaymentMethod.getValue() : null);
            if((dirtyFlags & 0xa00200L) != 0) {
                if(settingsViewModelHasPaymentMethodAndroidDatabindingSafeUnboxHasPaymentMethod) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }

                // read androidDataBindingSafeUnboxSettingsViewModelHasPaymentMethod ? View.VISIBLE : View.GONE
                settingsViewModelHasPaymentMethodViewVISIBLEViewGONE = ((settingsViewModelHasPaymentMethodAndroidDatabindingSafeUnboxHasPaymentMethod) ? (View.VISIBLE) : (View.GONE));
            }
            // subscribersCount is copied into descriptionText.
            if ((dirtyFlags & 0xa00400L) != 0) {
                // read settingsViewModel.subscribersCount
                LiveData<java.lang.String> settingsViewModelSubscribersCount = null;
                if (settingsViewModel != null) {
                    settingsViewModelSubscribersCount = settingsViewModel.subscribersCount;
                }
                updateLiveDataRegistration(10, settingsViewModelSubscribersCount);

                if (settingsViewModelSubscribersCount != null) {
                    // read settingsViewModel.subscribersCount.getValue()
                    settingsViewModelSubscribersCountJavaLangObjectNull = settingsViewModelSubscribersCount.getValue();
                }
            }
            // getDisplayName is a plain method rather than a LiveData, so nothing is registered
            // for it. countText is refreshed only on a full refresh or when the view model is
            // replaced, never on a field emission.
            if ((dirtyFlags & 0xa00000L) != 0) {

                    // read settingsViewModel != null ? settingsViewModel.getDisplayName() : null
                    settingsViewModelDisplayName = ((settingsViewModel) != (null)) ? (settingsViewModel.getDisplayName()) : (null);
            }
            // The mask 0xa10800 includes bit 16, paypalConfirmed, as well as bit 11, paypalEmail,
            // because deleteRow depends on both. A change to either must recompute the email test.
            if ((dirtyFlags & 0xa10800L) != 0) {
                // read settingsViewModel.paypalEmail
                LiveData<java.lang.String> settingsViewModelPaypalEmail = null;
                if (settingsViewModel != null) {
                    settingsViewModelPaypalEmail = settingsViewModel.paypalEmail;
                }
                updateLiveDataRegistration(11, settingsViewModelPaypalEmail);

                if (settingsViewModelPaypalEmail != null) {
                    // read settingsViewModel.paypalEmail.getValue()
                    settingsViewModelPaypalEmailJavaLangObjectNull = settingsViewModelPaypalEmail.getValue();
                }

                // read !(settingsViewModel.paypalEmail.getValue()).isEmpty(), a missing value counting as not empty
                settingsViewModelPaypalEmailNotEmpty = !(((settingsViewModelPaypalEmailJavaLangObjectNull) != (null)) ? (settingsViewModelPaypalEmailJavaLangObjectNull.isEmpty()) : (false));
            // Bit 27 records that the email counted as not empty and bit 26 that it was empty.
            // These bits exist only in the local copy of the mask, and bit 27 is what makes the
            // later branch fetch paypalConfirmed, so this test has to finish before that step.
            if((dirtyFlags & 0xa10800L) != 0) {
                if(settingsViewModelPaypalEmailNotEmpty) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            }
            // cardAvailable true shows accountRow; null or false hides it.
            if ((dirtyFlags & 0xa01000L) != 0) {
                // read settingsViewModel.cardAvailable
                LiveData<java.lang.Boolean> settingsViewModelCardAvailable = null;
                if (settingsViewModel != null) {
                    settingsViewModelCardAvailable = settingsViewModel.cardAvailable;
                }
                updateLiveDataRegistration(12, settingsViewModelCardAvailable);

                // read androidDataBindingSafeUnbox(settingsViewModel.cardAvailable.getValue())
                boolean settingsViewModelCardAvailableAndroidDatabindingSafeUnboxCardAvailable = ViewDataBinding.safeUnbox(settingsViewModelCardAvailable != null ? settingsViewModelCardAvailable.getValue() : null);
            if((dirtyFlags & 0xa01000L) != 0) {
                if(settingsViewModelCardAvailableAndroidDatabindingSafeUnboxCardAvailable) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

                // read androidDataBindingSafeUnboxSettingsViewModelCardAvailable ? View.VISIBLE : View.GONE
                settingsViewModelCardAvailableViewVISIBLEViewGONE = ((settingsViewModelCardAvailableAndroidDatabindingSafeUnboxCardAvailable) ? (View.VISIBLE) : (View.GONE));
            }
            // firstName is shown in websiteInput, which sends its edits back through
            // websiteCallback.
            if ((dirtyFlags & 0xa02000L) != 0) {
                // read settingsViewModel.firstName
                LiveData<java.lang.String> settingsViewModelFirstName = null;
                if (settingsViewModel != null) {
                    settingsViewModelFirstName = settingsViewModel.firstName;
                }
                updateLiveDataRegistration(13, settingsViewModelFirstName);

                if (settingsViewModelFirstName != null) {
                    // read settingsViewModel.firstName.getValue()
                    settingsViewModelFirstNameJavaLangObjectNull = settingsViewModelFirstName.getValue();
                }
            }
            // last4Digits drives both hintText and logoutRow. Only an empty string hides the row:
            // "" gives GONE, while "1234" or a null value gives VISIBLE, because the null check
            // treats a missing value as not empty.
            if ((dirtyFlags & 0xa04000L) != 0) {
                // read settingsViewModel.last4Digits
                LiveData<java.lang.String> settingsViewModelLast4Digits = null;
                if (settingsViewModel != null) {
                    settingsViewModelLast4Digits = settingsViewModel.last4Digits;
                }
                updateLiveDataRegistration(14, settingsViewModelLast4Digits);

                if (settingsViewModelLast4Digits != null) {
                    // read settingsViewModel.last4Digits.getValue()
                    settingsViewModelLast4DigitsJavaLangObjectNull = settingsViewModelLast4Digits.getValue();
                }

                // read (settingsViewModel.last4Digits.getValue()).isEmpty()
                boolean settingsViewModelLast4DigitsJavaLangObjectNullIsEmpty = ((settingsViewModelLast4DigitsJavaLangObjectNull) != (null)) ? (settingsViewModelLast4DigitsJavaLangObjectNull.isEmpty()) : (false);
            if((dirtyFlags & 0xa04000L) != 0) {
                if(settingsViewModelLast4DigitsJavaLangObjectNullIsEmpty) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }

                // read (settingsViewModel.last4Digits.getValue()).isEmpty() ? View.GONE : View.VISIBLE
                settingsViewModelLast4DigitsJavaLangObjectNullIsEmptyViewGONEViewVISIBLE = ((settingsViewModelLast4DigitsJavaLangObjectNullIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // userName is shown in searchInput, whose watcher writes back to this same LiveData.
            if ((dirtyFlags & 0xa08000L) != 0) {
                // read settingsViewModel.userName
                LiveData<java.lang.String> settingsViewModelUserName = null;
                if (settingsViewModel != null) {
                    settingsViewModelUserName = settingsViewModel.userName;
                }
                updateLiveDataRegistration(15, settingsViewModelUserName);

                if (settingsViewModelUserName != null) {
                    // read settingsViewModel.userName.getValue()
                    settingsViewModelUserNameJavaLangObjectNull = settingsViewModelUserName.getValue();
                }
            }
            // Unlike the other field locals, this one is declared at method scope, because the
            // later email branch reuses it. When this block runs, it already holds the LiveData
            // and its value for that branch.
            if ((dirtyFlags & 0xa10000L) != 0) {
                // read settingsViewModel.paypalConfirmed
                if (settingsViewModel != null) {
                    settingsViewModelPaypalConfirmed = settingsViewModel.paypalConfirmed;
                }
                // The later email branch registers slot 16 too, so both registrations point that
                // one slot at the same LiveData.
                updateLiveDataRegistration(16, settingsViewModelPaypalConfirmed);

                if (settingsViewModelPaypalConfirmed != null) {
                    // read settingsViewModel.paypalConfirmed.getValue()
                    settingsViewModelPaypalConfirmedJavaLangObjectNull = settingsViewModelPaypalConfirmed.getValue();
                }

                // read androidDataBindingSafeUnbox(settingsViewModel.paypalConfirmed.getValue())
                boolean settingsViewModelPaypalConfirmedJavaLangObjectNullAndroidDatabindingSafeUnboxPaypalConfirmed = ViewDataBinding.safeUnbox(settingsViewModelPaypalConfirmedJavaLangObjectNull);
            if((dirtyFlags & 0xa10000L) != 0) {
                if(settingsViewModelPaypalConfirmedJavaLangObjectNullAndroidDatabindingSafeUnboxPaypalConfirmed) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }

                // read androidDataBindingSafeUnboxSettingsViewModelPaypalConfirmed ? View.VISIBLE : View.GONE
                settingsViewModelPaypalConfirmedViewVISIBLEViewGONE = ((settingsViewModelPaypalConfirmedJavaLangObjectNullAndroidDatabindingSafeUnboxPaypalConfirmed) ? (View.VISIBLE) : (View.GONE));
            }
            // cardHolderName goes to valueText, followersCount to statusText and cardType to
            // buttonText. Each string is copied straight into its text view with no formatting.
            if ((dirtyFlags & 0xa20000L) != 0) {
                // read settingsViewModel.cardHolderName
                LiveData<java.lang.String> settingsViewModelCardHolderName = null;
                if (settingsViewModel != null) {
                    settingsViewModelCardHolderName = settingsViewModel.cardHolderName;
                }
                updateLiveDataRegistration(17, settingsViewModelCardHolderName);

                if (settingsViewModelCardHolderName != null) {
                    // read settingsViewModel.cardHolderName.getValue()
                    settingsViewModelCardHolderNameJavaLangObjectNull = settingsViewModelCardHolderName.getValue();
                }
            }
            if ((dirtyFlags & 0xa40000L) != 0) {
                // read settingsViewModel.followersCount
                LiveData<java.lang.String> settingsViewModelFollowersCount = null;
                if (settingsViewModel != null) {
                    settingsViewModelFollowersCount = settingsViewModel.followersCount;
                }
                updateLiveDataRegistration(18, settingsViewModelFollowersCount);

                if (settingsViewModelFollowersCount != null) {
                    // read settingsViewModel.followersCount.getValue()
                    settingsViewModelFollowersCountJavaLangObjectNull = settingsViewModelFollowersCount.getValue();
                }
            }
            if ((dirtyFlags & 0xa80000L) != 0) {
                // read settingsViewModel.cardType
                LiveData<java.lang.String> settingsViewModelCardType = null;
                if (settingsViewModel != null) {
                    settingsViewModelCardType = settingsViewModel.cardType;
                }
                updateLiveDataRegistration(19, settingsViewModelCardType);

                if (settingsViewModelCardType != null) {
                    // read settingsViewModel.cardType.getValue()
                    settingsViewModelCardTypeJavaLangObjectNull = settingsViewModelCardType.getValue();
                }
            }
            // website uses mask 0xb00000, bits 20, 21 and 23, and its value goes into
            // messageInput.
            if ((dirtyFlags & 0xb00000L) != 0) {
                // read settingsViewModel.website
                LiveData<java.lang.String> settingsViewModelWebsite = null;
                if (settingsViewModel != null) {
                    settingsViewModelWebsite = settingsViewModel.website;
                }
                updateLiveDataRegistration(20, settingsViewModelWebsite);

                if (settingsViewModelWebsite != null) {
                    // read settingsViewModel.website.getValue()
                    settingsViewModelWebsiteJavaLangObjectNull = settingsViewModelWebsite.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x8000000L) != 0) {
            // paypal email is not empty: read !androidDataBindingSafeUnbox(settingsViewModel.paypalConfirmed.getValue())
            if (settingsViewModel != null) {
                settingsViewModelPaypalConfirmed = settingsViewModel.paypalConfirmed;
            }
            // Registers slot 16 again, so paypalConfirmed stays observed even when only this
            // branch read it. A later change sets bit 16, which the email mask includes.
            updateLiveDataRegistration(16, settingsViewModelPaypalConfirmed);

            if (settingsViewModelPaypalConfirmed != null) {
                settingsViewModelPaypalConfirmedJavaLangObjectNull = settingsViewModelPaypalConfirmed.getValue();
            }
            boolean settingsViewModelPaypalConfirmedAndroidDatabindingSafeUnboxPaypalConfirmed = ViewDataBinding.safeUnbox(settingsViewModelPaypalConfirmedJavaLangObjectNull);
            if((dirtyFlags & 0xa10000L) != 0) {
                if(!settingsViewModelPaypalConfirmedAndroidDatabindingSafeUnboxPaypalConfirmed) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            // The negation is what deleteRow needs: a false or null confirmation gives true, and
            // true gives false.
            notSettingsViewModelPaypalConfirmed = !settingsViewModelPaypalConfirmedAndroidDatabindingSafeUnboxPaypalConfirmed;
        }

        // Combines the two tests into deleteRow's visibility, so the row shows only when the email
        // is not empty and paypalConfirmed is not true. With an empty email the branch above was
        // skipped, so the flag is forced to false here and the row is GONE, whatever
        // paypalConfirmed holds.
        if ((dirtyFlags & 0xa10800L) != 0) {

                // read settingsViewModelPaypalEmailNotEmpty ? !paypalConfirmed : false
                if (!settingsViewModelPaypalEmailNotEmpty) {
                    notSettingsViewModelPaypalConfirmed = false;
                }
            if((dirtyFlags & 0xa10800L) != 0) {
                if(notSettingsViewModelPaypalConfirmed) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }

                // read (settingsViewModelPaypalEmailNotEmpty ? !paypalConfirmed : false) ? View.VISIBLE : View.GONE
                settingsViewModelPaypalEmailNotEmptyNotPaypalConfirmedViewVISIBLEViewGONE = ((notSettingsViewModelPaypalConfirmed) ? (View.VISIBLE) : (View.GONE));
        }
        // From here on each block writes one group of views, guarded by a mask that its read block
        // also covered, so the locals it uses were filled in this same pass.
        if ((dirtyFlags & 0xa00020L) != 0) {

            // TextViewBindingAdapter.setText returns early when the view already shows the same
            // text. That keeps an edit in nameInput from being reset when bio echoes the typed
            // value back.
            TextViewBindingAdapter.setText(this.nameInput, settingsViewModelBioJavaLangObjectNull);
        }
        // Only bit 23 attaches listeners and watchers, which happens on the constructor's first
        // pass and after any later invalidateAll. The objects are final, and setOnClickListener
        // replaces the previous listener.
        if ((dirtyFlags & 0x800000L) != 0) {

            // The three null arguments leave only the inverse listener hooked. Each change to the
            // text, keystroke by keystroke, is pushed into the model rather than waiting for focus
            // to leave the field.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.usernameCallback);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.nameCallback);
            // Each listener's number decides which case of _internalCallbackOnItemClick runs. For
            // example, emailLabel gets mCallback2, which leads to case 2 and onEditCoverClicked.
            this.emailLabel.setOnClickListener(mCallback2);
            // The click pairings do not follow view names. coverImage gets mCallback23 and so
            // triggers onLogOutClicked, versionText gets 1 for onUpdateProfileClicked, and
            // notificationsRow gets 5 for onCategoriesClicked.
            this.avatarImage.setOnClickListener(mCallback18);
            this.coverImage.setOnClickListener(mCallback23);
            this.versionText.setOnClickListener(mCallback1);
            this.notificationsRow.setOnClickListener(mCallback5);
            this.privacyRow.setOnClickListener(mCallback19);
            TextViewBindingAdapter.setTextWatcher(this.bioInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.lastNameCallback);
            // profileCard uses 4, onLinktreeClicked. mboundView30 uses 16, onDeleteCardClicked,
            // and because its visibility follows hasPaymentMethod, that action can only be clicked
            // while hasPaymentMethod is true.
            this.profileCard.setOnClickListener(mCallback4);
            this.mboundView30.setOnClickListener(mCallback16);
            TextViewBindingAdapter.setTextWatcher(this.websiteInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.websiteCallback);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.bioCallback);
            // The label views map as follows: labelPrivacy 8 to onEditEmailClicked, labelSecurity
            // 13 to onFaqsClicked, labelNotifications 10 to onImportInstagramClicked,
            // labelLanguage 11 to onImportTiktokClicked, labelTheme 12 to
            // onNotificationSettingsClicked, and labelAbout 6 to onUpdatePasswordClicked.
            this.labelPrivacy.setOnClickListener(mCallback8);
            this.labelSecurity.setOnClickListener(mCallback13);
            this.labelNotifications.setOnClickListener(mCallback10);
            this.labelLanguage.setOnClickListener(mCallback11);
            this.labelTheme.setOnClickListener(mCallback12);
            this.labelAbout.setOnClickListener(mCallback6);
            // Continuing: labelHelp 14 goes to onPrivacyPolicyClicked, labelLogout 15 to
            // onProviderClicked, labelDelete 7 to onUpdateUsernameClicked, labelAccount 9 to
            // onVerifyAccountClicked, and valueLabel 17 to onPaymentAccountClicked.
            this.labelHelp.setOnClickListener(mCallback14);
            this.labelLogout.setOnClickListener(mCallback15);
            this.labelDelete.setOnClickListener(mCallback7);
            this.labelAccount.setOnClickListener(mCallback9);
            this.valueLabel.setOnClickListener(mCallback17);
            // subtitleText 3 goes to onEditAvatarClicked, captionText 24 to
            // onDeleteAccountClicked, errorText 21 to onDraroNiaClicked, timeText 20 to
            // onCreatePaypalClicked, and tagText 22 to onLovesAndSubscriptionsClicked.
            this.subtitleText.setOnClickListener(mCallback3);
            this.captionText.setOnClickListener(mCallback24);
            this.errorText.setOnClickListener(mCallback21);
            this.timeText.setOnClickListener(mCallback20);
            this.tagText.setOnClickListener(mCallback22);
            // searchInput and messageInput get the last two watchers, tied to userName and
            // website. Each of the seven inputs that gets a watcher also gets a setText below,
            // which closes every two-way pair.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.phoneCallback);
            TextViewBindingAdapter.setTextWatcher(this.messageInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.birthdayCallback);
        }
        if ((dirtyFlags & 0xa00002L) != 0) {

            TextViewBindingAdapter.setText(this.emailInput, settingsViewModelDateOfBirthJavaLangObjectNull);
        }
        // Row visibility: accountRow follows cardAvailable, privacyRow follows paypalSelected, and
        // languageRow follows paypalConfirmed. In each case true gives VISIBLE, and null or false
        // gives GONE.
        if ((dirtyFlags & 0xa01000L) != 0) {

            this.accountRow.setVisibility(settingsViewModelCardAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa00008L) != 0) {

            this.privacyRow.setVisibility(settingsViewModelPaypalSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa10000L) != 0) {

            this.languageRow.setVisibility(settingsViewModelPaypalConfirmedViewVISIBLEViewGONE);
        }
        // logoutRow and hintText share the last4Digits mask, so the row's visibility and the
        // digits it shows always change in the same pass.
        if ((dirtyFlags & 0xa04000L) != 0) {

            this.logoutRow.setVisibility(settingsViewModelLast4DigitsJavaLangObjectNullIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.hintText, settingsViewModelLast4DigitsJavaLangObjectNull);
        }
        // deleteRow uses the combined email and confirmation flag. Its mask covers both bit 11 and
        // bit 16, so an emission from either LiveData re-evaluates it.
        if ((dirtyFlags & 0xa10800L) != 0) {

            this.deleteRow.setVisibility(settingsViewModelPaypalEmailNotEmptyNotPaypalConfirmedViewVISIBLEViewGONE);
        }
        // Cover and avatar go through different ImageLoader methods: loadImageUncached for
        // backImage and loadImage for editImage. Both can receive null when the User or its
        // attributes are missing.
        if ((dirtyFlags & 0xa00010L) != 0) {

            ImageLoader.loadImageUncached(this.backImage, settingsViewModelUserDataAttributesCover);
            ImageLoader.loadImage(this.editImage, settingsViewModelUserDataAttributesAvatar);
            // phoneInput shows the bio from userData's attributes, and its watcher writes back
            // into the same attributes object. bioCallback makes no setValue call, so phoneInput
            // is refreshed from the model only when userData itself emits.
            TextViewBindingAdapter.setText(this.phoneInput, settingsViewModelUserDataAttributesBio);
        }
        if ((dirtyFlags & 0xa00004L) != 0) {

            TextViewBindingAdapter.setText(this.bioInput, settingsViewModelLastNameJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xa00200L) != 0) {

            this.mboundView30.setVisibility(settingsViewModelHasPaymentMethodViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa02000L) != 0) {

            TextViewBindingAdapter.setText(this.websiteInput, settingsViewModelFirstNameJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xa20000L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, settingsViewModelCardHolderNameJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xa80000L) != 0) {

            TextViewBindingAdapter.setText(this.buttonText, settingsViewModelCardTypeJavaLangObjectNull);
        }
        // footerText uses 0xa00800 rather than the wider email mask, so a paypalConfirmed change
        // does not rewrite it. It reuses the email value that the wider read block already
        // fetched.
        if ((dirtyFlags & 0xa00800L) != 0) {

            TextViewBindingAdapter.setText(this.footerText, settingsViewModelPaypalEmailJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xa40000L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, settingsViewModelFollowersCountJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xa00080L) != 0) {

            TextViewBindingAdapter.setText(this.counterText, settingsViewModelCategoriesSummaryJavaLangObjectNull);
        }
        // linkText shows likesCount and dateText shows heartsCount. These and the later count
        // texts receive the view model's strings with no number formatting here.
        if ((dirtyFlags & 0xa00001L) != 0) {

            TextViewBindingAdapter.setText(this.linkText, settingsViewModelLikesCountJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xa00040L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, settingsViewModelHeartsCountJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xa00000L) != 0) {

            TextViewBindingAdapter.setText(this.countText, settingsViewModelDisplayName);
        }
        if ((dirtyFlags & 0xa00100L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, settingsViewModelDefaultCountJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xa00400L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, settingsViewModelSubscribersCountJavaLangObjectNull);
        }
        // searchInput is filled from userName and messageInput from website. Both also have
        // watchers, so setText's equality check keeps a typed value from being applied again.
        if ((dirtyFlags & 0xa08000L) != 0) {

            TextViewBindingAdapter.setText(this.searchInput, settingsViewModelUserNameJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xb00000L) != 0) {

            TextViewBindingAdapter.setText(this.messageInput, settingsViewModelWebsiteJavaLangObjectNull);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // sectionViewModel
        PlayerControlsListener sectionViewModel = this.sectionViewModel;

        // Runs on the main thread for each click, with sectionViewModel read once into a local so
        // one click sees one target. Every case checks it for null, so clicks before
        // setSectionViewModel, or after it is set to null, do nothing.
        switch(sourceId) {
            // Case numbers are the ids given to each ClickListener in the constructor. Renumbering
            // a listener there without changing the matching case sends that click to a different
            // action. Id 1 comes from versionText.
            case 1: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onUpdateProfileClicked();
                }
                break;
            }
            case 2: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onEditCoverClicked();
                }
                break;
            }
            // Reached from subtitleText, the only view holding mCallback3.
            case 3: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onEditAvatarClicked();
                }
                break;
            }
            // Reached from profileCard.
            case 4: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onLinktreeClicked();
                }
                break;
            }
            // Reached from notificationsRow.
            case 5: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onCategoriesClicked();
                }
                break;
            }
            // Reached from labelAbout.
            case 6: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onUpdatePasswordClicked();
                }
                break;
            }
            // Reached from labelDelete.
            case 7: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onUpdateUsernameClicked();
                }
                break;
            }
            // Reached from labelPrivacy.
            case 8: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onEditEmailClicked();
                }
                break;
            }
            // Reached from labelAccount.
            case 9: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onVerifyAccountClicked();
                }
                break;
            }
            // Reached from labelNotifications.
            case 10: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onImportInstagramClicked();
                }
                break;
            }
            // Reached from labelLanguage.
            case 11: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onImportTiktokClicked();
                }
                break;
            }
            // Reached from labelTheme.
            case 12: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onNotificationSettingsClicked();
                }
                break;
            }
            // Reached from labelSecurity.
            case 13: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onFaqsClicked();
                }
                break;
            }
            // Reached from labelHelp.
            case 14: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onPrivacyPolicyClicked();
                }
                break;
            }
            // Reached from labelLogout.
            case 15: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onProviderClicked();
                }
                break;
            }
            // Reached from mboundView30, which is only visible while hasPaymentMethod is true.
            case 16: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onDeleteCardClicked();
                }
                break;
            }
            case 17: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onPaymentAccountClicked();
                }
                break;
            }
            // Ids 17 and 18 both reach onPaymentAccountClicked, coming from valueLabel and avatarImage.
            case 18: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onPaymentAccountClicked();
                }
                break;
            }
            case 19: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onCreatePaypalClicked();
                }
                break;
            }
            // Ids 19 and 20 both reach onCreatePaypalClicked, coming from privacyRow and timeText.
            case 20: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onCreatePaypalClicked();
                }
                break;
            }
            // Reached from errorText.
            case 21: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onDraroNiaClicked();
                }
                break;
            }
            // Reached from tagText.
            case 22: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onLovesAndSubscriptionsClicked();
                }
                break;
            }
            // Reached from coverImage.
            case 23: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onLogOutClicked();
                }
                break;
            }
            // Reached from captionText. 24 is the highest id, and any id outside 1 to 24 matches
            // no case, so that click has no effect.
            case 24: {
                // sectionViewModel != null
                boolean sectionViewModelJavaLangObjectNull = false;

                sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
                if (sectionViewModelJavaLangObjectNull) {

                    sectionViewModel.onDeleteAccountClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): settingsViewModel.likesCount
        flag 1 (0x2L): settingsViewModel.dateOfBirth
        flag 2 (0x4L): settingsViewModel.lastName
        flag 3 (0x8L): settingsViewModel.paypalSelected
        flag 4 (0x10L): settingsViewModel.userData
        flag 5 (0x20L): settingsViewModel.bio
        flag 6 (0x40L): settingsViewModel.heartsCount
        flag 7 (0x80L): settingsViewModel.categoriesSummary
        flag 8 (0x100L): settingsViewModel.defaultCount
        flag 9 (0x200L): settingsViewModel.hasPaymentMethod
        flag 10 (0x400L): settingsViewModel.subscribersCount
        flag 11 (0x800L): settingsViewModel.paypalEmail
        flag 12 (0x1000L): settingsViewModel.cardAvailable
        flag 13 (0x2000L): settingsViewModel.firstName
        flag 14 (0x4000L): settingsViewModel.last4Digits
        flag 15 (0x8000L): settingsViewModel.userName
        flag 16 (0x10000L): settingsViewModel.paypalConfirmed
        flag 17 (0x20000L): settingsViewModel.cardHolderName
        flag 18 (0x40000L): settingsViewModel.followersCount
        flag 19 (0x80000L): settingsViewModel.cardType
        flag 20 (0x100000L): settingsViewModel.website
        flag 21 (0x200000L): settingsViewModel
        flag 22 (0x400000L): sectionViewModel
        flag 23 (0x800000L): invalidateAll
        flags 24 and up: branch results of the conditional expressions
    flag mapping end*/
}
