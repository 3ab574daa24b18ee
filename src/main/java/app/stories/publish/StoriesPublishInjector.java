/*
 * Injection entry point that the publish activity's generated component is cast to.
 */
package app.stories.publish;

import com.selrevel.refactor.stories.publish.StoriesPublishActivity;

public interface StoriesPublishInjector {
    void inject(StoriesPublishActivity storiesPublishActivity);
}
