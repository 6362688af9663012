package com.taldalix.slsmart.CallTracking;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.util.Log;

import com.taldalix.slsmart.Common.Utility.Utils;
import com.taldalix.slsmart.Common.db.DbHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Copies the device's call log of the last Utils call_log_limit days into DbHelper, each call
 * marked "8" (waiting for upload).
 */
public class CallLogToDb {

    /**
     * Kept only to open DbHelper when the copy runs.
     */
    private Context context;

    public CallLogToDb(Context context) {
        this.context = context;
    }

    /**
     * Copies every call in the window on each run, including calls an earlier run already copied.
     * A missing call-log permission or a null cursor ends the run with nothing inserted.
     */
    public void getCallDetailsToDb(ContentResolver contentResolver) {
        Calendar from = Calendar.getInstance();
        // Calendar keeps the wall-clock time when it steps back whole days. With a limit of 1 at
        // 10:00, the window starts at 10:00 yesterday, so across a DST change it is 23 or 25 hours
        // long.
        from.add(Calendar.DAY_OF_MONTH, -Utils.getInstance().getCall_log_limit());
        String[] projection = {CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE,
                CallLog.Calls.DURATION};
        Cursor cursor;
        try {
            // Sorted newest first, so rows reach DbHelper in that order.
            cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, projection, CallLog.Calls.DATE + " >= ?",
                    new String[]{String.valueOf(from.getTimeInMillis())}, CallLog.Calls.DATE + " DESC");
        } catch (SecurityException e) {
            // Thrown when READ_CALL_LOG is not granted; nothing is inserted.
            Log.e("CallLogToDb", "call log permission not granted");
            return;
        }
        if (cursor == null) return;
        // Call times are stored as local time in the default time zone, e.g. "2024-03-05
        // 14:07:09".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        DbHelper db = new DbHelper(context);
        while (cursor.moveToNext()) {
            // "8" marks the row as waiting for upload.
            db.insertCallDetailsL(cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls._ID)),
                    sdf.format(new Date(cursor.getLong(cursor.getColumnIndexOrThrow(CallLog.Calls.DATE)))),
                    cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.NUMBER)),
                    cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.TYPE)),
                    "8", "0",
                    cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.DURATION)));
        }
        cursor.close();
    }
}
