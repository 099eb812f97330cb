/*
 * Builds a Debian package: an ar archive that holds debian-binary, a gzip-compressed control tar
 * and a gzip- or bzip2-compressed data tar, in that order. Each entry passed to addEntry is
 * written at once through an ArchiveStreamWriter into a compressed temp file; the script setters
 * only store their text. finish completes the data archive and then builds the control tar, which
 * needs the md5 sums and total size gathered by the data writer. It then copies both temp files
 * into the ar stream and deletes each one after copying it. So scripts must be set and all entries
 * added before finish is called.
 */
package com.install4j.deb;

import com.common.ArchiveSettings;
import com.base.common.util.ProgressRange;
import com.exe4j.runtime.util.FileUtil;
import com.install4j.archive.writer.ArchiveStreamWriter;
import com.install4j.archive.ArchiveBuilder;
import com.install4j.archive.ArchiveEntry;
import com.install4j.archive.ArchiveSupport;
import com.install4j.archive.ArchiveEntrySink;
import com.install4j.archive.FileEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.compress.archivers.ar.ArArchiveEntry;
import org.apache.commons.compress.archivers.ar.ArArchiveOutputStream;
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;
import org.apache.tools.tar.TarEntry;
import org.apache.tools.tar.TarOutputStream;

public class DebBuilder extends ArchiveBuilder implements ArchiveEntrySink {
    private OutputStream output;
    private boolean useBzip2;
    private String depends;
    private String maintainer;
    /**
     * Receives each entry as soon as it is added, and later supplies the md5sums text and the
     * installed size for the control file.
     */
    private ArchiveStreamWriter dataWriter;
    /**
     * Temp file that holds the compressed data tar until finish copies it into the package and
     * deletes it.
     */
    private File dataFile;
    private String packageName;
    private String version;
    private String description;
    private String postinst;
    private String preinst;
    private String postrm;
    private String prerm;

    /**
     * Used for postinst and prerm when no script was set; postrm and preinst are left out instead.
     */
    private static final String DEFAULT_SCRIPT = "#!/bin/sh\n\n";
    private ProgressRange dataProgress;

    public DebBuilder(OutputStream output, ProgressRange progress, ArchiveSupport.ArchiveContext context, ArchiveSettings settings, boolean useBzip2, String packageName, String version, String maintainerName, String maintainerEmail, String depends, String description) throws IOException {
        super(progress, context, settings);
        this.output = output;
        this.useBzip2 = useBzip2;
        this.depends = depends;
        this.description = description;
        // The email is appended in angle brackets only when it is non-blank: name N with email E
        // gives "N <E>", and a null or blank email gives just N.
        this.maintainer = maintainerName + ((maintainerEmail != null && maintainerEmail.trim().length() > 0) ? " <" + maintainerEmail + ">" : "");
        // e.g. "My_App" becomes "my-app".
        this.packageName = packageName.toLowerCase().replace('_', '-');
        // e.g. "1.2-3_beta" becomes "1.2.3.beta".
        this.version = version.replace('-', '.').replace('_', '.');
        // The temp file and its compressor are opened here, so entries can be streamed into them
        // from the first addEntry on.
        dataFile = File.createTempFile("i4jdeb", "data");
        FileOutputStream out = new FileOutputStream(dataFile);
        OutputStream dataOut;
        if (useBzip2) {
            dataOut = new BZip2CompressorOutputStream(out);
        } else {
            dataOut = new GZIPOutputStream(out);
        }
        // With a progress range, data writing reports from 0 to 0.8 and the copy of the data file
        // in finish from 0.8 to 1; without one, both stay null.
        dataWriter = new ArchiveStreamWriter(dataOut, progress == null ? null : new ProgressRange(0, 0.8f, progress), context, settings, true);
        dataProgress = progress == null ? null : new ProgressRange(0.8f, 1f, progress);
    }

    @Override
    public void setPostinst(String postinst) {
        this.postinst = postinst;
    }

    @Override
    public void setPrerm(String prerm) {
        this.prerm = prerm;
    }

    @Override
    public void setPostrm(String postrm) {
        this.postrm = postrm;
    }

    @Override
    public void setPreinst(String preinst) {
        this.preinst = preinst;
    }

    @Override
    public boolean addEntry(ArchiveEntry entry) throws IOException, InterruptedException {
        // Overrides the base method so that each entry goes straight into the compressed data tar;
        // the writer's result is returned unchanged.
        return dataWriter.writeEntry(entry);
    }

