/*
 * Abstract binding for a settings and profile-edit screen. It holds fifty final view fields: input
 * EditTexts, seven row containers, label texts, images and a profile card. It also has two public,
 * non-final fields for a SettingsViewModel and a PlayerControlsListener. The constructor picks the
 * named views out of a long positional argument list and drops the rest. The two abstract setters
 * are where a concrete subclass receives the model and the listener.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.settings.ui.PlayerControlsListener;
import com.selrevel.refactor.selrevel.settings.SettingsViewModel;

public abstract class SettingsScreenBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    /**
     * nameInput, emailInput, bioInput, websiteInput and phoneInput are the EditTexts kept from the
     * profile part of the argument list; each one's TextView neighbour in that list (textView3,
     * textView4, textView6, textView7, textView8) is not kept.
     */
    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView versionText;

    /**
     * The seven row fields are ConstraintLayouts taken by name; layout1 to layout9 and the
     * RelativeLayout that sit between them in the argument list are not stored, so only these rows
     * can be reached for click handling or visibility.
     */
    @NonNull
    public final ConstraintLayout accountRow;

    @NonNull
    public final ConstraintLayout notificationsRow;

    @NonNull
    public final ConstraintLayout privacyRow;

    @NonNull
    public final ConstraintLayout languageRow;

    @NonNull
    public final ConstraintLayout logoutRow;

    @NonNull
    public final ConstraintLayout deleteRow;

    @NonNull
    public final ConstraintLayout helpRow;

    /**
     * headerText is kept, while the Toolbar argument that follows it is dropped, so the toolbar
     * itself cannot be reached through this binding.
     */
    @NonNull
    public final TextView headerText;

    /**
     * Of the more than twenty ImageView arguments, only avatarImage, coverImage, backImage and
     * editImage are stored; image1 to image19 are dropped.
     */
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView editImage;

    @NonNull
    public final EditText bioInput;

    @NonNull
    public final CardView profileCard;

    @NonNull
    public final EditText websiteInput;

    @NonNull
    public final EditText phoneInput;

    /**
     * The ten label fields keep the order of their constructor arguments, with textView13 between
     * labelLanguage and labelTheme left out.
     */
    @NonNull
    public final TextView labelPrivacy;

    @NonNull
    public final TextView labelSecurity;

    @NonNull
    public final TextView labelNotifications;

    @NonNull
    public final TextView labelLanguage;

    @NonNull
    public final TextView labelTheme;

    @NonNull
    public final TextView labelAbout;

    @NonNull
    public final TextView labelHelp;

    @NonNull
    public final TextView labelLogout;

    @NonNull
    public final TextView labelDelete;

    @NonNull
    public final TextView labelAccount;

    @NonNull
    public final TextView valueLabel;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final EditText messageInput;

    /**
     * Public and non-final, so it can be assigned directly as well as through
     * setSettingsViewModel; the setter is abstract, so what happens with the value is up to the
     * implementing subclass.
     */
    @Nullable
    public SettingsViewModel settingsViewModel;

    /**
     * The field is named sectionViewModel but holds a PlayerControlsListener, and its setter uses
     * the same type, so the two stay in step.
     */
    @Nullable
    public PlayerControlsListener sectionViewModel;

    /**
     * Arguments are matched by position, not by name, so reordering this list without reordering
     * the caller's arguments would put views of the same type into the wrong fields. Arguments of
     * the same type sit next to each other in many places, for example the label TextViews, so
     * such a mix-up would still compile. Every argument named textView, layout, image or
     * guideline, plus relativeLayout and toolbar, is accepted and ignored.
     */
    public SettingsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textView1, TextView textView2, TextView titleText, EditText nameInput,
            TextView textView3, EditText emailInput, TextView textView4, TextView emailLabel,
            ImageView avatarImage, ImageView coverImage, TextView versionText,
            ConstraintLayout layout1, ConstraintLayout layout2, ConstraintLayout accountRow,
            ConstraintLayout notificationsRow, ConstraintLayout layout3, ConstraintLayout layout4,
            ConstraintLayout layout5, ConstraintLayout privacyRow, ConstraintLayout languageRow,
            ConstraintLayout layout6, ConstraintLayout layout7, ConstraintLayout layout8,
            ConstraintLayout logoutRow, ConstraintLayout deleteRow, RelativeLayout relativeLayout,
            ConstraintLayout helpRow, TextView textView5, TextView headerText, Toolbar toolbar,
            Guideline guideline1, Guideline guideline2, Guideline guideline3, Guideline guideline4,
            Guideline guideline5, Guideline guideline6, Guideline guideline7, Guideline guideline8,
            Guideline guideline9, Guideline guideline10, Guideline guideline11, Guideline guideline12,
            ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5,
            ImageView image6, ImageView backImage, ImageView image7, ImageView image8,
            ImageView image9, ImageView image10, ImageView image11, ImageView editImage,
            ImageView image12, ImageView image13, ImageView image14, ImageView image15,
            ImageView image16, ImageView image17, ImageView image18, EditText bioInput,
            TextView textView6, CardView profileCard, TextView textView7, EditText websiteInput,
            TextView textView8, EditText phoneInput, TextView textView9, ConstraintLayout layout9,
            ImageView image19, TextView textView10, TextView textView11, TextView textView12,
            TextView labelPrivacy, TextView labelSecurity, TextView labelNotifications,
            TextView labelLanguage, TextView textView13, TextView labelTheme, TextView labelAbout,
            TextView labelHelp, TextView labelLogout, TextView labelDelete, TextView labelAccount,
            TextView valueLabel, TextView valueText, TextView hintText, TextView buttonText,
            TextView subtitleText, TextView captionText, TextView footerText, TextView textView14,
            TextView statusText, TextView textView15, TextView counterText, TextView textView16,
            TextView errorText, TextView linkText, TextView textView17, TextView dateText,
            TextView textView18, TextView textView19, TextView timeText, TextView textView20,
            TextView countText, TextView textView21, TextView nameText, TextView textView22,
            TextView textView23, TextView descriptionText, TextView textView24, TextView textView25,
            TextView textView26, TextView textView27, TextView textView28, TextView tagText,
            TextView textView29, TextView textView30, TextView textView31, TextView textView32,
            EditText searchInput, TextView textView33, EditText messageInput, TextView textView34) {
        // The ViewDataBinding constructor must run before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.versionText = versionText;
        this.accountRow = accountRow;
        this.notificationsRow = notificationsRow;
        this.privacyRow = privacyRow;
        this.languageRow = languageRow;
        this.logoutRow = logoutRow;
        this.deleteRow = deleteRow;
        this.helpRow = helpRow;
        this.headerText = headerText;
        this.backImage = backImage;
        this.editImage = editImage;
        this.bioInput = bioInput;
        this.profileCard = profileCard;
        this.websiteInput = websiteInput;
        this.phoneInput = phoneInput;
        this.labelPrivacy = labelPrivacy;
        this.labelSecurity = labelSecurity;
        this.labelNotifications = labelNotifications;
        this.labelLanguage = labelLanguage;
        this.labelTheme = labelTheme;
        this.labelAbout = labelAbout;
        this.labelHelp = labelHelp;
        this.labelLogout = labelLogout;
        this.labelDelete = labelDelete;
        this.labelAccount = labelAccount;
        this.valueLabel = valueLabel;
        this.valueText = valueText;
        this.hintText = hintText;
        this.buttonText = buttonText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.statusText = statusText;
        this.counterText = counterText;
        this.errorText = errorText;
        this.linkText = linkText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.countText = countText;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.tagText = tagText;
        this.searchInput = searchInput;
        this.messageInput = messageInput;
    }
    /**
     * Accepts null per its annotation; the body is supplied by a concrete subclass.
     */
    public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

    /**
     * Takes the same PlayerControlsListener type as the sectionViewModel field and also accepts
     * null.
     */
    public abstract void setSectionViewModel(@Nullable PlayerControlsListener sectionViewModel);
}
