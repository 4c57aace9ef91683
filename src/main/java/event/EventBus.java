/*
 * Wraps module, action and data in an EventMessage and hands it to the EventCenter singleton,
 * which delivers it on the main thread.
 */
package event;

import message.EventMessage;

/**
 * Posts into the hoo event system (EventCenter).
 */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(String module, String action, Object data) {
        EventCenter.getInstance().post(new EventMessage(module, action, data));
    }
}
