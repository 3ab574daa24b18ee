/*
 * On each click, runs the room-types fragment's optional next-navigation callback, and does
 * nothing when no callback is set.
 */
package app.createroom.ui;

import android.view.View;

import com.selrevel.refactor.ixnenor.createroom.RoomTypesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Listens for clicks and invokes {@link RoomTypesFragment#nextNavigation} when it is set.
 */
public final class RoomTypesCallbackListener implements View.OnClickListener {
    public final RoomTypesFragment fragment;

    @Override
    public final void onClick(View view) {
        // The field is read into a local once per click, so the null check and the call use the
        // same value even if the field changes in between.
        Function0<Unit> nextNavigation = fragment.nextNavigation;
        if (nextNavigation != null) {
            nextNavigation.invoke();
        }
    }

    public RoomTypesCallbackListener(RoomTypesFragment fragment) {
        this.fragment = fragment;
    }
}
