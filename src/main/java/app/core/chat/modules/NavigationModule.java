package app.core.chat.modules;

/**
 * Hilt module of the application component. It holds no bindings: AppComponent provides them.
 */
public final class NavigationModule {
}
