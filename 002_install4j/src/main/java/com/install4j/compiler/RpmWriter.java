/*
 * Builds an RPM package from a list of archive entries and writes it to a stream in one call to
 * write. Scripts stored earlier through setScript are read back when the header is built. write
 * sorts the entries by path and packs them into a gzip cpio payload held in memory. createHeader
 * then turns the same sorted list into per-file arrays, which it stores through the nested Header;
 * Header lays out index entries and aligned data. The size and MD5 of header plus payload go into
 * a second Header used as the signature, and the lead, padded signature, header and payload are
 * written in that order.
 */
package com.install4j.compiler;

import com.install4j.archive.ArchiveEntry;
import com.install4j.archive.DataEntry;
import com.install4j.archive.FileEntry;
import com.install4j.cpio.CpioBuilder;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * Writes an RPM package in its plainest form: the lead, a signature header with the size and MD5
 * digest of the rest, the header that names the package and its files and scripts, and the gzip
 * compressed cpio payload written by CpioBuilder.
 */
class RpmWriter {
    /**
     * Type codes stored in each index entry; Header.add also uses INT16 and INT32 to pick a 2 or 4
     * byte alignment for the data.
     */
    private static final int NULL = 0, INT16 = 3, INT32 = 4, STRING = 6, BIN = 7, STRING_ARRAY = 8, I18NSTRING = 9;

    private final String name;
    private final String version;
    private final String summary;
    /**
     * Script text by tag. Insertion order sets the order in which script entries and their
     * interpreter entries are added to the header; storing a tag again replaces the text but keeps
     * its first position.
     */
    private final Map<Integer, String> scripts = new LinkedHashMap<>();

    RpmWriter(String name, String version, String summary) {
        // For example "My_App Pro" becomes "my-app-pro"; the fixed English locale keeps the
        // lowercasing the same whatever the default locale.
        this.name = name.toLowerCase(java.util.Locale.ENGLISH).replace('_', '-').replace(' ', '-');
        // RPM versions may not contain hyphens, so "2.0-rc1" is stored as "2.0.rc1"; the release
        // written beside it is always "1".
        this.version = version.replace('-', '.');
        this.summary = summary;
    }

    /**
     * A script of the package; tag is 1023 (pre-install), 1024 (post-install), 1025 (pre-uninstall)
     * or 1026 (post-uninstall).
     */
    void setScript(int tag, String script) {
        // A null script is ignored, so it neither adds the tag nor removes a script set earlier.
        if (script != null) {
            scripts.put(tag, script);
        }
    }

    /**
     * Writes the package with the entries, whose paths are absolute ("/opt/app/bin/x", directories
     * ending with "/").
     */
    void write(OutputStream out, List<ArchiveEntry> unsorted) throws IOException, InterruptedException {
        // Sorted on a copy so the caller's list keeps its order.
        List<ArchiveEntry> entries = new ArrayList<>(unsorted);
        // Sorting by the stripped path puts a directory before its contents and gives the cpio
        // payload and the header arrays the same order, so the i-th file in the header is the i-th
        // cpio entry.
        entries.sort(java.util.Comparator.comparing(entry -> strip(entry.getPath())));
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        // The payload is built in memory because its size and digest go into the signature, which
        // precedes it; closing the gzip stream at the end of this block writes its trailer before
        // payload.size() is read.
        try (GZIPOutputStream gzip = new GZIPOutputStream(payload)) {
            CpioBuilder cpio = new CpioBuilder(gzip, null, null, null);
            for (ArchiveEntry entry : entries) {
                // cpio names are relative: "/opt/app/bin/x" becomes "./opt/app/bin/x".
                String path = "." + strip(entry.getPath());
                // The entry is rebuilt with the relative name; a DataEntry keeps its content,
                // which createHeader records as a link target, and every other entry must be a
                // FileEntry.
                cpio.addEntry(entry instanceof DataEntry ? new DataEntry(path, entry.getMode(), ((DataEntry)entry).getContent()) : new FileEntry(path, entry.getMode(), ((FileEntry)entry).getFile()));
            }
            cpio.finish();
        }
        // createHeader reads each regular file again to hash it, apart from the copy already
        // written to the payload.
        byte[] header = createHeader(entries);
        MessageDigest md5 = md5();
        md5.update(header);
        // The digest covers the header followed by the payload, exactly the bytes written after
        // the padded signature.
        md5.update(payload.toByteArray());

        Header signature = new Header();
        // Combined byte count of header and payload, truncated to an int.
        signature.add(1000, INT32, 1, ints(header.length + payload.size()));
        signature.add(1004, BIN, 16, md5.digest());

        DataOutputStream data = new DataOutputStream(out);
        writeLead(data);
        // The signature uses region tag 62, the main header 63.
        byte[] signatureBytes = signature.toBytes(62);
        data.write(signatureBytes);
        // Pads the signature to a multiple of 8 bytes: 100 bytes get (8 - 4) % 8 = 4 zeros, 96
        // bytes get (8 - 0) % 8 = 0. The main header that follows is not padded.
        data.write(new byte[(8 - signatureBytes.length % 8) % 8]);
        data.write(header);
        payload.writeTo(data);
        data.flush();
    }

