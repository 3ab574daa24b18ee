/*
 * Event dispatcher for text that registers nothing when attached and maps an object to the
 * accessor class EventAccessorRegistry holds for its class or nearest superclass, returning null
 * if none matches.
 */
package ly.img.android.pesdk.backend.text;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.state.events.StateAccess;
import app.accessors.EventAccessorRegistry;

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
        // Superclasses are tried one at a time; interfaces of the class are not consulted.
        Class<?> resolved = EventAccessorRegistry.accessors.get(type);
        // walk up the class hierarchy until a registered accessor is found
        while (resolved == null) {
            type = type.getSuperclass();
            resolved = EventAccessorRegistry.accessors.get(type);
            if (type == null || type == Object.class) {
                break;
            }
        }
        return resolved;
    }
}
