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

    @Override
    public void onAttach(StateAccess stateAccess) {
    }
}
