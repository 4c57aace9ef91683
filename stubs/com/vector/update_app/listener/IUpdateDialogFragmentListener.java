// Stand-in for com.vector.update_app.listener.IUpdateDialogFragmentListener (AppUpdate library, not served by the
// registry): told when the user ignores the offered update.
package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

public interface IUpdateDialogFragmentListener {
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}
