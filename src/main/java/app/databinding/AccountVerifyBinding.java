package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.refactor.accountverify.AccountVerifyViewModel;

/**
 * DataBinding class
 */
public abstract class AccountVerifyBinding extends ViewDataBinding {

    //region Fields
    public static final int DEFAULT_ID = 0;

    //region Binding fields
    /**
     * The TextView for the Message.
     */
    @NonNull
    public final TextView messageText;

    /**
     * The ImageView for the CloseIcon.
     */
    @NonNull
    public final ImageView closeIcon;

    /**
     * The EditText for the EmailInput.
     */
    @NonNull
    public final EditText emailInput;

    /**
     * The ConstraintLayout for the FormContainer.
     */
    @NonNull
    public final ConstraintLayout formContainer;

    /**
     * The EditText for the PasswordInput.
     */
    @NonNull
    public final EditText passwordInput;

    /**
     * The EditText for the ConfirmInput.
     */
    @NonNull
    public final EditText confirmInput;

    /**
     * The ImageView for the LogoImage.
     */
    @NonNull
    public final ImageView logoImage;

    /**
     * The ViewModel.
     */
    @Nullable
    public AccountVerifyViewModel viewModel;
    //endregion

    //endregion

    //region Constructor
    /**
     * Creates the binding for the given views.
     *
     * @param root        The binding component.
     * @param rootView    The root view.
     * @param idx         The local field count.
     * @param messageText The TextView for the Message.
     */
    public AccountVerifyBinding(@Nullable Object root, @NonNull View rootView, int idx, @Nullable TextView messageText, @Nullable ImageView closeIcon, @Nullable TextView codeInput, @Nullable EditText emailInput, @Nullable ConstraintLayout formContainer, @Nullable EditText passwordInput, @Nullable EditText confirmInput, @Nullable Guideline titleTop, @Nullable Guideline topDivider, @Nullable Guideline topFour, @Nullable Guideline topCode, @Nullable Guideline bottom, @Nullable Guideline roundedTopGl, @Nullable TextView signInLink, @Nullable ImageView logoImage, @Nullable TextView chooseMethodText, @Nullable TextView phonePlaceholder, @Nullable ConstraintLayout contentLayout, @Nullable ScrollView scrollView, @Nullable TextView qrScanCode) {
        // The binding component arrives as a plain Object and idx as the local field count; both
        // go straight to ViewDataBinding.
        super(root, rootView, idx);
        // Only seven of the twenty views are kept. The six guidelines, codeInput, signInLink,
        // chooseMethodText, phonePlaceholder, contentLayout, scrollView and qrScanCode are dropped
        // once the constructor returns.
        this.messageText = messageText;
        this.closeIcon = closeIcon;
        // codeInput, the third parameter, is skipped, so argument positions no longer match field
        // order.
        this.emailInput = emailInput;
        this.formContainer = formContainer;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        // logoImage is the fifteenth parameter; the six guidelines and signInLink before it are
        // not stored.
        this.logoImage = logoImage;
    }
    //endregion

    //region Setters
    /**
     * @param viewModel The ViewModel to set.
     */
    public abstract void setViewModel(@Nullable AccountVerifyViewModel viewModel);
    //endregion
}
