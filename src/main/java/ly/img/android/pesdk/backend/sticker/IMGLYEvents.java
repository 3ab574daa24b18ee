/*
 * Event dispatcher for stickers that adds no settings on attach and resolves an object to the
 * accessor class registered in EventRegistry for its class or nearest superclass, or null when
 * none is found.
 */
package ly.img.android.pesdk.backend.sticker;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.state.events.StateAccess;
import app.event.map.EventRegistry;

import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class IMGLYEvents extends ImglyEventDispatcher {
    @Keep
    public IMGLYEvents(StateHandler handler) {
        super(handler);
    }

    @Override
    public void onAttach(StateAccess stateAccess) {

    }

    @Nullable
    @Override
    public Class<?> resolveClass(@NonNull Object o) {
        Class<?> type = o.getClass();
        // A direct hit on the runtime class returns without entering the loop.
        Class<?> resolved = EventRegistry.accessors.get(type);
        // walk up the class hierarchy until a registered accessor is found
        while (resolved == null) {
            type = type.getSuperclass();
            resolved = EventRegistry.accessors.get(type);
            if (type == null || type == Object.class) {
                break;
            }
        }
        return resolved;
    }
}
