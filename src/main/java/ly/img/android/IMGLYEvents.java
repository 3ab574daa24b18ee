/*
 * An event dispatcher that maps an event object to its generated accessor class and, when
 * attached, builds each optional module configuration found on the classpath. resolveClass looks
 * the object's class up in the accessor map, and onAttach loads registry classes by name and
 * constructs them with the StateAccess.
 */
package ly.img.android;

import androidx.annotation.Keep;

import app.state.events.StateAccess;

import ly.img.android.events.$EventAccessorMap;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class IMGLYEvents extends ImglyEventDispatcher {
    @Keep
    public IMGLYEvents(StateHandler stateHandler) {
        super(stateHandler);
    }

    @Override
    public Class<?> resolveClass(Object obj) {
        // The exact class is tried first. For a subclass of a registered type the first lookup
        // misses and the loop climbs one level. If nothing up to and including Object is
        // registered, the result is null.
        Class cls = obj.getClass();
        Class eventAccess = $EventAccessorMap.accessorMap.get(cls);
        // walk up the class hierarchy until a registered accessor is found
        while (eventAccess == null) {
            cls = cls.getSuperclass();
            eventAccess = $EventAccessorMap.accessorMap.get(cls);
            if (cls == null || cls == Object.class) {
                break;
            }
        }
        return eventAccess;
    }

    /**
     * The modules' asset registrations (each built with the StateAccess), loaded by name: those not
     * in this build are skipped.
     */
    private static final String[] MODULE_CONFIGS = {
            "app.obvilix.ObviLixConfigRegistry",
    };

    @Override
    public void onAttach(StateAccess stateAccess) {
        for (String name : MODULE_CONFIGS) {
            Class<?> config;
            try {
                config = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                // A present class must have a public constructor taking exactly a StateAccess. Any
                // reflective failure, such as a missing constructor or an exception inside it,
                // becomes an IllegalStateException naming the class, so attaching fails.
                config.getConstructor(StateAccess.class).newInstance(stateAccess);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
    }
}
