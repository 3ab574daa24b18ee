/*
 * Abstract data-binding base for a creation form with three SwitchCompat toggles, two EditText
 * inputs, and several labels, icons and containers. A subclass passes the mapped views to the
 * constructor, which stores thirteen of the twenty-one in final fields. The subclass also
 * implements setViewModel to attach a GalreBexCreationViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel;

public abstract class GalreBexCreationBinding extends ViewDataBinding {

    /**
     * Unlike the view fields, this is neither final nor set by the constructor, so it stays null
     * until something assigns it.
     */
    public GalreBexCreationViewModel viewModel;
    public final SwitchCompat switchPrimary;
    public final ImageView imageIcon;
    public final EditText inputTitle;
    public final ConstraintLayout containerLayout;
    public final TextView labelText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final SwitchCompat switchSecondary;
    public final TextView captionText;
    public final SwitchCompat switchTertiary;
    public final EditText inputDescription;
    public final TextView footerText;
    public final View dividerView;

    /**
     * The parameters include eight TextViews, three SwitchCompats, three ConstraintLayouts, two
     * ImageViews and two EditTexts, so an argument swapped between same-typed slots compiles but
     * binds the wrong view. titleText, sectionText, cardView, topContainer, middleContainer,
     * hintText, helperText and frameContainer are accepted but not stored.
     */
    public GalreBexCreationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView titleText,
                                         SwitchCompat switchPrimary,
                                         TextView sectionText,
                                         ImageView imageIcon,
                                         CardView cardView,
                                         EditText inputTitle,
                                         ConstraintLayout topContainer,
                                         ConstraintLayout containerLayout,
                                         TextView labelText,
                                         ImageView iconImage,
                                         TextView subtitleText,
                                         SwitchCompat switchSecondary,
                                         TextView captionText,
                                         ConstraintLayout middleContainer,
                                         TextView hintText,
                                         TextView helperText,
                                         SwitchCompat switchTertiary,
                                         FrameLayout frameContainer,
                                         EditText inputDescription,
                                         TextView footerText,
                                         View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchPrimary = switchPrimary;
        this.imageIcon = imageIcon;
        this.inputTitle = inputTitle;
        this.containerLayout = containerLayout;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.switchSecondary = switchSecondary;
        this.captionText = captionText;
        this.switchTertiary = switchTertiary;
        this.inputDescription = inputDescription;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }

    /**
     * This class gives no body, so how the model reaches the views depends entirely on the
     * concrete binding.
     */
    public abstract void setViewModel(GalreBexCreationViewModel viewModel);
}
