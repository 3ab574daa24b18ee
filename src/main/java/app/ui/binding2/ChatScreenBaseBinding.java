/*
 * Gives typed, public access to the views of the new_message_fragment layout. A subclass finds the
 * views, casts them and passes them to the constructor in one fixed positional order, and the
 * constructor stores twelve of them as final fields. The static inflate method builds the layout
 * through ViewDataBinding and returns the binding it produces.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatScreenBaseBinding extends ViewDataBinding {
    /**
     * Slot of the root view in the array a subclass fills with mapBindings. The static block sets
     * it to 0, which matches the bindings[0] that ChatScreenBinding reads as its root.
     */
    public static final int ROOT_INDEX;
    /**
     * Each view field is assigned once in the constructor and holds whatever the subclass passed,
     * including null if that slot was left empty.
     */
    public final TextView chatLabel;
    public final ConstraintLayout emptyStateLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final RecyclerView usersRecyclerView;
    public final EditText searchInput;
    public final ConstraintLayout searchLayout;
    public final ConstraintLayout selectedItemsLayout;
    public final ConstraintLayout suggestionsLayout;
    public final TextView titleText;
    public final TextView toText;
    public final TextView warningMessage;


    /**
     * Takes 16 views, and the root is not among them. selrevelToolbar, separatorToolbar,
     * suggestions and warning are accepted but not kept, and they still fix the positions of the
     * later arguments.
     */
    public ChatScreenBaseBinding(Object component, View view,
                                int fieldCount,
                                TextView chat,
                                ConstraintLayout emptyState,
                                Toolbar selrevelToolbar,
                                ProgressBar progressBar,
                                RecyclerView recycler,
                                RecyclerView recyclerUsers,
                                EditText search,
                                ConstraintLayout searchConstraint,
                                ConstraintLayout selectedItemsConstraint,
                                FrameLayout separatorToolbar,
                                TextView suggestions,
                                ConstraintLayout suggestionsConstraint,
                                TextView title,
                                TextView to,
                                ImageView warning,
                                TextView warningMessage) {
        // fieldCount sizes ViewDataBinding's table of observed local fields; ChatScreenBinding
        // passes 0, so nothing is observed.
        super(component, view, fieldCount);
        this.chatLabel = chat;
        this.emptyStateLayout = emptyState;
        this.progressBar = progressBar;
        this.recyclerView = recycler;
        this.usersRecyclerView = recyclerUsers;
        this.searchInput = search;
        this.searchLayout = searchConstraint;
        this.selectedItemsLayout = selectedItemsConstraint;
        this.suggestionsLayout = suggestionsConstraint;
        this.titleText = title;
        this.toText = to;
        this.warningMessage = warningMessage;
    }

    static {
        ROOT_INDEX = 0;
    }


    /**
     * Inflates new_message_fragment with no parent, without attaching it and with no binding
     * component, so the root gets no layout params from a parent until the caller adds it to one.
     */
    public static ChatScreenBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflateInternal(inflater, com.selrevel.R.layout.new_message_fragment, null, false, null);
    }
}
