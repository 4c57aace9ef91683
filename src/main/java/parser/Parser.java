package parser;

/**
 * Reads a server body of type K as a V.
 */
public interface Parser<K, V> {
}
