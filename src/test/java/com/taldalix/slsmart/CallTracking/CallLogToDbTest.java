package com.taldalix.slsmart.CallTracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog;

import com.taldalix.slsmart.Common.Model.SendCallBody;
import com.taldalix.slsmart.Common.Utility.Utils;
import com.taldalix.slsmart.Common.db.DbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** CallLogToDb: which calls of the device log are copied, and what happens without the permission. */
@RunWith(RobolectricTestRunner.class)
public class CallLogToDbTest {

    /**
     * The device's call log for tests: an in-memory table answering CallLog.Calls queries (selection
     * and order applied), refusing readers without READ_CALL_LOG as the platform provider does.
     */
    public static class CallLogProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // The database is in memory, so the log holds only the calls that setUp adds.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, type INTEGER, date INTEGER, duration INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // This check makes the permission test meaningful: a denied reader gets a
            // SecurityException, just as it would from the platform provider.
            if (getContext().checkCallingOrSelfPermission(Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("Permission Denial: READ_CALL_LOG");
            }
            return db.query("calls", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The platform returns the new row's URI, so the row id is appended here too.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("calls", null, values)));
        }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Puts one call, made the given hours ago, in the registered call log. */
    public static void addCall(Application app, String number, int type, long hoursAgo, int duration) {
        ContentValues v = new ContentValues();
        v.put(CallLog.Calls.NUMBER, number);
        v.put(CallLog.Calls.TYPE, type);
        // For example, 2 hours ago is now minus 7,200,000 ms, and 72 hours ago is now minus
        // 259,200,000 ms.
        v.put(CallLog.Calls.DATE, System.currentTimeMillis() - hoursAgo * 3600_000L);
        v.put(CallLog.Calls.DURATION, duration);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, v);
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registering under CallLog.AUTHORITY routes CallLog.Calls.CONTENT_URI to this provider,
        // so it must happen before any addCall.
        Robolectric.buildContentProvider(CallLogProvider.class).create(CallLog.AUTHORITY);
        // This call is 2 hours old, inside a 1-day limit.
        addCall(app, "+15550100", CallLog.Calls.OUTGOING_TYPE, 2, 65);
        // This call is 72 hours old: outside a 1-day limit but inside a 5-day one.
        addCall(app, "+15550199", CallLog.Calls.MISSED_TYPE, 3 * 24, 0);
    }

    @Test
    public void copiesTheCallsOfTheLastLimitDaysOnceEach() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        Utils.getInstance().setCall_log_limit(1);
        new CallLogToDb(app).getCallDetailsToDb(app.getContentResolver());

        List<SendCallBody> pending = new DbHelper(app).getCallDetailsL("8");
        assertEquals(1, pending.size());
        SendCallBody call = pending.get(0);
        assertEquals("+15550100", call.call_number);
        // OUTGOING_TYPE is 2 on the platform, so the log's type is stored unchanged.
        assertEquals("2", call.call_type_id);
        assertEquals("65", call.call_duration);
        assertEquals("8", call.call_status_id);
        // The stored value is the assertion message, so a wrong format shows up in the failure.
        assertTrue(call.call_date_time, call.call_date_time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // a longer limit (Firebase CAL_NEW) reaches the older call; the one already stored is not doubled
        Utils.getInstance().setCall_log_limit(5);
        new CallLogToDb(app).getCallDetailsToDb(app.getContentResolver());
        // Two rows, not three: the second run adds only the older call.
        assertEquals(2, new DbHelper(app).getCallDetailsL("8").size());
        assertEquals(0, new DbHelper(app).getCallDetailsL("3").size());
    }

    @Test
    public void withoutCallLogPermissionNothingIsCopied() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALL_LOG);
        Utils.getInstance().setCall_log_limit(5);
        new CallLogToDb(app).getCallDetailsToDb(app.getContentResolver());
        // A denied read stores nothing, and the copy does not throw out of the test.
        assertEquals(0, new DbHelper(app).getCallDetailsL("8").size());
    }
}
