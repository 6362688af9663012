package com.taldalix.slsmart.Common.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.Common.Model.ToDoListResp;
import com.taldalix.slsmart.Common.Utility.Config;
import com.taldalix.slsmart.Common.Utility.Utils;
import com.taldalix.slsmart.Common.session.SessionLite;
import com.taldalix.slsmart.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The check-out summary (general and client) against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutSummaryTest {

    static {
        StubServer.url();
    }

    /** The device's media store for tests: item n is the file "media<n>" under external storage. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * This is the path of the most recent insert. The voice-note test writes the "recorded"
         * bytes there.
         */
        static String last;
        /**
         * Ids start at 0, so the first item is "media0".
         */
        private int count;

        private static String path(long id) {
            return new File(Environment.getExternalStorageDirectory(), "media" + id).getPath();
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Set before the increment, so last matches the id returned below.
            last = path(count);
            return ContentUris.withAppendedId(uri, count++);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            // Projection and selection are ignored. Any query returns one row with the DATA path
            // for the id in the URI.
            c.addRow(new Object[]{path(ContentUris.parseId(uri))});
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private SessionLite session;
    private Checkout_summary_Activity screen;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so no permission request interrupts the screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        // The simulated fix in open comes from this provider.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // Clears a location left in the Utils singleton by an earlier test, so each test waits for
        // its own fix.
        Utils.getInstance().setGlobalLocation(null);
        session = new SessionLite(app);
        // The user is on duty and checked in at MG Road. That point is shown as the previous
        // location and used for the distance.
        session.setliteUserid(5);
        session.setliteCompanyid(12);
        session.setliteloginusername("asha@example.com");
        session.setDuty(true);
        session.setCheckInLatitude("9.97");
        session.setCheckInLongitude("76.287");
        session.setCheckInLocation("MG Road, Ernakulam");
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idleFor advances the main looper's clock, so delayed posts run. The sleep below
            // gives background threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            // Fails once the 10 s deadline passes without the condition holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            pause(20);
        }
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the screen and hands it a GPS fix through the location dialog. */
    private void open(Intent extras, double lat, double lng) {
        screen = Robolectric.buildActivity(Checkout_summary_Activity.class,
                extras.setClass(RuntimeEnvironment.getApplication(), Checkout_summary_Activity.class)).setup().get();
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // The accuracy of 5 m and current timestamps make the fix look fresh to the screen.
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(screen.getSystemService(LocationManager.class)).simulateLocation(l);
        Dialog finder = ShadowDialog.getLatestDialog();
        // Continue is pressed only after the dialog's result text holds a comma.
        waitFor(() -> ((TextView) finder.findViewById(R.id.txtlocationresultid)).getText().toString().contains(","));
        finder.findViewById(R.id.btncontinueid).performClick();
        // The travel mode and type are filled in only after continue, and the tests read them.
        waitFor(() -> !text(R.id.id_travel_mode_txt).isEmpty() && !text(R.id.id_travel_type_txt).isEmpty());
    }

    private static RecyclerView.ViewHolder row(RecyclerView rv, int pos) {
        // An exact 1000 width and at most 2000 height let the rows lay out, so view holders exist
        // for findViewHolderForAdapterPosition.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(pos);
    }

    private static void tapRow(RecyclerView rv, int pos) {
        row(rv, pos).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickInSheet(int pos) {
        // The latest dialog is the bottom sheet that was just opened.
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.id_bottom_sheet_recycler_view), pos);
    }

    /** A small JPEG receipt under external storage. */
    private static File receipt(String name) throws Exception {
        File receipt = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(receipt)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return receipt;
    }

    /** Picks the receipt in the expense dialog's file chooser. */
    private void pickReceipt(Dialog dialog, File receipt) {
        dialog.findViewById(R.id.id_img_upload).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        // This is a document URI for "primary:<name>". The screen resolves it back to the file
        // written by receipt.
        Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + receipt.getName());
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** Adds an expense through the dialog: allowance at pos, amount, and a receipt when given. */
    private Dialog addExpense(int allowance, String amount, File receipt) {
        screen.findViewById(R.id.tvextraexpense).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.addmodelayout).performClick();
        pickInSheet(allowance);
        ((EditText) dialog.findViewById(R.id.id_edtextraexpense)).setText(amount);
        if (receipt != null) {
            // With a receipt, the first add press only uploads it, checked as exactly one new
            // stored upload. The press below then adds the row.
            int stored = StubServer.current.uploads.size();
            pickReceipt(dialog, receipt);
            dialog.findViewById(R.id.id_add_btn).performClick();
            assertEquals("Uploading...Please Wait...", ShadowToast.getTextOfLatestToast());
            waitFor(() -> "File Uploaded".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(stored + 1, StubServer.current.uploads.size());
        }
        dialog.findViewById(R.id.id_add_btn).performClick();
        return dialog;
    }

    @Test
    public void generalCheckoutSendsTheSummaryAndTheExpensesAndGoesHome() throws Exception {
        session.setgeneralcheckin(true);
        // This fix is reported as "Kakkanad, Kochi" and sent with actual_distance 7.89 against the
        // MG Road check-in.
        open(new Intent().putExtra("checkouttype", "general").putExtra("clientidiscoming", "0"), 10.0159, 76.3419);
        assertEquals("Kakkanad, Kochi", text(R.id.id_location_txt));
        assertEquals("MG Road, Ernakulam", text(R.id.id_prev_location_txt));
        assertEquals("Local", text(R.id.id_travel_type_txt));
        assertEquals("Bike", text(R.id.id_travel_mode_txt));
        screen.findViewById(R.id.typelayout).performClick();
        // Position 1 is Outstation, which is sent as visit_type_id "2".
        pickInSheet(1);
        assertEquals("Outstation", text(R.id.id_travel_type_txt));

        int checkIns = StubServer.current.checkIns.size();
        screen.findViewById(R.id.checkoutbuttonid).performClick();
        // Without a comment, the screen shows a toast and sends nothing.
        assertEquals("Please add a comment", ShadowToast.getTextOfLatestToast());
        assertEquals(checkIns, StubServer.current.checkIns.size());

        // Position 0 is Food, sent as allowance_id "1". Position 2 is Parking, sent as "3".
        addExpense(0, "120", receipt("receipt.jpg"));
        addExpense(2, "40", null);
        RecyclerView rows = screen.findViewById(R.id.recyclerviewexpense);
        tapRow(rows, 0); // the Food row shows its receipt back from the server
        ImageView shown = ShadowDialog.getLatestDialog().findViewById(R.id.id_upload_file_img);
        waitFor(() -> shown.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shown.getDrawable()).getBitmap() != null);
        ShadowDialog.getLatestDialog().dismiss();
        // edit the Parking row, after an add dialog was opened and left, without a new receipt
        screen.findViewById(R.id.tvextraexpense).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        tapRow(rows, 1);
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Parking", ((TextView) edit.findViewById(R.id.id_tv_mode)).getText().toString());
        ((EditText) edit.findViewById(R.id.id_edtextraexpense)).setText("60");
        edit.findViewById(R.id.id_add_btn).performClick();
        // The edit replaces the row's amount in place and adds no row.
        assertEquals("60", ((TextView) row(rows, 1).itemView.findViewById(R.id.id_expense_amount_txt)).getText().toString());

        int expenses = StubServer.current.expenses.size();
        ((EditText) screen.findViewById(R.id.id_checkout_comment)).setText("Met two dealers");
        screen.findViewById(R.id.checkoutbuttonid).performClick();
        // Both expenses are sent before the screen finishes.
        waitFor(() -> StubServer.current.expenses.size() == expenses + 2 && screen.isFinishing());

        Map<String, Object> sent = StubServer.current.checkIns.get(checkIns);
        assertEquals("4", sent.get("check_type_id"));
        assertEquals("0", sent.get("client_id"));
        assertEquals("2", sent.get("visit_type_id"));
        assertEquals("1", sent.get("visit_mode_id"));
        assertEquals("Met two dealers", sent.get("comments"));
        assertEquals("Kakkanad, Kochi", sent.get("location"));
        assertEquals("7.89", sent.get("actual_distance"));
        assertEquals(1L, sent.get("is_bing_distance"));
        Map<String, Object> food = StubServer.current.expenses.get(expenses);
        Map<String, Object> parking = StubServer.current.expenses.get(expenses + 1);
        assertEquals("1", food.get("allowance_id"));
        assertEquals("120", food.get("allowance_amount"));
        // The expense carries the key under which the stub stored its receipt.
        assertTrue(StubServer.current.uploads.containsKey(food.get("uploads")));
        assertEquals("3", parking.get("allowance_id"));
        assertEquals("60", parking.get("allowance_amount"));
        // The check-out comment is copied into each expense.
        assertEquals("Met two dealers", parking.get("comments"));

        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // After check-out, the session holds the new point and place as the next previous
        // location.
        assertFalse(session.getGeneralcheckin());
        assertEquals("10.0159", session.getCheckInLatitude());
        assertEquals("Kakkanad, Kochi", session.getCheckInLocation());
    }

    @Test
    public void clientCheckoutFromAToDoClosesItWithTheVoiceNote() throws Exception {
        session.setClientcheckedin(true);
        session.setCheckInFromToDo(true);
        session.setCheckInLatitude("0"); // no stored point: no distance
        session.setCheckInLongitude("0");
        ToDoListResp.ToDo todo = new ToDoListResp.ToDo();
        todo.todo_master_id = "401";
        todo.title = "Follow up PVC pipe quote";
        Utils.getInstance().setToDoListResp(todo);
        open(new Intent().putExtra("checkouttype", "client").putExtra("clientidiscoming", "101")
                .putExtra("clientnameiscoming", "Lakshmi Hardware").putExtra("function", ""), 10.0260, 76.3080);

        screen.findViewById(R.id.id_voice_record_img).performClick();
        Dialog recorder = ShadowDialog.getLatestDialog();
        View hold = recorder.findViewById(R.id.mainRoundButton);
        // Holding the button records: ACTION_DOWN starts and ACTION_UP stops.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("Recording started", ShadowToast.getTextOfLatestToast());
        byte[] sound = {1, 2, 3, 4, 5, 6, 7, 8};
        // The clip goes to the media store path created when recording started, and is written
        // before the stop.
        String clip = MediaStoreProvider.last;
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(sound); // what the microphone recorded
        }
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("Recording stopped", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.id_play_voice).getVisibility());
        // Both players report a 4000 ms clip. That is sent as duration "4", i.e. 4000 / 1000.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(4000, 0));
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        recorder.findViewById(R.id.id_rec_close_img).performClick();
        screen.findViewById(R.id.id_play_start).performClick();
        assertEquals("media play started", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.id_play_stop).performClick();

        int checkIns = StubServer.current.checkIns.size();
        int updates = StubServer.current.todoUpdates.size();
        ((EditText) screen.findViewById(R.id.id_checkout_comment)).setText("Quote accepted");
        screen.findViewById(R.id.checkoutbuttonid).performClick();
        waitFor(() -> StubServer.current.todoUpdates.size() == updates + 1 && screen.isFinishing());

        Map<String, Object> sent = StubServer.current.checkIns.get(checkIns);
        assertEquals("6", sent.get("check_type_id"));
        assertEquals("101", sent.get("client_id"));
        assertEquals("0", sent.get("actual_distance"));
        assertEquals(0L, sent.get("is_bing_distance"));
        Map<String, Object> update = StubServer.current.todoUpdates.get(updates);
        assertEquals("401", update.get("todo_master_id"));
        assertEquals("3", update.get("todo_status_id"));
        assertEquals("Quote accepted", update.get("comments"));
        assertEquals("4", update.get("duration"));
        assertArrayEquals(sound, StubServer.current.uploads.get("todo_401_voice.mp4"));
        assertFalse(session.getClientcheckedin());
        assertFalse(session.isCheckInFromToDo());
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCheckoutThatFailedCanBeSentAgain() {
        open(new Intent().putExtra("checkouttype", "general").putExtra("clientidiscoming", "0"), 10.0159, 76.3419);
        ((EditText) screen.findViewById(R.id.id_checkout_comment)).setText("Met two dealers");
        int checkIns = StubServer.current.checkIns.size();
        String server = Config.LITE_URL_DEFAULT;
        // Nothing listens on loopback port 1, so the request fails. The finally block restores the
        // URL so the retry and later tests reach the stub.
        Config.LITE_URL_DEFAULT = "http://127.0.0.1:1/"; // the network is down
        try {
            screen.findViewById(R.id.checkoutbuttonid).performClick();
            // A hidden progress bar means the failed attempt has finished. The same button must
            // then work again.
            waitFor(() -> screen.findViewById(R.id.id_avi_progressbar).getVisibility() == View.GONE);
        } finally {
            Config.LITE_URL_DEFAULT = server;
        }
        screen.findViewById(R.id.checkoutbuttonid).performClick();
        waitFor(() -> StubServer.current.checkIns.size() == checkIns + 1 && screen.isFinishing());
    }

    @Test
    public void aLocationFixUnderACommaDecimalLocaleShowsTheDistance() {
        Locale locale = Locale.getDefault();
        // German formats decimals with a comma, yet the shown distance must still read "7.89".
        Locale.setDefault(Locale.GERMANY);
        try {
            open(new Intent().putExtra("checkouttype", "general").putExtra("clientidiscoming", "0"), 10.0159, 76.3419);
            waitFor(() -> "7.89".equals(text(R.id.id_actual_distance_txt)));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aSecondAddWhileTheReceiptUploadsSendsItOnce() throws Exception {
        open(new Intent().putExtra("checkouttype", "general").putExtra("clientidiscoming", "0"), 10.0159, 76.3419);
        screen.findViewById(R.id.tvextraexpense).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pickReceipt(dialog, receipt("bill.jpg"));
        int stored = StubServer.current.uploads.size();
        dialog.findViewById(R.id.id_add_btn).performClick();
        // The second press comes while the first upload is in flight.
        dialog.findViewById(R.id.id_add_btn).performClick();
        waitFor(() -> "File Uploaded".equals(ShadowToast.getTextOfLatestToast()));
        // Waits a little longer, so that a late second upload would still be counted.
        pause(300);
        assertEquals(stored + 1, StubServer.current.uploads.size());
    }
}
