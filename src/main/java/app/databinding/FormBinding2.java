/*
 * Gives a subclass's form views fixed public references: three text inputs, a submit button and
 * the root ConstraintLayout. The constructor passes the first three values up to ViewDataBinding
 * and then assigns each final field from its same-named parameter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding2 extends ViewDataBinding {

    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final Button submitButton;
    public final ConstraintLayout rootLayout;

    /**
     * The three EditTexts are adjacent and eight Guideline parameters sit together, so passing
     * them out of order still compiles; firstInput, secondInput and thirdInput would then point at
     * the wrong views.
     */
    public FormBinding2(Object bindingComponent, View root, int localFieldCount,
                           ConstraintLayout rootLayout, EditText firstInput, EditText secondInput, EditText thirdInput,
                           Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTopStart,
                           Guideline guidelineTopEnd, Guideline guidelineBottomStart, Guideline guidelineBottomEnd,
                           Guideline guidelineCenter, Guideline guidelineVertical, ConstraintLayout buttonsContainer,
                           ScrollView scrollView, TextView titleText, Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.submitButton = submitButton;
    }

}
