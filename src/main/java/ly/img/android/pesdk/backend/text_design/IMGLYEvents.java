/*
 * Sets up the text-design module on attach and resolves objects to their accessor classes.
 * onAttach first constructs an ObviLixConfigRegistry over the given StateAccess, then adds
 * nineteen FontAsset entries, each pairing a font id with a path under fonts/, to the AssetConfig
 * font map. resolveClass reads the static accessors map of ObviLixAccessorRegistry and shares no
 * state with onAttach.
 */
package ly.img.android.pesdk.backend.text_design;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.state.events.StateAccess;
import app.obvilix.ObviLixConfigRegistry;
import app.obvilix.accessors.ObviLixAccessorRegistry;

import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.linker.ConfigMap;

public class IMGLYEvents extends ImglyEventDispatcher {

    @Keep
    public IMGLYEvents(StateHandler handler) {
        super(handler);
    }

    /**
     * Superclass walk against ObviLixAccessorRegistry. Interfaces are not searched, and null
     * comes back when no class up to Object has an accessor.
     */
    @Nullable
    @Override
    public Class<?> resolveClass(@NonNull Object o) {
        Class<?> type = o.getClass();
        // A direct hit on the runtime class skips the walk entirely.
        Class<?> resolved = ObviLixAccessorRegistry.accessors.get(type);
        // walk up the class hierarchy until a registered accessor is found
        while (resolved == null) {
            type = type.getSuperclass();
            resolved = ObviLixAccessorRegistry.accessors.get(type);
            if (type == null || type == Object.class) {
                break;
            }
        }
        return resolved;
    }

    @Override
    public void onAttach(StateAccess stateAccess) {
        // The new registry is not kept in a field; only its construction with stateAccess happens
        // here, before any font entry is added.
        new ObviLixConfigRegistry(stateAccess);
        // The font map is fetched once and every add below goes to it in the listed order; a
        // second onAttach would add all nineteen entries again.
        ConfigMap assetConfigMap = stateAccess.getSettings(AssetConfig.class).getConfigMap(FontAsset.class);

        assetConfigMap.add(new FontAsset("imgly_font_abril_fatface_regular", "fonts/imgly_font_abril_fatface_regular.ttf"));
        assetConfigMap.add(new FontAsset("imgly_font_amberlight", "fonts/imgly_font_amberlight.otf"));
        assetConfigMap.add(new FontAsset("imgly_font_handycheera_regular", "fonts/imgly_font_handycheera_regular.otf"));
        // Id and path need not match: imgly_font_wolesbro.otf backs this id, the italic one below
        // and imgly_font_wolesbro itself.
        assetConfigMap.add(new FontAsset("imgly_font_hello_sunshine", "fonts/imgly_font_wolesbro.otf"));
        assetConfigMap.add(new FontAsset("imgly_font_hello_sunshine_italic", "fonts/imgly_font_wolesbro.otf"));
        assetConfigMap.add(new FontAsset("imgly_font_hello_sunshine_marker", "fonts/imgly_font_permanent_marker.ttf"));
        assetConfigMap.add(new FontAsset("imgly_font_montserrat_light", "fonts/imgly_font_montserrat_light.otf"));
        assetConfigMap.add(new FontAsset("imgly_font_ostrich_sans_heavy", "fonts/imgly_font_ostrich_sans_heavy.otf"));
        assetConfigMap.add(new FontAsset("imgly_font_roboto_black", "fonts/imgly_font_roboto_black.ttf"));
        assetConfigMap.add(new FontAsset("imgly_font_roboto_light", "fonts/imgly_font_roboto_light.ttf"));
        assetConfigMap.add(new FontAsset("imgly_font_petit_formal_script", "fonts/imgly_font_petit_formal_script.ttf"));
        assetConfigMap.add(new FontAsset("imgly_font_rasa_500", "fonts/imgly_font_rasa_500.ttf"));
        assetConfigMap.add(new FontAsset("imgly_font_rasa_regular", "fonts/imgly_font_rasa_regular.ttf"));
        assetConfigMap.add(new FontAsset("imgly_font_sue_ellen_francisco", "fonts/imgly_font_sue_ellen_francisco.ttf"));
        assetConfigMap.add(new FontAsset("imgly_font_ultra", "fonts/imgly_font_ultra.ttf"));
        assetConfigMap.add(new FontAsset("imgly_font_wolesbro", "fonts/imgly_font_wolesbro.otf"));

        // These last three ids point at the same files as the roboto black, roboto light and sue
        // ellen francisco entries above, giving those files extra ids.
        assetConfigMap.add(new FontAsset("imgly_font_panton_black_caps", "fonts/imgly_font_roboto_black.ttf"));
        assetConfigMap.add(new FontAsset("imgly_font_panton_light_caps", "fonts/imgly_font_roboto_light.ttf"));
        assetConfigMap.add(new FontAsset("imgly_font_summer_font_light", "fonts/imgly_font_sue_ellen_francisco.ttf"));
    }
}
