/*
 * Binds the views of the captions_editor layout to typed final fields so callers reach them
 * without lookups of their own. inflate builds the view tree from the layout, adds it to the
 * parent when asked, then hands it to bind; bind finds each view by id in a fixed order and passes
 * them all positionally to the constructor. The first id that finds no view stops the lookups and
 * raises a NullPointerException naming that id's resource. Once built, the binding only holds
 * references and never changes them.
 */
package captions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsStyleActionView;
import com.fenriro.android.sdk.ve.timeline.captions.CustomFrameLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selrevel.R;

/**
 * Every field is final and set once in the constructor, so one instance always points at the same
 * views; a freshly inflated tree needs a new bind call and a new instance.
 */
public final class CaptionsEditorBinding {
    /**
     * The tree's top view itself, not found by id: bind casts the given root to CustomFrameLayout,
     * so a layout whose top is another class fails with ClassCastException before any id is
     * checked.
     */
    @NonNull
    public final CustomFrameLayout rootView;

    /**
     * Found by id under the root, unlike rootView; bottomFrame, background and rootView are
     * separate CustomFrameLayout fields filled from different sources.
     */
    @NonNull
    public final CustomFrameLayout bottomFrame;

    /**
     * captionsProgressBar and captionProgress are both CircularProgressIndicator fields, filled
     * from the separate ids captionsProgressBar and captionProgress, so each must exist in the
     * layout on its own.
     */
    @NonNull
    public final CircularProgressIndicator captionsProgressBar;

    @NonNull
    public final TextView captionsTitle;

    /**
     * colorsList, effectsList, fontsList and positionsList share the RecyclerView type, so nothing
     * but the argument order in bind keeps each field tied to its own id; swapping two of them
     * would still compile.
     */
    @NonNull
    public final RecyclerView colorsList;

    @NonNull
    public final RecyclerView effectsList;

    @NonNull
    public final RecyclerView fontsList;

    @NonNull
    public final RecyclerView positionsList;

    /**
     * backButton, cancelButton and okButton are held as ImageView; a layout that gave one of these
     * ids a view of another class would make bind throw ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView cancelButton;

    /**
     * captionsEditor and container are ConstraintLayout fields found by id, distinct from the
     * CustomFrameLayout root.
     */
    @NonNull
    public final ConstraintLayout captionsEditor;

    @NonNull
    public final TextView dropdownCaption;

    /**
     * escapeEffect and escapePosition are held as plain View, so any view class under these ids
     * binds without a cast failure; only their absence makes bind throw.
     */
    @NonNull
    public final View escapeEffect;

    @NonNull
    public final View escapePosition;

    @NonNull
    public final ImageView okButton;

    @NonNull
    public final ImageView optionColor;

    /**
     * optionEffect and optionFont are TextView while optionColor, optionPosition and optionStyle
     * are ImageView; each declared type has to match the layout's view class for bind to succeed.
     */
    @NonNull
    public final TextView optionEffect;

    @NonNull
    public final TextView optionFont;

    @NonNull
    public final ImageView optionPosition;

    @NonNull
    public final ImageView optionStyle;

    /**
     * styleActionView and textActionsView are two CaptionsStyleActionView fields looked up under
     * different ids.
     */
    @NonNull
    public final CaptionsStyleActionView styleActionView;

    @NonNull
    public final View styleOptions;

    @NonNull
    public final CustomFrameLayout background;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Held as a plain View under the id named view, so its class in the layout does not matter.
     */
    @NonNull
    public final View view;

    @NonNull
    public final TextView languageTV;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView doneButton;

    @NonNull
    public final View divider;

    /**
     * captionsLanguagesList and captionsPreviewList are two more RecyclerView fields, which again
     * only argument order in bind keeps apart.
     */
    @NonNull
    public final RecyclerView captionsLanguagesList;

    @NonNull
    public final RecyclerView captionsPreviewList;

    /**
     * playButton, editButton, styleButton and clearButton are ImageView fields; like every lookup
     * here they are searched across the whole subtree under root.
     */
    @NonNull
    public final ImageView playButton;

    @NonNull
    public final ImageView editButton;

    @NonNull
    public final ImageView styleButton;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final TextView noSpeechRecognizedTV;

    @NonNull
    public final CaptionsStyleActionView textActionsView;

