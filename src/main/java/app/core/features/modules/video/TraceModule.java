package app.core.features.modules.video;

/**
 * Hilt module of the application component. It holds no bindings: AppComponent provides them.
 */
public final class TraceModule {
}
