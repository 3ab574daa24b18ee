package app.core.events;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.floatingbutton.AnimatedView;
import app.floatingbutton.FloatingButtonHost;
import app.floatingbutton.FloatingButtonManager;
import app.floatingbutton.FloatingButtonManager.ButtonPosition;
import threading.BackgroundExecutor;

public class RateLimiter {

    /**
     * A single static lock shared by all instances guards plugin iteration in both
     * dispatchFirstPlugin and setLimit.
     */
    public static final Object LOCK = new Object();

    /**
     * Starts at 650. setLimit treats the value as milliseconds.
     */
    public AtomicInteger limit = new AtomicInteger(650);

    public ButtonPosition position = new ButtonPosition();

    /**
     * Hands the first FloatingButtonManager among the active plugins to the executor to be shown.
     */
    public final void dispatchFirstPlugin() {
        // The plugin list is fetched before the lock is taken. A null list does nothing.
        List<FloatingButtonHost> plugins = FloatingButtonConfigHolder.getInstance().getActivePlugins();
        if (plugins != null) {
            synchronized (LOCK) {
                for (FloatingButtonHost plugin : plugins) {
                    if (plugin instanceof FloatingButtonManager) {
                        // show runs on the background executor, outside LOCK. Only the
                        // first FloatingButtonManager found is dispatched.
                        BackgroundExecutor.execute(((FloatingButtonManager) plugin)::show);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Stores the limit and passes it on to every active AnimatedView plugin; values of zero or less are ignored.
     */
    public void setLimit(int limitInMilliSeconds){
        if (limitInMilliSeconds>0){
            // If getActivePlugins returns null, the new limit is dropped, and limit is not updated
            // either.
            List<FloatingButtonHost> activePlugins = FloatingButtonConfigHolder.getInstance().getActivePlugins();
            if (activePlugins!=null){
                synchronized (LOCK){
                    limit.set(limitInMilliSeconds);
                    for (FloatingButtonHost plugin : activePlugins){
                        if (plugin instanceof AnimatedView){
                            ((AnimatedView) plugin).config.waitLimit=limitInMilliSeconds;
                        }
                    }
                }
            }
        }

    }

}
