package app.callbacks;

import com.selrevel.ui.aldatro.publishpost.PublishPostFragment;

/**
 * The fragment component's entry point for the publish screen, called once when it first attaches.
 */
public interface PublishPostFragmentAttacher {
    void attachPublishPostFragment(PublishPostFragment publishPostFragment);
}
