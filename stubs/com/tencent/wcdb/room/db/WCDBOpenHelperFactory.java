// Stand-in for WCDB's Room open-helper factory (WCDB ships Android-only native code): the members this
// app calls, handing the databases to the framework SQLite through androidx's FrameworkSQLiteOpenHelperFactory.
package com.tencent.wcdb.room.db;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class WCDBOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private boolean writeAheadLogging;

    public WCDBOpenHelperFactory writeAheadLoggingEnabled(boolean enabled) {
        writeAheadLogging = enabled;
        return this;
    }

    /** Checkpoints are the framework's business here; kept for the callers' chain. */
    public WCDBOpenHelperFactory asyncCheckpointEnabled(boolean enabled) {
        return this;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(configuration);
        helper.setWriteAheadLoggingEnabled(writeAheadLogging);
        return helper;
    }
}
