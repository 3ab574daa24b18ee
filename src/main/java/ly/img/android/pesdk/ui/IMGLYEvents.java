/*
 * Event dispatcher tied to a StateHandler: attaching constructs a ThemeInitializer on the given
 * state access, and resolveClass maps an object to the entry in ToolEventMap.accessorMap for its
 * runtime class or nearest superclass.
 */
package ly.img.android.pesdk.ui;

import androidx.annotation.Keep;

import app.state.events.StateAccess;
import app.theme.ThemeInitializer;
import app.ui.tool.ToolEventMap;

import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class IMGLYEvents extends ImglyEventDispatcher {
    @Keep
    public IMGLYEvents(StateHandler stateHandler) {
        super(stateHandler);
    }

    @Override
    public void onAttach(StateAccess stateAccess) {
        new ThemeInitializer(stateAccess);
    }

    @Override
    public Class<?> resolveClass(Object object) {
        // Example: for C extending mapped class B, C misses, B hits and the loop ends; if nothing
        // up to and including Object is mapped, null is returned.
        Class currentClass = object.getClass();
        Class resolved = ToolEventMap.accessorMap.get(currentClass);
        // Walk up the class hierarchy until a mapped class is found
        while (resolved == null) {
            currentClass = currentClass.getSuperclass();
            resolved = ToolEventMap.accessorMap.get(currentClass);
            if (currentClass == null || currentClass == Object.class) {
                break;
            }
        }

        return resolved;
    }
}
