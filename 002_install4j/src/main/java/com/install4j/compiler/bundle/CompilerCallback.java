package com.install4j.compiler.bundle;

import com.install4j.jdk.ProgressSink;
import org.jetbrains.annotations.NotNull;

import java.io.File;

/**
 * The caller's side of a JRE bundle task: where progress goes and how results and errors are
 * reported.
 */
public interface CompilerCallback {
    @NotNull
    ProgressSink getProgressListener();

    /**
     * Asked for each file of the runtime image; a file that is not accepted stays out of the bundle.
     */
    boolean acceptFile(@NotNull File file);

    void onBundleCreated(@NotNull File bundleFile);

    void onWriteError(@NotNull Throwable e, @NotNull File bundleFile);

    /**
     * The bundle cannot be made; the message says why.
     */
    void onFatalError(@NotNull String message);

    /**
     * An error that does not stop the task.
     */
    void onError(@NotNull Throwable e);
}
