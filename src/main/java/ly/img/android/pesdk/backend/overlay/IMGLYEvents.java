/*
 * Registers nine blend modes as BlendModeAsset entries when attached, and resolves an object to
 * the accessor class that LayerEventRegistry holds for its runtime class or the nearest superclass
 * that has one. The two methods share no state: onAttach writes into the AssetConfig settings
 * reached through StateAccess, while resolveClass only reads the static accessors map.
 */
package ly.img.android.pesdk.backend.overlay;

import androidx.annotation.Keep;

import app.state.events.StateAccess;
import app.event.registry.LayerEventRegistry;

import ly.img.android.pesdk.backend.model.config.BlendModeAsset;
import ly.img.android.pesdk.backend.model.constant.BlendMode;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.linker.ConfigMap;

public class IMGLYEvents extends ImglyEventDispatcher {
    @Keep
    public IMGLYEvents(StateHandler handler) {
        super(handler);
    }

    @Override
    public void onAttach(StateAccess stateAccess) {
        // Each asset is keyed by its mode's getIdentifier and added in the order below, NORMAL
        // first and SOFT_LIGHT last; calling onAttach again adds the same nine entries again.
        ConfigMap blendModeAssetMap = stateAccess.getSettings(AssetConfig.class).getConfigMap(BlendModeAsset.class);
        BlendMode mode = BlendMode.NORMAL;
        blendModeAssetMap.add(new BlendModeAsset(mode.getIdentifier(), BlendMode.NORMAL));
        mode = BlendMode.SCREEN;
        blendModeAssetMap.add(new BlendModeAsset(mode.getIdentifier(), BlendMode.SCREEN));
        mode = BlendMode.DARKEN;
        blendModeAssetMap.add(new BlendModeAsset(mode.getIdentifier(), BlendMode.DARKEN));
        mode = BlendMode.LIGHTEN;
        blendModeAssetMap.add(new BlendModeAsset(mode.getIdentifier(), BlendMode.LIGHTEN));
        mode = BlendMode.OVERLAY;
        blendModeAssetMap.add(new BlendModeAsset(mode.getIdentifier(), BlendMode.OVERLAY));
        mode = BlendMode.MULTIPLY;
        blendModeAssetMap.add(new BlendModeAsset(mode.getIdentifier(), BlendMode.MULTIPLY));
        mode = BlendMode.COLOR_BURN;
        blendModeAssetMap.add(new BlendModeAsset(mode.getIdentifier(), BlendMode.COLOR_BURN));
        mode = BlendMode.HARD_LIGHT;
        blendModeAssetMap.add(new BlendModeAsset(mode.getIdentifier(), BlendMode.HARD_LIGHT));
        mode = BlendMode.SOFT_LIGHT;
        blendModeAssetMap.add(new BlendModeAsset(mode.getIdentifier(), BlendMode.SOFT_LIGHT));
    }

    @Override
    public Class<?> resolveClass(Object forObject) {
        Class<?> type = forObject.getClass();
        // The exact runtime class is tried first, so a mapping for a subclass wins over one for
        // any of its ancestors; interfaces are never looked up, and the loop ends once Object has
        // been tried, returning null if nothing matched.
        Class<?> resolved = LayerEventRegistry.accessors.get(type);
        // walk up the class hierarchy until a registered accessor is found
        while (resolved == null) {
            type = type.getSuperclass();
            resolved = LayerEventRegistry.accessors.get(type);
            if (type == null || type == Object.class) {
                break;
            }
        }
        return resolved;
    }
}
