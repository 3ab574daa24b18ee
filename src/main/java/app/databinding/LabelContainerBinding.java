package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * DataBinding class
 */
public abstract class LabelContainerBinding extends ViewDataBinding {

    //region Fields
    public static final int DEFAULT_ID = 0;

    //region Binding fields
    /**
     * The ConstraintLayout for the Container.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * The TextView for the Label.
     */
    @NonNull
    public final TextView label;
    //endregion

    //endregion

    //region Constructor
    /**
     * Creates the binding for the given views.
     * @param root The binding component.
     * @param rootView The root view.
     * @param idx The local field count.
     * @param container The ConstraintLayout for the Container.
     * @param label The TextView for the Label.
     */
    public LabelContainerBinding(@Nullable Object root, @NonNull View rootView, int idx, @Nullable ConstraintLayout container, @Nullable TextView label) {
        // Passes the component, root and local field count up before the fields are assigned.
        super(root, rootView, idx);
        // Both views are kept; this class matches LabelBinding field for field.
        this.container = container;
        // Container and label have different types, so passing them swapped fails to compile.
        this.label = label;
    }
    //endregion
}