    @Override
    public void finish() throws IOException, InterruptedException {
        super.finish();
        // The data archive is finished first, because copying dataFile reads its length, and its
        // md5 sums and total size feed the control archive.
        dataWriter.finishArchive();

        ArArchiveOutputStream outArchive = new ArArchiveOutputStream(output);
        // debian-binary comes first and holds the package format version.
        byte[] versionBytes = "2.0\n".getBytes("UTF-8");
        outArchive.putArchiveEntry(new ArArchiveEntry("debian-binary", versionBytes.length));
        outArchive.write(versionBytes);

        // Built only now, once every entry has been written; it is always gzip-compressed, so its
        // name is fixed.
        File controlFile = createControlArchive();
        writeArEntry(outArchive, controlFile, "control.tar.gz", null);
        controlFile.delete();

        // The member name follows the compressor chosen in the constructor.
        writeArEntry(outArchive, dataFile, useBzip2 ? "data.tar.bz2" : "data.tar.gz", dataProgress);
        dataFile.delete();

        outArchive.closeArchiveEntry();
        outArchive.close();
    }

    /**
     * Writes the control tar.gz into a temp file and returns it, and the caller deletes it. Every
     * member is owned by root, and the scripts get mode 0755 so that dpkg can run them.
     */
    private File createControlArchive() throws IOException {
        File controlFile = File.createTempFile("i4jdeb", "control");
        FileOutputStream fileOut = null;
        try {
            fileOut = new FileOutputStream(controlFile);
            TarOutputStream tarOut = new TarOutputStream(new GZIPOutputStream(fileOut));
            TarEntry controlEntry = new TarEntry("control");
            byte[] controlData = buildControlFile();
            controlEntry.setSize(controlData.length);
            controlEntry.setUserName("root");
            controlEntry.setGroupName("root");
            tarOut.putNextEntry(controlEntry);
            tarOut.write(controlData);
            tarOut.closeEntry();

            TarEntry md5sumEntry = new TarEntry("md5sums");
            // The checksum list that the data writer gathered while the entries were added.
            byte[] md5sumData = dataWriter.getMd5Sums().getBytes("UTF-8");
            md5sumEntry.setSize(md5sumData.length);
            md5sumEntry.setUserName("root");
            md5sumEntry.setGroupName("root");
            tarOut.putNextEntry(md5sumEntry);
            tarOut.write(md5sumData);
            tarOut.closeEntry();

            TarEntry postinstEntry = new TarEntry("postinst");
            byte[] postinstData = (postinst == null ? DEFAULT_SCRIPT : postinst).getBytes("UTF-8");
            postinstEntry.setSize(postinstData.length);
            postinstEntry.setUserName("root");
            postinstEntry.setGroupName("root");
            postinstEntry.setMode(0755);
            tarOut.putNextEntry(postinstEntry);
            tarOut.write(postinstData);
            tarOut.closeEntry();

            TarEntry prermEntry = new TarEntry("prerm");
            byte[] prermData = (prerm == null ? DEFAULT_SCRIPT : prerm).getBytes("UTF-8");
            prermEntry.setSize(prermData.length);
            prermEntry.setUserName("root");
            prermEntry.setGroupName("root");
            prermEntry.setMode(0755);
            tarOut.putNextEntry(prermEntry);
            tarOut.write(prermData);
            tarOut.closeEntry();

            // postrm and preinst are included only when they have been set.
            if (postrm != null) {
                TarEntry postrmEntry = new TarEntry("postrm");
                byte[] postrmData = postrm.getBytes("UTF-8");
                postrmEntry.setSize(postrmData.length);
                postrmEntry.setUserName("root");
                postrmEntry.setGroupName("root");
                postrmEntry.setMode(0755);
                tarOut.putNextEntry(postrmEntry);
                tarOut.write(postrmData);
                tarOut.closeEntry();
            }

            if (preinst != null) {
                TarEntry preinstEntry = new TarEntry("preinst");
                byte[] preinstData = preinst.getBytes("UTF-8");
                preinstEntry.setSize(preinstData.length);
                preinstEntry.setUserName("root");
                preinstEntry.setGroupName("root");
                preinstEntry.setMode(0755);
                tarOut.putNextEntry(preinstEntry);
                tarOut.write(preinstData);
                tarOut.closeEntry();
            }

            tarOut.close();
        } catch (Throwable e) {
            // A failed write leaves no open file and no temp file behind.
            if (fileOut != null) {
                try {
                    fileOut.close();
                } catch (IOException ignored) {
                }
            }
            controlFile.delete();
            throw e;
        }
        return controlFile;
    }

