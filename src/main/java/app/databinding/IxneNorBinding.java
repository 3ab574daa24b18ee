/*
 * Exposes the views of the IxneNor layout: an action button, a back button, a title and a search
 * input, three RecyclerViews, a Group named emptyGroup, a CoordinatorLayout and two plain Views
 * named divider and overlay. The twelve view fields are final and assigned once in the
 * constructor. The class adds no behavior, so filling the lists or toggling the Group is left to
 * its users.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IxneNorBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * The three lists are all RecyclerView and are told apart only by field name and constructor
     * position.
     */
    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final RecyclerView tertiaryList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final View divider;

    @NonNull
    public final View overlay;


    /**
     * Arguments are positional, and headerLayout and statusText are not kept. The two
     * ConstraintLayouts, three RecyclerViews and two trailing Views each share a type, so a
     * reorder compiles yet wires the wrong view.
     */
    public IxneNorBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull AppCompatButton actionButton,
        @NonNull ConstraintLayout rootLayout,
        @NonNull ConstraintLayout headerLayout,
        @NonNull Group emptyGroup,
        @NonNull AppCompatImageButton backButton,
        @NonNull CoordinatorLayout coordinatorLayout,
        @NonNull RecyclerView primaryList,
        @NonNull RecyclerView secondaryList,
        @NonNull RecyclerView tertiaryList,
        @NonNull TextView titleText,
        @NonNull EditText searchInput,
        @NonNull TextView statusText,
        @NonNull View divider,
        @NonNull View overlay
    ) {
        super(bindingComponent, root, fieldId);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.emptyGroup = emptyGroup;
        this.backButton = backButton;
        this.coordinatorLayout = coordinatorLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.tertiaryList = tertiaryList;
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.divider = divider;
        this.overlay = overlay;
    }


}
