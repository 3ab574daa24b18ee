package sdk.core.app.features.plugins;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.PluginPromptOption;

/**
 * The SDK's features, registered at its start; the invocation prompt lists their options.
 */
public final class PluginRegistry {
    public static final List<Plugin> plugins = new ArrayList<>();
    /** What the registry's methods lock (they synchronize on the class); callers iterating plugins hold it too. */
    public static final Object lock = PluginRegistry.class;

    private PluginRegistry() {
    }

    /** Starts the plugin with the app's context and keeps it, then starts its work; a plugin of a class already kept is started again instead. */
    public static synchronized void register(Plugin plugin, Context context) {
        Plugin registered = getPlugin(plugin.getClass());
        if (registered != null) {
            registered.init(context);
            return;
        }
        plugin.init(context);
        plugins.add(plugin);
        plugin.start(context);
    }

    /** Whether the SDK's start has registered its plugins; the caller's name is logged when not. */
    public static synchronized boolean checkInitialized(String caller) {
        if (plugins.isEmpty()) {
            Log.e("IBG-Core", caller + " was called before the plugins were registered");
            return false;
        }
        return true;
    }

    /** The app went to the background: every feature sleeps. */
    public static synchronized void sleepAll() {
        for (Plugin plugin : plugins) {
            plugin.sleep();
        }
    }

    /** The app is in the foreground again: every feature wakes. */
    public static synchronized void wakeAll() {
        for (Plugin plugin : plugins) {
            plugin.wake();
        }
    }

    public static synchronized <P extends Plugin> P getPlugin(Class<P> type) {
        for (Plugin plugin : plugins) {
            if (type.isInstance(plugin)) {
                return type.cast(plugin);
            }
        }
        return null;
    }

    /** The offered options of every plugin, in their order. */
    public static synchronized ArrayList<PluginPromptOption> getPromptOptions(Context context) {
        ArrayList<PluginPromptOption> options = new ArrayList<>();
        for (Plugin plugin : plugins) {
            for (PluginPromptOption option : plugin.getPromptOptions(context)) {
                if (option.i) {
                    options.add(option);
                }
            }
        }
        Collections.sort(options, new Comparator<PluginPromptOption>() {
            @Override
            public int compare(PluginPromptOption first, PluginPromptOption second) {
                return Integer.compare(first.a, second.a);
            }
        });
        return options;
    }
}
