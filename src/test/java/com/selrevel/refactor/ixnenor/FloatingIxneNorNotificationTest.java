/*
 * Builds FloatingIxneNorNotification directly from the application context with an empty attribute
 * set and feeds it ping events by hand. A STILL_ALIVE ping without a room marks the bar running
 * but keeps it hidden. Only a ping carrying a room and a user makes it show the room's topic.
 */
package com.selrevel.refactor.ixnenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.selrevel.refactor.model.data.api.dto.ixnenor.Room;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ixnenor.IxneNorPingEvent;

@RunWith(RobolectricTestRunner.class)
public class FloatingIxneNorNotificationTest {

    @Test
    public void barShowsTheOngoingRoomOnceAStillAlivePingBringsIt() {
        FloatingIxneNorNotification bar = new FloatingIxneNorNotification(
                ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet().build());
        assertEquals(View.GONE, bar.getVisibility());

        bar.handlePing(new IxneNorPingEvent(IxneNorPingMessages.STILL_ALIVE, null, null));
        assertTrue(bar.isRunning());
        assertEquals(View.GONE, bar.getVisibility());

        Room room = new Room();
        room.setTopic("Late night talk");
        AgoraUser listener = new AgoraUser();
        listener.setAgoraRole(2);
        // The same ping type as before; adding a room and user is what switches the bar to
        // visible.
        bar.handlePing(new IxneNorPingEvent(IxneNorPingMessages.STILL_ALIVE, room, listener));
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Late night talk", bar.roomName.getText().toString());
        // A listener has no microphone to toggle.
        assertEquals(View.GONE, bar.microphoneContainer.getVisibility());
    }
}
