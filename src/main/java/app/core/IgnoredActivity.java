package app.core;

/** Marks an activity on which the SDK shows no invoker and traces nothing. */
public interface IgnoredActivity {
}
