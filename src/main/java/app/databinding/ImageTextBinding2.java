/*
 * Abstract data binding base for an icon-and-label row. It keeps an AppCompat image view and text
 * view from the constructor, plus a public ActionSheetItem field, imageState, that nothing here
 * assigns.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.common.actionsheet.ActionSheetItem;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    public final AppCompatImageView iconImage;
    public final AppCompatTextView labelText;

    public ImageTextBinding2(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView preview_image, AppCompatTextView video_title) {
        super(bindingComponent, root, localFieldCount);

        this.iconImage = preview_image;
        this.labelText = video_title;
    }

    public ActionSheetItem imageState;
}
