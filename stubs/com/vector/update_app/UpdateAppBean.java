// Stand-in for com.vector.update_app.UpdateAppBean (AppUpdate library, not served by the registry): the server's
// answer to the update check, in the library's JSON form.
package com.vector.update_app;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateAppBean {
    String update;
    String newVersion;
    String apkFileUrl;
    String updateLog;
    String targetSize;
    boolean constraint;

    static UpdateAppBean parse(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        UpdateAppBean bean = new UpdateAppBean();
        bean.update = object.optString("update");
        bean.newVersion = object.optString("new_version");
        bean.apkFileUrl = object.optString("apk_file_url");
        bean.updateLog = object.optString("update_log");
        bean.targetSize = object.optString("target_size");
        bean.constraint = object.optBoolean("constraint");
        return bean;
    }

    boolean isUpdate() {
        return "Yes".equals(update);
    }
}
