/*
 * Contract with one method that receives a StreamingActivity to bind.
 */
package app.stream.listeners;

import com.selrevel.refactor.stream.activities.StreamingActivity;

public interface ActivityBinder {

    void bind(StreamingActivity activity);
}
