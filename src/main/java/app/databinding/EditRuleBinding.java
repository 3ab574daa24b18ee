/*
 * Abstract data-binding base holding two text inputs and a divider view, plus an EditRuleItem
 * variable field that starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.ViewDataBinding;

import com.selrevel.refactor.common.editrulesdialog.EditRuleItem;

abstract public class EditRuleBinding extends ViewDataBinding {
    // views
    public final EditText firstInput;
    public final EditText secondInput;
    public final View divider;
    // variables
    public EditRuleItem mRuleItem;

    /**
     * Both inputs are EditText, so their order in the call decides which one becomes firstInput.
     */
    public EditRuleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText firstInput, EditText secondInput, View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.divider = divider;
    }

}
