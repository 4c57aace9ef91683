/*
 * Delivers EventMessages to registered objects by reflection. When post is called off the main
 * thread, it is re-queued onto the main looper; it then calls each subscriber's public
 * onEventMainThread(EventMessage). Registration is synchronized on the instance and ignores
 * duplicates. Delivery walks a copy of the list, so handlers may register or unregister during a
 * post.
 */
package event;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import message.EventMessage;

/**
 * The hoo event system: registered objects get each posted EventMessage in their
 * onEventMainThread(EventMessage), on the main thread.
 */
public class EventCenter {
    private static final EventCenter INSTANCE = new EventCenter();
    private final List<Object> subscribers = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    /**
     * module and action must not be null; a null event simply gives false.
     */
    public static boolean isEvent(EventMessage event, String module, String action) {
        return event != null && module.equals(event.module) && action.equals(event.action);
    }

    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    void post(EventMessage event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(() -> post(event));
            return;
        }
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (Object subscriber : targets) {
            try {
                // getMethod finds only public methods, and a subscriber without one is skipped
                // silently. An exception thrown inside a handler has its cause rethrown in a
                // RuntimeException, which stops delivery to the remaining subscribers.
                Method method = subscriber.getClass().getMethod("onEventMainThread", EventMessage.class);
                method.invoke(subscriber, event);
            } catch (NoSuchMethodException ignored) {
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
