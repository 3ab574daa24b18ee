package ly.img.android.pesdk.backend.brush;

import androidx.annotation.Keep;

import sdk.editor.core.internal.backend.brush.events.BrushEventAccessorMap;
import app.state.events.StateAccess;

import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class IMGLYEvents extends ImglyEventDispatcher {

    @Keep public IMGLYEvents(StateHandler stateHandler) {
        super(stateHandler);
    }

    /**
     * Called when this dispatcher is attached to the {@link StateHandler}; nothing needs to be done here.
     *
     * @param stateAccess access to the states of the {@link StateHandler}
     */

    @Override public void onAttach(StateAccess stateAccess) {
        return;
    }

    /**
     * Finds the class mapped to the class of the given object, walking up its superclasses
     * until a mapping is found.
     *
     * @param instance to find a mapped class for
     * @return the mapped class for the given object, or null if there is none
     */

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes"})
    public Class<?> resolveClass(Object instance) {
        // The instance must not be null, because getClass() would throw.
        Class clazz = instance.getClass();
        Class classAE = BrushEventAccessorMap.classes.get(clazz);

        // Each superclass is looked up before the stop check, so a mapping for Object itself is
        // still found. The walk ends at Object or at the chain's end, and then returns null.
        while (classAE == null) {
            clazz = clazz.getSuperclass();
            classAE = BrushEventAccessorMap.classes.get(clazz);
            if (clazz == null || clazz == Object.class) {
                break;
            }
        }
        return classAE;
    }
}
