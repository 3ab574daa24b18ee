/*
 * Declares one inject method that receives a PublishMisabexFragment instance.
 */
package app.player.events;

import com.selrevel.refactor.misabex.publish.PublishMisabexFragment;

public interface PublishMisabexInjector {
    void inject(PublishMisabexFragment publishMisabexFragment);
}
