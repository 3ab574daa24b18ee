/*
 * Context-available callback that injects a PostDetailContainer at most once through its generated
 * component.
 */
package app.postdetails.inject;

import android.content.Context;

import com.selrevel.ui.postdetails.view.Hilt_PostDetailContainer;
import com.selrevel.ui.postdetails.view.PostDetailContainer;

import androidx.activity.contextaware.OnContextAvailableListener;

public class PostDetailContainerInjector implements OnContextAvailableListener {
    public final Hilt_PostDetailContainer container;

    public PostDetailContainerInjector(Hilt_PostDetailContainer hilt_PostDetailContainer) {
        this.container = hilt_PostDetailContainer;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated callback, or one that arrives during
        // injection, does nothing.
        if (!this.container.injected) {
            // The casts require the generated component to implement PostDetailContainerComponent
            // and the container to be a PostDetailContainer; otherwise a ClassCastException is
            // thrown.
            this.container.injected = true;
            ((PostDetailContainerComponent) this.container.generatedComponent()).injectPostDetailContainer((PostDetailContainer) this.container);
        }
    }
}
