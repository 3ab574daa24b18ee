/*
 * Exposes the title and description EditText fields of a creation form. It also carries a nullable
 * GalreBexCreationViewModel that a subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel;

public abstract class GalreBexCreationBinding4 extends ViewDataBinding {
    @NonNull
    public final EditText titleInput;

    @NonNull
    public final EditText descriptionInput;

    /**
     * Null until setViewModel runs, and not final, unlike the EditText fields.
     */
    @Nullable
    public GalreBexCreationViewModel viewModel;

    /**
     * Both EditText arguments share a type, so their order alone decides which one becomes
     * titleInput.
     */
    public GalreBexCreationBinding4(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull EditText titleInput,
        @NonNull EditText descriptionInput
    ) {
        super(bindingComponent, root, fieldId);
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
    }

    public abstract void setViewModel(@Nullable GalreBexCreationViewModel viewModel);


}
