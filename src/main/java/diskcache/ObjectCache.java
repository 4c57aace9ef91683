/*
 * Keeps strings and Gson-serialised objects as UTF-8 files in an object_cache folder under a given
 * parent, one file per key, named by the MD5 of the key. open creates the folder and must be
 * called first. get and put wrap getString and putString with JSON conversion, and every read or
 * write resolves its key through file. Read failures come back as null, write failures are only
 * printed, and a null value removes the entry.
 */
package diskcache;

import com.dravator.basic.common.utils.Md5Utils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Values stored as files in one folder, one file a key (named by the key's MD5); objects are kept as JSON.
 */
public class ObjectCache {
    private static final Gson GSON = new Gson();
    private final File directory;

    private ObjectCache(File directory) {
        this.directory = directory;
    }

    public static ObjectCache open(File parent) throws IOException {
        File directory = new File(parent, "object_cache");
        // This fails only when the folder is neither present already nor creatable; an existing
        // folder is reused with its entries.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        return new ObjectCache(directory);
    }

    /**
     * The file that holds the key's value.
     */
    public File getEntry(String key) throws FileNotFoundException {
        File file = file(key);
        if (!file.isFile()) {
            throw new FileNotFoundException(key);
        }
        return file;
    }

    public String getString(String key) {
        try {
            return new String(Files.readAllBytes(getEntry(key).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public <T> T get(String key, Class<T> type) {
        String json = getString(key);
        // A missing or unreadable entry gives null without calling Gson.
        return json == null ? null : GSON.fromJson(json, type);
    }

    public void putString(String key, String value) {
        // Storing null deletes the file, so a later getString returns null, just as for a key
        // never stored.
        if (value == null) {
            remove(key);
            return;
        }
        try {
            Files.write(file(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, Object value) {
        putString(key, value == null ? null : GSON.toJson(value));
    }

    public void remove(String key) {
        file(key).delete();
    }

    public void clear() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File file(String key) {
        return new File(directory, Md5Utils.encode(key));
    }
}
