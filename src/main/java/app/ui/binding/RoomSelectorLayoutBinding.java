/*
 * Base view binding for the room selector: it receives an icon and a title for each of the camp,
 * exclusive, private and public rooms plus an overall title, and keeps only the four room icons as
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class RoomSelectorLayoutBinding extends ViewDataBinding {

    public final AppCompatImageView campRoomIcon;

    public final AppCompatImageView exclusiveRoomIcon;

    public final AppCompatImageView privateRoomIcon;

    public final AppCompatImageView publicRoomIcon;

    public RoomSelectorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView campRoomIcon, TextView campTitle, AppCompatImageView exclusiveRoomIcon, TextView exclusiveTitle, AppCompatImageView privateRoomIcon, TextView privateTitle, AppCompatImageView publicRoomIcon, TextView publicTitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.campRoomIcon = campRoomIcon;
        this.exclusiveRoomIcon = exclusiveRoomIcon;
        this.privateRoomIcon = privateRoomIcon;
        this.publicRoomIcon = publicRoomIcon;
    }

}
