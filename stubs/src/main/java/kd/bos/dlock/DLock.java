package kd.bos.dlock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the host platform (not part of modelasset): a named lock that one DLock holds at a time. */
public class DLock implements AutoCloseable {

    private static final Map<String, DLock> HOLDERS = new ConcurrentHashMap<>();

    private final String name;

    private DLock(String name) {
        this.name = name;
    }

    public static DLock create(String name) {
        return new DLock(name);
    }

    /** True when no other DLock of this name holds it, waiting up to the given milliseconds. */
    public boolean tryLock(long millis) {
        long deadline = System.currentTimeMillis() + millis;
        while (true) {
            DLock holder = HOLDERS.putIfAbsent(name, this);
            if (holder == null || holder == this) {
                return true;
            }
            if (System.currentTimeMillis() >= deadline) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    @Override
    public void close() {
        HOLDERS.remove(name, this);
    }
}
