package com.dravator.basic.dao.model.response.user;

import java.util.List;

/**
 * One sign-in rule of an activity: the scenes it serves.
 */
public class ActivitySignInRuleBean {
    private String id;
    private ShareInfoBean shareInfo;
    private RuleInfoBean ruleInfo;

    public String getId() {
        return id;
    }

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public RuleInfoBean getRuleInfo() {
        return ruleInfo;
    }

    /**
     * How consecutive sign-ins count: the award kind and the sign type (see SignInHelper's types).
     */
    public static class RuleInfoBean {
        private int continueSignAward;
        private int continueSignType;

        public int getContinueSignAward() {
            return continueSignAward;
        }

        public int getContinueSignType() {
            return continueSignType;
        }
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
