package kd.bos.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the host platform (not part of modelasset): a cache shared by the whole process, each value kept
 * as text until it expires. */
public class DistributeSessionlessCache {

    private static final class Entry {
        final String value;
        final long expiresAt;

        Entry(String value, int seconds) {
            this.value = value;
            this.expiresAt = System.currentTimeMillis() + seconds * 1000L;
        }
    }

    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    DistributeSessionlessCache() {
    }

    public void put(String key, String value, int seconds) {
        entries.put(key, new Entry(value, seconds));
    }

    /** The value, or null once it has expired. */
    public String get(String key) {
        Entry entry = entries.get(key);
        if (entry == null || entry.expiresAt <= System.currentTimeMillis()) {
            entries.remove(key, entry);
            return null;
        }
        return entry.value;
    }

    /** Adds one to the number stored as text (from 0) and returns it. */
    public synchronized long inc(String key, int seconds) {
        String value = get(key);
        long next = (value == null ? 0L : Long.parseLong(value)) + 1;
        put(key, String.valueOf(next), seconds);
        return next;
    }

    public void remove(String[] keys) {
        for (String key : keys) {
            entries.remove(key);
        }
    }
}
