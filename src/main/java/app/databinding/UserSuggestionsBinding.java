/*
 * Abstract binding for a user suggestions panel: a title, an empty text, a container and a loading
 * layout, a close image, a ProgressBar, a suggestions RecyclerView and a search EditText. It also
 * has a public UserSuggestionsViewModel field and an abstract setter for it.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.refactor.usersuggestions.UserSuggestionsViewModel;

public abstract class UserSuggestionsBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE = 0;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ConstraintLayout loadingLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView suggestionsList;

    @NonNull
    public final EditText searchInput;

    /**
     * Public and non-final, so it can be assigned directly as well as through
     * setUserSuggestionsViewModel.
     */
    @Nullable
    public UserSuggestionsViewModel userSuggestionsViewModel;

    /**
     * Arguments are matched by position. bodyText, seven Guidelines and the ImageView named
     * progressBar are dropped. Because a Guideline parameter is named searchInput and another is
     * named suggestionsList, these names refer to parameters rather than fields inside this body.
     */
    public UserSuggestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView emptyText, ConstraintLayout containerLayout,
            ImageView closeImage, ConstraintLayout loadingLayout, TextView bodyText,
            Guideline headerText, Guideline contentFrame, Guideline closeImage1,
            Guideline searchInput1, Guideline suggestionsList, Guideline searchInput,
            Guideline searchInput2, ImageView progressBar, ProgressBar suggestionsList1,
            RecyclerView searchInput3, EditText emptyText1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.emptyText = emptyText;
        this.containerLayout = containerLayout;
        this.closeImage = closeImage;
        this.loadingLayout = loadingLayout;
        // The ProgressBar field takes suggestionsList1, the only ProgressBar argument.
        this.progressBar = suggestionsList1;
        // The RecyclerView field takes searchInput3, the only RecyclerView argument.
        this.suggestionsList = searchInput3;
        // The this. prefix is what reaches the EditText field here, since a Guideline parameter of
        // the same name shadows it; it takes emptyText1, the only EditText argument.
        this.searchInput = emptyText1;
    }
    public abstract void setUserSuggestionsViewModel(@Nullable UserSuggestionsViewModel userSuggestionsViewModel);
}
