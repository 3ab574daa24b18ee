/*
 * Checks JsonParser's conversions: an RTM message's type string picks the event type and the class
 * its data is parsed into, an unknown type leaves the data as Unit, blank or broken JSON gives
 * null instead of throwing, and chatroom status strings map to ChatroomStatus values and back.
 */
package app.chat.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.chatroom.model.ChatroomStatus;
import com.selrevel.refactor.ixnenor.RTMEvent;
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {

    @Test
    public void rtmMessageBecomesTypedEvent() {
        // "raisehand_on" maps to RAISEHAND_ON and its data, even an empty object, is parsed as a
        // RaiseHandRequest.
        RTMEvent event = JsonParser.toRtmEvent("{\"type\":\"raisehand_on\",\"data\":{},\"platform\":\"IOS\"}");
        assertEquals(RTMEvent.EventTypes.RAISEHAND_ON, event.getType());
        assertTrue(event.getData() instanceof RaiseHandRequest);
        assertEquals("IOS", event.getPlatform());
    }

    @Test
    public void unknownTypeKeepsUntypedPayload() {
        RTMEvent event = JsonParser.toRtmEvent("{\"type\":\"nope\",\"data\":{\"a\":1}}");
        assertEquals(RTMEvent.EventTypes.UNKNOWN, event.getType());
        // For an unknown type the data is Unit, not a parsed form of {"a":1}.
        assertEquals(Unit.INSTANCE, event.getData());
    }

    @Test
    public void badJsonGivesNull() {
        // Whitespace-only and truncated input each return null rather than an object.
        assertNull(JsonParser.fromJson("  ", RTMEvent.class, "t"));
        assertNull(JsonParser.fromJson("{not json", RaiseHandRequest.class, "t"));
    }

    @Test
    public void chatroomStatusRoundTrips() {
        for (String s : new String[] {"enabled", "disabled", "finished", "no_chatroom", "undefine"}) {
            // Each listed string comes back unchanged, so parsing and formatting agree on all
            // five.
            assertEquals(s, JsonParser.toStatusString(JsonParser.toChatroomStatus(s)));
        }
        // Any other string falls back to Locked.
        assertEquals(ChatroomStatus.Locked.INSTANCE, JsonParser.toChatroomStatus("other"));
    }
}
