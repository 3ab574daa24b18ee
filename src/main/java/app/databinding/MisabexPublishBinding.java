/*
 * Binds the misabex publish screen. Its views are a caption title and input, a visibility switch,
 * a toolbar, action text, a chip row, an avatar, a suggestion view and hint text. The constructor
 * forwards component, root and local field count to ViewDataBinding and keeps ten of its thirteen
 * view arguments in final fields. Two mutable model fields start null, and two abstract setters
 * leave the binding logic to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.player.events.PlayerCallbacks;

import com.selrevel.refactor.misabex.publish.MisabexPublishViewModel;
import com.selrevel.utils.suggestions.SuggestionView;

public abstract class MisabexPublishBinding extends ViewDataBinding {

    /**
     * Filled from the captionTitle argument.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText captionInput;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SwitchCompat visibilitySwitch;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final LinearLayout chipContainer;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final SuggestionView suggestionView;

    @NonNull
    public final TextView hintText;

    /**
     * Same type as MisabexFeedBinding.publishViewModel. Both are plain references that are null
     * until assigned.
     */
    public MisabexPublishViewModel publishViewModel;

    /**
     * Holds a PlayerCallbacks instance despite the name composerModel; setComposerModel takes the
     * same type.
     */
    public PlayerCallbacks composerModel;

    public MisabexPublishBinding(@NonNull Object component,
                                   @NonNull View root,
                                   int localFieldCount,
                                   @NonNull TextView captionTitle,
                                   @NonNull ConstraintLayout captionLayout,
                                   @NonNull EditText captionInput,
                                   @NonNull ConstraintLayout rootLayout,
                                   @NonNull ConstraintLayout publishPanel,
                                   @NonNull SwitchCompat visibilitySwitch,
                                   @NonNull TextView textView,
                                   @NonNull Toolbar toolbar,
                                   @NonNull TextView actionText,
                                   @NonNull LinearLayout chipContainer,
                                   @NonNull ImageView avatarImage,
                                   @NonNull SuggestionView suggestionView,
                                   @NonNull TextView hintText) {
        super(component, root, localFieldCount);
        // captionLayout, publishPanel and the TextView named textView sit between kept arguments
        // but are skipped, so each kept field still depends on its exact position in the list.
        this.titleText = captionTitle;
        this.captionInput = captionInput;
        this.rootLayout = rootLayout;
        this.visibilitySwitch = visibilitySwitch;
        this.toolbar = toolbar;
        this.actionText = actionText;
        this.chipContainer = chipContainer;
        this.avatarImage = avatarImage;
        this.suggestionView = suggestionView;
        this.hintText = hintText;
    }

    /**
     * Accepts null; being abstract, how the model reaches the layout is decided by the concrete
     * subclass.
     */
    public abstract void setPublishViewModel(@Nullable MisabexPublishViewModel model);

    public abstract void setComposerModel(@Nullable PlayerCallbacks model);

}
