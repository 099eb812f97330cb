package com.install4j.jdk;

import org.jetbrains.annotations.NotNull;

/**
 * Prints each step on its own line and the percentage in place on the line below it.
 */
public class ConsoleProgressSink implements ProgressSink {
    private int percent = -1;

    @Override
    public void setStatus(@NotNull String message) {
        if (percent >= 0) {
            System.out.println();
            percent = -1;
        }
        System.out.println(message);
    }

    @Override
    public void setPercent(int percent) {
        if (percent != this.percent) {
            this.percent = percent;
            System.out.print("\r" + percent + "%");
            System.out.flush();
        }
    }
}
