/*
 * Runs the check-out screen, which collects a comment, the current GPS fix, the distance back to
 * the check-in point, a travel type and mode, optional extra-expense rows with attached images,
 * and an optional voice clip, then sends the check-out to the server. onCreate builds the two
 * dialogs, wires every listener and starts the requests for allowances, travel types and modes,
 * and for a location fix. Each accepted fix fills latitude, longitude and strLocation and computes
 * a straight-line distance; a server distance may replace it later. Pressing checkout calls
 * sendActivitySummary; on success it updates the session, may close a to-do with the voice clip,
 * saves the expense rows, and moves to the home screen. The expense dialog adds a row when flag is
 * 0 and edits row getposition when flag is 1; expenselist and imageList share indexes throughout.
 */
package com.taldalix.slsmart.Common.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.taldalix.slsmart.Client.Activity.Client_checkedin_Activity;
import com.taldalix.slsmart.Common.Model.DistanceResp;
import com.taldalix.slsmart.Common.Model.LogErrorBody;
import com.taldalix.slsmart.Common.Model.TravelMode;
import com.taldalix.slsmart.Common.Model.TravelType;
import com.taldalix.slsmart.Common.Model.UpdateCheckInBody;
import com.taldalix.slsmart.Common.Model.UpdateCheckInResp;
import com.taldalix.slsmart.Common.Retrofit.ItemClickListner;
import com.taldalix.slsmart.Common.Retrofit.LocSuccessListener;
import com.taldalix.slsmart.Common.Utility.BottomSheetList;
import com.taldalix.slsmart.Common.Utility.Config;
import com.taldalix.slsmart.Common.Utility.FilePath;
import com.taldalix.slsmart.Common.Utility.GpsLocation;
import com.taldalix.slsmart.Common.Utility.Utils;
import com.taldalix.slsmart.Common.adapter.AllowanceAdapter;
import com.taldalix.slsmart.Common.adapter.Extraexpenseadapter;
import com.taldalix.slsmart.Common.app.AppController;
import com.taldalix.slsmart.Common.bean.AllowancelistResp;
import com.taldalix.slsmart.Common.bean.Expensebean;
import com.taldalix.slsmart.Common.session.SessionLite;
import com.taldalix.slsmart.MobileUploadMethod.MobileUploadMethodBody;
import com.taldalix.slsmart.MobileUploadMethod.MobileUploadMethodResp;
import com.taldalix.slsmart.R;
import com.taldalix.slsmart.TravelLog.TravelModeAdapter;
import com.taldalix.slsmart.TravelLog.TravelTypeAdapter;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.SneakyThrows;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * apiInterface, used by every Retrofit call below, is not declared in this class and comes from
 * the BaseActivity hierarchy, as do checkInternetConnection and HomeActivity's use here.
 */
public class Checkout_summary_Activity extends BaseActivity {

    private SessionLite sessionLite;
    private EditText edtextraexpense;
    private TextView txtaddextraexpense, txtlocation, txtaccuracy, txtmode, txtDistance, txtDistanceEdit, txtTravelType, txtTravelMode;
    private ImageView imgupload, imgUploadFile, imgVoiceRecord, imgPlayVoice, imgStop, imgrecording, imgRecClose, imgDelete;
    private Button btnadd, checkout, btnVoiceCancel, btnVoiceUpload;
    private RecyclerView recyclerviewexpense;
    private Extraexpenseadapter extraexpenseadapter;
    /**
     * Rows shown in recyclerviewexpense and later sent by saveDailyExpense, one JSON object per
     * row. Each index matches the same index in imageList.
     */
    private List<Expensebean> expenselist;
    /**
     * Starts empty and is replaced by the server list in getAllowanceList; the sheet's item clicks
     * read name, id and amount from it by position.
     */
    private List<AllowancelistResp> allowancelist;
    private Dialog voicerecorddialogue, extraexpensedialog,locationdialog;
    private TextView txtCountDown,edtDistance;
    private RelativeLayout playLayout, extraexpenselayout, addmodelayout;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    private Spinner visittypespinner, visitmodeSpinner;
    private LinearLayout recordlinearlayout, playaudiolinearlayout;
    private JSONArray modejsonArray, typejsonArray; // a JSON Array used to receive the Mode List from API
    private JSONObject responseobject, modejsonObject, typejsonObject; // child JSON Oject for collecting each Single ModeList from the Mode Array
    private ArrayList<String> visitmodelist; // a Array List for collecting the Mode Names
    private ArrayList<String> visittypelist; // a Array List for collecting Type Names
    private ArrayAdapter<String> visitmodeadapter, visittypeadapter;
    private GpsLocation gpsLocation;
    private Location mLastLocation;

    /**
     * latitude and longitude stay null until the first fix away from 0,0 arrives, and are sent as
     * they are by sendActivitySummary, so a check-out before any fix sends nulls.
     */
    private String latitude, longitude, accuracy, strLocation = "";

    private Geocoder geocoder;
    private List<Address> addresses;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    private MediaRecorder mediaRecorder = null;
    private MediaPlayer mediaPlayer = null;

    private CountDownTimer mcountdowntimer;
    private Runnable runnable;
    private Handler seekhandler = new Handler();// this will be used on our ruunnable interface

    private SeekBar seekbar;
    /**
     * getfilename holds the name the upload server returned for the last picked file, and is null
     * when none is waiting; updateexpense stores it on a row and then sets it back to null.
     */
    private String Companyid, Userid, mode, bearing, expense, speed, allowanceid, allowanceamount, getfilename, filename, getallowanceid, getallowanceamount;


    private JSONArray uploadaaray, expensearray;
    private JSONObject uploadobject, uploadresponseobject, todolistobject;
    private String client_id = "", client_name = "";
    /**
     * Distance in km as text. CalculationByDistance sets it to the straight-line value, and a
     * successful getApiDistance reply overwrites it; it is sent as both extra_expense and
     * actual_distance.
     */
    private String strDistance = "0";
    private Button btncontinue, btnretry;
    private String check_type_id, check_out_type, function;
    /**
     * Both ids stay "0" until getTypeList or getModeList loads its first item, or the user picks
     * one from a sheet.
     */
    private String strTravelModeId = "0", strTravelTypeId = "0";
    private Uri recordedUri;
    private JSONObject jsonbodyforsummaryrequest, expenseobject;
    private static final String TAG = Checkout_summary_Activity.class.getSimpleName();
    /**
     * These two are set by the spinner listeners in loadSpinnerdata from the JSON arrays, using
     * the spinner position minus one.
     */
    private String visittypeid = " ";
    private String visitmodeid = " ";
    private String visittypename;
    private String visitmodename;
    //Voice
    private String selectedfilename = "", encodetostring = "", outputfile = "", voice = "", duration = "";
    /**
     * flag chooses what updateexpense does: 0 appends a new row, 1 rewrites the row at
     * getposition.
     */
    private int flag, flag1, flag2;
    private int getposition;
    private String extstring, fileextensionname, gettextview2;
    private String currentdateandtime, attach_uiid, fileencodedstring, filesizestring, originalname;
    private Expensebean expensebean;

    private ContentResolver recodedContentResolver;
    private ContentValues recodedContentValues;
    private BottomSheetList bottomSheetList;
    private AllowanceAdapter allowanceAdapter;
    private FileOutputStream fileOutputStreamImgUpload, recordedFileOutputStream;
    private List<String> imageList;

    private TextView commentedit;

    // Travel Log
    private BottomSheetList travelModeBottomList, travelTypeBottomList;
    private TravelModeAdapter travelModeAdapter;
    private List<TravelMode> travelModeList;
    private TravelTypeAdapter travelTypeAdapter;
    private List<TravelType> travelTypeList;

    private String actualaddress;
    /**
     * Sent as is_bing_distance: 0 while strDistance holds the straight-line value, 1 once
     * getApiDistance has replaced it.
     */
    private int bing_distance = 0;
    /**
     * Set while the check-out request is in flight so a second press does nothing; cleared when
     * the request returns unless it succeeded.
     */
    private boolean isButtonClicked = false;
    /**
     * True when no picked image is waiting for upload; onActivityResult sets it false and every
     * outcome of getUploadingMethod sets it back.
     */
    private Boolean isUploaded=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or each lookup returns null.
        setContentView(R.layout.activity_checkout_summary_);
        sessionLite=new SessionLite(this);

