// Stand-in for the AnyThink SDK's cached session table access, which the app does not carry: as
// EventRecordDao, on the session table.
package com.anythink.core.common.report.cache.dao;

import com.anythink.core.common.db.DatabaseHelper;

public class SessionRecordDao extends EventRecordDao {
    private static SessionRecordDao instance;

    private SessionRecordDao(DatabaseHelper helper) {
        super(helper, DatabaseHelper.SESSION_TABLE);
    }

    public static synchronized SessionRecordDao getInstance(DatabaseHelper helper) {
        if (instance == null) {
            instance = new SessionRecordDao(helper);
        }
        return instance;
    }
}
