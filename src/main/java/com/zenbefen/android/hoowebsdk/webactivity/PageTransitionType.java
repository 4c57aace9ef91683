/*
 * Maps a page-transition name to a PageTransitionType and turns it into a pair of animation
 * resource ids for entering and leaving a page. fromName matches the name exactly against the
 * constant names. transitionAnimations then builds a map under the keys enterAnim and exitAnim for
 * that type and overrides one of the two with a still animation.
 */
package com.zenbefen.android.hoowebsdk.webactivity;

import com.zenbefen.android.hoowebsdk.R;

import java.util.HashMap;
import java.util.Map;

public enum  PageTransitionType {

    push,
    none,
    present,
    presentFloat,
    defaultType;

    /**
     * The match is exact and case-sensitive. A null or unknown name falls back to defaultType for
     * a tab stack controller and to push otherwise, so the result is never null.
     */
    public static PageTransitionType fromName(String value, boolean isTabStackController) {
        if (value != null) {
            for (PageTransitionType type : PageTransitionType.values()) {
                if (type.name().equals(value)) {
                    return type;
                }
            }
        }
        return isTabStackController ? defaultType : push;
    }

    public static Map<String, Integer> transitionAnimations(String transitionString, boolean stayOnExit){
        Map<String, Integer> animations = new HashMap<>();
        animations.put("enterAnim", R.anim.transition_right_in);
        animations.put("exitAnim",  R.anim.transition_right_out);

        if (transitionString != null) {
            // Passing false turns an unknown name into push, which takes the default branch just
            // as defaultType does. A null string skips the switch and keeps the right-slide pair.
            PageTransitionType transition = fromName(transitionString,false);
            switch (transition) {
                case none:
                    animations.put("enterAnim", R.anim.alpha_in_normal);
                    animations.put("exitAnim", R.anim.alpha_out_normal);
                    break;
                case present:
                case presentFloat:
                    animations.put("enterAnim", R.anim.transition_bottom_in);
                    animations.put("exitAnim", R.anim.transition_bottom_out);
                    break;
                default:
                    animations.put("enterAnim", R.anim.transition_right_in);
                    animations.put("exitAnim", R.anim.transition_right_out);
                    break;
            }
        }

        // 是否保持退出动画保持不动
        int animation = R.anim.stay_still;
        // Exactly one key is overwritten. For example, present with stayOnExit false yields
        // enterAnim stay_still and exitAnim transition_bottom_out.
        if (stayOnExit) {
            animations.put("exitAnim", animation);
        } else {
            animations.put("enterAnim", animation);
        }

        return animations;
    }
}
