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
public abstract class QuadTextContainerBinding extends ViewDataBinding {

    //region Fields

    //region Binding fields
    /**
     * The ConstraintLayout for the Container.
     */
    @NonNull
    public final ConstraintLayout container;
    //endregion

    //endregion

    //region Constructor
    /**
     * Creates the binding for the given views.
     *
     * @param root               The binding component.
     * @param rootView           The root view.
     * @param idx                The local field count.
     * @param count              The TextView for the Count.
     * @param amount             The TextView for the Amount.
     * @param nameText           The TextView for the NameText.
     * @param handleText         The TextView for the HandleText.
     * @param container          The ConstraintLayout for the Container.
     */
    public QuadTextContainerBinding(@Nullable Object root, @NonNull View rootView, int idx, @Nullable TextView count, @Nullable TextView amount, @Nullable TextView nameText, @Nullable TextView handleText, @Nullable ConstraintLayout container) {
        // idx goes on as the local field count. The four TextViews, count, amount, nameText and
        // handleText, are accepted and dropped.
        super(root, rootView, idx);
        // container is the last parameter, after the four text views, and it is the only field
        // this binding keeps.
        this.container = container;
    }
    //endregion
}
