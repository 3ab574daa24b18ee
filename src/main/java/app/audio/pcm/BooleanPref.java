/*
 * Boolean preference bound to a camera-state property; construction fails unless that property's
 * type is BOOLEAN.
 */
package app.audio.pcm;

import ly.img.android.pesdk.backend.model.state.CameraState;
import ly.img.android.pesdk.utils.PrefManger;

public class BooleanPref extends Pref<Boolean> {
    public BooleanPref(PrefManger.Property property) {
        super(((CameraState.PROPERTIES) property).getPref(), PrefManger.TYPE.BOOLEAN);
    }
}
