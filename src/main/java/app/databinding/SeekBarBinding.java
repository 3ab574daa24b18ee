package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.ui.creation.videocover.AccountViewModel;
import app.ui.creation.videocover.ClickPresenter;

/**
 * DataBinding class
 */
public abstract class SeekBarBinding extends ViewDataBinding {

    //region Fields

    //region Binding fields
    /**
     * The TextView for the Title.
     */
    @NonNull
    public final TextView title;

    /**
     * The SeekBar for the SeekBar.
     */
    @NonNull
    public final SeekBar seekBar;

    /**
     * The LinearLayout for the ControlsContainer.
     */
    @NonNull
    public final LinearLayout controlsContainer;

    /**
     * The ImageView for the LeftIcon.
     */
    @NonNull
    public final ImageView leftIcon;

    /**
     * The ImageView for the RightIcon.
     */
    @NonNull
    public final ImageView rightIcon;

    /**
     * The ClickPresenter for the Presenter.
     */
    @Nullable
    public ClickPresenter presenter;

    /**
     * The AccountViewModel for the SettingsModel.
     */
    @Nullable
    public AccountViewModel settingsModel;
    //endregion

    //endregion

    //region Constructor
    /**
     * Creates the binding for the given views.
     *
     * @param root              The binding component.
     * @param rootView          The root view.
     * @param idx               The local field count.
     * @param title             The TextView for the Title.
     * @param textView          The second TextView of the layout.
     * @param seekBar           The SeekBar for the SeekBar.
     * @param controlsContainer The LinearLayout for the ControlsContainer.
     * @param leftIcon          The ImageView for the LeftIcon.
     * @param rightIcon         The ImageView for the RightIcon.
     * @param bottomFamily      The Guideline for the BottomFamily.
     */
    public SeekBarBinding(@Nullable Object root, @NonNull View rootView, int idx, @Nullable TextView title, @Nullable TextView textView, @Nullable SeekBar seekBar, @Nullable LinearLayout controlsContainer, @Nullable ImageView leftIcon, @Nullable ImageView rightIcon, @Nullable Guideline bottomFamily) {
        // idx is passed through as the local field count. presenter and settingsModel are not set
        // here, so they stay null until a setter or a direct assignment fills them.
        super(root, rootView, idx);
        // textView, which sits between title and seekBar, is accepted but not stored.
        this.title = title;
        this.seekBar = seekBar;
        this.controlsContainer = controlsContainer;
        // leftIcon and rightIcon share a type, so swapped arguments compile and end up in each
        // other's field.
        this.leftIcon = leftIcon;
        // bottomFamily, the last parameter, is dropped; the guideline cannot be reached through
        // this binding.
        this.rightIcon = rightIcon;
    }
    //endregion

    //region Setters
    /**
     * @param settingsModel The AccountViewModel to set.
     */
    public abstract void setSettingsModel(@Nullable AccountViewModel settingsModel);

    /**
     * @param presenter The ClickPresenter to set.
     */
    public abstract void setPresenter(@Nullable ClickPresenter presenter);
    //endregion
}
