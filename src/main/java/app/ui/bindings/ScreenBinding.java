/*
 * Binds the auto-cut screen. inflate builds the layout from fragment_auto_cut, finds twenty-one
 * views by id and passes them, after the root, to the constructor by position. The constructor
 * copies its chosen arguments into final fields, which then give typed access to the error,
 * loading and presenting groups, the preview surface, the themes list and the buttons.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.selrevel.R;

public final class ScreenBinding {
    public final ConstraintLayout root;
    public final Group firstGroup;
    public final AppCompatImageView imageView;
    public final AppCompatImageButton firstImageButton;
    public final AppCompatImageButton secondImageButton;
    public final Button button;
    public final View firstView;
    public final Group secondGroup;
    public final AppCompatImageButton thirdImageButton;
    public final RecyclerView recyclerView;
    public final SurfaceView surfaceView;
    public final TextView firstTextView;
    public final View secondView;
    public final ShapeableImageView shapeableImageView;
    public final Group thirdGroup;
    public final TextView secondTextView;

    /**
     * Many parameters share a type (three image buttons, five text views, three groups, two
     * barriers), so a call with two of them swapped still compiles and binds the wrong views.
     */
    public ScreenBinding(ConstraintLayout constraintLayout, Group group, AppCompatImageView appCompatImageView, AppCompatImageButton appCompatImageButton, AppCompatImageButton appCompatImageButton2, Button button, TextView textView, TextView textView2, View view, Group group2, AppCompatImageButton appCompatImageButton3, FrameLayout frameLayout, RecyclerView recyclerView, TextView textView3, SurfaceView surfaceView, Barrier barrier, TextView textView4, Barrier barrier2, View view2, ShapeableImageView shapeableImageView, Group group3, TextView textView5) {
        this.root = constraintLayout;
        this.firstGroup = group;
        this.imageView = appCompatImageView;
        this.firstImageButton = appCompatImageButton;
        this.secondImageButton = appCompatImageButton2;
        this.button = button;
        // By the ids that inflate passes, firstView is autocutLoadingBackground and secondView is
        // bottomBackground.
        this.firstView = view;
        this.secondGroup = group2;
        this.thirdImageButton = appCompatImageButton3;
        // recyclerView receives autocutThemesRecyclerView, and surfaceView receives
        // autocutVideoPreview.
        this.recyclerView = recyclerView;
        this.surfaceView = surfaceView;
        // firstTextView is the seventeenth argument, which inflate fills from
        // autocutWarningSubtitle; secondTextView below is the last argument, processingTextView.
        this.firstTextView = textView4;
        this.secondView = view2;
        this.shapeableImageView = shapeableImageView;
        this.thirdGroup = group3;
        this.secondTextView = textView5;
    }

    /** Inflates the auto-cut screen (layout fragment_auto_cut) and binds its views, in the constructor's order. */
    public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent itself rather than the new
        // layout, so the cast and the lookups below then act on parent.
        View root = inflater.inflate(R.layout.fragment_auto_cut, parent, attachToParent);
        // A missing id stores null in its slot, while a found view of another class throws
        // ClassCastException when it is passed to the typed parameter.
        return new ScreenBinding((ConstraintLayout) root, root.findViewById(R.id.autoCutErrorGroup), root.findViewById(R.id.autocutBackView),
                root.findViewById(R.id.autocutCancelButton), root.findViewById(R.id.autocutDoneButton), root.findViewById(R.id.autocutErrorButton),
                root.findViewById(R.id.autocutErrorSubtitle), root.findViewById(R.id.autocutErrorTitle), root.findViewById(R.id.autocutLoadingBackground),
                root.findViewById(R.id.autocutLoadingGroup), root.findViewById(R.id.autocutPlayButton), root.findViewById(R.id.autocutPreviewContainer),
                root.findViewById(R.id.autocutThemesRecyclerView), root.findViewById(R.id.autocutTitle), root.findViewById(R.id.autocutVideoPreview),
                root.findViewById(R.id.autocutVideoBarrier), root.findViewById(R.id.autocutWarningSubtitle), root.findViewById(R.id.bottomBarrier),
                root.findViewById(R.id.bottomBackground), root.findViewById(R.id.imagePreview), root.findViewById(R.id.presentingGroup),
                root.findViewById(R.id.processingTextView));
    }
}
