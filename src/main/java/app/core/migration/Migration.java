package app.core.migration;

import android.content.Context;

import io.reactivex.Observable;

/**
 * Base for one-off data migrations. isNeeded gates each one, getVersion gives its version, and
 * toObservable emits it once its work is done.
 */
public abstract class Migration {
    public String name;

    public Migration(String name) {
        this.name = name;
    }

    /**
     * Determines whether the migration is needed based on current app status, or the diff between
     * the current SDK version & the previous version.
     *
     * @return true if migration is needed, otherwise false.
     */
    public abstract boolean isNeeded();

    public abstract void migrate();

    public abstract void cleanup();

    /**
     * @return the identifier of the migration
     */
    public String getName() { return name; }

    /**
     * @return the version of the migration
     */
    public abstract int getVersion();

    public abstract void attachContext(Context context);

    public abstract Observable<Migration> toObservable();
}
