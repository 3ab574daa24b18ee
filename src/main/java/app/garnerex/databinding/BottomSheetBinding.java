/*
 * Holds view references for a bottom-sheet layout: the root ConstraintLayout, a RecyclerView, a
 * Group and a placeholder View, each stored from the constructor argument of the same role.
 */
package app.garnerex.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class BottomSheetBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    /**
     * A ConstraintLayout Group, so a visibility change on it applies to every view it references.
     */
    public final Group group;

    public final View placeholderView;

    public BottomSheetBinding(ConstraintLayout rootView, RecyclerView recyclerView, Group group, CircularProgressIndicator indicator, View placeholderView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.group = group;
        this.placeholderView = placeholderView;
    }
}
