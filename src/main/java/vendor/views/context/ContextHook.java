package vendor.views.context;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Makes the given (themed) context the editor's current one: the editor screens create a hook for
 * their activity when they start and for each themed wrapper when their theme changes.
 */
public final class ContextHook {
    private static WeakReference<Context> current = new WeakReference<>(null);

    public ContextHook(Context context) {
        current = new WeakReference<>(context);
    }
}
