/*
 * Abstract binding for a YouTube link entry screen: a TextInputLayout wrapping a URL EditText,
 * three info and error texts, a thumbnail ImageView and a preview container. It also has two
 * public nullable fields, an ItemModel named inputState and a YTLinkViewModel, and an abstract
 * setter for the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.ui.fanbasepluscreation.ytlink.YTLinkViewModel;
import com.google.android.material.textfield.TextInputLayout;
import galrebex.typeselection.injection.ItemModel;

public abstract class YoutubeLinkBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final TextInputLayout urlInputLayout;

    @NonNull
    public final TextView youtubeAsExclusiveText;

    @NonNull
    public final TextView ytLinkErrorText;

    @NonNull
    public final TextView ytMakeSureText;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final EditText urlInput;

    @NonNull
    public final ConstraintLayout ytPreviewContainer;

    /**
     * Public and non-final; this class declares no setter for it, so it can only be set by
     * assigning the field.
     */
    @Nullable
    public ItemModel inputState;

    /**
     * Public and non-final, so it can be set directly as well as through setYtLinkViewModel.
     */
    @Nullable
    public YTLinkViewModel ytLinkViewModel;

    /**
     * Fields are filled by position. The first TextInputLayout, named errorText, is dropped, and
     * urlInputLayout takes the second. youtubeAsExclusiveText, ytLinkErrorText and ytMakeSureText
     * take layout1, layout and layout2 in that order. urlInput takes groupTop and
     * ytPreviewContainer takes groupBottom.
     */
    public YoutubeLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputLayout errorText, TextInputLayout thumbnailImage, TextView layout1,
            TextView layout, TextView layout2, ImageView layout3, EditText groupTop,
            ConstraintLayout groupBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.urlInputLayout = thumbnailImage;
        this.youtubeAsExclusiveText = layout1;
        this.ytLinkErrorText = layout;
        this.ytMakeSureText = layout2;
        // A TextInputLayout parameter named thumbnailImage shadows this ImageView field, so the
        // this. prefix is what lets the field receive layout3.
        this.thumbnailImage = layout3;
        this.urlInput = groupTop;
        this.ytPreviewContainer = groupBottom;
    }

    /**
     * Accepts null per its annotation; a concrete subclass supplies the body.
     */
    public abstract void setYtLinkViewModel(@Nullable YTLinkViewModel ytLinkViewModel);
}
