/*
 * Holds one bridge message in either direction and converts it to and from the JSON text exchanged
 * with the page script. A message with a responseId is a reply to an earlier call, matched by
 * BridgeWebView against its pending callbacks; otherwise handlerName and callbackId describe a new
 * call. toJson builds outgoing messages for sendToJs, and parseMessages turns the page's queue, a
 * JSON array, into a list for fetchQueue.
 */
package app.webview.bridge;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeMessage {
    String callbackId;
    String responseId;
    String responseData;
    String data;
    String handlerName;

    public String getCallbackId() {
        return callbackId;
    }

    public String getData() {
        return data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public String getResponseData() {
        return responseData;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }


    /**
     * Stores trimmed text with every newline removed; null or empty input becomes "", never null.
     * Example: " a\nb \n" trims to "a\nb" and is stored as "ab".
     */
    void setResponseData(String data) {
        if (!TextUtils.isEmpty(data)) {
            responseData = data.trim().replaceAll("\n", "");
        } else {
            responseData = "";
        }
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }


    /**
     * With Android's org.json, putting a null value removes the key, so unset fields are left out
     * of the JSON. Returns null if a put fails.
     */
    public String toJson() {
        JSONObject obj = new JSONObject();
        String json = null;
        try {
            obj.put("callbackId", getCallbackId());
            obj.put("data", getData());
            obj.put("handlerName", getHandlerName());
            obj.put("responseData", getResponseData());
            obj.put("responseId", getResponseId());
            json = obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }


    /**
     * Absent keys become null fields, except responseData, which setResponseData turns into "".
     * Malformed input is logged and ends the loop, so the list holds only the messages read before
     * the error, possibly none.
     */
    public static List<BridgeMessage> parseMessages(String messageJSON) {
        List<BridgeMessage> messages = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(messageJSON);
            for (int i = 0; i < jsonArray.length(); i++) {
                BridgeMessage message = new BridgeMessage();
                JSONObject obj = jsonArray.getJSONObject(i);
                // deserialize BridgeMessage
                message.setHandlerName(obj.has("handlerName") ? obj.getString("handlerName") : null);
                message.setCallbackId(obj.has("callbackId") ? obj.getString("callbackId") : null);
                message.setResponseData(obj.has("responseData") ? obj.getString("responseData") : null);
                message.setResponseId(obj.has("responseId") ? obj.getString("responseId") : null);
                message.setData(obj.has("data") ? obj.getString("data") : null);
                messages.add(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return messages;
    }
}
