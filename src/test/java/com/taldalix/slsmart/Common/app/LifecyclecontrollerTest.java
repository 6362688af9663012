package com.taldalix.slsmart.Common.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.taldalix.slsmart.CallTracking.CallLogActivity;
import com.taldalix.slsmart.Common.db.DbHelper;
import com.taldalix.slsmart.Common.session.SessionLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LifecyclecontrollerTest {

    static {
        // Runs when the class loads, so StubServer is set up before the first upload.
        StubServer.url();
    }

    @Test
    public void aStoredCallReachesTheServerWhenTheAppComesToTheForeground() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The row is stored before the screen starts, so the only way it reaches the server is the
        // upload on coming to the foreground.
        new DbHelper(app).insertCallDetailsL("4141", "2024-05-02 10:15:00", "+15550141", "2", "8", "0", "65");

        Robolectric.buildActivity(CallLogActivity.class).setup();
        long end = System.currentTimeMillis() + 10_000;
        // Waits until the stub server has recorded a call with this key. The call is looked up
        // again below, and the asserts run on it.
        while (sent("4141") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Map<String, Object> call = sent("4141");
        assertEquals("+15550141", call.get("call_number"));
        assertEquals("2024-05-02 10:15:00", call.get("call_date_time"));
        assertEquals("2", call.get("call_type_id"));
        assertEquals("8", call.get("call_status_id"));
        assertEquals("0", call.get("real_time_status"));
        assertEquals("65", call.get("call_duration"));
        assertEquals("0", call.get("arrayindex"));
        // user_id is whatever the session holds, compared as a string.
        assertEquals(String.valueOf(new SessionLite(app).getliteUserid()), call.get("user_id"));
    }

    private static Map<String, Object> sent(String callLogKey) {
        for (Map<String, Object> call : StubServer.current.callDetails) {
            if (callLogKey.equals(call.get("call_log_key"))) return call;
        }
        return null;
    }

    @Test
    public void everyTripToTheBackgroundIsLogged() {
        ActivityController<CallLogActivity> screen = Robolectric.buildActivity(CallLogActivity.class).setup();
        // Two round trips: foreground is logged on the first resume and again after restart,
        // background after each stop, so each is counted 2.
        screen.pause().stop();
        screen.restart().resume();
        screen.pause().stop();

        assertEquals(2, count("app is now in foreground"));
        assertEquals(2, count("background"));
    }

    private static int count(String msg) {
        int n = 0;
        // Only exact matches under the tag "foreorback" count.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("foreorback")) {
            if (item.msg.equals(msg)) n++;
        }
        return n;
    }
}
