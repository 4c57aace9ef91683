package legacy;

/**
 * Options of the SDK's earlier interface; none remain.
 */
public class LegacyOptions {
}
