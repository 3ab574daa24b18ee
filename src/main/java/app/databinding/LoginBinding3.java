/*
 * Binds the login and sign-up layout to a LoginViewModel and a LoginCallbacks navigator. Six
 * live-data fields of the view model are observed in slots 0-5; a value change reaches
 * onFieldChange(), which ORs bit 1<<slot into dirtyFlags, while the setters set 0x40 or 0x80 and
 * ask for a rebind. executeBindings() takes the bits, re-reads and re-registers the live data
 * whose masks match, then writes only the views tied to those masks. Four InverseBindingListener
 * fields copy edited text back into the view model, and five ClickListener fields route clicks
 * through onItemClick() to the navigator; both kinds are attached only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.login.callbacks.LoginCallbacks;
import app.ui.listeners.ClickListener;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.login.LoginViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the login layout to a LoginViewModel and a LoginCallbacks navigator. dirtyFlags records
 * which inputs changed, and executeBindings() updates only the views whose mask overlaps the pending bits.
 */
public class LoginBinding3 extends LoginBinding2 implements ClickListener.ClickCallback {
    /**
     * Maps the ids of views with no binding expression to indexes 15-52 of the array from
     * mapBindings(). Indexes 0-14 are absent; the constructor casts those views and clears their
     * tags.
     */
    public static final SparseIntArray viewIdIndexes;
    // Two-way bindings: push edited text back into the view model.
    public InverseBindingListener usernameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads emailEdit into lastName, and executeBindings() writes lastName back into emailEdit under bit
            // 0x4, so both places must name the same pair. A null view model or live data drops
            // the edit.
            String text = TextViewBindingAdapter.getTextString(LoginBinding3.this.emailEdit);
            LoginViewModel loginViewModel = LoginBinding3.this.mViewModel;
            if (loginViewModel != null) {
                androidx.lifecycle.MutableLiveData<String> lastName = loginViewModel.lastName;
                if (lastName != null) {
                    lastName.setValue(text);
                }
            }
        }
    };
    /**
     * Attached to passwordEdit in the full-rebind block of executeBindings(); edits land in the
     * view model's password.
     */
    public InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // passwordEdit pairs with password here and under bit 0x8 in executeBindings().
            String text = TextViewBindingAdapter.getTextString(LoginBinding3.this.passwordEdit);
            LoginViewModel loginViewModel = LoginBinding3.this.mViewModel;
            if (loginViewModel != null) {
                androidx.lifecycle.MutableLiveData<String> password = loginViewModel.password;
                if (password != null) {
                    password.setValue(text);
                }
            }
        }
    };
    /**
     * Attached to phoneEdit in the full-rebind block; edits land in firstName, which
     * executeBindings() writes back into phoneEdit under mask 0x190.
     */
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // confirmEdit pairs with firstName here and under bit 0x10 in executeBindings().
            String text = TextViewBindingAdapter.getTextString(LoginBinding3.this.phoneEdit);
            LoginViewModel loginViewModel = LoginBinding3.this.mViewModel;
            if (loginViewModel != null) {
                androidx.lifecycle.MutableLiveData<String> firstName = loginViewModel.firstName;
                if (firstName != null) {
                    firstName.setValue(text);
                }
            }
        }
    };
    /**
     * Attached to usernameEdit in the full-rebind block; edits land in email, which is written
     * back into usernameEdit under mask 0x1a0.
     */
    public InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // nameEdit pairs with email here and under bit 0x20 in executeBindings().
            String text = TextViewBindingAdapter.getTextString(LoginBinding3.this.usernameEdit);
            LoginViewModel loginViewModel = LoginBinding3.this.mViewModel;
            if (loginViewModel != null) {
                androidx.lifecycle.MutableLiveData<String> email = loginViewModel.email;
                if (email != null) {
                    email.setValue(text);
                }
            }
        }
    };
    /**
     * Every read and write shown takes this object's lock. executeBindings() swaps it to zero under that lock.
     */
    public long dirtyFlags;
    /**
     * Index 14 is the one view this class casts itself instead of passing it to the superclass;
     * its visibility follows isLoading under mask 0x182.
     */
    public final FrameLayout frameContainer;
    /**
     * Each listener carries a source id, and onItemClick switches on that id, not on the field
     * name. For example, the id 4 given to resendClickListener calls doLoginOrSignup.
     */
    public final View.OnClickListener resendClickListener;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener loginClickListener;
    public final View.OnClickListener signupClickListener;
    public final View.OnClickListener forgotPasswordClickListener;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.guideline_hor_25, 15);
        viewIdIndexes.put(R.id.guideline_hor_75, 16);
        viewIdIndexes.put(R.id.guideline_hor_90, 17);
        viewIdIndexes.put(R.id.guideline_ver_50, 18);
        viewIdIndexes.put(R.id.header_image, 19);
        viewIdIndexes.put(R.id.divider, 20);
        viewIdIndexes.put(R.id.scrolleable_content, 21);
        viewIdIndexes.put(R.id.info_container, 22);
        viewIdIndexes.put(R.id.guideline_ver_15, 23);
        viewIdIndexes.put(R.id.guideline_ver_10, 24);
        viewIdIndexes.put(R.id.guideline_ver_85, 25);
        viewIdIndexes.put(R.id.user_image, 26);
        viewIdIndexes.put(R.id.tvErrorPassword, 27);
        viewIdIndexes.put(R.id.tvErrorUsernameCenter, 28);
        viewIdIndexes.put(R.id.tvErrorUsername, 29);
        viewIdIndexes.put(R.id.tvErrorPasswordCenter, 30);
        viewIdIndexes.put(R.id.tvErrorPhone, 31);
        viewIdIndexes.put(R.id.tvErrorEmail, 32);
        viewIdIndexes.put(R.id.tvErrorTyC, 33);
        viewIdIndexes.put(R.id.username_check, 34);
        viewIdIndexes.put(R.id.view_user, 35);
        viewIdIndexes.put(R.id.phone_group, 36);
        viewIdIndexes.put(R.id.phone_image, 37);
        viewIdIndexes.put(R.id.spinnerContainer, 38);
        viewIdIndexes.put(R.id.region_spinner, 39);
        viewIdIndexes.put(R.id.phone_container, 40);
        viewIdIndexes.put(R.id.phone_check, 41);
        viewIdIndexes.put(R.id.phone_line, 42);
        viewIdIndexes.put(R.id.mail_group, 43);
        viewIdIndexes.put(R.id.email_image, 44);
        viewIdIndexes.put(R.id.mail_container, 45);
        viewIdIndexes.put(R.id.mail_check, 46);
        viewIdIndexes.put(R.id.mail_line, 47);
        viewIdIndexes.put(R.id.pass_image, 48);
        viewIdIndexes.put(R.id.password_container, 49);
        viewIdIndexes.put(R.id.pass_check, 50);
        viewIdIndexes.put(R.id.terms_checkbox, 51);
        viewIdIndexes.put(R.id.terms_checkbox_text, 52);
    }

    public LoginBinding3(DataBindingComponent bindingComponent, View view) {
        // 53 is the array length, one past the largest index, 52, in viewIdIndexes.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 53, null, viewIdIndexes));
    }

    private LoginBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 6 equals the number of live-data slots (0-5) this class registers and dispatches in
        // onFieldChange().
        super(bindingComponent, view, 6, (ConstraintLayout) bindings[0], (View) bindings[20], (TextInputEditText) bindings[8], (ImageView) bindings[44], (TextView) bindings[10], (Guideline) bindings[15], (Guideline) bindings[16], (Guideline) bindings[17], (Guideline) bindings[24], (Guideline) bindings[23], (Guideline) bindings[18], (Guideline) bindings[25], (ImageView) bindings[19], (ConstraintLayout) bindings[22], (TextView) bindings[2], (View) bindings[3], (Button) bindings[12], (TextView) bindings[13], (ImageView) bindings[46], (TextInputLayout) bindings[45], (Group) bindings[43], (View) bindings[47], (ImageView) bindings[50], (ImageView) bindings[48], (TextInputEditText) bindings[9], (TextInputLayout) bindings[49], (TextInputEditText) bindings[7], (ImageView) bindings[41], (TextInputLayout) bindings[40], (Group) bindings[36], (ImageView) bindings[37], (View) bindings[42], (AppCompatSpinner) bindings[39], (ScrollView) bindings[21], (TextView) bindings[1], (Group) bindings[11], (View) bindings[4], (FrameLayout) bindings[38], (CheckBox) bindings[51], (TextView) bindings[52], (TextView) bindings[32], (TextView) bindings[27], (TextView) bindings[30], (TextView) bindings[31], (TextView) bindings[33], (TextView) bindings[29], (TextView) bindings[28], (ImageView) bindings[26], (ImageView) bindings[34], (TextInputLayout) bindings[5], (TextInputEditText) bindings[6], (View) bindings[35]);
        // invalidateAll() overwrites this at the end of the constructor and leaves only 0x100 set, so the
        // first pass is a full rebind.
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.emailEdit.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dividerTop.setTag(null);
        this.loginButton.setTag(null);
        this.activeCheck.setTag(null);
        this.frameContainer = (FrameLayout) bindings[14];
        this.frameContainer.setTag(null);
        this.passwordEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.errorText.setTag(null);
        this.formGroup.setTag(null);
        this.footerDivider.setTag(null);
        this.emailLayout.setTag(null);
        this.usernameEdit.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each source id 1-5 must match a case in onItemClick(). The listeners are assigned before
        // invalidateAll(), so they exist when the full-rebind pass attaches them.
        this.resendClickListener = new ClickListener(this, 4);
        this.backClickListener = new ClickListener(this, 5);
        this.loginClickListener = new ClickListener(this, 2);
        this.signupClickListener = new ClickListener(this, 3);
        this.forgotPasswordClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so every section of this pass uses the same model.
        LoginViewModel loginViewModel = this.mViewModel;
        // Only the submit branch below assigns this, so it starts at 0 to be definitely assigned
        // on every path.
        float errorTextAlpha = 0.0F;
        String loginButtonText;
        String usernameHint;
        String password;
        String firstName;
        String email;
        float subtitleAlpha;
        String lastName;
        int loadingVisibility;
        int enabledVisibility;
        int disabledVisibility;
        // Bits 0-5 track the view model's live data, 0x40 the navigator, 0x80 the view model, 0x100 a full rebind.
        if ((0x1bfL & flags) != 0L) {
            // The outer mask 0x1bf is bits 0-5 plus 0x80 and 0x100; it leaves out 0x40, so a
            // navigator change alone skips every read. This mask, 0x181, is slot 0, the view model
            // and a full rebind. For example, flags 0x2 (loading only) gives 0 here, so the mode
            // views keep their current state.
            long submitFlags = flags & 0x181L;
            if (submitFlags != 0L) {
                LiveData submitEnabledData;
                if (loginViewModel != null) {
                    submitEnabledData = loginViewModel.showLoginView;
                } else {
                    submitEnabledData = null;
                }
                // Slot 0 must match case 0 in onFieldChange() and bit 0x1. Passing null when there is no view
                // model drops the observer on the old live data.
                updateLiveDataRegistration(0, submitEnabledData);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value yields the sign-up layout.
                boolean submitEnabled = ViewDataBinding.safeUnbox(submitEnabledData != null ? (Boolean) submitEnabledData.getValue() : null);
                // Within this branch the test holds, so one set of mode bits is always ORed into
                // the local flags. Those bits sit above 0x100 and outside every mask tested later,
                // so they change no branch.
                if (submitFlags != 0L) {
                    long modeFlags;
                    long extraFlag;
                    if (submitEnabled) {
                        modeFlags = flags | 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L;
                        extraFlag = 1048576L;
                    } else {
                        modeFlags = flags | 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L;
                        extraFlag = 524288L;
                    }
                    flags = modeFlags | extraFlag;
                }
                // With submitEnabled true, titleText and dividerTop are visible (0), formGroup and
                // footerDivider are gone (8), the hint is username_or_email, the button reads
                // log_in_lowercase, subtitleText alpha is 1.0 and errorText alpha is 0.58. With
                // false the visibilities swap, the hint is username, the button reads
                // signup_lowercase and the alphas become 0.58 and 1.0.
                enabledVisibility = submitEnabled ? 0 : 8;
                usernameHint = this.emailLayout.getResources().getString(submitEnabled ? R.string.username_or_email : R.string.username);
                subtitleAlpha = 0.58F;
                errorTextAlpha = submitEnabled ? 0.58F : 1.0F;
                if (submitEnabled) {
                    subtitleAlpha = 1.0F;
                }
                disabledVisibility = submitEnabled ? 8 : 0;
                if (submitEnabled) {
                    loginButtonText = this.loginButton.getResources().getString(R.string.log_in_lowercase);
                } else {
                    loginButtonText = this.loginButton.getResources().getString(R.string.signup_lowercase);
                }
            } else {
                // These placeholders reach no view: without bits from 0x181, the mode write block
                // below is skipped as well.
                subtitleAlpha = 0.0F;
                enabledVisibility = 0;
                disabledVisibility = 0;
                usernameHint = null;
                loginButtonText = null;
            }
            long loadingFlags = flags & 0x182L;
            // Within this branch the test holds; the local flags gain 0x400000 when loading or
            // 0x200000 when not, and both lie outside the later masks.
            if (loadingFlags != 0L) {
                LiveData loadingData;
                if (loginViewModel != null) {
                    loadingData = loginViewModel.isLoading;
                } else {
                    loadingData = null;
                }
                // Slot 1 pairs with bit 0x2 and case 1 in onFieldChange(); a null view model
                // detaches the observer.
                updateLiveDataRegistration(1, loadingData);
                boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                if (loadingFlags != 0L) {
                    flags |= loading ? 4194304L : 2097152L;
                }
                // Loading shows frameContainer (0); not loading, including a null value, hides it
                // (8).
                if (!loading) {
                    loadingVisibility = 8;
                } else {
                    loadingVisibility = 0;
                }
            } else {
                loadingVisibility = 0;
            }
            // Slots 2-5 share one pattern: mask 0x180 plus the slot's own bit, for example 0x184
            // for lastName in slot 2 and 0x1a0 for email in slot 5.
            if ((flags & 0x184L) != 0L) {
                LiveData lastNameData;
                if (loginViewModel != null) {
                    lastNameData = loginViewModel.lastName;
                } else {
                    lastNameData = null;
                }
                // Slots 2-5 follow the same rule as slot 0: slot n uses bit 1<<n and case n in
                // onFieldChange().
                updateLiveDataRegistration(2, lastNameData);
                if (lastNameData != null) {
                    lastName = (String) lastNameData.getValue();
                } else {
                    lastName = null;
                }
            } else {
                lastName = null;
            }
            if ((flags & 0x188L) != 0L) {
                LiveData passwordData;
                if (loginViewModel != null) {
                    passwordData = loginViewModel.password;
                } else {
                    passwordData = null;
                }
                updateLiveDataRegistration(3, passwordData);
                if (passwordData != null) {
                    password = (String) passwordData.getValue();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }
            if ((flags & 0x190L) != 0L) {
                LiveData firstNameData;
                if (loginViewModel != null) {
                    firstNameData = loginViewModel.firstName;
                } else {
                    firstNameData = null;
                }
                updateLiveDataRegistration(4, firstNameData);
                if (firstNameData != null) {
                    firstName = (String) firstNameData.getValue();
                } else {
                    firstName = null;
                }
            } else {
                firstName = null;
            }
            if ((flags & 0x1a0L) != 0L) {
                LiveData emailData;
                if (loginViewModel != null) {
                    emailData = loginViewModel.email;
                } else {
                    emailData = null;
                }
                updateLiveDataRegistration(5, emailData);
                if (emailData != null) {
                    email = (String) emailData.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
        } else {
            // Reached when only 0x40 is set; every write block below then fails its mask, so these
            // defaults reach no view.
            subtitleAlpha = 0.0F;
            errorTextAlpha = 0.0F;
            email = null;
            disabledVisibility = 0;
            enabledVisibility = 0;
            loadingVisibility = 0;
            usernameHint = null;
            loginButtonText = null;
            firstName = null;
            password = null;
            lastName = null;
        }
        // lastName goes into emailEdit, the same pair that usernameWatcher reads back.
        if ((flags & 0x184L) != 0L) {
            TextViewBindingAdapter.setText(this.emailEdit, lastName);
        }
        // In the code shown, only invalidateAll() sets 0x100, so watchers and click listeners are
        // attached on the first pass and on later full rebinds.
        if ((0x100L & flags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, this.usernameWatcher);
            // By source id, titleText gets 3 (sign up), subtitleText 2 (login), loginButton 4
            // (log in or sign up), activeCheck 5 (switch mode) and errorText 1 (forgot password).
            this.titleText.setOnClickListener(this.signupClickListener);
            this.subtitleText.setOnClickListener(this.loginClickListener);
            this.loginButton.setOnClickListener(this.resendClickListener);
            this.activeCheck.setOnClickListener(this.backClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, this.emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, this.phoneWatcher);
            this.errorText.setOnClickListener(this.forgotPasswordClickListener);
            TextViewBindingAdapter.setTextWatcher(this.usernameEdit, null, null, null, this.nameWatcher);
        }
        // Runs for slot 0, a new view model or a full rebind; for example, flags 0x80 rewrites
        // every mode view from the new model's showLoginView.
        if ((0x181L & flags) != 0L) {
            this.titleText.setVisibility(enabledVisibility);
            this.dividerTop.setVisibility(enabledVisibility);
            TextViewBindingAdapter.setText(this.loginButton, loginButtonText);
            this.formGroup.setVisibility(disabledVisibility);
            this.footerDivider.setVisibility(disabledVisibility);
            this.emailLayout.setHint(usernameHint);
            // View.setAlpha exists from API level 11, so older devices keep their current alpha.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                this.subtitleText.setAlpha(subtitleAlpha);
                this.errorText.setAlpha(errorTextAlpha);
            }
        }
        if ((0x182L & flags) != 0L) {
            this.frameContainer.setVisibility(loadingVisibility);
        }
        if ((0x188L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.passwordEdit, password);
        }
        if ((0x190L & flags) != 0L) {
            // firstName is shown in phoneEdit, matching phoneWatcher, which writes phoneEdit back
            // into firstName.
            TextViewBindingAdapter.setText(this.phoneEdit, firstName);
        }
        if ((flags & 0x1a0L) != 0L) {
            // email is shown in usernameEdit, matching nameWatcher.
            TextViewBindingAdapter.setText(this.usernameEdit, email);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is waiting, including 0x40 alone, which makes the next pass
            // update no view.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, which is contained in every mask, so assigning it instead of ORing
            // loses no pending work.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration(); unknown slots return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSubmitEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelLastName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelFirstName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSubmitEnabled(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Only field id 0, a value change, marks slot 0's bit; the five handlers below follow the
        // same rule with bits 0x2 to 0x20.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelFirstName(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 6 sets the navigator and 13 the view model; any other id returns false, meaning the
        // variable was not applied.
        if (6 == variableId) {
            setNavigator((LoginCallbacks) variable);
        } else if (13 != variableId) {
            return false;
        } else {
            setViewModel((LoginViewModel) variable);
        }
        return true;
    }

    @Override
    public void setNavigator(LoginCallbacks callbacks) {
        // Sets bit 0x40, which no section of executeBindings() tests. Clicks read this field directly.
        this.mNavigator = callbacks;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setViewModel(LoginViewModel loginViewModel) {
        // Bit 0x80 is in every mask in executeBindings(), so a new view model re-reads all six live data and
        // moves each registration off the old one.
        this.mViewModel = loginViewModel;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    /**
     * Each case reads mNavigator at click time, so a navigator set after the listeners were
     * attached still receives clicks; with no navigator, or with an unknown source id, the click
     * does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        LoginCallbacks callbacks;
        switch (sourceId) {
            case 1:
                callbacks = this.mNavigator;
                if (callbacks != null) {
                    callbacks.showForgotPasswordDialog();
                }
                return;
            case 2:
                callbacks = this.mNavigator;
                if (callbacks != null) {
                    callbacks.onLoginClicked();
                }
                return;
            case 3:
                callbacks = this.mNavigator;
                if (callbacks != null) {
                    callbacks.onSignUpClicked();
                }
                return;
            case 4:
                callbacks = this.mNavigator;
                if (callbacks != null) {
                    callbacks.doLoginOrSignup();
                }
                return;
            case 5:
                callbacks = this.mNavigator;
                if (callbacks != null) {
                    callbacks.toggleLoginSignUp();
                }
                return;
            default:
                return;
        }
    }
}
