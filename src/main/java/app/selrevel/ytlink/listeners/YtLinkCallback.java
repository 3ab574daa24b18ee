/*
 * Callback contract that hands a YouTube link fragment to whoever implements it.
 */
package app.selrevel.ytlink.listeners;

import com.selrevel.ui.fanbasepluscreation.ytlink.YoutubeLinkFragment;

public interface YtLinkCallback {
    void notifyYoutubeLinkFragment(YoutubeLinkFragment youtubeLinkFragment);
}
