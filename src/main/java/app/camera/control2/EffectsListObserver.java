/*
 * Handles each new effects result for the camera AR effect handler. On success it hands the list
 * to the handler's f, stores in w the first effect whose name matches k, and rebuilds x_3 as the
 * l() entry followed by the filtered effects in the order from n_3, then calls n(). On error it
 * posts the exception, wrapped in a ConsumableEvent, to s and still calls n(). Results of any
 * other type are ignored.
 */
package app.camera.control2;

import app.alvevo.data.source.result.Result2;
import app.camera.control2.MediaExtensionsKt;
import app.ui.ext.ConsumableEvent;

import com.fenriro.sdk.alvevo.data.source.model.ArEffect;
import com.fenriro.sdk.cameraui.data.CameraAREffectHandler;
import com.fenriro.sdk.cameraui.data.CameraAREffectHandler$submitMasksEffects$sorted$1;
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import r.u.g0;

public final class EffectsListObserver implements g0 {
    public final CameraAREffectHandler handler;

    public EffectsListObserver(CameraAREffectHandler cameraAREffectHandler) {
        this.handler = cameraAREffectHandler;
    }

    @Override
    public final void onChanged(Object obj) {
        CameraAREffectHandler cameraAREffectHandler = this.handler;
        Result2 result2 = (Result2) obj;
        a0.l.b.f.i(cameraAREffectHandler, "this$0");
        if (result2 instanceof Result2.Success) {
            Result2.Success success = (Result2.Success) result2;
            Object data = success.data;
            cameraAREffectHandler.f((List) data);
            Iterator it = ((List) data).iterator();
            // This is a linear search that uses obj as the loop result; it is reset to null when
            // the list runs out, so w is cleared when no name matches.
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                } else {
                    obj = it.next();
                    if (a0.l.b.f.d(((ArEffect) obj).getName(), cameraAREffectHandler.k)) {
                        break;
                    }
                }
            }
            cameraAREffectHandler.w = (ArEffect) obj;
            // Clearing first stops x_3 from growing across updates, and it keeps the l() entry at
            // index 0, ahead of the sorted effects.
            cameraAREffectHandler.x_3.clear();
            cameraAREffectHandler.x_3.add(cameraAREffectHandler.l());
            ArrayList arrayList = new ArrayList();
            Iterator it2 = ((List) data).iterator();
            while (true) {
                // include starts true on each pass, and any one of the three exclusion tests below
                // turns it off.
                boolean include = true;
                if (!it2.hasNext()) {
                    break;
                }
                Object item = it2.next();
                ArEffect arEffect = (ArEffect) item;
                // Masks of type 1001 other than the current one; "Background" only when the license allows it.
                if (arEffect.getTypeId() != 1001 || a0.l.b.f.d(arEffect.getName(), cameraAREffectHandler.k) || (a0.l.b.f.d(arEffect.getName(), "Background") && !FenriroLicenseManager.a_4.b().k)) {
                    include = false;
                }
                if (include) {
                    arrayList.add(item);
                }
            }
            // sortByOrder gets the order from n_3 along with the sorter object, and its result is
            // appended after the l() entry.
            List sortByOrder = MediaExtensionsKt.sortByOrder(arrayList, cameraAREffectHandler.n_3.provide(), CameraAREffectHandler$submitMasksEffects$sorted$1.a);
            cameraAREffectHandler.x_3.addAll(sortByOrder);
            cameraAREffectHandler.n();
        } else if (result2 instanceof Result2.Error) {
            cameraAREffectHandler.s.j(new ConsumableEvent<>(((Result2.Error) result2).exception));
            // n() runs on both branches, so its follow-up also happens after a failure.
            cameraAREffectHandler.n();
        }
    }
}
