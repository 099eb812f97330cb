package com.install4j.archive;

import com.base.common.util.ProgressRange;
import com.common.ArchiveSettings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the archive formats. It collects the entries and reports the processed bytes against the
 * size of the entries to the progress range. The progress, context and settings may be null.
 */
public class ArchiveBuilder {
    private final ProgressRange progress;
    private final ArchiveSupport.ArchiveContext context;
    private final ArchiveSettings settings;
    private final List<ArchiveEntry> entries = new ArrayList<>();
    private long totalBytes;
    private long processedBytes;

    public ArchiveBuilder(ProgressRange progress, ArchiveSupport.ArchiveContext context, ArchiveSettings settings) {
        this.progress = progress;
        this.context = context;
        this.settings = settings;
    }

    /**
     * Adds an entry. Returns false, and adds nothing, once the build is cancelled.
     */
    public boolean addEntry(ArchiveEntry entry) throws IOException, InterruptedException {
        if (isCancelled()) {
            return false;
        }
        entries.add(entry);
        totalBytes += entry.getSize();
        if (settings != null) {
            settings.log("adding " + entry.getPath(), true);
        }
        return true;
    }

    public List<ArchiveEntry> getEntries() {
        return entries;
    }

    /**
     * Ends the archive. Throws InterruptedException when the build was cancelled.
     */
    public void finish() throws IOException, InterruptedException {
        if (isCancelled()) {
            throw new InterruptedException();
        }
    }

    public boolean isCancelled() {
        return context != null && context.isCancelled();
    }

    protected void addProcessedBytes(long bytes) {
        processedBytes += bytes;
        if (progress != null && totalBytes > 0) {
            progress.setProgress((float) processedBytes / totalBytes);
        }
    }
}
