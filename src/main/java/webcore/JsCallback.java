package webcore;

/**
 * The answer of a JS bridge call: the data goes back to the page that asked.
 */
public interface JsCallback {
    void onCallBack(String data);
}
