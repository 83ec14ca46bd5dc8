/*
 * Builds each log file name from the record's timestamp as a day in the default time zone, so a
 * new day starts a new file; the lock guards the shared SimpleDateFormat, which is not
 * thread-safe.
 */
package com.mitedex.commonres.utils.logtool;

import com.elvishew.xlog.printer.file.naming.FileNameGenerator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One log file per day, e.g. "log_2024-05-01.txt".
 */
public class MyLogFileNameGenerator implements FileNameGenerator {
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @Override
    public boolean isFileNameChangeable() {
        return true;
    }

    @Override
    public String generateFileName(int logLevel, long timestamp) {
        synchronized (format) {
            return "log_" + format.format(new Date(timestamp)) + ".txt";
        }
    }
}
