package com.taldalix.slsmart.Common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.provider.CallLog;

import com.taldalix.slsmart.CallTracking.CallLogToDbTest;
import com.taldalix.slsmart.Common.db.DbHelper;
import com.taldalix.slsmart.Common.session.SessionLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The home screen copies the device call log, reports what waits for upload, clears it on destroy. */
@RunWith(RobolectricTestRunner.class)
public class HomeCallLogTest {

    static {
        // Runs when the class loads, before any test here, so StubServer is set up before a screen
        // makes its first request; the checks below read StubServer.current.
        StubServer.url();
    }

    @Test
    public void homeCopiesTheCallLogReportsThePendingCountAndClearsItOnDestroy() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_PHONE_STATE);
        // The provider is registered at CallLog.AUTHORITY so reads of the call log reach it; it
        // has to exist before addCall writes the two calls.
        Robolectric.buildContentProvider(CallLogToDbTest.CallLogProvider.class).create(CallLog.AUTHORITY);
        CallLogToDbTest.addCall(app, "+15550100", CallLog.Calls.INCOMING_TYPE, 1, 30);
        CallLogToDbTest.addCall(app, "+15550101", CallLog.Calls.OUTGOING_TYPE, 5, 90);
        SessionLite session = new SessionLite(app);
        session.setliteUserid(463);
        session.setliteCompanyid(6);
        // a call left from a run that ended before onDestroy: the day's first open reports it
        new DbHelper(app).insertCallDetailsL("77", "2024-05-01 09:00:00", "+15550177", "1", "8", "0", "12");

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // 3 is the two calls from the provider plus the leftover row. Only the leftover row is
        // reported as pending, hence "List 1".
        waitUntil(() -> new DbHelper(app).getCallDetailsL("8").size() == 3 && reported("callLog pending List 1"));

        home.pause().stop().destroy();
        // Destroy empties the table, the leftover row included.
        assertEquals(0, new DbHelper(app).getCallDetailsL("8").size());
    }

    private static boolean reported(String message) {
        for (Map<String, Object> log : StubServer.current.errorLogs) {
            // company_id is matched as the string "6", the id the session holds.
            if (message.equals(log.get("message")) && "6".equals(log.get("company_id"))) return true;
        }
        return false;
    }

    /**
     * Polls for up to 10 s, idling the main looper each pass so posted replies run, and fails with
     * "timed out" if the condition never holds.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
