package store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The user's properties that go with the statistics (the user id while logged in), in memory.
 */
public class UserPropertyStore {
    private static final UserPropertyStore INSTANCE = new UserPropertyStore();

    private final Map<String, String> properties = new ConcurrentHashMap<>();

    public static UserPropertyStore getInstance() {
        return INSTANCE;
    }

    public void put(String key, String value) {
        properties.put(key, value);
    }

    public void remove(String key) {
        properties.remove(key);
    }
}