    private void writeLead(DataOutputStream out) throws IOException {
        // The lead is a fixed 96 bytes: these 6, two shorts, a 66-byte name, two more shorts and
        // 16 zero bytes.
        out.write(new byte[] {(byte)0xed, (byte)0xab, (byte)0xee, (byte)0xdb, 3, 0});
        out.writeShort(0);
        out.writeShort(0);
        byte[] leadName = new byte[66];
        byte[] fullName = (name + "-" + version + "-1").getBytes(StandardCharsets.UTF_8);
        // At most 65 bytes are copied, so the last byte of the name field always stays zero, and a
        // shorter name leaves the rest zero too.
        System.arraycopy(fullName, 0, leadName, 0, Math.min(fullName.length, 65));
        out.write(leadName);
        out.writeShort(1);
        out.writeShort(5);
        out.write(new byte[16]);
    }

    /**
     * Every per-file array gets one value per entry in sorted entry order, so index i of each
     * array describes the same file. Each distinct parent directory is stored once, and files
     * refer to it by position.
     */
    private byte[] createHeader(List<ArchiveEntry> entries) throws IOException {
        // Distinct parent directories in order of first use, each ending with "/".
        List<String> dirNames = new ArrayList<>();
        int count = entries.size();
        int[] dirIndexes = new int[count];
        String[] baseNames = new String[count];
        int[] sizes = new int[count];
        short[] modes = new short[count];
        int[] mtimes = new int[count];
        String[] digests = new String[count];
        String[] links = new String[count];
        int[] inodes = new int[count];
        String[] owners = new String[count];
        String[] langs = new String[count];
        long totalSize = 0;
        for (int i = 0; i < count; i++) {
            ArchiveEntry entry = entries.get(i);
            String path = strip(entry.getPath());
            // "/opt/app/bin/x" has its last slash at 12, giving directory "/opt/app/bin/" and base
            // name "x"; "/opt" gives "/" and "opt".
            int slash = path.lastIndexOf('/');
            String dir = path.substring(0, slash + 1);
            if (!dirNames.contains(dir)) {
                dirNames.add(dir);
            }
            // Position of the directory in dirNames, written later as the per-file directory
            // index.
            dirIndexes[i] = dirNames.indexOf(dir);
            baseNames[i] = path.substring(slash + 1);
            owners[i] = "root";
            langs[i] = "";
            // Numbers 1 to count, one per entry, so no two entries share an inode.
            inodes[i] = i + 1;
            // Links and digests start empty so that entries which are not symlinks or regular
            // files still have a value in those arrays.
            links[i] = "";
            digests[i] = "";
            if (entry instanceof DataEntry) {
                // A DataEntry becomes a symlink: the type bits 0120000 are added to its permission
                // mode, its content is the link target and its size is the target's length in
                // chars; its mtime stays 0.
                modes[i] = (short)(0120000 | entry.getMode());
                links[i] = ((DataEntry)entry).getContent();
                sizes[i] = links[i].length();
            } else {
                File file = ((FileEntry)entry).getFile();
                if (file != null && file.isDirectory()) {
                    // Directories get type bits 040000, a fixed size of 4096 and no digest.
                    modes[i] = (short)(040000 | entry.getMode());
                    sizes[i] = 4096;
                } else {
                    // Regular files get 0100000, so mode 0755 gives 0100755, which is 33261 and
                    // wraps to a negative short; shorts writes the 16 bits unchanged. A null file
                    // gives size 0 and no digest.
                    modes[i] = (short)(0100000 | entry.getMode());
                    sizes[i] = file == null ? 0 : (int)file.length();
                    digests[i] = file == null ? "" : md5Hex(file);
                }
                // Modification time in whole seconds; 0 when there is no file.
                mtimes[i] = file == null ? 0 : (int)(file.lastModified() / 1000);
            }
            // Summed as a long, but written as a 32-bit int below.
            totalSize += sizes[i];
        }
        Header header = new Header();
        header.add(100, STRING_ARRAY, 1, strings("C"));
        header.add(1000, STRING, 1, strings(name));
        header.add(1001, STRING, 1, strings(version));
        header.add(1002, STRING, 1, strings("1"));
        header.add(1004, I18NSTRING, 1, strings(summary));
        header.add(1005, I18NSTRING, 1, strings(summary));
        // Build time in seconds is taken now, so two runs on the same input give different headers
        // and digests.
        header.add(1006, INT32, 1, ints((int)(System.currentTimeMillis() / 1000)));
        header.add(1009, INT32, 1, ints((int)totalSize));
        header.add(1014, STRING, 1, strings("Proprietary"));
        header.add(1016, I18NSTRING, 1, strings("Applications"));
        header.add(1021, STRING, 1, strings("linux"));
        header.add(1022, STRING, 1, strings("noarch"));
        // Scripts are added between 1022 and 1028, in the map's order.
        for (Map.Entry<Integer, String> script : scripts.entrySet()) {
            header.add(script.getKey(), STRING, 1, strings(script.getValue()));
        }
        // Each per-file entry from here on has count values in sorted entry order; 1033, 1037 and
        // 1095 hold only zeros.
        header.add(1028, INT32, count, ints(sizes));
        header.add(1030, INT16, count, shorts(modes));
        header.add(1033, INT16, count, shorts(new short[count]));
        header.add(1034, INT32, count, ints(mtimes));
        header.add(1035, STRING_ARRAY, count, strings(digests));
        header.add(1036, STRING_ARRAY, count, strings(links));
        header.add(1037, INT32, count, ints(new int[count]));
        header.add(1039, STRING_ARRAY, count, strings(owners));
        // The same "root" array fills both 1039 and 1040.
        header.add(1040, STRING_ARRAY, count, strings(owners));
        header.add(1044, STRING, 1, strings(name + "-" + version + "-1.src.rpm"));
        // Each script tag shifted by 62 gets "/bin/sh": 1023 gives 1085 and 1026 gives 1088.
        for (Integer tag : scripts.keySet()) {
            header.add(tag + 62, STRING, 1, strings("/bin/sh"));
        }
        header.add(1095, INT32, count, ints(new int[count]));
        header.add(1096, INT32, count, ints(inodes));
        header.add(1097, STRING_ARRAY, count, strings(langs));
        // Indexes into the directory list under 1118, which pairs with the base names under 1117
        // to rebuild each path.
        header.add(1116, INT32, count, ints(dirIndexes));
        header.add(1117, STRING_ARRAY, count, strings(baseNames));
        header.add(1118, STRING_ARRAY, dirNames.size(), strings(dirNames.toArray(new String[0])));
        header.add(1124, STRING, 1, strings("cpio"));
        header.add(1125, STRING, 1, strings("gzip"));
        header.add(1126, STRING, 1, strings("9"));
        return header.toBytes(63);
    }

