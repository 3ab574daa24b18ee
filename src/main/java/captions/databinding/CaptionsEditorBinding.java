package captions.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsStyleActionView;
import com.fenriro.android.sdk.ve.timeline.captions.CustomFrameLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds one final reference per view of the captions editor layout. Each is assigned once, in the
 * constructor, and never reassigned.
 */
public final class CaptionsEditorBinding {
    @NonNull
    public final CustomFrameLayout rootView;

    @NonNull
    public final CustomFrameLayout bottomFrame;

    @NonNull
    public final CircularProgressIndicator captionsProgressBar;

    @NonNull
    public final TextView captionsTitle;

    @NonNull
    public final RecyclerView colorsList;

    @NonNull
    public final RecyclerView effectsList;

    @NonNull
    public final RecyclerView fontsList;

    @NonNull
    public final RecyclerView positionsList;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final ConstraintLayout captionsEditor;

    @NonNull
    public final TextView dropdownCaption;

    @NonNull
    public final View escapeEffect;

    @NonNull
    public final View escapePosition;

    @NonNull
    public final ImageView okButton;

    @NonNull
    public final ImageView optionColor;

    @NonNull
    public final TextView optionEffect;

    @NonNull
    public final TextView optionFont;

    @NonNull
    public final ImageView optionPosition;

    @NonNull
    public final ImageView optionStyle;

    @NonNull
    public final CaptionsStyleActionView styleActionView;

    @NonNull
    public final View styleOptions;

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
            @NonNull View styleOptions) {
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
    }
}
