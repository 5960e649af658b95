// Stand-in for the smart-home SDK's schedulers: a worker thread and the main looper.
package com.tuya.smart.asynclib.schedulers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadEnv {

    private static final ExecutorService IO = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ThreadEnv-io");
        thread.setDaemon(true);
        return thread;
    });

    public static Executor io() {
        return IO;
    }

    public static Executor ui() {
        return command -> new Handler(Looper.getMainLooper()).post(command);
    }
}
