/*
 * Each call reads or writes a whole file at once through java.nio.file.Files.
 */
package com.shared.util.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads and writes text files in UTF-8.
 */
public class FileUtils {
    public static String readText(File file) throws IOException {
        // Bytes that are not valid UTF-8 make this throw an IOException.
        return Files.readString(file.toPath(), StandardCharsets.UTF_8);
    }

    public static void writeText(File file, String text) throws IOException {
        // Creates the file if missing, otherwise truncates it first.
        Files.writeString(file.toPath(), text, StandardCharsets.UTF_8);
    }
}
