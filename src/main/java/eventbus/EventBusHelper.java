/*
 * A single shared entry point that forwards any event object to the greenrobot default EventBus,
 * whose subscribers receive it.
 */
package eventbus;

import org.greenrobot.eventbus.EventBus;

/** Posts events on the default EventBus. */
public class EventBusHelper {
    private static final EventBusHelper INSTANCE = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
