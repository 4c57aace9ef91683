// Stand-in for com.vector.update_app.UpdateCallback (AppUpdate library, not served by the registry): told when the
// check is over without a choice pending (no new version, an error, or the update was started).
package com.vector.update_app;

public class UpdateCallback {
    public void onFinish() {
    }
}
