package com.taldalix.slsmart.Common.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taldalix.slsmart.CallTracking.CallLogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LifecyclecontrollerTest {

    static {
        StubServer.url();
    }

    @Test
    public void sendcalldetailsPutsOneCallThatTheServerKeeps() throws InterruptedException {
        List<Map<String, Object>> kept = StubServer.current.callDetails;
        int before = kept.size();
        Lifecyclecontroller app = (Lifecyclecontroller) RuntimeEnvironment.getApplication();
        app.sendcalldetails("2024-05-02 10:15:00", "6", "463", "+15550100", "2",
                "8", "41", "0", "65", "3", "0");

        long end = System.currentTimeMillis() + 10_000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("here we are/jobservice", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, kept.size());
        Map<String, Object> call = kept.get(before);
        assertEquals("+15550100", call.get("call_number"));
        assertEquals("2024-05-02 10:15:00", call.get("call_date_time"));
        assertEquals("41", call.get("call_log_key"));
        assertEquals("8", call.get("call_status_id"));
        assertEquals("65", call.get("call_duration"));
        assertEquals("463", call.get("user_id"));
        assertEquals("3", call.get("role_id"));
    }

    @Test
    public void everyTripToTheBackgroundIsLogged() {
        ActivityController<CallLogActivity> screen = Robolectric.buildActivity(CallLogActivity.class).setup();
        screen.pause().stop();
        screen.restart().resume();
        screen.pause().stop();

        assertEquals(2, count("app is now in foreground"));
        assertEquals(2, count("background"));
    }

    private static int count(String msg) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("foreorback")) {
            if (item.msg.equals(msg)) n++;
        }
        return n;
    }
}