    /**
     * Copies a complete temp file into the ar stream as one member; the member header takes its
     * size from the file. Progress moves through the given range as bytes are copied, and the
     * listener returns false once the build is cancelled.
     */
    private void writeArEntry(ArArchiveOutputStream outArchive, File file, String name, final ProgressRange progress) throws IOException {
        outArchive.putArchiveEntry(new ArArchiveEntry(file, name));
        FileInputStream in = new FileInputStream(file);
        try {
            final long fileLength = file.length();
            FileUtil.pumpStream(in, outArchive, new FileUtil.CopyProgressListener() {
                public boolean progressPerformed(long bytesCopied) {
                    // Each reported count is added to a running total, so two calls of 8192 for a
                    // 16384-byte file set progress to 0.5 and then 1.0.
                    bytesRead += bytesCopied;
                    if (progress != null)
                        progress.setProgress((float) bytesRead / fileLength);
                    return !isCancelled();
                }

                long bytesRead = 0;
            });
        } finally {
            in.close();
        }
    }

    /**
     * Assembles the control file as UTF-8 text, ending with a blank line.
     */
    private byte[] buildControlFile() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        sb.append("Package: ").append(packageName).append('\n');
        sb.append("Version: ").append(version).append('\n');
        // Installed size in KiB, rounded down: 5000 bytes give 4.
        sb.append("Installed-Size: ").append(dataWriter.getTotalSize() / 1024).append('\n');
        sb.append("Priority: optional\n");
        sb.append("Architecture: all\n");
        sb.append("Maintainer: ").append(maintainer).append('\n');
        // An empty depends string leaves out the Depends field.
        if (!depends.isEmpty()) {
            sb.append("Depends: ").append(depends).append('\n');
        }
        // The English locale keeps day and month names in English, whatever the default locale is.
        sb.append("Date: ").append(new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH).format(new Date())).append('\n');
        // After each break the next line starts with one space, which marks a continuation line in
        // a control file.
        sb.append("Description: ").append(wrapDescription(description, 63, " ")).append('\n');
        sb.append('\n');
        return sb.toString().getBytes("UTF-8");
    }

    /**
     * Wrap the given text at the specified width, breaking at spaces, commas and path separators.
     * <ul>
     * <li>a token that doesn't fit on the current line is split at the width if the line is less than half full
     * <li>otherwise the token is moved to the next line
     * </ul>
     *
     * @param text   the text to wrap
     * @param width  the desired width for the lines which shall be broken
     * @param indent a String prepended to every line of wrapped text
     * @return the wrapped text
     */
    private static String wrapDescription(String text, int width, String indent) {
        if (indent == null) {
            indent = "";
        }
        // The result starts with the indent, so the first line is indented like the others; pos
        // does not count the indent.
        StringBuffer result = new StringBuffer(indent);

        // The true flag returns the delimiters as tokens too, so spaces, commas and path
        // separators stay in the output.
        StringTokenizer st = new StringTokenizer(text, " ," + File.pathSeparator, true);

        int pos = 0;
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            do {
                // Trace with width 63: at pos 58 the token "application" (11 characters) would
                // reach 69, and pos is not below 31, so the line breaks and the same token is
                // tried again at pos 0.
                if (((pos + token.length() > width))) {
                    // token does not fit on the current line
                    if (pos < width / 2) {
                        // only slice token in 2 parts if the current line
                        // is less than half full
                        result.append(token.substring(0, width - pos));
                        // The remainder is retried on the new line: an 80-character token at pos 0
                        // puts 63 characters on this line and 17 on the next.
                        token = token.substring(width - pos);
                    }
                    result.append('\n');
                    result.append(indent);
                    pos = 0;
                } else {
                    if (pos == 0) {
                        // A space token at the start of a line trims to empty and adds nothing, so
                        // a wrapped line does not start with a space.
                        token = token.trim();
                    }
                    result.append(token);
                    pos += token.length();
                    // null ends the do loop; a token that was sliced keeps its remainder and goes
                    // round again.
                    token = null;
                }
            } while (token != null);
        }
        return result.toString();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        // args[0] is the package file and args[1] a folder; the folder and its files are packaged
        // under /usr/local/hello/.
        DebBuilder deb = new DebBuilder(new FileOutputStream(new File(args[0])), null, null, null, true, "hello", "1.0", "Alex Sample", "alex.sample@mail.example", "", "install4j is a powerful multi-platform Java installer builder that generates native installers and application launchers for Java applications. install4j excels in its ease of use, its extensive platform support and its powerful screen and action system.");

        File folder = new File(args[1]);
        // The folder entry comes first, with mode 0755; only the folder's regular files follow, so
        // subfolders are not packaged.
        deb.addEntry(new FileEntry("/usr/local/hello/", 0755, folder));
        for (File file : folder.listFiles(File::isFile)) {
            deb.addEntry(new FileEntry("/usr/local/hello/" + file.getName(), 0644, file));
        }

            // Nothing is written to the package file before this call.
            deb.finish();
    }

}