    /**
     * "/opt/app/" gives "/opt/app", so that directories are listed by their names.
     */
    private static String strip(String path) {
        // A relative path gets a leading slash: "opt/app" gives "/opt/app".
        String result = path.startsWith("/") ? path : "/" + path;
        // A lone "/" is kept, since a length of 1 is not stripped; "" becomes "/".
        return result.length() > 1 && result.endsWith("/") ? result.substring(0, result.length() - 1) : result;
    }

    /**
     * Streams the whole file through the digest, discarding the bytes, and returns 32 lowercase
     * hex digits.
     */
    private static String md5Hex(File file) throws IOException {
        MessageDigest md5 = md5();
        try (InputStream in = new DigestInputStream(Files.newInputStream(file.toPath()), md5)) {
            in.transferTo(OutputStream.nullOutputStream());
        }
        return HexFormat.of().formatHex(md5.digest());
    }

    private static MessageDigest md5() {
        try {
            // Every Java platform must provide MD5, so the checked exception is only rewrapped as
            // unchecked.
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each value in UTF-8 followed by a zero byte: "C" gives 2 bytes and "" gives 1; several
     * values form a string array.
     */
    private static byte[] strings(String... values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String value : values) {
            out.writeBytes(value.getBytes(StandardCharsets.UTF_8));
            out.write(0);
        }
        return out.toByteArray();
    }

    /**
     * Big-endian, 4 bytes per value; writing to a byte array stream does not fail, so the checked
     * exception is only rewrapped.
     */
    private static byte[] ints(int... values) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            for (int value : values) {
                out.writeInt(value);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static byte[] shorts(short... values) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (short value : values) {
            // High byte, then low byte; write keeps only the low 8 bits, so (short)0100755, which
            // is 0x81ED, gives 0x81 then 0xED.
            bytes.write(value >> 8);
            bytes.write(value);
        }
        return bytes.toByteArray();
    }

    /**
     * An RPM header: index entries (tag, type, offset, count) and their data, with the region tag
     * first, whose trailer closes the data and covers every entry.
     */
    private static class Header {
        /**
         * Each entry is {tag, type, offset into store, count}, kept in the order added.
         */
        private final List<int[]> index = new ArrayList<>();
        /**
         * Data of all entries, back to back, with alignment padding.
         */
        private final ByteArrayOutputStream store = new ByteArrayOutputStream();

        void add(int tag, int type, int count, byte[] data) {
            // Pads before recording the offset: with 5 bytes stored, an INT32 gets 3 zeros and
            // offset 8; strings and binary data need no padding.
            int alignment = type == INT16 ? 2 : type == INT32 ? 4 : 1;
            while (store.size() % alignment != 0) {
                store.write(0);
            }
            index.add(new int[] {tag, type, store.size(), count});
            store.writeBytes(data);
        }

        byte[] toBytes(int regionTag) throws IOException {
            // One more than the added entries, for the region entry.
            int entryCount = index.size() + 1;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.write(new byte[] {(byte)0x8e, (byte)0xad, (byte)0xe8, 1, 0, 0, 0, 0});
            out.writeInt(entryCount);
            // The data length includes the 16-byte trailer appended after the store.
            out.writeInt(store.size() + 16);
            // The region entry comes first, and its offset points just past the store, where the
            // trailer is written.
            writeIndexEntry(out, new int[] {regionTag, BIN, store.size(), 16});
            for (int[] entry : index) {
                writeIndexEntry(out, entry);
            }
            store.writeTo(out);
            // The trailer's offset is minus the index size in bytes: 31 entries give -496.
            writeIndexEntry(out, new int[] {regionTag, BIN, -entryCount * 16, 16});
            return bytes.toByteArray();
        }

        private static void writeIndexEntry(DataOutputStream out, int[] entry) throws IOException {
            for (int value : entry) {
                out.writeInt(value);
            }
        }
    }
}
