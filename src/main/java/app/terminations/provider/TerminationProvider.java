/*
 * Lazily builds and hands out the termination feature's shared objects: settings, storage and the
 * syncer. Each is cached in a static map, keyed by the Kotlin class name of its type. Entries are
 * held through WeakReference, so once no caller keeps an object it can be collected, and the next
 * request builds a new one. The getters are synchronized on the singleton, and building the
 * settings also caches the SharedPreferences they wrap.
 */
package app.terminations.provider;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.ContextProvider2;
import threading.BackgroundExecutor;
import app.prefs.factory.PrefsProvider;
import app.terminations.settings.TerminationSettings;
import app.terminations.settings.TerminationSettingsImpl;
import app.terminations.storage.TerminationStorage;
import app.terminations.storage.TerminationStoreImpl;
import app.terminations.sync.TerminationSyncer;
import kotlin.LazyKt;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class TerminationProvider {

    public static final TerminationProvider INSTANCE = new TerminationProvider();
    /**
     * Values are WeakReferences, not the objects themselves, so read them through getCached.
     */
    public static final Map cache = new LinkedHashMap();

    public static final Lazy dispatcherLazy = LazyKt.lazy(com.instabug.terminations.di.a.a);

    public final synchronized TerminationSettings getSettings() {

        // The key is the string form of the Kotlin class for TerminationSettings, so each type
        // gets one shared slot.
        String classType2 = Reflection.getOrCreateKotlinClass(TerminationSettings.class).toString();
        TerminationSettings settings = (TerminationSettings) TerminationProvider.INSTANCE.getCached(classType2);

        if (settings == null) {

            SharedPreferences prefs;
            // The method already holds this monitor, and Java locks are reentrant, so this nested
            // block does not block.
            synchronized (TerminationProvider.INSTANCE) {
                String classType = Reflection.getOrCreateKotlinClass(SharedPreferences.class).toString();
                SharedPreferences pre =(SharedPreferences) TerminationProvider.INSTANCE.getCached(classType);

                if (pre == null) {
                    Context appContext = ContextProvider2.getContext();
                    // With no application context, prefs stays null and is not cached, so a later
                    // call tries again. TerminationSettingsImpl still receives null in that case.
                    prefs = appContext != null ? PrefsProvider.getSharedPreferences(appContext, "instabug_crash") : null;
                    if (prefs != null) {
                        TerminationProvider.INSTANCE.putCached(classType, prefs);
                    }
                } else {
                    prefs = pre;
                }
            }

            settings = new TerminationSettingsImpl(prefs);
            TerminationProvider.INSTANCE.putCached(classType2, settings);
            return    settings;
        } else {
            return  settings;

        }
    }

    public final synchronized TerminationStorage getStorage() {
        String classType = Reflection.getOrCreateKotlinClass(TerminationStorage.class).toString();
        TerminationStorage store = (TerminationStorage) TerminationProvider.INSTANCE
                .getCached(classType);

        if (store == null) {
            TerminationStoreImpl newStore = new TerminationStoreImpl();
            TerminationProvider.INSTANCE.putCached(classType, newStore);
            store = newStore;
        }
        return store;
    }

    /**
     * Returns null both when the key was never stored and when its referent has been
     * garbage-collected.
     */
    public final Object getCached(String key) {
        WeakReference ref = (WeakReference) cache.get(key);

        return ref == null ? null : ref.get();
    }

    public final void putCached(String key, Object data) {
        cache.put(key, (new WeakReference(data)));
    }

    public final Executor getOperationsExecutor() {
        // Nothing is cached here; each call delegates to BackgroundExecutor with the same name.
        Executor executor = BackgroundExecutor.getSingleThreadExecutor("termination-operations-executor");

        return executor;
    }

    public final synchronized TerminationSyncer getPersister() {
        // The cache key is the class name of app.core.BackgroundTask, not TerminationSyncer, and
        // whatever sits under that key is cast to TerminationSyncer.
        String classType = Reflection.getOrCreateKotlinClass(app.core.BackgroundTask.class).toString();
        TerminationSyncer execTask = (TerminationSyncer) TerminationProvider.INSTANCE.getCached(classType);
        if (execTask == null) {
            TerminationSyncer syncer = new TerminationSyncer();
            TerminationProvider.INSTANCE.putCached(classType, syncer);
            execTask = syncer;
        }

        return execTask;
    }
}
