package com.mitedex.commonres.utils.logtool;

import com.elvishew.xlog.printer.file.naming.FileNameGenerator;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One log file a day, named by its date, so the file printer starts a new file when the date changes.
 */
public class MyLogFileNameGenerator implements FileNameGenerator {

    @Override
    public boolean isFileNameChangeable() {
        return true;
    }

    @Override
    public String generateFileName(int logLevel, long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timestamp)) + ".log";
    }
}
