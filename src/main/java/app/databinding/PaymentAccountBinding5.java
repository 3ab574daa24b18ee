/*
 * Exposes a payment account form: a root layout, seven EditText inputs for name, email, phone,
 * address, city and postal code, and a country Spinner. Every view field is final and set once in
 * the constructor. The nullable viewModel field is set by a subclass through setViewModel. The
 * class does no validation or formatting of the inputs itself.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.refactor.payment.PaymentAccountViewModel;

public abstract class PaymentAccountBinding5 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText firstNameInput;

    @NonNull
    public final EditText lastNameInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final EditText cityInput;

    @NonNull
    public final EditText postalCodeInput;

    @NonNull
    public final Spinner countrySpinner;

    /**
     * Null until setViewModel is called.
     */
    @Nullable
    public PaymentAccountViewModel viewModel;

    /**
     * Seven EditText arguments come in sequence, so their order alone decides which field each
     * lands in. titleText, titleGuide, formContainer, subtitleText and submitButton are taken but
     * not stored, and submitButton is typed as a TextView.
     */
    public PaymentAccountBinding5(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull TextView titleText,
        @NonNull ConstraintLayout rootLayout,
        @NonNull EditText firstNameInput,
        @NonNull EditText lastNameInput,
        @NonNull EditText emailInput,
        @NonNull EditText phoneInput,
        @NonNull EditText addressInput,
        @NonNull EditText cityInput,
        @NonNull EditText postalCodeInput,
        @NonNull Guideline titleGuide,
        @NonNull ConstraintLayout formContainer,
        @NonNull Spinner countrySpinner,
        @NonNull TextView subtitleText,
        @NonNull TextView submitButton
    ) {
        super(bindingComponent, root, fieldId);
        this.rootLayout = rootLayout;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.postalCodeInput = postalCodeInput;
        this.countrySpinner = countrySpinner;
    }

    public abstract void setViewModel(@Nullable PaymentAccountViewModel viewModel);


}
