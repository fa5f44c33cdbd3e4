/*
 * Supplies three process-wide executors, all created once when the class loads: a main-thread
 * executor that posts to the main Looper, a single background thread handed out as disk IO, and a
 * pool of three threads handed out as network IO. The static methods and the nested provider both
 * read the same static fields, so every caller shares the same threads. Work sent to the single
 * thread runs one task at a time, in the order it was submitted.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppExecutors {
    public static final ExecutorProvider provider = new ExecutorProvider(null);
    /**
     * Companion is the same object as provider, not a second instance.
     */
    public static final ExecutorProvider Companion = provider;
    public static final Executor mainThread;
    public static final Executor singleThread;
    public static final Executor fixedThreadPool;

    public static final class MainThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            Intrinsics.checkParameterIsNotNull(command, "command");
            // Handler.post only queues the command, so even a call made on the main thread runs it
            // on a later loop pass, not inline.
            this.handler.post(command);
        }
    }

    static {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkExpressionValueIsNotNull(newSingleThreadExecutor, "Executors.newSingleThreadExecutor()");
        singleThread = newSingleThreadExecutor;
        // At most three tasks run at once; any further tasks wait in the pool's queue.
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(3);
        Intrinsics.checkExpressionValueIsNotNull(newFixedThreadPool, "Executors.newFixedThreadPool(3)");
        fixedThreadPool = newFixedThreadPool;
        mainThread = new MainThreadExecutor();
    }

    public static Executor diskIO() {
        return singleThread;
    }

    public static Executor networkIO() {
        return fixedThreadPool;
    }

    public static Executor mainThread() {
        return mainThread;
    }

    public static final class ExecutorProvider {
        public ExecutorProvider(DefaultConstructorMarker marker) {
        }

        public final Executor getMainThread() {
            return AppExecutors.mainThread;
        }

        public final Executor getSingleThread() {
            return AppExecutors.singleThread;
        }

        public final Executor getFixedThreadPool() {
            return AppExecutors.fixedThreadPool;
        }

        /** The disk-IO executor (Companion.get()). */
        public final Executor get() {
            return AppExecutors.singleThread;
        }
    }
}
