/*
 * Dispatches editor state events and, when attached, adds FrameAsset.NONE to the frame asset
 * entries held in AssetConfig.
 */
package ly.img.android.pesdk.backend.frame;

import androidx.annotation.Keep;

import app.engine.core.backend.model.events.registry.EventClassRegistry;
import app.state.events.StateAccess;

import ly.img.android.pesdk.backend.model.config.FrameAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class IMGLYEvents extends ImglyEventDispatcher {
    @Keep
    public IMGLYEvents(StateHandler stateHandler) {
        super(stateHandler);
    }

    /**
     * Maps an event object to the class it is registered under in EventClassRegistry by trying the
     * object's own class, then each superclass in turn. The loop stops at Object or past the root,
     * so an unregistered type yields whatever the last lookup returned, which may be null.
     */
    @Override
    public Class<?> resolveClass(Object object) {
        Class<?> c = object.getClass();

        Class<?> resolvedClass = EventClassRegistry.eventClasses.get(c);

        // walk up the class hierarchy until a registered class is found
        while (resolvedClass == null) {
            c = c.getSuperclass();
            resolvedClass = EventClassRegistry.eventClasses.get(c);
            if (c == null || c == Object.class) {
                break;
            }
        }

        return resolvedClass;
    }

    @Override
    public void onAttach(StateAccess stateEvent) {
        stateEvent.getSettings(AssetConfig.class).<FrameAsset>getConfigMap(FrameAsset.class)
                .add(FrameAsset.NONE);
    }

}
