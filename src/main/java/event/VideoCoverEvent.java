package event;

/**
 * What a video cover reports to its player. VideoCoverView keeps none yet.
 */
public interface VideoCoverEvent {
}
