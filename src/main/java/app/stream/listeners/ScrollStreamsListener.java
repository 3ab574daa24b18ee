/*
 * Callback contract: implementers receive the ScrollStreamsActivity when onStreamsScrolled fires.
 */
package app.stream.listeners;

import com.selrevel.refactor.stream.activities.ScrollStreamsActivity;

public interface ScrollStreamsListener {
    void onStreamsScrolled(ScrollStreamsActivity mode);
}
