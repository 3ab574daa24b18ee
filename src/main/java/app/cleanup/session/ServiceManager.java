package app.cleanup.session;

/** Values the app sets for the APM settings at run time, in place of the stored ones. */
public interface ServiceManager {

    Object getValue(String key, Object defaultValue);
}
