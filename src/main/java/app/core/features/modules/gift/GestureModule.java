package app.core.features.modules.gift;

/**
 * Hilt module of the application component. It holds no bindings: AppComponent provides them.
 */
public final class GestureModule {
}