    /**
     * captionsTextTypefaceRecyclerView and captionsTextColorRecyclerView are RecyclerView fields
     * separate from fontsList and colorsList, each bound from its own id.
     */
    @NonNull
    public final RecyclerView captionsTextTypefaceRecyclerView;

    @NonNull
    public final RecyclerView captionsTextColorRecyclerView;

    @NonNull
    public final TextView creatingCaptions;

    @NonNull
    public final TextView captionProgressTV;

    /**
     * Last field in declaration, constructor and lookup order alike; keeping these three orders
     * aligned makes the positional constructor call in bind easy to check.
     */
    @NonNull
    public final CircularProgressIndicator captionProgress;

    public CaptionsEditorBinding(
            @NonNull CustomFrameLayout rootView,
            @NonNull CustomFrameLayout bottomFrame,
            @NonNull CircularProgressIndicator captionsProgressBar,
            @NonNull TextView captionsTitle,
            @NonNull RecyclerView colorsList,
            @NonNull RecyclerView effectsList,
            @NonNull RecyclerView fontsList,
            @NonNull RecyclerView positionsList,
            @NonNull ImageView backButton,
            @NonNull ImageView cancelButton,
            @NonNull ConstraintLayout captionsEditor,
            @NonNull TextView dropdownCaption,
            @NonNull View escapeEffect,
            @NonNull View escapePosition,
            @NonNull ImageView okButton,
            @NonNull ImageView optionColor,
            @NonNull TextView optionEffect,
            @NonNull TextView optionFont,
            @NonNull ImageView optionPosition,
            @NonNull ImageView optionStyle,
            @NonNull CaptionsStyleActionView styleActionView,
            @NonNull View styleOptions,
            @NonNull CustomFrameLayout background,
            @NonNull ConstraintLayout container,
            @NonNull View view,
            @NonNull TextView languageTV,
            @NonNull ImageView closeButton,
            @NonNull ImageView doneButton,
            @NonNull View divider,
            @NonNull RecyclerView captionsLanguagesList,
            @NonNull RecyclerView captionsPreviewList,
            @NonNull ImageView playButton,
            @NonNull ImageView editButton,
            @NonNull ImageView styleButton,
            @NonNull ImageView clearButton,
            @NonNull TextView noSpeechRecognizedTV,
            @NonNull CaptionsStyleActionView textActionsView,
            @NonNull RecyclerView captionsTextTypefaceRecyclerView,
            @NonNull RecyclerView captionsTextColorRecyclerView,
            @NonNull TextView creatingCaptions,
            @NonNull TextView captionProgressTV,
            @NonNull CircularProgressIndicator captionProgress) {
        this.rootView = rootView;
        this.bottomFrame = bottomFrame;
        this.captionsProgressBar = captionsProgressBar;
        this.captionsTitle = captionsTitle;
        this.colorsList = colorsList;
        this.effectsList = effectsList;
        this.fontsList = fontsList;
        this.positionsList = positionsList;
        this.backButton = backButton;
        this.cancelButton = cancelButton;
        this.captionsEditor = captionsEditor;
        this.dropdownCaption = dropdownCaption;
        this.escapeEffect = escapeEffect;
        this.escapePosition = escapePosition;
        this.okButton = okButton;
        this.optionColor = optionColor;
        this.optionEffect = optionEffect;
        this.optionFont = optionFont;
        this.optionPosition = optionPosition;
        this.optionStyle = optionStyle;
        this.styleActionView = styleActionView;
        this.styleOptions = styleOptions;
        this.background = background;
        this.container = container;
        this.view = view;
        this.languageTV = languageTV;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.divider = divider;
        this.captionsLanguagesList = captionsLanguagesList;
        this.captionsPreviewList = captionsPreviewList;
        this.playButton = playButton;
        this.editButton = editButton;
        this.styleButton = styleButton;
        this.clearButton = clearButton;
        this.noSpeechRecognizedTV = noSpeechRecognizedTV;
        this.textActionsView = textActionsView;
        this.captionsTextTypefaceRecyclerView = captionsTextTypefaceRecyclerView;
        this.captionsTextColorRecyclerView = captionsTextColorRecyclerView;
        this.creatingCaptions = creatingCaptions;
        this.captionProgressTV = captionProgressTV;
        this.captionProgress = captionProgress;
    }

