/*
 * Checks parsing a queue of web-bridge messages from a JSON array, and serialising a reply that
 * answers a call through its callbackId.
 */
package app.webview.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeMessageTest {
    @Test
    public void parsesTheQueueAndWritesAReply() throws Exception {
        // The first entry is a call whose data is itself an escaped JSON string. The second is a
        // reply whose responseData holds spaces and a newline.
        List<BridgeMessage> messages = BridgeMessage.parseMessages(
                "[{\"handlerName\":\"share\",\"callbackId\":\"cb_1\",\"data\":\"{\\\"t\\\":1}\"},"
                        + "{\"responseId\":\"cb_0\",\"responseData\":\"  ok\\nthen \"}]");
        assertEquals(2, messages.size());
        BridgeMessage call = messages.get(0);
        assertEquals("share", call.getHandlerName());
        assertEquals("cb_1", call.getCallbackId());
        assertEquals("{\"t\":1}", call.getData());
        // A missing responseData reads as an empty string, while a missing responseId stays null.
        // Whitespace is removed from inside the text as well, so "  ok\nthen " becomes "okthen".
        assertEquals("", call.getResponseData());
        assertNull(call.getResponseId());
        assertEquals("okthen", messages.get(1).getResponseData());

        BridgeMessage reply = new BridgeMessage();
        reply.setResponseId(call.getCallbackId());
        // The trailing newline is gone from responseData in toJson's output.
        reply.setResponseData("{\"done\":true}\n");
        JSONObject json = new JSONObject(reply.toJson());
        assertEquals("cb_1", json.getString("responseId"));
        assertEquals("{\"done\":true}", json.getString("responseData"));
    }

    @Test
    public void badJsonGivesNoMessages() {
        // Input that cannot be parsed yields an empty list rather than an exception.
        assertTrue(BridgeMessage.parseMessages("not json").isEmpty());
    }
}
