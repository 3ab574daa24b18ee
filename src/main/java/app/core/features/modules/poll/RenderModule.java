package app.core.features.modules.poll;

/**
 * Hilt module of the application component. It holds no bindings: AppComponent provides them.
 */
public final class RenderModule {
}
