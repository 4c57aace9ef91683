package newsadapter;

/**
 * Marks a news adapter whose rows are not refreshed after a tap.
 */
public interface NewsAdapterMarker {
}
