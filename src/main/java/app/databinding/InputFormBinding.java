/*
 * Abstract data-binding base that takes fourteen views of a form and keeps two images and two text
 * inputs. The labels, guideline, root layout and imageHair are dropped.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

abstract public class InputFormBinding extends ViewDataBinding {
    // views
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final EditText firstInput;
    public final EditText secondInput;

    /**
     * firstInput is the 7th view argument and secondInput the 9th, with labelSelectEthnicity
     * between them. Both are EditText, so swapping them compiles but binds the wrong inputs.
     */
    public InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageHair, ImageView leftImage, ImageView rightImage, TextView labelGenderSelect, TextView labelGender, TextView labelAge, EditText firstInput, TextView labelSelectEthnicity, EditText secondInput, Guideline glTop, ConstraintLayout rootLayout, TextView labelSelectSkin, TextView labelHair, TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    public static final int sNoFlags = 0;
}