        playLayout = findViewById(R.id.id_play_voice);
        avLoadingIndicatorView = findViewById(R.id.id_avi_progressbar);
        txtaddextraexpense = findViewById(R.id.tvextraexpense);
        txtaddextraexpense.setPaintFlags(txtaddextraexpense.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        imgrecording = findViewById(R.id.id_voice_record_img);
        // The voice dialog is built once here and reused; its views are looked up on the dialog,
        // not on the activity, because they live in the dialog's own layout.
        voicerecorddialogue = new Dialog(this);

        voicerecorddialogue.setContentView(R.layout.dlg_rec_audio);
        txtCountDown = voicerecorddialogue.findViewById(R.id.countDownTV);
        imgVoiceRecord = voicerecorddialogue.findViewById(R.id.mainRoundButton);

        recordlinearlayout = voicerecorddialogue.findViewById(R.id.recordLinearLayout);
        playaudiolinearlayout = voicerecorddialogue.findViewById(R.id.myVoiceLinearLayout);
        imgPlayVoice = voicerecorddialogue.findViewById(R.id.playImageViewid);
        imgStop = voicerecorddialogue.findViewById(R.id.stopImageViewid);
        imgDelete = voicerecorddialogue.findViewById(R.id.deleteImageViewid);
        seekbar = voicerecorddialogue.findViewById(R.id.audioclipseekbarid);
        btnVoiceCancel = voicerecorddialogue.findViewById(R.id.cancelvoiceclipbuttonid);
        btnVoiceUpload = voicerecorddialogue.findViewById(R.id.uploadvoiceclipbuttonid);
        imgRecClose = voicerecorddialogue.findViewById(R.id.id_rec_close_img);

        // The three lists are created before the adapters below take them, so the adapters never
        // hold null.
        expenselist = new ArrayList<>();
        allowancelist = new ArrayList<>();
        imageList = new ArrayList<>();

        imgRecClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voicerecorddialogue.dismiss();
            }
        });

        imgStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopPlaying();
            }
        });

        // One dialog serves both adding and editing an expense; the click handler that opens it
        // sets flag to say which.
        extraexpensedialog = new Dialog(this);
        extraexpensedialog.setContentView(R.layout.dialogextraexpenselayout);
        btnadd = extraexpensedialog.findViewById(R.id.id_add_btn);
        txtmode = extraexpensedialog.findViewById(R.id.id_tv_mode);
        imgUploadFile = extraexpensedialog.findViewById(R.id.id_upload_file_img);
        edtextraexpense = extraexpensedialog.findViewById(R.id.id_edtextraexpense);
        addmodelayout = extraexpensedialog.findViewById(R.id.addmodelayout);
        imgupload = extraexpensedialog.findViewById(R.id.id_img_upload);
        txtaddextraexpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flag = 0;   // FLAG value setup for adding the expense amount  // if flag value for 0 then expense present need to add // FLAG=1 expense present need to update
                // Dialog windows wrap their content by default, so the width is forced to the
                // screen each time before showing.
                extraexpensedialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                edtextraexpense.setText("");
                getfilename = null;     // empty the image after clicking the add image Icon // if didnt happen the pervious image of selected field will show
                imgUploadFile.setImageBitmap(null); // used to empty the img set up in the imageview
                extraexpensedialog.show(); // dialog to show manually
            }
        });
        // Each press builds a new bottom sheet over allowanceAdapter through showBottomDialogue,
        // which also keeps it in bottomSheetList so the item click below can hide it.
        addmodelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomDialogue("Mode", allowanceAdapter);
            }
        });
        // Picking an allowance copies its name into the dialog and keeps its id and amount in
        // fields that updateexpense later writes to the row.
        allowanceAdapter = new AllowanceAdapter(this, allowancelist);
        allowanceAdapter.setItemClickListner(new ItemClickListner() {
            @Override
            public void onItemClick(View view, int pos) {
                bottomSheetList.hideDialog();
                txtmode.setText(allowancelist.get(pos).allowance_name);
                allowanceid = allowancelist.get(pos).allowance_id;
                allowanceamount = allowancelist.get(pos).allowance_amount;
            }
        });

        // Asynchronous; until it returns the allowance sheet shows an empty list.
        getAllowanceList();
        imgupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three cases when storage read permission is missing: show a reason and ask, ask
                // directly the first time ever, or, after that with no reason to show, only tell
                // the user to use settings.
                if (ContextCompat.checkSelfPermission(Checkout_summary_Activity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Checkout_summary_Activity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Checkout_summary_Activity.this);
                        builder.setTitle("Need Permissions");
                        builder.setMessage("We need External Storage Permissions to continue");
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(Checkout_summary_Activity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 200);

                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();

                    } else if (isPermissionFirstTime(Checkout_summary_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(Checkout_summary_Activity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
                        permissionFirstTime(Checkout_summary_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE, false);
                    } else {
                        Toast.makeText(Checkout_summary_Activity.this, "You have requested to never ask for this permission, Please grant the permission in settings", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // With permission already granted the chooser opens at once; its result
                    // arrives in onActivityResult with request code 1.
                    showFileChooser();
                }
            }

        });
        recyclerviewexpense = findViewById(R.id.recyclerviewexpense);
        // A vertical list with a divider line between expense rows.
        recyclerviewexpense.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewexpense.setHasFixedSize(true);
        recyclerviewexpense.setItemAnimator(new DefaultItemAnimator());
        recyclerviewexpense.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        extraexpenseadapter = new Extraexpenseadapter(this, expenselist);
        // Tapping a row opens the same dialog in edit mode, filled from that row and its stored
        // file name.
        extraexpenseadapter.setItemClickListner(new ItemClickListner() {
            @Override
            public void onItemClick(View view, int pos) {
                try {
                    flag = 1; // FLAG VALUE SETUP // 1 - VIEW AND CHANGED VALUES WILL UPDATE TO THE RESPECTIVE FIELD
                    getposition = pos;
                    txtmode.setText(expenselist.get(pos).mode);
                    allowanceid = expenselist.get(pos).allowanceid;
                    edtextraexpense.setText(expenselist.get(pos).expense);
                    extraexpensedialog.show();
                    imgUploadFile.setImageBitmap(null);
                    // The load runs only when a file name was stored for this row; otherwise the
                    // image view stays empty from the step above. A position past imageList's end
                    // throws and is only logged.
                    String imageURL = Config.IMAGE_URL_UPLOADS + "/" + imageList.get(pos);
                    if (imageList.get(pos) != null) {
                        Glide.with(Checkout_summary_Activity.this).load(imageURL).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions().override(550, 550)).into(imgUploadFile);
                    }
                } catch (Exception e) {
                    Log.i(TAG, " extraexpenseadapter Click: " + e.toString());
                }
            }
        });

        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a picked file not yet sent is uploaded. Its fields are cleared once sent, so
                // a press with no file picked, or a second press while it uploads, sends nothing.
                if (!isUploaded && originalname.length() > 0) {
                    // The body is built inside getUploadingMethod before it returns, so clearing
                    // the fields right after does not change what is sent; isUploaded is tested
                    // first, so originalname, null before any pick, is not read then.
                    getUploadingMethod();
                    clearUploadedFileData();
                }
                // The upload call above is asynchronous, so this check reads the value from before
                // it returns. isUploaded is false only between a picked image in onActivityResult
                // and the callback of a later upload. With no file picked it stays true and the
                // expense is saved at once.
                if (isUploaded)
                {
                    updateexpense();
                    extraexpensedialog.cancel();
                    Log.i(TAG, " UploadedList: " + imageList.size()  + "," + new Gson().toJson(imageList));
                }
                else
                {
                    Toast.makeText(Checkout_summary_Activity.this, "Uploading...Please Wait...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        jsonbodyforsummaryrequest = new JSONObject();
        commentedit = findViewById(R.id.id_checkout_comment);
        // Session ids as strings, used in the upload and expense request bodies.
        Companyid = String.valueOf(sessionLite.getliteCompanyid());
        Userid = String.valueOf(sessionLite.getliteUserid());
        visittypespinner = findViewById(R.id.visittypespinnerid);
        visitmodeSpinner = findViewById(R.id.visitmodespinnerid);
        typejsonArray = new JSONArray();
        // Plays the clip from the main screen: seekbar is pointed at the screen's own bar first,
        // because the progress runnable updates whichever bar the field holds.
        ImageView btnplay = findViewById(R.id.id_play_start);
        btnplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekbar = findViewById(R.id.id_play_seek_bar);
                startPlaying();
            }
        });

        ImageView btnstop = findViewById(R.id.id_play_stop);
        btnstop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopPlaying();
            }
        });

        // Deleting stops playback and, after confirmation, removes the file and sets outputfile to
        // "", so updateToDoStatus will send no clip; the record controls are shown again.
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlaying();
                voicerecorddialogue.dismiss();
                AlertDialog.Builder dialog = new AlertDialog.Builder(Checkout_summary_Activity.this);
                dialog.setMessage("Delete voice clip ?");
                dialog.setPositiveButton("delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // With outputfile already "", the file does not exist and only the
                            // "doesn't exist" toast shows.
                            File file = new File(outputfile);
                            if (file.exists()) {
                                file.delete();
                                Toast.makeText(Checkout_summary_Activity.this, "Audio deleted", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(Checkout_summary_Activity.this, "file doesn't exist", Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            Log.e("startPlaying", "prepare() failed" + e.toString());
                        }
                        outputfile = "";
                        recordlinearlayout.setVisibility(View.VISIBLE);
                        playaudiolinearlayout.setVisibility(View.GONE);
                        playLayout.setVisibility(View.GONE);
                    }
                });
                dialog.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = dialog.create();
                alertDialog.show();
            }
        });
        // Press and hold to record: ACTION_DOWN starts and ACTION_UP stops. Returning true
        // consumes the touch, which Android needs for ACTION_UP to reach this listener.
        imgVoiceRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {
                    playaudiolinearlayout.setVisibility(View.GONE);
                    recordlinearlayout.setVisibility(View.VISIBLE);
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        // The permission request is asynchronous, so the code below runs on this
                        // press whatever the user answers.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 12);
                            }
                        }

                        // Above Android 10 the recording goes to a new MediaStore audio entry in a
                        // subfolder of Music; the path from its DATA column is what MediaRecorder
                        // writes to.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            recodedContentResolver = getContentResolver();
                            recodedContentValues = new ContentValues();
                            recodedContentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "smart");
                            recodedContentValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp4");
                            recodedContentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC + File.separator + "SampleCo");
                            recordedUri = recodedContentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, recodedContentValues);

                            outputfile = getRealPathFromURI(Checkout_summary_Activity.this, recordedUri);
                            try {
                                // The output stream is opened and closed at once; only the file
                                // path is used afterwards.
                                recordedFileOutputStream = (FileOutputStream) recodedContentResolver.openOutputStream(recordedUri);
                                recordedFileOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // On older versions each recording uses the same fixed file, so a new
                            // one overwrites the last.
                            outputfile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/recording.mp4";
                        }
                        // Without RECORD_AUDIO the permission is requested with code 11 and
                        // recording does not start on this press.
                        if (ActivityCompat.checkSelfPermission(Checkout_summary_Activity.this, Manifest.permission.RECORD_AUDIO)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(Checkout_summary_Activity.this, new String[]{
                                    Manifest.permission.RECORD_AUDIO
                            }, 11);
                        } else {
                            // The countdown display and the recorder start together; the timer
                            // only shows seconds and never stops the recorder.
                            mcountdowntimer.start();
                            Toast.makeText(Checkout_summary_Activity.this, "Recording started", Toast.LENGTH_SHORT).show();
                            startRecording();
                        }

                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // When no recorder was started, stopRecording throws and the catch below
                        // skips the switch to the playback controls.
                        txtCountDown.setText("30");
                        mcountdowntimer.cancel();
                        Toast.makeText(Checkout_summary_Activity.this, "Recording stopped", Toast.LENGTH_SHORT).show();

                        stopRecording();
                        // After a recording the dialog can no longer be closed by tapping outside
                        // it; the close, cancel or delete controls are used.
                        voicerecorddialogue.setCancelable(false);
                        recordlinearlayout.setVisibility(View.GONE);
                        playaudiolinearlayout.setVisibility(View.VISIBLE);
                        playLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ignored) {


                }
                return true;
            }

        });
        // Runs for 30 s and ticks each second, showing whole seconds left, so 29400 ms left shows
        // "29". onFinish is empty; only ACTION_UP stops recording.
        mcountdowntimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                txtCountDown.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {

            }
        };

        // Moves the seek bar to the player position every 50 ms until stopPlaying or onDestroy
        // removes it; it must be removed before the player is released or set to null.
        runnable = new Runnable() {
            @Override
            public void run() {
                seekbar.setProgress(mediaPlayer.getCurrentPosition());
                seekhandler.postDelayed(runnable, 50); // 50-millisecond delay after each loop iteration
            }
        };
        // Opens the voice dialog as not cancelable, so it is closed through its own buttons.
        imgrecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voicerecorddialogue.show();
                voicerecorddialogue.setCancelable(false);
                // used to manually increase the width and hight of the dialogue
                voicerecorddialogue.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        // Inside the dialog the dialog's seek bar is used; the field may still point at the main
        // screen's bar from an earlier play.
        imgPlayVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seekbar = voicerecorddialogue.findViewById(R.id.audioclipseekbarid);
                startPlaying();
            }
        });
        // Starts two Volley requests for the spinners and sets their selection listeners; the
        // results arrive later.
        loadSpinnerdata();

        // check_out_type must be present: a missing "checkouttype" extra leaves it null and the
        // equals call below throws.
        client_id = getIntent().getStringExtra("clientidiscoming");
        check_out_type = getIntent().getStringExtra("checkouttype");
        function = getIntent().getStringExtra("function");
        if (check_out_type.equals("client")) {
            client_name = getIntent().getStringExtra("clientnameiscoming");
            // "6" marks a client check-out and "4" a general one; sendActivitySummary chooses its
            // toast and session updates from these values.
            check_type_id = "6";
        } else if (check_out_type.equals("general")) {
            check_type_id = "4";
        }
        else
        {
            check_type_id ="";
        }

        checkout = findViewById(R.id.checkoutbuttonid);
        checkout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ignores presses while a check-out request is running or after one has succeeded.
                if (isButtonClicked) return;

                // A comment that is empty or a single space is refused; other blank text such as
                // two spaces passes.
                if (commentedit.getText().toString().equals("") || commentedit.getText().toString().equals(" ")) {
                    Toast.makeText(Checkout_summary_Activity.this, "Please add a comment", Toast.LENGTH_SHORT).show();
                } else if (checkGPSConnection() && checkInternetConnection()) {
                    avLoadingIndicatorView.setVisibility(View.VISIBLE); // set the progress loader visibility before startting the api call
                    isButtonClicked = true;
                    sendActivitySummary();
                    // The general check-in flag is cleared as soon as the request is queued,
                    // before its reply is known.
                    sessionLite.setgeneralcheckin(false);
                } else {
                    Toast.makeText(Checkout_summary_Activity.this, "Please make sure that GPS and Internet are turned on", Toast.LENGTH_SHORT).show();
                }
            }
        });

        txtDistance = findViewById(R.id.id_actual_distance_txt);
        edtDistance = findViewById(R.id.id_distance_txt);
        txtDistanceEdit = findViewById(R.id.id_actual_distance_edit_txt);
        TextView txtCurrentLocation=findViewById(R.id.id_location_txt);

        RelativeLayout loclocationlayout = findViewById(R.id.id_location_layout);
        loclocationlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the location row asks for a fresh fix, which arrives through the
                // listener set below.
                gpsLocation.getCurrentLocation();
            }
        });
        gpsLocation = new GpsLocation(this);
        // Requesting updates before the listener is set is fine here, since the explicit
        // getCurrentLocation at the end of onCreate runs after the listener exists.
        gpsLocation.requestLocation();
        gpsLocation.setLocSuccessListener(new LocSuccessListener() {
            @Override
            public void onSuccess(String lati, String longi, String place) {
                // A fix at 0,0 (no position) is ignored. The latitude, longitude and location of
                // the previous fix stay, or null if none has arrived yet.
                if (Double.parseDouble(lati) == 0 && Double.parseDouble(longi) == 0) {

                } else {
                    latitude = lati;
                    longitude = longi;
                    strLocation = place;
                    txtCurrentLocation.setText(strLocation);

                    // CalculationByDistance sets strDistance and also queues getApiDistance; both
                    // texts show the straight-line value now and are overwritten if the server
                    // reply succeeds.
                    txtDistanceEdit.setText(CalculationByDistance());
                    txtDistance.setText(strDistance);
                    // Any manual distance entry is hidden again whenever a new fix arrives.
                    edtDistance.setVisibility(View.GONE);
                    txtDistance.setVisibility(View.VISIBLE);
                    Log.e("lalo isLogin", "sendActivitySummary");
                }
            }
        });

        txtTravelType = findViewById(R.id.id_travel_type_txt);
        txtTravelMode = findViewById(R.id.id_travel_mode_txt);
        RelativeLayout typeLayout = findViewById(R.id.typelayout);
        RelativeLayout modeLayout = findViewById(R.id.modelayout);
        ImageView editImg = findViewById(R.id.id_distance_edit_img);
        TextView txtPrevLocation = findViewById(R.id.id_prev_location_txt);
        // The check-in location saved in the session is shown as the starting point.
        txtPrevLocation.setText(sessionLite.getCheckInLocation());
        RelativeLayout actualDistanceLayout = findViewById(R.id.id_actual_distance_layout);
        // Shows the distance field filled with the current strDistance and selected, so the user
        // can type over it; its text is sent as edited_distance.
        editImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtDistanceEdit.setVisibility(View.GONE);
                actualDistanceLayout.setVisibility(View.VISIBLE);
                edtDistance.setVisibility(View.VISIBLE);
                edtDistance.setText(strDistance);
                edtDistance.setSelectAllOnFocus(true);
                edtDistance.setFocusable(true);

            }
        });

        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                travelTypeBottomList.showDialog();
            }
        });

        modeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                travelModeBottomList.showDialog();
            }
        });
        // The mode list starts empty; getModeList replaces it and hands the same list to the
        // adapter, so positions in item clicks match.
        travelModeList = new ArrayList<>();
        travelModeAdapter = new TravelModeAdapter(this, travelModeList);
        travelModeAdapter.setItemClickListner(new ItemClickListner() {
            @Override
            public void onItemClick(View view, int pos) {
                // Reads the field list, which getModeList keeps identical to the adapter's list.
                strTravelModeId = travelModeList.get(pos).mode_id;
                txtTravelMode.setText(travelModeList.get(pos).travel_mode);
                travelModeBottomList.hideDialog();
            }
        });
        travelTypeList = new ArrayList<>();
        travelTypeAdapter = new TravelTypeAdapter(this, travelTypeList);
        travelTypeAdapter.setItemClickListner(new ItemClickListner() {
            @Override
            public void onItemClick(View view, int pos) {
                // Same pattern as the mode list: the id goes to the request body and the name to
                // the screen.
                strTravelTypeId = travelTypeList.get(pos).travelmode_type_id;
                txtTravelType.setText(travelTypeList.get(pos).travelmode_type);
                travelTypeBottomList.hideDialog();
            }
        });
        // The two travel sheets are built once and reused for every press, unlike the allowance
        // sheet.
        travelModeBottomList = new BottomSheetList(this, "Mode", travelModeAdapter, 0);
        travelTypeBottomList = new BottomSheetList(this, "Type", travelTypeAdapter, 0);
        // Both lists load asynchronously; each preselects its first item when it arrives.
        getTypeList();
        getModeList();
        // Asks for the first fix now that the success listener is attached.
        gpsLocation.getCurrentLocation();
    }

    /**
     * Returns the file path held in the DATA column of the first row for the URI. The cursor is
     * closed in every case; a null cursor or an empty result throws to the caller.
     */
    public String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Asks the server for the distance from the session's check-in point to the current fix. On
     * success with a body it replaces strDistance, both texts and bing_distance; on failure the
     * straight-line value and 0 stay.
     */
    private void getApiDistance() {
        try {
            String latStart = sessionLite.getCheckInLatitude();
            String lngStart = sessionLite.getCheckInLongitude();
            String latEnd = latitude;
            String lngEnd = longitude;
            Call<DistanceResp> call = apiInterface.getDistance(latStart, lngStart, latEnd, lngEnd);
            call.enqueue(new Callback<DistanceResp>() {
                @Override
                public void onResponse(Call<DistanceResp> call, Response<DistanceResp> response) {
                    if (response.isSuccessful()) {
                        DistanceResp distanceResp = response.body();
                        if (distanceResp != null) {
                            strDistance = distanceResp.distance;
                            txtDistanceEdit.setText(strDistance);
                            txtDistance.setText(strDistance);
                            // Marks that strDistance now holds the server's value, which
                            // sendActivitySummary sends as is_bing_distance.
                            bing_distance = 1;
                        }
                    }
                }

                @Override
                public void onFailure(Call<DistanceResp> call, Throwable t) {
                    Log.e(TAG, "getApiDistance " + t.getMessage());
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "getApiDistance " + e.getMessage());
        }
    }

    public String CalculationByDistance() {
        // Each new fix starts again from 0 and "0", so a server value from an earlier fix is not
        // kept.
        bing_distance = 0;
        strDistance = "0";
        double lat1 = Double.parseDouble(sessionLite.getCheckInLatitude());
        double lon1 = Double.parseDouble(sessionLite.getCheckInLongitude());

        // A check-in position at 0,0 (the session's default) is treated as missing, and the
        // distance stays "0".
        if (lat1 == 0 && lon1 == 0) return strDistance;
        double lat2 = Double.parseDouble(latitude);
        double lon2 = Double.parseDouble(longitude);

        int Radius = 6371;// radius of earth in Km
        double lat1rad = Math.toRadians(lat1);
        double lat2rad = Math.toRadians(lat2);
        double difflat = Math.toRadians(lat2 - lat1);
        double difflon = Math.toRadians(lon2 - lon1);

        // Haversine formula with Earth radius 6371 km. One degree of longitude at latitude 60
        // gives a = 0.25 × sin²(0.5°) ≈ 1.904e-5, c ≈ 0.008727 rad, distance ≈ 55.60 km.
        double a = Math.sin(difflat / 2) * Math.sin(difflat / 2)
                + Math.cos(lat1rad) * Math.cos(lat2rad)
                * Math.sin(difflon / 2) * Math.sin(difflon / 2);

        double c = 2 * Math.asin(Math.sqrt(a));
        double valueResult = Radius * c;
        double km = valueResult / 1;
        // The value is rounded to at most two decimals, so 111.1949 becomes 111.19. Double.valueOf
        // then parses that text back, so it is formatted with a "." separator whatever the locale.
        DecimalFormat newFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        double kmInDec = Double.valueOf(newFormat.format(km));

        strDistance = String.valueOf(kmInDec);

        Log.e("strDistance", strDistance);

        // The server distance is requested after the straight-line value is ready; this method
        // returns that value at once and the reply may overwrite it later.
        getApiDistance();
        return strDistance;
    }

    /**
     * MediaRecorder needs this order: source, then format, then encoder, then output file, then
     * prepare and start. A failed prepare is only logged, and mediaRecorder stays set.
     */
    private void startRecording() {
        mediaRecorder = new MediaRecorder();//initialize object for media recorder class
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setOutputFile(outputfile);
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            Log.e("startRecording", e.toString());
        }

    }

    /**
     * stop throws a RuntimeException when nothing usable was recorded; that is logged, and the
     * recorder is still released and cleared so the next press builds a new one.
     */
    private void stopRecording() {
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            Log.e("voiceRecordinglog", "stop recording failed" + e.toString());
        }
        mediaRecorder.release();

        mediaRecorder = null;

    }

    /**
     * Plays the file at outputfile. The seek bar's maximum is set to the clip length in ms, the
     * same unit the runnable reads from getCurrentPosition.
     */
    public void startPlaying() {
        // A player still open from an earlier press is stopped and released first.
        if (mediaPlayer != null) stopPlaying();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(outputfile);
            mediaPlayer.prepare();
            mediaPlayer.start();
            seekhandler.postDelayed(runnable, 0);
            seekbar.setMax(mediaPlayer.getDuration());
            Toast.makeText(this, "media play started", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("startPlaying", "prepare() failed" + e.toString());
        }

    }

    //stop playing the recording.
    public void stopPlaying() {
        try {
            // Callbacks are removed before the player is released, so the runnable never reads a
            // released or null player. With no player, stop throws and is caught after the bar is
            // reset.
            seekhandler.removeCallbacks(runnable);
            seekbar.setProgress(0);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            Toast.makeText(this, "Media play stopped", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back returns to the client's checked-in screen with the same extras, or to home with the
     * general check-in marked open again; other types use the default back.
     */
    @Override
    public void onBackPressed() {

        if (check_out_type.equals("client")) {
            Intent i = new Intent(this, Client_checkedin_Activity.class);
            i.putExtra("checkouttype", "client");
            i.putExtra("clientidiscoming", client_id);
            i.putExtra("clientnameiscoming", client_name);
            i.putExtra("function", function);
            startActivity(i);
            finish();
        } else if (check_out_type.equals("general")) {
            Intent i = new Intent(this, HomeActivity.class);
            sessionLite.setgeneralcheckin(true);
            startActivity(i);
            finish();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Stops seek bar polling and releases any player still open when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        seekhandler.removeCallbacks(runnable);
        if (mediaPlayer != null) mediaPlayer.release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 1000 only shows a toast when the location setting was turned on.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Location Service Enabled", Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the file chooser opened by showFileChooser.
        if (requestCode == 1)
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // Set first so the add button waits for the upload; the catch below sets it
                    // back if the pick fails.
                    isUploaded = false;
                    Uri uriFilePath = data.getData();
                    String myuri = data.getData().getPath();
                    // The name is the text between the first and second ":" of the URI path; a
                    // path without ":" throws and the pick is dropped by the catch.
                    selectedfilename = myuri.split(":")[1];
                    String filepathString = FilePath.getPath(Checkout_summary_Activity.this, uriFilePath);

                    File f = new File(filepathString);
                    String file_path = f.getAbsolutePath();
                    // decodeFile returns null for a file it cannot decode, such as a PDF or Word
                    // file the chooser allows, so those picks end in the catch below.
                    Bitmap bitmap = BitmapFactory.decodeFile(file_path);
                    int bitmapSize = bitmap.getRowBytes() * bitmap.getHeight(); // this is in bytes
                    int maximageSize = 499392;
                    // With 4 bytes per pixel, a 1000×800 image holds 3,200,000 bytes, above the
                    // limit, so getResizedBitmap scales it to 612×489.
                    if (bitmapSize > maximageSize) {
                        int maxResolution = 612; // max resolution
                        bitmap = getResizedBitmap(bitmap, maxResolution);
                    }
                    File pictureImageFile;
                    // Above Android 10 the copy goes to a new MediaStore image entry in a
                    // subfolder of Pictures, and its path comes from the DATA column; older
                    // versions use the app's own external files folder.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        ContentResolver contentResolver = getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis());
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "SampleCo");
                        Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        pictureImageFile = new File(getRealPathFromURI(Checkout_summary_Activity.this, imageUri));
                        try {
                            fileOutputStreamImgUpload = (FileOutputStream) contentResolver.openOutputStream(imageUri);
                            fileOutputStreamImgUpload.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Log.e("onActivityResult", "A");
                    } else {
                        Log.e("onActivityResult", "B");
                        String fileName = System.currentTimeMillis() + ".jpg";
                        // getExternalFilesDir belongs to the app, so no storage permission is
                        // needed to write there.
                        File storageDir = new File(getExternalFilesDir(null).getAbsolutePath());
                        if (!storageDir.exists())
                            storageDir.mkdirs();
                        pictureImageFile = new File(storageDir, fileName);
                    }
                    // The file is written through this stream. The one opened from the content
                    // resolver above is already closed.
                    fileOutputStreamImgUpload = new FileOutputStream(pictureImageFile);
                    // The copy is always JPEG at quality 55, whatever the picked format.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 55, fileOutputStreamImgUpload);
                    fileOutputStreamImgUpload.close();
                    // The 150×150 preview ignores the aspect ratio and is for display only; the
                    // upload uses the file written above.
                    Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, 150, 150, false);
                    imgUploadFile.setImageBitmap(thumbnail);
                    // Size and Base64 come from the compressed copy, not from the picked file.
                    filesizestring = String.valueOf(pictureImageFile.length());
                    fileencodedstring = encodetobase64(pictureImageFile);

                    // The extension is taken from the picked file's path. For another format only
                    // a toast shows, and extstring keeps its earlier value.
                    if (filepathString.contains(".png") || filepathString.contains(".PNG")) {

                        extstring = "png";

                    } else if (filepathString.contains(".jpeg") || filepathString.contains(".JPEG")) {

                        extstring = "jpeg";

                    } else if (filepathString.contains(".jpg") || filepathString.contains(".JPG")) {

                        extstring = "jpg";
                    } else {
                        Toast.makeText(this, "file format is not supported", Toast.LENGTH_SHORT).show();
                    }

                    Calendar c = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    currentdateandtime = df.format(c.getTime());
                    // originalname becomes non-empty here, which is what makes the add button
                    // start the upload.
                    attach_uiid = selectedfilename + "." + extstring;
                    originalname = selectedfilename + "_" + sessionLite.getliteloginusername() + "_" + currentdateandtime;
                } catch (Exception e) {
                    Log.e("onActivityResult", e.getMessage());
                    isUploaded = true;
                }

            }
    }

    /**
     * Scales so the longer side becomes maxSize and the ratio is kept. 600×800 has ratio 0.75, so
     * height becomes 612 and width (int)(612 × 0.75) = 459.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Replaces allowancelist with the server list and gives it to the adapter; on failure the list
     * stays empty.
     */
    private void getAllowanceList() {
        String companyId = String.valueOf(sessionLite.getliteCompanyid());
        apiInterface.getallowancelist(companyId)
                .enqueue(new Callback<List<AllowancelistResp>>() {
                    @Override
                    public void onResponse(Call<List<AllowancelistResp>> call, Response<List<AllowancelistResp>> response) {
                        if (response.isSuccessful()) {
                            try {
                                allowancelist = response.body();
                                allowanceAdapter.setList(allowancelist);
                                allowanceAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                Log.e("getAllowanceList", e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<AllowancelistResp>> call, Throwable t) {
                        Log.e("getAllowanceList", "onFailure " + t.getMessage());
                    }
                });
    }

    /**
     * A new sheet is made for each call and kept in bottomSheetList, so the item click hides the
     * one currently shown.
     */
    private void showBottomDialogue(String strHeading, RecyclerView.Adapter adapter) {
        bottomSheetList = new BottomSheetList(this, strHeading, adapter, 0);
        bottomSheetList.showDialog();
    }

    /**
     * Reads a per-permission flag that defaults to true until permissionFirstTime stores false.
     */
    private boolean isPermissionFirstTime(Context context, String permission) {
        return context.getSharedPreferences("isexternalstoragepermissionfirsttime", Context.MODE_PRIVATE).getBoolean(permission, true);
    }

    private void permissionFirstTime(Context context, String permission, boolean isFirsttime) {
        context.getSharedPreferences("isexternalstoragepermissionfirsttime", Context.MODE_PRIVATE).edit().putBoolean(permission, isFirsttime).apply();

    }

    /**
     * Opens the document picker for any type, narrowed by EXTRA_MIME_TYPES to Word, PDF and
     * JPEG/PNG images. Request code 1 routes the result to onActivityResult.
     */
    private void showFileChooser() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimetypes = {"application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .docx
                "application/msword",
                "application/pdf",
                "image/jpg",
                "image/jpeg",
                "image/png"

        };
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);

        try {
            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 1);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Please install a File Manager.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Base64 of the whole file; Base64.DEFAULT inserts line breaks in the output. Returns "" if
     * the file cannot be read.
     */
    private String encodetobase64(File pictureImageFile) {
        String encodedString = "";
        try {
            byte[] fileBytes = FileUtils.readFileToByteArray(pictureImageFile);
            encodedString = Base64.encodeToString(fileBytes, Base64.DEFAULT);


        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d("Encoded String: ", encodedString);
        return encodedString;
    }

    /**
     * Sends the picked file as a one-item list with its Base64 data, name, size and extension.
     * Every outcome sets isUploaded back to true; only a successful reply sets getfilename.
     */
    private void getUploadingMethod() {
        List<MobileUploadMethodBody> mobileUploadMethodBodies = new ArrayList<>();
        MobileUploadMethodBody mobileUploadMethodBody = new MobileUploadMethodBody();
        mobileUploadMethodBody.attach_po_doc_id = "0";
        mobileUploadMethodBody.company_id = Companyid;
        mobileUploadMethodBody.attach_po_doc_uuid = attach_uiid;
        mobileUploadMethodBody.uploaded_date = currentdateandtime;
        mobileUploadMethodBody.status_id = "1";
        mobileUploadMethodBody.type_id = "1";
        mobileUploadMethodBody.orginal_name = originalname;
        mobileUploadMethodBody.document_size = filesizestring;
        mobileUploadMethodBody.data = fileencodedstring;
        mobileUploadMethodBody.type = extstring;

        mobileUploadMethodBodies.add(mobileUploadMethodBody);
        Log.i(TAG, "getUploadingMethod: " + new Gson().toJson(mobileUploadMethodBodies));

        apiInterface.getMobileUploadMethod(Companyid, Userid, mobileUploadMethodBodies)
                .enqueue(new Callback<MobileUploadMethodResp>() {
                    @Override
                    public void onResponse(Call<MobileUploadMethodResp> call, Response<MobileUploadMethodResp> response) {
                        if (response.isSuccessful()) {
                            try {
                                getfilename = response.body().filename;
                                isUploaded=true;
                                clearUploadedFileData();
                                // The toast shows only when the returned name has an extension;
                                // updateexpense uses the same test to decide whether a file came
                                // back.
                                if (FilenameUtils.getExtension(getfilename).length() > 0)
                                {
                                    Toast.makeText(Checkout_summary_Activity.this, "File Uploaded", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                isUploaded=true;
                                Log.i(TAG, "getUploadingMethod: "+e.toString());
                            }
                        }
                        else
                        {
                            isUploaded=true;
                            Log.i(TAG, "getUploadingMethod: "+"Not Success");
                        }
                    }

                    @Override
                    public void onFailure(Call<MobileUploadMethodResp> call, Throwable t) {
                        isUploaded=true;
                        Toast.makeText(Checkout_summary_Activity.this, "Uploaded Failed", Toast.LENGTH_SHORT).show();
                        Log.i(TAG, "getUploadingMethod: "+"Fail"+t.toString());
                    }
                });


    }

    /**
     * attach_uiid and currentdateandtime are left as they are and are overwritten by the next
     * pick.
     */
    private void clearUploadedFileData() {
        originalname = "";
        filesizestring = "";
        fileencodedstring = "";
        extstring = "";
    }

    /**
     * Adds or rewrites an expense row from the dialog, as chosen by flag. Any failure is logged
     * and the list is left partly or wholly unchanged.
     */
    private void updateexpense() {
        try {
            if (flag == 1) // flag is " == 1 " then we have expense present on our app
            {
                Log.d("flag", String.valueOf(flag));
                // if Expense details is already added and updated
                mode = txtmode.getText().toString();
                expense = edtextraexpense.getText().toString();

                // The row is changed in place, so the adapter sees it after notifyDataSetChanged.
                expenselist.get(getposition).mode = mode;
                expenselist.get(getposition).expense = expense;
                Log.i(TAG, "fileNameUploaded: "+FilenameUtils.getExtension(getfilename));
                // No file name, or one without an extension, means no new file came back for this
                // edit. The row then keeps the file name stored for it in imageList. imageList and
                // expenselist share indexes, so both must be added to and changed together.
                if (getfilename != null && FilenameUtils.getExtension(getfilename).length() > 0)
                {
                    imageList.set(getposition, getfilename);
                    expenselist.get(getposition).fileextensionname = getfilename;
                }
                else
                {
                    expenselist.get(getposition).fileextensionname = imageList.get(getposition);
                }

                // The row takes the allowance id and amount from the fields, which the row click
                // and the allowance sheet set.
                expenselist.get(getposition).allowanceid = allowanceid;
                expenselist.get(getposition).allowanceamount = allowanceamount;
                extraexpenseadapter.notifyDataSetChanged();
                // Cleared so a later add or edit does not reuse this file name.
                getfilename=null;
            } else if (flag == 0) {
                // if Expense list details is not added
                Log.d("flag", String.valueOf(flag));
                mode = txtmode.getText().toString();
                // Looks the field up again in the dialog; it is the same view found in onCreate.
                edtextraexpense = extraexpensedialog.findViewById(R.id.id_edtextraexpense);
                filename = getfilename;
                expense = edtextraexpense.getText().toString();
                getallowanceid = allowanceid;
                getallowanceamount = allowanceamount;
                // getfilename may be null here when no file was uploaded; that null is stored as
                // the row's file name.
                expensebean = new Expensebean(mode, expense, filename, allowanceid, allowanceamount); // Add the values to object by using Bean Class
                expenselist.add(expensebean); // Add expenses bean class to list
                // Added together with the row so both lists keep the same indexes.
                imageList.add(getfilename);
                // Setting the adapter on each add attaches it the first time a row exists.
                recyclerviewexpense.setAdapter(extraexpenseadapter);
                extraexpenseadapter.notifyDataSetChanged();
                getfilename=null;
            }
        } catch (Exception e) {
            Log.e("updateexpense", e.getMessage());
        }
    }

    /**
     * Sends every expense row as one JSON array in a PUT, then moves to the home screen whether it
     * succeeds or fails. The date is taken once, when the request is built.
     */
    private void saveDailyExpense() {
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        final String createddate = df.format(c);
        String url = Config.LITE_URL_DEFAULT+"Newdailyexpense";
        Log.e("saveDailyExpense", url);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, url,
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        closeWindow();

                    }
                },
                new com.android.volley.Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        closeWindow();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return null;

            }
            @Override
            public byte[] getBody() {
                byte[] body = null;
                // Volley calls getBody when it sends the request, so the array is built from
                // expenselist as it is at that moment.
                expensearray = new JSONArray();
                try {
                    for(int i=0;i<expenselist.size();i++)
                    {
                        expenseobject=new JSONObject();
                        expenseobject.put("expense_id","");
                        expenseobject.put("company_id", Companyid);
                        expenseobject.put("user_id", Userid);
                        // A row without an amount of its own sends its allowance's amount.
                        if (expenselist.get(i).expense == null) {
                            expenseobject.put("allowance_amount", expenselist.get(i).allowanceamount);
                        } else {
                            expenseobject.put("allowance_amount", expenselist.get(i).expense);
                        }
                        // Every row carries the same check-out comment.
                        expenseobject.put("comments", commentedit.getText().toString());
                        expenseobject.put("allowance_id", expenselist.get(i).allowanceid);
                        expenseobject.put("uploads", expenselist.get(i).fileextensionname);
                        expenseobject.put("created_date", createddate);
                        expenseobject.put("status_id", "1");
                        // Rows keep their list order in the array.
                        expensearray.put(i, expenseobject);
                    }
                } catch (JSONException je) {
                    Log.d("JSONException", je.getMessage());
                } catch (Exception e) {
                    Log.d("Exception", e.getMessage());
                }
                try {
                    Log.e("expenseBody:   ", expensearray.toString());
                    // Sent as UTF-8 bytes; on an encoding failure the body stays null.
                    body = expensearray.toString().getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Log.e("eeeee", e.getMessage());
                }
                return body;
            }

        };
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Fills the two spinners from the server. Each list starts with "Select" at index 0, so
     * spinner position p maps to JSON array index p - 1.
     */
    private void loadSpinnerdata() {
        int Companyide = sessionLite.getliteCompanyid();

        visitmodelist = new ArrayList<>();
        visittypelist = new ArrayList<>();
        visitmodelist.add("Select"); // adding the default item in the selection list
        visittypelist.add("Select"); // adding the default item in the selection list

        Log.e("visti type", Config.LITE_URL_DEFAULT+"GetTravelModeType/" + Companyide);
        // Each fetched type name is appended after "Select", and typejsonArray keeps the full
        // objects for the id lookup below.
        StringRequest stringRequestvisittype = new StringRequest(Request.Method.GET, Config.LITE_URL_ANTONY+"GetTravelModeType/" + Companyide,
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            typejsonArray = new JSONArray(response);
                            for (int i = 0; i < typejsonArray.length(); i++) {
                                typejsonObject = typejsonArray.getJSONObject(i);                  // Initialize JSON type Object with key value in index value
                                visittypelist.add(typejsonObject.getString("travelmode_type"));
                            }

                            visittypeadapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, visittypelist);
                            visittypespinner.setAdapter(visittypeadapter);
                            // Preselects the first fetched type, right after "Select".
                            visittypespinner.setSelection(1);

                        } catch (JSONException e) {
                            // A reply that is not a JSON array hides the loader and shows the
                            // parser's message.
                            avLoadingIndicatorView.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();

                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        avLoadingIndicatorView.setVisibility(View.GONE);
                    }

                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return null;

            }

            @Override
            public byte[] getBody() {
                byte[] body = null;

                return body;
            }

        };
        AppController.getInstance().addToRequestQueue(stringRequestvisittype);


        Log.e("visti mode", Config.LITE_URL_ANTONY+"getTravelModeList/" + Companyide);
        StringRequest stringRequestmode = new StringRequest(Request.Method.GET, Config.LITE_URL_ANTONY+"getTravelModeList/" + Companyide,
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            // modejsonArray is kept so the mode listener can read mode_id by
                            // position.
                            modejsonArray = new JSONArray(response);
                            for (int i = 0; i < modejsonArray.length(); i++) {
                                modejsonObject = modejsonArray.getJSONObject(i);                  // Initialize JSON type Object with key value in index value
                                visitmodelist.add(modejsonObject.getString("travel_mode"));
                                Log.e("Mode", modejsonObject.getString("travel_mode"));
                            }

                            visitmodeadapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, visitmodelist);
                            visitmodeSpinner.setAdapter(visitmodeadapter);
                            visitmodeSpinner.setSelection(3); // default visiting mode selection
                        } catch (JSONException e) {
                            avLoadingIndicatorView.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        avLoadingIndicatorView.setVisibility(View.GONE);
                    }

                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return null;

            }

            @Override
            public byte[] getBody() {
                byte[] body = null;

                return body;
            }

        };
        AppController.getInstance().addToRequestQueue(stringRequestmode);

        visitmodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The name is stored for any position, "Select" included.
                    visitmodename = visitmodeSpinner.getItemAtPosition(visitmodeSpinner.getSelectedItemPosition()).toString();
                    // Choosing "Select" at position 0 leaves visitmodeid as it was.
                    if (position != 0) {
                        try {
                            visitmodeid = modejsonArray.getJSONObject(position - 1).getString("mode_id");// Retrieving Mode ID by Position Value - 1
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    Log.e("visitmodeSpinner", e.getMessage());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected the id becomes "", unlike its starting value " ".
                visitmodeid = "";
            }
        });

        visittypespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                visittypename = visittypespinner.getItemAtPosition(visittypespinner.getSelectedItemPosition()).toString();
                // Position 0 is "Select" and leaves visittypeid unchanged.
                if (position != 0) {
                    try {
                        visittypeid = typejsonArray.getJSONObject(position - 1).getString("travelmode_type_id");// Retrieving Mode ID by Position Value - 1
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        Log.e("visitmodeSpinner", e.getMessage());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                visittypeid = "";
            }
        });

    }

    /**
     * Replaces the mode list, hands it to the adapter and preselects the first mode's name and id.
     * On failure the list stays empty and the id stays "0".
     */
    private void getModeList() {
        String companyId = String.valueOf(sessionLite.getliteCompanyid());
        apiInterface.getTravelModeList(companyId).enqueue(new Callback<List<TravelMode>>() {
            @Override
            public void onResponse(Call<List<TravelMode>> call, Response<List<TravelMode>> response) {
                if (response.isSuccessful()) {
                    travelModeList = response.body();
                    travelModeAdapter.setTravelModeList(travelModeList);
                    travelModeAdapter.notifyDataSetChanged();
                    if (travelModeList.size() > 0) {
                        txtTravelMode.setText(travelModeList.get(0).travel_mode);
                        strTravelModeId = travelModeList.get(0).mode_id;
                    }
                }
            }

            @Override
            public void onFailure(Call<List<TravelMode>> call, Throwable t) {
            }
        });
    }

    /**
     * Same as getModeList for travel types: first item preselected, "0" kept on failure or an
     * empty reply.
     */
    private void getTypeList() {
        String companyId = String.valueOf(sessionLite.getliteCompanyid());
        apiInterface.getTravelTypeList(companyId).enqueue(new Callback<List<TravelType>>() {
            @Override
            public void onResponse(Call<List<TravelType>> call, Response<List<TravelType>> response) {
                if (response.isSuccessful()) {
                    travelTypeList = response.body();
                    travelTypeAdapter.setTravelTypeList(travelTypeList);
                    travelTypeAdapter.notifyDataSetChanged();
                    if (travelTypeList.size() > 0) {
                        txtTravelType.setText(travelTypeList.get(0).travelmode_type);
                        strTravelTypeId = travelTypeList.get(0).travelmode_type_id;
                    }
                }
            }

            @Override
            public void onFailure(Call<List<TravelType>> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the check-out body from the fields and sends it. On success the session and optional
     * to-do are updated, then saveDailyExpense or closeWindow ends the screen.
     */
    public void sendActivitySummary() {
        avLoadingIndicatorView.setVisibility(View.VISIBLE);
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String currentdate = df.format(c);

        UpdateCheckInBody checkInBody = new UpdateCheckInBody();
        checkInBody.company_id = sessionLite.getliteCompanyid();
        checkInBody.client_id = client_id;
        checkInBody.user_id = sessionLite.getliteUserid();
        checkInBody.visit_type_id = strTravelTypeId;
        // The system time is sent empty; only the device time goes in actual_date_time.
        checkInBody.system_date_time = "";
        checkInBody.visit_mode_id = strTravelModeId;
        checkInBody.actual_date_time = currentdate;
        checkInBody.comments = commentedit.getText().toString();
        checkInBody.check_type_id = check_type_id;
        checkInBody.lat = latitude;
        checkInBody.lng = longitude;
        checkInBody.status_id = 1;
        checkInBody.location = strLocation;
        // The same distance text is sent as both extra_expense and actual_distance; the typed
        // value goes separately as edited_distance.
        checkInBody.extra_expense = strDistance;
        checkInBody.actual_distance = strDistance;
        checkInBody.edited_distance = edtDistance.getText().toString();
        // Sent as "0" for every check-out from this screen.
        checkInBody.checkinout_uid = "0";
        checkInBody.is_bing_distance = bing_distance;

        apiInterface.updateCheckInAdvanced(checkInBody).enqueue(new Callback<UpdateCheckInResp>() {
            @Override
            public void onResponse(Call<UpdateCheckInResp> call, Response<UpdateCheckInResp> response) {
                // The loader is hidden and the guard cleared on any reply; a success sets the
                // guard again below.
                avLoadingIndicatorView.setVisibility(View.GONE);
                isButtonClicked = false;
                try {
                    if (response.isSuccessful()) {
                        // Only a "success" credential moves the app out of the checked-in state,
                        // and keeps the button blocked while the screen closes. Any other answer
                        // leaves the loader hidden and lets the user press checkout again.
                        if (response.body().credencial.equals("success")) {
                            isButtonClicked = true;
                            // The stored check-in id is reset to "0" once the check-out succeeds.
                            sessionLite.setCheckInUid("0");
                            if (check_type_id.equals("4")) {
                                Toast.makeText(Checkout_summary_Activity.this, "Checked Out (General)", Toast.LENGTH_SHORT).show();
                            }
                            else if(check_type_id.equals("6"))
                            {
                                Toast.makeText(Checkout_summary_Activity.this, "Checked Out (Client)", Toast.LENGTH_SHORT).show();
                                sessionLite.setClientcheckedin(false);
                            }

                            // The check-out position becomes the new check-in position, so the
                            // next distance is measured from here.
                            sessionLite.setCheckInLatitude(latitude);
                            sessionLite.setCheckInLongitude(longitude);
                            sessionLite.setCheckInLocation(strLocation);
                            avLoadingIndicatorView.setVisibility(View.GONE);
                            // When the check-in came from a to-do, updateToDoStatus also calls
                            // closeWindow. Only the first of these calls closes the screen.
                            if (sessionLite.isCheckInFromToDo()) {
                                updateToDoStatus();
                                sessionLite.setCheckInFromToDo(false);
                            }
                            // With rows, saveDailyExpense closes the screen from its callbacks;
                            // with none it closes now.
                            if (expenselist.size() > 0)
                                saveDailyExpense();
                            else
                                closeWindow();

                        }
                    }
                }
                catch (Exception e)
                {
                    Log.e("sendActivitySummary", e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<UpdateCheckInResp> call, Throwable t) {
                avLoadingIndicatorView.setVisibility(View.GONE);
                isButtonClicked = false;
            }
        });

    }

    /**
     * Goes to the home screen and finishes, so back does not return to this summary. A screen
     * already finishing is left as it is, so home opens once.
     */
    private void closeWindow() {
        if (isFinishing()) return;
        Intent it = new Intent(Checkout_summary_Activity.this, HomeActivity.class);
        startActivity(it);
        finish();
    }

    /**
     * Closes the to-do held by Utils: copies its fields, sets status 3 "Close", adds the user's
     * comment and any voice clip as Base64 with its length in seconds, and PUTs it. Both callbacks
     * close the screen.
     */
    private void updateToDoStatus() {
        try {
            avLoadingIndicatorView.setVisibility(View.VISIBLE);

            String todo_type_id, type_name, client_id, client_name,
                    priority_id, title, todo_datetime, todo_mode_id, mode_name, assigned_user_id,
                    full_name, comments, company_id, status_id, created_user_id, created_date, updated_user_id, updated_date, todo_master_id;

            todo_type_id = Utils.getInstance().getToDoListResp().todo_type_id;
            type_name = Utils.getInstance().getToDoListResp().type_name;
            client_id = Utils.getInstance().getToDoListResp().client_id;
            client_name = Utils.getInstance().getToDoListResp().client_name;
            priority_id = Utils.getInstance().getToDoListResp().prority_id;
            title = Utils.getInstance().getToDoListResp().title;
            todo_datetime = Utils.getInstance().getToDoListResp().todo_datetime;
            todo_mode_id = Utils.getInstance().getToDoListResp().todo_mode_id;
            mode_name = Utils.getInstance().getToDoListResp().mode_name;
            assigned_user_id = Utils.getInstance().getToDoListResp().assigned_user_id;
            full_name = Utils.getInstance().getToDoListResp().full_name;
            comments = commentedit.getText().toString();
            company_id = Utils.getInstance().getToDoListResp().company_id;
            status_id = Utils.getInstance().getToDoListResp().status_id;
            created_user_id = Utils.getInstance().getToDoListResp().created_user_id;
            created_date = Utils.getInstance().getToDoListResp().created_date;
            updated_user_id = Utils.getInstance().getToDoListResp().updated_user_id;
            updated_date = Utils.getInstance().getToDoListResp().updated_date;
            todo_master_id = Utils.getInstance().getToDoListResp().todo_master_id;

            // Company and user ids from the session form the path.
            String url = Config.LITE_URL_DEFAULT + "TodoUpdate/" + sessionLite.getliteCompanyid() + "/" + sessionLite.getliteUserid();

            StringRequest stringRequest = new StringRequest(Request.Method.PUT, url,
                    new com.android.volley.Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            avLoadingIndicatorView.setVisibility(View.GONE);
                            // The screen closes before the reply is parsed; a parse failure only
                            // shows a toast.
                            closeWindow();
                            try {
                                if (response.isEmpty()) {
                                } else {
                                    JSONObject jsonResponse = new JSONObject(response);

                                }

                            } catch (JSONException je) {
                                Toast.makeText(getApplicationContext(), "jsonError: " + je.getMessage(), Toast.LENGTH_LONG).show();

                            } catch (Exception e) {
                                Log.e("updatetodo", e.getMessage());
                            }

                        }
                    },
                    new com.android.volley.Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            avLoadingIndicatorView.setVisibility(View.GONE);
                            closeWindow();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    return null;
                }

                @Override
                public byte[] getBody() {
                    byte[] body = null;
                    try {
                        JSONArray array = new JSONArray();
                        todolistobject = new JSONObject();

                        todolistobject.put("todo_master_id", todo_master_id);
                        todolistobject.put("todo_type_id", todo_type_id);
                        todolistobject.put("type_name", type_name);
                        todolistobject.put("client_id", client_id);
                        todolistobject.put("client_name", client_name);
                        todolistobject.put("prority_id", priority_id);
                        todolistobject.put("title", title);
                        todolistobject.put("todo_datetime", todo_datetime);
                        todolistobject.put("todo_mode_id", todo_mode_id);
                        todolistobject.put("mode_name", mode_name);
                        todolistobject.put("assigned_user_id", assigned_user_id);
                        todolistobject.put("full_name", full_name);
                        // The to-do status is always sent as 3 with the name "Close", whatever it
                        // was before.
                        todolistobject.put("todo_status_id", "3");
                        todolistobject.put("status_name", "Close");
                        todolistobject.put("comments", comments);
                        todolistobject.put("company_id", company_id);
                        todolistobject.put("status_id", status_id);
                        todolistobject.put("created_user_id", created_user_id);
                        todolistobject.put("created_date", created_date);
                        todolistobject.put("updated_user_id", updated_user_id);
                        todolistobject.put("updated_date", updated_date);
                        todolistobject.put("updated_user_id", updated_user_id);
                        todolistobject.put("assigned_users", array);
                        try {
                            // With outputfile "" (none recorded, or deleted), voice and duration
                            // keep their earlier values, "" unless set before.
                            if (outputfile.length() > 0) {
                                File voiceFile = new File(outputfile);
                                voice = voicetoString(voiceFile);
                                duration = getDuration(outputfile);

                            }
                        } catch (Exception e) {
                            Log.e("vDuration", e.getMessage());
                        }
                        todolistobject.put("duration", duration);
                        todolistobject.put("record_1", voice);

                    } catch (JSONException e) {
                        avLoadingIndicatorView.setVisibility(View.GONE);
                        Log.e("JsonException", e.toString());
                    } catch (Exception e) {
                        Log.e("updatetodo", e.getMessage());
                        avLoadingIndicatorView.setVisibility(View.GONE);
                    }
                    try {
                        // If building failed partway, the fields put so far are still sent.
                        body = todolistobject.toString().getBytes("UTF-8");// SENDING VALUES AS BODY
                    } catch (UnsupportedEncodingException e) {
                        avLoadingIndicatorView.setVisibility(View.GONE);
                    }
                    return body;
                }
            };
            // The timeout is 60 seconds per attempt, because the body may carry a Base64 voice
            // clip. It is set before the request is queued, so the first attempt uses it.
            int socketTimeout = 60000;// 60 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            AppController.getInstance().addToRequestQueue(stringRequest);
        } catch (Exception e) {
            Log.e("updateToDo", e.getMessage());
        }

    }

    /**
     * Base64 of the whole voice file, as encodetobase64 does for images; "" on a read failure.
     */
    private String voicetoString(File voiceFile) {

        String vocencodedString = "";
        try {
            byte[] voiceBytes = FileUtils.readFileToByteArray(voiceFile);

            vocencodedString = Base64.encodeToString(voiceBytes, Base64.DEFAULT);

        } catch (IOException e) {
            Log.e("Encoded String: ", e.getMessage());
        }
        return vocencodedString;
    }

    /**
     * SneakyThrows lets the checked exceptions of the retriever pass without a throws clause; the
     * caller in updateToDoStatus catches them.
     */
    @SneakyThrows
    private String getDuration(String path) {
        String duration = "";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        // The duration metadata is text in milliseconds; a missing value makes parseLong throw.
        long time = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        // Whole seconds of the clip, so 95000 ms gives "95".
        duration = String.valueOf(time / 1000);
        retriever.release();
        return duration;
    }

    /**
     * Only the GPS provider counts; network location being on does not make this true.
     */
    public boolean checkGPSConnection() {
        boolean ifGpsEnable = true;
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);  // used to get the GPS connection status
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {  // checking the gps status as disabled
            ifGpsEnable = false;
        }
        return ifGpsEnable;
    }

    /**
     * Sends the company name, the user's full name, a module and a message to the server's error
     * log; the reply is only written to the log.
     */
    private void errorLog(String strModule, String strMsg) {
        LogErrorBody logErrorBody = new LogErrorBody();
        logErrorBody.company = sessionLite.getliteCompanyName();
        logErrorBody.username = sessionLite.getliteuserfullname();
        logErrorBody.module = strModule;
        logErrorBody.message = strMsg;

        String body = new Gson().toJson(logErrorBody);

        Log.e(TAG, "body - " + body);
        apiInterface.logError(logErrorBody).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.e(TAG, "getMobileUserLoginXXX ");
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e(TAG, "getMobileUserLoginXXX " + t.getMessage());
            }
        });
    }
}
