package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * DataBinding class
 */
public abstract class ButtonTextBinding extends ViewDataBinding {

    //region Fields

    //region Binding fields
    /**
     * The ImageView for the TitleImage.
     */
    @NonNull
    public final ImageView titleImage;

    /**
     * The TextView for the SubtitleText.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * The Button for the ActionButton.
     */
    @NonNull
    public final Button actionButton;

    /**
     * The TextView for the CaptionText.
     */
    @NonNull
    public final TextView captionText;

    /**
     * The TextView for the FooterText.
     */
    @NonNull
    public final TextView footerText;
    //endregion

    //endregion

    //region Constructor
    /**
     * Creates the binding for the given views.
     *
     * @param root              The binding component.
     * @param rootView          The root view.
     * @param idx               The local field count.
     * @param titleImage        The ImageView for the TitleImage.
     * @param subtitleText      The TextView for the SubtitleText.
     * @param supportIcon       The ImageView for the SupportIcon.
     * @param actionButton      The Button for the ActionButton.
     * @param captionText       The TextView for the CaptionText.
     * @param footerText        The TextView for the FooterText.
     * @param tryAgainText      The TextView for the TryAgainText.
     */
    public ButtonTextBinding(@Nullable Object root, @NonNull View rootView, int idx, @Nullable ImageView titleImage, @Nullable TextView subtitleText, @Nullable ImageView supportIcon, @Nullable Button actionButton, @Nullable TextView captionText, @Nullable TextView footerText, @Nullable TextView tryAgainText) {
        // Passes the component, root and local field count to ViewDataBinding before any field is
        // set.
        super(root, rootView, idx);
        // supportIcon and tryAgainText are accepted but not stored; only these five views can be
        // reached through the binding.
        this.titleImage = titleImage;
        this.subtitleText = subtitleText;
        // actionButton is the fourth parameter; supportIcon, the third, is skipped, so positions
        // and fields do not line up one to one.
        this.actionButton = actionButton;
        this.captionText = captionText;
        // tryAgainText, the last parameter, is dropped after footerText.
        this.footerText = footerText;
    }
    //endregion
}
