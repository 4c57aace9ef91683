package app.news.adapter;

/**
 * Payloads that pause or resume the marquee of a headline row.
 */
public class MarqueePayloads {
    public static final int PAYLOAD_PAUSE = 1;
    public static final int PAYLOAD_RESUME = 2;
}
