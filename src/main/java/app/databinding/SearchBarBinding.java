/*
 * Binds a search bar with a title and an input field, storing both after the base constructor; the
 * ConstraintLayout argument rootLayout has no field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText inputField;

    /**
     * SearchResultsBinding holds an instance of this class as searchBar, so these two fields are
     * also how that screen reaches its title and query input.
     */
    public SearchBarBinding(@NonNull Object _bindingComponent,
            @NonNull View _root, int _localFieldCount, @NonNull TextView titleText,
            @NonNull ConstraintLayout rootLayout, @NonNull EditText inputField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.inputField = inputField;
    }

}
