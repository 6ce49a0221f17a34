/*
 * Writes a zip archive from a log file or directory. zipFolder opens the output, picks the
 * top-level entries (all of them, or only those named in the filter) and hands each to zipFile.
 * zipFile walks directories recursively, building each entry name from the path relative to
 * srcPath, and copies file bytes in 8 KB chunks. The output stream is owned by zipFolder and
 * closed there even when a step throws.
 */
package com.prilania.fed.sdk.track.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 把日志目录压缩成一个 zip 包
 */
public class ZipUtils {

    /**
     * isAll 为 true 时压缩目录下全部内容，否则只压缩名字在 filterFile 中的顶层文件或目录。
     * 目录中的相对路径作为 zip 中的条目名；srcPath 是一个文件（错误日志）时压缩这个文件
     */
    public static void zipFolder(String srcPath, String zipPath, List<String> filterFile, boolean isAll) throws IOException {
        File src = new File(srcPath);
        // Opening the stream creates or truncates zipPath before anything is read, so a failure
        // later still leaves a partial or empty archive.
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath));
        try {
            // listFiles returns null when srcPath does not exist or cannot be listed; the archive
            // is then written with no entries.
            File[] files = src.isFile() ? new File[]{src} : src.listFiles();
            if (files != null) {
                for (File file : files) {
                    // When isAll is true the filter is never read, so it may be null. Otherwise it
                    // must be non-null, and it is matched against top-level names only.
                    if (isAll || filterFile.contains(file.getName())) {
                        zipFile(file, file.getName(), out);
                    }
                }
            }
        } finally {
            out.close();
        }
    }

    /**
     * Example: a directory "logs" holding "a.txt" produces the entry "logs/" and then
     * "logs/a.txt".
     */
    private static void zipFile(File file, String entryName, ZipOutputStream out) throws IOException {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            out.putNextEntry(new ZipEntry(entryName + "/"));
            // A directory entry carries no data, so it is closed at once. This keeps empty
            // directories in the archive.
            out.closeEntry();
            if (files != null) {
                for (File child : files) {
                    zipFile(child, entryName + "/" + child.getName(), out);
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(entryName));
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            // The input file is closed even if the copy fails. The zip entry is only closed after
            // a successful copy.
            in.close();
        }
        out.closeEntry();
    }
}
