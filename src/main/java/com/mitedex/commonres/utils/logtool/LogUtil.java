/*
 * Static logging helper. Each level method writes through XLog when debug mode is on and the log
 * directory exists, and through android.util.Log otherwise. initXlog sets the debug flag and
 * directory and configures XLog. Until it runs, isDebug is false and every call goes to Log.
 */
package com.mitedex.commonres.utils.logtool;

import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.ClassicFlattener;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2;

import java.io.File;

public class LogUtil {

    static String logPath = "";
    static boolean isDebug;

    static String tag = "LOG";

    public static void w(String tag, String msg) {
        if (isDebug && isLogDirExit()) {
            // The caller's tag is folded into the message text, while XLog's own tag stays "LOG".
            // For example, tag "BLE" with message "ok" prints "BLE,ok".
            XLog.w(tag + ",%s", msg);
        } else {
            Log.w(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug && isLogDirExit()) {
            XLog.d(tag + ",%s", msg);
        } else {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug && isLogDirExit()) {
            XLog.i(tag + ",%s", msg);
        } else {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug && isLogDirExit()) {
            XLog.e(tag + ",%s", msg);
        } else {
            Log.e(tag, msg);
        }
    }

    /**
     * This check runs on every log call, so if the directory disappears at runtime, output falls
     * back to Log. An empty path logs itself at debug level and returns false.
     */
    private static boolean isLogDirExit() {
        if (TextUtils.isEmpty(logPath)) {
            Log.d(tag, "logPath:" + logPath);
            return false;
        }

        File fileLog = new File(logPath);
        return fileLog.exists();
    }

    public static void initXlog(String sysLogDir, boolean isDebug) {
        LogUtil.isDebug = isDebug;
        LogUtil.logPath = sysLogDir;
        // XLog sends every level to both logcat and a file in sysLogDir. The backup strategy rolls
        // the file at 5 * 1024 * 1024 = 5,242,880 bytes and keeps up to 35 backups.
        XLog.init(new LogConfiguration.Builder()//xlog 初始化
                        .logLevel(LogLevel.ALL)
                        .tag(tag)
                        .build(),
                new AndroidPrinter(),
                new FilePrinter.Builder(sysLogDir)
                        .backupStrategy(new FileSizeBackupStrategy2(5 * 1024 * 1024, 35))
                        .fileNameGenerator(new MyLogFileNameGenerator())
                        .flattener(new ClassicFlattener())
                        .build()
        );
    }
}