    /**
     * Returns the same rootView instance passed to the constructor, which is the top of the tree
     * that inflate built or bind was given.
     */
    @NonNull
    public CustomFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes parent to the inflater with attachToRoot false, so the root gets layout params
     * generated by parent without being added yet; only when attachToParent is true is it then
     * added with addView, which needs a non-null parent. Adding happens before bind, so if a view
     * is missing the root stays attached to parent while the exception propagates.
     */
    @NonNull
    public static CaptionsEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.captions_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view of the layout by its id; a missing one throws with its resource name.
     */
    @NonNull
    public static CaptionsEditorBinding bind(@NonNull View root) {
        // id always holds the last id tried, so when a lookup breaks out of the block the error
        // path knows exactly which view was missing.
        int id;
        // The labeled block sends every failed lookup to the single error path after it; the
        // return inside is the only normal way out.
        missingId: {
            // The cast runs before the first lookup, so a wrong root type is reported as
            // ClassCastException even when views are also missing.
            CustomFrameLayout rootView = (CustomFrameLayout) root;
            // findViewById searches root and all its descendants and returns the first match, so
            // if two views in the layout share an id, the first one found is bound.
            id = R.id.bottomFrame;
            CustomFrameLayout bottomFrame = root.findViewById(id);
            if (bottomFrame == null) {
                break missingId;
            }
            id = R.id.captionsProgressBar;
            CircularProgressIndicator captionsProgressBar = root.findViewById(id);
            if (captionsProgressBar == null) {
                break missingId;
            }
            id = R.id.captionsTitle;
            TextView captionsTitle = root.findViewById(id);
            if (captionsTitle == null) {
                break missingId;
            }
            id = R.id.colorsList;
            RecyclerView colorsList = root.findViewById(id);
            if (colorsList == null) {
                break missingId;
            }
            id = R.id.effectsList;
            RecyclerView effectsList = root.findViewById(id);
            if (effectsList == null) {
                break missingId;
            }
            id = R.id.fontsList;
            RecyclerView fontsList = root.findViewById(id);
            if (fontsList == null) {
                break missingId;
            }
            id = R.id.positionsList;
            RecyclerView positionsList = root.findViewById(id);
            if (positionsList == null) {
                break missingId;
            }
            id = R.id.backButton;
            ImageView backButton = root.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            ImageView cancelButton = root.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }
            // Looked up into a ConstraintLayout local; findViewById's generic return type makes a
            // mismatched view class fail here with ClassCastException, not with the missing-view
            // message.
            id = R.id.captionsEditor;
            ConstraintLayout captionsEditor = root.findViewById(id);
            if (captionsEditor == null) {
                break missingId;
            }
            id = R.id.dropdownCaption;
            TextView dropdownCaption = root.findViewById(id);
            if (dropdownCaption == null) {
                break missingId;
            }
            id = R.id.escapeEffect;
            View escapeEffect = root.findViewById(id);
            if (escapeEffect == null) {
                break missingId;
            }
            id = R.id.escapePosition;
            View escapePosition = root.findViewById(id);
            if (escapePosition == null) {
                break missingId;
            }
            // Example: if the layout has no okButton, every lookup up to escapePosition succeeds,
            // id is set to okButton's id, findViewById returns null and the break leaves id at
            // that value; optionColor and every later id are never searched.
            id = R.id.okButton;
            ImageView okButton = root.findViewById(id);
            if (okButton == null) {
                break missingId;
            }
            id = R.id.optionColor;
            ImageView optionColor = root.findViewById(id);
            if (optionColor == null) {
                break missingId;
            }
            id = R.id.optionEffect;
            TextView optionEffect = root.findViewById(id);
            if (optionEffect == null) {
                break missingId;
            }
            id = R.id.optionFont;
            TextView optionFont = root.findViewById(id);
            if (optionFont == null) {
                break missingId;
            }
            id = R.id.optionPosition;
            ImageView optionPosition = root.findViewById(id);
            if (optionPosition == null) {
                break missingId;
            }
            id = R.id.optionStyle;
            ImageView optionStyle = root.findViewById(id);
            if (optionStyle == null) {
                break missingId;
            }
            id = R.id.styleActionView;
            CaptionsStyleActionView styleActionView = root.findViewById(id);
            if (styleActionView == null) {
                break missingId;
            }
            id = R.id.styleOptions;
            View styleOptions = root.findViewById(id);
            if (styleOptions == null) {
                break missingId;
            }
            id = R.id.background;
            CustomFrameLayout background = root.findViewById(id);
            if (background == null) {
                break missingId;
            }
            id = R.id.container;
            ConstraintLayout container = root.findViewById(id);
            if (container == null) {
                break missingId;
            }
            // The id named view is looked up like the rest; a null here also breaks out with id
            // set to it.
            id = R.id.view;
            View view = root.findViewById(id);
            if (view == null) {
                break missingId;
            }
            id = R.id.languageTV;
            TextView languageTV = root.findViewById(id);
            if (languageTV == null) {
                break missingId;
            }
            id = R.id.closeButton;
            ImageView closeButton = root.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.doneButton;
            ImageView doneButton = root.findViewById(id);
            if (doneButton == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = root.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.captionsLanguagesList;
            RecyclerView captionsLanguagesList = root.findViewById(id);
            if (captionsLanguagesList == null) {
                break missingId;
            }
            id = R.id.captionsPreviewList;
            RecyclerView captionsPreviewList = root.findViewById(id);
            if (captionsPreviewList == null) {
                break missingId;
            }
            id = R.id.playButton;
            ImageView playButton = root.findViewById(id);
            if (playButton == null) {
                break missingId;
            }
            id = R.id.editButton;
            ImageView editButton = root.findViewById(id);
            if (editButton == null) {
                break missingId;
            }
            id = R.id.styleButton;
            ImageView styleButton = root.findViewById(id);
            if (styleButton == null) {
                break missingId;
            }
            id = R.id.clearButton;
            ImageView clearButton = root.findViewById(id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.noSpeechRecognizedTV;
            TextView noSpeechRecognizedTV = root.findViewById(id);
            if (noSpeechRecognizedTV == null) {
                break missingId;
            }
            id = R.id.textActionsView;
            CaptionsStyleActionView textActionsView = root.findViewById(id);
            if (textActionsView == null) {
                break missingId;
            }
            id = R.id.captionsTextTypefaceRecyclerView;
            RecyclerView captionsTextTypefaceRecyclerView = root.findViewById(id);
            if (captionsTextTypefaceRecyclerView == null) {
                break missingId;
            }
            id = R.id.captionsTextColorRecyclerView;
            RecyclerView captionsTextColorRecyclerView = root.findViewById(id);
            if (captionsTextColorRecyclerView == null) {
                break missingId;
            }
            id = R.id.creatingCaptions;
            TextView creatingCaptions = root.findViewById(id);
            if (creatingCaptions == null) {
                break missingId;
            }
            id = R.id.captionProgressTV;
            TextView captionProgressTV = root.findViewById(id);
            if (captionProgressTV == null) {
                break missingId;
            }
            // Last check: once captionProgress is found, every one of the lookups has succeeded
            // and the constructor call can run.
            id = R.id.captionProgress;
            CircularProgressIndicator captionProgress = root.findViewById(id);
            if (captionProgress == null) {
                break missingId;
            }
            // The constructor is positional, so this argument list must follow the parameter order
            // exactly; many neighbours share a type, such as colorsList and effectsList, and a
            // swap between them would compile and silently bind the wrong views.
            return new CaptionsEditorBinding(rootView,
                    bottomFrame,
                    captionsProgressBar,
                    captionsTitle,
                    colorsList,
                    effectsList,
                    fontsList,
                    positionsList,
                    backButton,
                    cancelButton,
                    captionsEditor,
                    dropdownCaption,
                    escapeEffect,
                    escapePosition,
                    okButton,
                    optionColor,
                    optionEffect,
                    optionFont,
                    optionPosition,
                    optionStyle,
                    styleActionView,
                    styleOptions,
                    background,
                    container,
                    view,
                    languageTV,
                    closeButton,
                    doneButton,
                    divider,
                    captionsLanguagesList,
                    captionsPreviewList,
                    playButton,
                    editButton,
                    styleButton,
                    clearButton,
                    noSpeechRecognizedTV,
                    textActionsView,
                    captionsTextTypefaceRecyclerView,
                    captionsTextColorRecyclerView,
                    creatingCaptions,
                    captionProgressTV,
                    captionProgress);
        }
        // Reached only by a break; getResourceName turns the stored id into its package:type/entry
        // form, for example one ending in id/okButton, and an id the resources do not know would
        // throw Resources.NotFoundException instead.
        String missingId = root.getResources().getResourceName(id);
        // The message is the fixed prefix joined with that resource name, thrown as a
        // NullPointerException rather than a custom type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
