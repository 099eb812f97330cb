package com.install4j.archive;

import java.io.IOException;

/**
 * A package archive that takes entries and the package's maintainer scripts.
 */
public interface ArchiveEntrySink {
    boolean addEntry(ArchiveEntry entry) throws IOException, InterruptedException;

    void setPostinst(String postinst);

    void setPrerm(String prerm);

    void setPostrm(String postrm);

    void setPreinst(String preinst);
}
