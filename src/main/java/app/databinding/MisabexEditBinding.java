/*
 * Abstract data binding base for an edit screen. It holds the screen's toolbar-area and content
 * views plus two bound objects: a PlayerCallbacks through setEditState and an EditMisabexViewModel
 * through setViewModel, both implemented by a subclass. The public editState and viewModel fields
 * are declared here, but nothing in this class writes them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.misabex.edit.listeners.PlayerCallbacks;
import com.selrevel.refactor.misabex.edit.EditMisabexViewModel;
import com.selrevel.utils.suggestions.SuggestionView;

public abstract class MisabexEditBinding extends ViewDataBinding {

    public final ImageView actionIcon;
    public final TextView titleText;
    public final ImageView avatarImage;
    public final ConstraintLayout contentContainer;
    public final EditText descriptionInput;
    public final TextView countText;
    public final SuggestionView suggestionView;
    public final TextView statusText;
    public final LinearLayout toolsLayout;

    /**
     * Parameter order differs from field order; for example, avatarImage comes first while
     * actionIcon is ninth, so callers must pass views by position in this signature.
     */
    public MisabexEditBinding(Object bindingComponent, View view, int localFieldCount,
            ImageView avatarImage, TextView titleText, ConstraintLayout toolbarLayout,
            EditText descriptionInput, ConstraintLayout contentContainer, Toolbar toolbar,
            TextView statusText, LinearLayout toolsLayout, ImageView actionIcon,
            SuggestionView suggestionView, TextView countText) {
        super(bindingComponent, view, localFieldCount);

        // Each stored field takes the argument with the same name.
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.descriptionInput = descriptionInput;
        this.contentContainer = contentContainer;
        this.statusText = statusText;
        this.toolsLayout = toolsLayout;
        this.actionIcon = actionIcon;
        this.suggestionView = suggestionView;
        this.countText = countText;
    }

    public abstract void setEditState(PlayerCallbacks editState);

    /**
     * Declared beside its abstract setter; this class itself leaves it null.
     */
    public PlayerCallbacks editState;

    public abstract void setViewModel(EditMisabexViewModel viewModel);

    public EditMisabexViewModel viewModel;
}
