package cache;

/**
 * A store of V under keys of type K.
 */
public interface Cache<K, V> {
}
