/*
 * Offers a single shared observer for Boolean LiveData; it holds no state, so the same instance
 * can be reused.
 */
package app.player.events;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.misabex.publish.PublishMisabexFragment;

public final class PublishMisabexObserver implements Observer {
    public static final PublishMisabexObserver instance = new PublishMisabexObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(java.lang.Object value) {
        Boolean it = (Boolean) value;
    }
}
