/*
 * Declares the lookups offered to listeners: whether a feature is enabled, the current product, a
 * state model by Kotlin class, and settings by Java class.
 */
package app.state.events;

import kotlin.reflect.KClass;

import ly.img.android.Feature;
import ly.img.android.IMGLYProduct;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

public interface StateAccess {

    boolean isFeatureEnabled(Feature feature);

    <StateClass extends StateObservable<?>> StateClass getStateModel(KClass<StateClass> theClass);
    IMGLYProduct getProduct();

    <StateClass extends Settings<?>> StateClass getSettings(Class<StateClass> settingsClass);

}
