package app.di2;

/**
 * Includes ApplicationInjector, so its concrete subclass must provide inject(ApplicationState).
 */
public abstract class IxneNorState implements
    ApplicationInjector,
    u.a.a.c.c.c.a,
    u.a.a.c.c.g_2.a,
    u.a.b.a {
}
