/*
 * Keeps one process-wide stack of entries, each pairing an activity with a string tag, reached
 * through a lazily created shared instance. Callers push an entry as an activity appears, pop the
 * top entry (optionally finishing its activity) or remove every entry that holds a given activity.
 */
package app.webview.helper;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {
    // 全局唯一的activity堆栈
    public final Stack<ActivityEntry> activities = new Stack<>();

    // 单例模式实现
    public static ActivityStack instance;

    public static class ActivityEntry {
        public Activity activity;
        public String tag;

        public ActivityEntry(Activity activity, String tag) {
            this.activity = activity;
            this.tag = tag;
        }
    }

    // 获取单例的实例（双重检查）
    public static ActivityStack getInstance() {
        if (instance == null)
            synchronized (ActivityStack.class) {
                if (instance == null)
                    instance = new ActivityStack();
            }
        return instance;
    }


    /**
     * Finishes the activity only when it is non-null and neither finishing nor destroyed; any
     * exception is printed and swallowed, so callers never see it.
     */
    public final void finishSafely(Activity a) {
        try {
            if (a != null && !a.isFinishing() && !a.isDestroyed())
                a.finish();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public void remove(Activity activity) {

        if (!activities.isEmpty()) {
            Iterator<ActivityEntry> iterator = activities.iterator();
            while (iterator.hasNext()) {
                ActivityEntry e = iterator.next();
                // Entries are matched by reference, and the loop keeps going after a match, so
                // every entry for the activity is dropped; an activity not in the stack leaves it
                // unchanged.
                if (e.activity == activity) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 将新的activity推入堆栈
     */
    public void push(Activity activity, String activityTag) {
        ActivityEntry entry = new ActivityEntry(activity, activityTag);
        activities.push(entry);
    }

    /**
     * 弹出栈顶记录，force为true时同时结束该activity
     */
    public void pop(boolean force) {
        // An empty stack makes this a no-op instead of letting Stack.pop throw
        // EmptyStackException.
        if (!activities.isEmpty()) {
            ActivityEntry entry = activities.pop();
            if (force)
                finishSafely(entry.activity);
        }
    }

}
