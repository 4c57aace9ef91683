package callback;

import cache.Cache;
import parser.Parser;

/**
 * The answer of a Hoo server call. A caller may name how the body is parsed or cached; null keeps
 * the plain JSON reading and no cache.
 */
public abstract class ResponseCallback<T> {
    public abstract void onSuccess(T response);

    public abstract void onFailure(T response);

    public Parser<String, T> getParser() {
        return null;
    }

    public Cache<String, T> getCache() {
        return null;
    }
}
