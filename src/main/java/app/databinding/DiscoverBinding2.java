/*
 * Exposes the discover screen views: a cancel TextView, two FrameLayout containers for home and
 * tab content, the search EditText and its clear ImageView. View fields are final and set once in
 * the constructor. The public viewModel field is nullable and can change later. setViewModel is
 * left abstract, so a concrete subclass decides how a DiscoverViewModel is bound to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.refactor.discover.discoverfeed.DiscoverViewModel;

public abstract class DiscoverBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView cancel;

    @NonNull
    public final FrameLayout discoverHomeContentFragmentContainer;

    @NonNull
    public final FrameLayout discoverTabContentFragmentContainer;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView clearButton;

    /**
     * Starts as null, so every read must handle null. Unlike the view fields, it is not final.
     */
    @Nullable
    public DiscoverViewModel viewModel;

    /**
     * contentGuideline and headerContainer are accepted but kept in no field. discoverHomeContentFragmentContainer
     * and discoverTabContentFragmentContainer are both FrameLayout, so their order matters.
     */
    public DiscoverBinding2(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull TextView cancel,
        @NonNull FrameLayout discoverHomeContentFragmentContainer,
        @NonNull FrameLayout discoverTabContentFragmentContainer,
        @NonNull Guideline contentGuideline,
        @NonNull EditText searchInput,
        @NonNull ImageView clearButton,
        @NonNull ConstraintLayout headerContainer
    ) {
        super(bindingComponent, root, fieldId);
        this.cancel = cancel;
        this.discoverHomeContentFragmentContainer = discoverHomeContentFragmentContainer;
        this.discoverTabContentFragmentContainer = discoverTabContentFragmentContainer;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
    }

    /**
     * The annotation allows null, and how null is handled is up to the implementing subclass.
     */
    public abstract void setViewModel(@Nullable DiscoverViewModel viewModel);


}
