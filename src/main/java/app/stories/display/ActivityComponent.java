/*
 * Declares the injection entry point that fills a StoriesViewerActivity's dependencies.
 */
package app.stories.display;

import com.selrevel.refactor.stories.view.StoriesViewerActivity;

public interface ActivityComponent {
    void inject(StoriesViewerActivity storiesViewerActivity);
}
