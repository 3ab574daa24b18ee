package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * DataBinding class
 */
public abstract class ButtonTextBinding extends ViewDataBinding {

    //region Fields

    //region Binding fields
    /**
     * The ImageView for the Logout.
     */
    @NonNull
    public final ImageView logout;

    /**
     * The TextView for the EditEmail.
     */
    @NonNull
    public final TextView editEmail;

    /**
     * The Button for the ResendButton.
     */
    @NonNull
    public final Button resendButton;

    /**
     * The TextView for the SupportEmail.
     */
    @NonNull
    public final TextView supportEmail;

    /**
     * The TextView for the EmailDescription.
     */
    @NonNull
    public final TextView emailDescription;
    //endregion

    //endregion

    //region Constructor
    /**
     * Creates the binding for the given views.
     *
     * @param root              The binding component.
     * @param rootView          The root view.
     * @param idx               The local field count.
     * @param logout        The ImageView for the Logout.
     * @param editEmail      The TextView for the EditEmail.
     * @param supportIcon       The ImageView for the SupportIcon.
     * @param resendButton      The Button for the ResendButton.
     * @param supportEmail       The TextView for the SupportEmail.
     * @param emailDescription        The TextView for the EmailDescription.
     * @param tryAgainText      The TextView for the TryAgainText.
     */
    public ButtonTextBinding(@Nullable Object root, @NonNull View rootView, int idx, @Nullable ImageView logout, @Nullable TextView editEmail, @Nullable ImageView supportIcon, @Nullable Button resendButton, @Nullable TextView supportEmail, @Nullable TextView emailDescription, @Nullable TextView tryAgainText) {
        // Passes the component, root and local field count to ViewDataBinding before any field is
        // set.
        super(root, rootView, idx);
        // supportIcon and tryAgainText are accepted but not stored; only these five views can be
        // reached through the binding.
        this.logout = logout;
        this.editEmail = editEmail;
        // resendButton is the fourth parameter; supportIcon, the third, is skipped, so positions
        // and fields do not line up one to one.
        this.resendButton = resendButton;
        this.supportEmail = supportEmail;
        // tryAgainText, the last parameter, is dropped after emailDescription.
        this.emailDescription = emailDescription;
    }
    //endregion
}
