package com.dravator.basic.dao.model.response.user;

import java.util.List;

/**
 * One sign-in rule of an activity: the scenes it serves.
 */
public class ActivitySignInRuleBean {
    private String id;
    private ShareInfoBean shareInfo;

    public String getId() {
        return id;
    }

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public static class ShareInfoBean {
        private List<SceneBean> sceneList;

        public List<SceneBean> getSceneList() {
            return sceneList;
        }
    }

    public static class SceneBean {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
