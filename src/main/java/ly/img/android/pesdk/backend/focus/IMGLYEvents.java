/*
 * Maps an action's class, or its nearest registered superclass, to an accessor class in
 * FocusRegistry.accessors; onAttach does no setup.
 */
package ly.img.android.pesdk.backend.focus;

import androidx.annotation.Keep;

import app.focus.registry.FocusRegistry;
import app.state.events.StateAccess;

import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * Event dispatcher for the focus events registered in {@link FocusRegistry}
 */
public class IMGLYEvents extends ImglyEventDispatcher {
    @Keep()
    public IMGLYEvents(StateHandler stateHandler) {
        super(stateHandler);
    }

    @Override
    public void onAttach(StateAccess stateHandler) {

    }

    @Override
    public Class<?> resolveClass(Object action) {
        Class<?> classToResolve = action.getClass();
        Class<?> resolvedClass = FocusRegistry.accessors.get(classToResolve);

        // The exact class is tried first, and each pass moves one superclass up. The loop ends on
        // a hit or once Object or null has been looked up, leaving null when no ancestor is
        // registered.
        while (resolvedClass == null) {
            classToResolve = classToResolve.getSuperclass();
            resolvedClass = FocusRegistry.accessors.get(classToResolve);
            if (classToResolve == null || classToResolve == Object.class) {
                break;
            }
        }

        return resolvedClass;
    }
}
