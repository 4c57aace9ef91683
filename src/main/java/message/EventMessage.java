package message;

/**
 * One event of the hoo event system: who sends it (module), what happened (action), and its data.
 */
public class EventMessage {
    public final String module;
    public final String action;
    public Object data;

    public EventMessage(String module, String action, Object data) {
        this.module = module;
        this.action = action;
        this.data = data;
    }
}
