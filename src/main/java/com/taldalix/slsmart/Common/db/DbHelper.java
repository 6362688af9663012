package com.taldalix.slsmart.Common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.taldalix.slsmart.Common.Model.SendCallBody;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store of the device's calls waiting for upload. Columns are named as the keys that
 * Lifecyclecontroller.sendcalldetails sends; call_status_id "8" marks a call not uploaded yet.
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "slsmart.db";
    /**
     * Raising this runs onUpgrade, which drops the table and loses every call not uploaded yet.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_CALL_DETAILS = "call_details";

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT, so call_date_time sorts as text: getCallDetailsL is oldest first
        // only if the stored format sorts that way, such as "2024-01-05 09:30:00".
        db.execSQL("CREATE TABLE " + TABLE_CALL_DETAILS + " (call_log_key TEXT PRIMARY KEY, call_date_time TEXT, "
                + "call_number TEXT, call_type_id TEXT, call_status_id TEXT, real_time_status TEXT, call_duration TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CALL_DETAILS);
        onCreate(db);
    }

    /* a call already stored under the same call_log_key is kept as it is */
    public void insertCallDetailsL(String call_log_key, String call_date_time, String call_number, String call_type_id,
                                   String call_status_id, String real_time_status, String call_duration) {
        ContentValues values = new ContentValues();
        values.put("call_log_key", call_log_key);
        values.put("call_date_time", call_date_time);
        values.put("call_number", call_number);
        values.put("call_type_id", call_type_id);
        values.put("call_status_id", call_status_id);
        values.put("real_time_status", real_time_status);
        values.put("call_duration", call_duration);
        // The row id returned here is discarded, so callers cannot tell a skipped duplicate from a
        // new insert.
        getWritableDatabase().insertWithOnConflict(TABLE_CALL_DETAILS, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Returns only rows with exactly this status text, in call_date_time order, and an empty list
     * when none match.
     */
    public List<SendCallBody> getCallDetailsL(String call_status_id) {
        List<SendCallBody> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_CALL_DETAILS, null, "call_status_id = ?",
                new String[]{call_status_id}, null, null, "call_date_time");
        while (cursor.moveToNext()) {
            SendCallBody call = new SendCallBody();
            call.call_log_key = cursor.getString(cursor.getColumnIndexOrThrow("call_log_key"));
            call.call_date_time = cursor.getString(cursor.getColumnIndexOrThrow("call_date_time"));
            call.call_number = cursor.getString(cursor.getColumnIndexOrThrow("call_number"));
            call.call_type_id = cursor.getString(cursor.getColumnIndexOrThrow("call_type_id"));
            call.call_status_id = cursor.getString(cursor.getColumnIndexOrThrow("call_status_id"));
            call.call_duration = cursor.getString(cursor.getColumnIndexOrThrow("call_duration"));
            call.real_time_status = cursor.getString(cursor.getColumnIndexOrThrow("real_time_status"));
            list.add(call);
        }
        cursor.close();
        return list;
    }

    public void deleteCallDtlsL() {
        // Removes every row whatever its status, not only the uploaded ones.
        getWritableDatabase().delete(TABLE_CALL_DETAILS, null, null);
    }
}
