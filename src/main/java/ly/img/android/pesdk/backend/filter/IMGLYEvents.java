/*
 * Resolves a dispatched action to the accessor class registered in FilterRegistry.accessors;
 * onAttach does no setup.
 */
package ly.img.android.pesdk.backend.filter;

import androidx.annotation.Keep;

import app.filter.registry.FilterRegistry;
import app.state.events.StateAccess;

import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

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
        Class<?> resolvedClass = FilterRegistry.accessors.get(classToResolve);

        // Walks up superclasses until a lookup hits. For example, for an action of class B
        // extending A with only A registered, B misses and A's entry is returned. If nothing up to
        // Object matches, null is returned.
        while (resolvedClass == null) {
            classToResolve = classToResolve.getSuperclass();
            resolvedClass = FilterRegistry.accessors.get(classToResolve);
            if (classToResolve == null || classToResolve == Object.class) {
                break;
            }
        }

        return resolvedClass;
    }
}
