package fn;

/**
 * Posted on the event bus by a player whose connection changed; netType 0 is wifi, and tag is the play tag of the
 * player that posted it.
 */
public class NetStatusEvent {
    public int netType;
    public String tag;

    public NetStatusEvent(int netType, String tag) {
        this.netType = netType;
        this.tag = tag;
    }
}
