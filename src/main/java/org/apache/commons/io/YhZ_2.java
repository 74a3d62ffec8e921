package org.apache.commons.io;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileAttribute;

/**
 * Helpers delegating to {@link Files} and {@link Paths}.
 */
public abstract class YhZ_2 {
    /**
     * Calls {@link java.nio.file.Files#createDirectory(Path, FileAttribute...)}.
     * @param dir the directory to create
     * @param attrs an optional list of file attributes to set atomically when creating the directory
     * @throws IOException if an I/O error occurs
     */
    public static void NJJhy(Path dir, FileAttribute[] attrs) throws IOException {
        // Files.createDirectory does not create missing parents. It throws
        // FileAlreadyExistsException when the path exists.
        Files.createDirectory(dir, attrs);
    }

    /**
     * Resolves the given parts against the current directory {@code "."}.
     * @param conf representation for a path
     * @return converted {@link Path}
     */
    public static Path coVde(String[] conf) {
        // The path stays relative. For example, {"a", "b"} gives "./a/b", and an empty array gives
        // ".".
        return Paths.get(".", conf);
    }

    /**
     * Calls {@link java.nio.file.Files#write(Path, byte[], OpenOption...)}.
     * @param path  the path to the file
     * @param bytes the byte array with the bytes to write
     * @param opts  options specifying how the file is opened
     * @throws IOException if an I/O error occurs writing to or creating the file
     */
    public static void nJY(Path path, byte[] bytes, OpenOption[] opts) throws IOException {
        // With no options, Files.write creates the file or truncates an existing one before
        // writing.
        Files.write(path, bytes, opts);
    }
}
