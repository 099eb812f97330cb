package com.install4j.archive;

public class ArchiveSupport {
    /**
     * The build an archive is made for.
     */
    public interface ArchiveContext {
        /**
         * True once the build has been cancelled.
         */
        boolean isCancelled();
    }
}
