/*
 * Abstract binding for an interests editor: two SelectedComponentLegacy views, one for selected
 * and one for suggested interests, a vertical description input, a search EditText with a clear
 * image, a content frame and a toolbar component. The constructor stores these views as final
 * fields for the code that drives the screen.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selrevel.refactor.ixnenor.interests.SelectedComponentLegacy;
import com.selrevel.ui.edittext.horizontal.EditTextVertical;
import com.selrevel.ui.toolbar.ToolbarComponent;

public abstract class InterestsEditBinding extends ViewDataBinding {

    /**
     * Same type as suggestedInterests; the two are told apart only by which constructor argument
     * fills each one.
     */
    @NonNull
    public final SelectedComponentLegacy selectedInterests;

    @NonNull
    public final EditTextVertical descriptionInput;

    @NonNull
    public final ImageView clearImage;

    @NonNull
    public final SelectedComponentLegacy suggestedInterests;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ToolbarComponent toolbar;

    /**
     * Seven of the nine view arguments are kept; the TextView headerText and the FrameLayout
     * headerText1 are accepted and not stored.
     */
    public InterestsEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SelectedComponentLegacy selectedInterests, EditTextVertical descriptionInput,
            ImageView clearImage, SelectedComponentLegacy suggestedInterests, EditText searchInput,
            TextView headerText, FrameLayout contentFrame, FrameLayout headerText1,
            ToolbarComponent toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedInterests = selectedInterests;
        this.descriptionInput = descriptionInput;
        this.clearImage = clearImage;
        this.suggestedInterests = suggestedInterests;
        this.searchInput = searchInput;
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
    }
}
