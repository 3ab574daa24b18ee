/*
 * Callback contract that hands a publish fragment instance to whoever implements notifyFragment.
 */
package app.selrevel.publish.listeners;

import com.selrevel.ui.fanbasepluscreation.videopublish.FBPlusPublishFragment;

public interface PublishFragmentCallback {
    void notifyFragment(FBPlusPublishFragment fbPlusPublishFragment);
}
