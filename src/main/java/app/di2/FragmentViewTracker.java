package app.di2;

/**
 * Joins two interfaces. A concrete subclass must implement all of their methods.
 */
public abstract class FragmentViewTracker implements
    u.a.a.c.b.d.b,
    u.a.b.a {
}
