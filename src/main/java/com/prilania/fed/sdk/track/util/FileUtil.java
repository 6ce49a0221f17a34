/*
 * Static helpers for the SDK's private log files. They build paths under the app's files
 * directory, create directories and files, append and read text, list plain files or .zip
 * archives, measure sizes, and delete files or trees. I/O failures are logged through FedLog and
 * become null or a no-op instead of being thrown. Streams are closed in finally through the shared
 * close helper.
 */
package com.prilania.fed.sdk.track.util;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * SDK 本地日志文件的读写工具
 */
public class FileUtil {

    /**
     * SDK 文件根目录为应用私有目录 files 下；dir 以 "/" 开头和结尾，如 "/fedTrackLog/"
     */
    public static String getTrackFilePath(Application application, String dir) {
        // This is plain concatenation, so dir must carry both slashes: "/x/files" +
        // "/fedTrackLog/" gives "/x/files/fedTrackLog/".
        return application.getFilesDir().getAbsolutePath() + dir;
    }

    public static void creatDir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            // mkdirs also creates any missing parent directories.
            file.mkdirs();
        }
    }

    /**
     * 文件不存在时连同上级目录一起创建；创建失败返回 null
     */
    public static File createIfNotExist(String path) {
        File file = new File(path);
        try {
            if (!file.exists()) {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // createNewFile returns false if the file appeared in the meantime; the File is
                // returned either way.
                file.createNewFile();
            }
            return file;
        } catch (IOException e) {
            FedLog.printStackTrace(e);
        }
        return null;
    }

    /**
     * 把 content 以 UTF-8 追加到 dir 目录下名为 name 的文件末尾
     */
    public static void append(String dir, String name, String content) {
        OutputStream out = null;
        try {
            // The true flag opens in append mode. That creates the file if it is absent, but not
            // its directory; a missing directory throws and is logged.
            out = new FileOutputStream(new File(dir, name), true);
            // content must not be null. A null reaches getBytes and throws a NullPointerException,
            // which the IOException catch does not handle.
            out.write(content.getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            FedLog.printStackTrace(e);
        } finally {
            close(out);
        }
    }

    /**
     * 文件不存在或读取失败时返回 null
     */
    public static String readString(String path, String charset) {
        File file = new File(path);
        // isFile rejects both missing paths and directories.
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] data = new byte[8192];
            int n;
            while ((n = in.read(data)) != -1) {
                buffer.write(data, 0, n);
            }
            // The text is decoded only after all bytes are read, so a multi-byte character split
            // across 8192-byte chunks stays whole. An unknown charset name throws
            // UnsupportedEncodingException, an IOException, so it also gives null.
            return new String(buffer.toByteArray(), charset);
        } catch (IOException e) {
            FedLog.printStackTrace(e);
        } finally {
            close(in);
        }
        return null;
    }

    /**
     * 把目录下的文件名（不含子目录）加入 fileNames 并返回它
     */
    public static List<String> getFile(String path, List<String> fileNames) {
        // listFiles returns null for a missing path or a non-directory, and then fileNames is
        // returned unchanged.
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    fileNames.add(file.getName());
                }
            }
        }
        return fileNames;
    }

    /**
     * 目录下所有文件的完整路径
     */
    public static List<String> getFile(String path) {
        List<String> paths = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        return paths;
    }

    /**
     * 压缩包目录下的 .zip 文件完整路径；目录不存在时返回 null
     */
    public static List<String> getZipFileList(String path) {
        File[] files = new File(path).listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // The match is case-sensitive: "a.ZIP" is not listed.
                return name.endsWith(".zip");
            }
        });
        // null, not an empty list, means the directory is missing or unreadable; an empty
        // directory gives an empty list.
        if (files == null) {
            return null;
        }
        List<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    public static int getFileSize(File file) {
        // The int cast truncates lengths above Integer.MAX_VALUE (about 2 GiB).
        return file.isFile() ? (int) file.length() : 0;
    }

    /**
     * 文件或目录（含子目录）的总字节数
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                // Recursion adds up nested directories. Example: a 10-byte file plus a subfolder
                // holding 5 bytes gives 15.
                size += getFolderSize(child);
            }
        }
        return size;
    }

    public static void delFile(String path) {
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * 删除目录下的内容；filter 不为空时只删除符合的文件，deleteSelf 为 true 时连目录本身一起删除
     */
    public static void deleteDir(String path, FilenameFilter filter, boolean deleteSelf) {
        File dir = new File(path);
        // The filter also applies inside subdirectories. A subdirectory the filter rejects is not
        // visited at all.
        File[] files = filter == null ? dir.listFiles() : dir.listFiles(filter);
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Each subdirectory's contents go first, because File.delete fails on a
                    // directory that is not empty.
                    deleteDir(file.getAbsolutePath(), filter, true);
                } else {
                    file.delete();
                }
            }
        }
        if (deleteSelf) {
            // This fails and leaves the directory in place if any entry survived, for example
            // files the filter skipped.
            dir.delete();
        }
    }

    /**
     * 删除压缩包目录中的一个压缩包
     */
    public static void deleteZip(String zipDir, String zipFile) {
        File file = new File(zipFile);
        // A relative name is resolved against zipDir, while an absolute path is used as it is and
        // zipDir is ignored.
        if (!file.isAbsolute()) {
            file = new File(zipDir, zipFile);
        }
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * Accepts null. An IOException on close is logged, not thrown.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                FedLog.printStackTrace(e);
            }
        }
    }
}
