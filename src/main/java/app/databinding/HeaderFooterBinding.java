/*
 * Exposes a root ConstraintLayout with header and footer ConstraintLayouts and a count TextView.
 * All are final and set at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderFooterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ConstraintLayout footerLayout;


    /**
     * Four ConstraintLayout arguments come in a row, so their order decides which field gets which
     * view. loadingContainer, the third of them, is not kept in a field.
     */
    public HeaderFooterBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull ConstraintLayout rootLayout,
        @NonNull ConstraintLayout headerLayout,
        @NonNull ConstraintLayout loadingContainer,
        @NonNull TextView countText,
        @NonNull ConstraintLayout footerLayout
    ) {
        super(bindingComponent, root, fieldId);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.countText = countText;
        this.footerLayout = footerLayout;
    }

}
