package ly.img.android.events;

import java.util.HashMap;

/**
 * Which event accessor (a StateSource) serves the objects of a class: IMGLYEvents looks a state's
 * class up here, walking up its superclasses. An accessor class registers itself by putting its
 * entry in when it is loaded.
 */
public final class $EventAccessorMap {
    public static final HashMap<Class<?>, Class<?>> accessorMap = new HashMap<>();

    private $EventAccessorMap() {
    }
}
