/*
 * Gets the id and title of each menu button click forwarded by HooSdk.
 */
package app.hoo;

public interface MenuClickListener {
    void onClick(String id, String title);
}
