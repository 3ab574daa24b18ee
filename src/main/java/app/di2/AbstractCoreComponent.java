package app.di2;

/**
 * Joins four interfaces. A concrete subclass must implement all of their methods.
 */
public abstract class AbstractCoreComponent implements
    u.a.a.b.a,
    u.a.a.c.c.a.a_2,
    u.a.a.c.c.c.c_2,
    u.a.b.a {
}
