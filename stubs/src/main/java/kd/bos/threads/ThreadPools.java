package kd.bos.threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the host platform (not part of modelasset): thread pools. */
public class ThreadPools {

    /** A pool of n daemon threads named after name. */
    public static ExecutorService newExecutorService(String name, int n) {
        AtomicInteger count = new AtomicInteger();
        return Executors.newFixedThreadPool(n, runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
    }
}
