package webcore;

/**
 * Adapter type of HogeWebView's adapter property.
 */
public interface WebViewAdapter {
}
