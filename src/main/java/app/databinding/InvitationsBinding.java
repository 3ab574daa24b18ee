/*
 * Abstract data-binding base for an invitations list with a search input, a submit button and an
 * empty-state text, plus an InvitationsViewModel variable. A concrete subclass implements
 * setViewModel, and mViewModel starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.refactor.invitations.InvitationsViewModel;

abstract public class InvitationsBinding extends ViewDataBinding {
    // views
    public final ConstraintLayout rootLayout;
    public final Button submitButton;
    public final RecyclerView invitationsList;
    public final EditText searchInput;
    public final TextView emptyText;
    // variables
    public InvitationsViewModel mViewModel;

    /**
     * Of the fourteen view arguments, none of the seven Guidelines in slots 3 to 9 is stored, nor
     * the two texts after them, invitationsTitle and inviteButton. invitationsList is the 12th
     * argument.
     */
    public InvitationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, Button submitButton, Guideline guideLine2, Guideline guideLine, Guideline guideLine5, Guideline guideLine7, Guideline guideLine6, Guideline guideLine4, Guideline guideLine3, TextView invitationsTitle, TextView inviteButton, RecyclerView invitationsList, EditText searchInput, TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.invitationsList = invitationsList;
        this.searchInput = searchInput;
        this.emptyText = emptyText;
    }

    public static final int sNoFlags = 0;
    public abstract void setViewModel(InvitationsViewModel viewModel);
}
