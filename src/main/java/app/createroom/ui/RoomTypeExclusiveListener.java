/*
 * On click, reports the exclusive room type to the room-types fragment as the lower-cased name of
 * its RoomTag constant.
 */
package app.createroom.ui;

import android.view.View;

import com.selrevel.refactor.ixnenor.createroom.RoomTypesFragment;
import com.selrevel.refactor.ixnenor.lantaren.RoomTag;

import java.util.Locale;

/**
 * Listens for the Exclusive Room type selection
 */
public final class RoomTypeExclusiveListener implements View.OnClickListener {
    public final RoomTypesFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.onRoomTypeChosen(RoomTag.EXCLUSIVE.name().toLowerCase(Locale.ROOT));
    }

    public RoomTypeExclusiveListener(RoomTypesFragment fragment) {
        this.fragment = fragment;
    }
}
