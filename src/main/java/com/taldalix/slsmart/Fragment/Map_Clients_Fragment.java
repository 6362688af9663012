/*
 * Shows a company's clients as markers on a Google map around a start point, and opens a details
 * dialog for a tapped client. onCreate reads the company and user ids from the session and builds
 * the dialog; onCreateView reads the start point as strings from the arguments and wires the
 * distance filter and place search. The map arrives in onMapReady, which starts the first client
 * load. getClientlocations and getFilterClientlocations share clientsCall, clientViewRespList and
 * markerslist: each clears them, sends a request, and hands the result to setMarkerslist. The
 * marker click handler uses each marker's snippet as an index into clientViewRespList, sets mPos
 * and mClientMarker for the dialog buttons, and asks the server for the distance.
 */
package com.taldalix.slsmart.Fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.taldalix.slsmart.Client.Activity.ClientViewActivity;
import com.taldalix.slsmart.Client.ClientListMap.MapDistanceBody;
import com.taldalix.slsmart.Client.ClientListMap.MapDistanceResp;
import com.taldalix.slsmart.Common.Model.DistanceResp;
import com.taldalix.slsmart.Common.activity.BaseActivity;
import com.taldalix.slsmart.Common.adapter.PlaceAutocompleteAdapter;
import com.taldalix.slsmart.Common.session.SessionLite;
import com.taldalix.slsmart.R;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimerTask;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the map-ready callback and as the connection listener for the older Places
 * GoogleApiClient; the connection callbacks pass that client to the autocomplete adapter or clear
 * it.
 */
public class Map_Clients_Fragment extends Fragment implements OnMapReadyCallback,
        GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    public static final String TAG = "Map_Clients_Fragment";
    private static final LatLngBounds LAT_LNG_BOUNDS =
            new LatLngBounds(new LatLng(-40.0, -168), new LatLng(71, 136));
    /**
     * Static, so it holds the latest inflated layout across instances of this fragment.
     */
    private static View view;
    private static final int GOOGLE_API_CLIENT_ID = 0;
    AutoCompleteTextView autocompleteclientlocation;
    JSONObject clientlocationsobject;
    int company_id;
    int user_id;
    String locclientname;
    double lat;
    double lng;
    Geocoder geocoder;
    Spanned location;
    private Dialog mClientDialog;
    String latitude = "";
    String longitude = "";

    List<Marker> markerslist = new ArrayList<>();
    private Marker mClientMarker;
    String loclongitude;
    String loclatitude;
    private HashMap markerMap;

    String distance;
    private GoogleApiClient mGoogleApiClient;
    PlaceAutocompleteAdapter mplaceAutocompleteAdapter;
    MapView mapView;
    SessionLite sessionLite;
    private TextView txtClientName, txtClientLocation, txtClientDistance;
    String[] fruits = new String[]{
            "Apple", "Banana", "Cherry", "Date",
            "Grape", "Kiwi", "Mango", "Pear"
    };
    GoogleMap mgoogleMap;

    private TextView distance_text_view_id;
    private Group hide_seekbar_and_related_things;
    private SeekBar distance_picker_seek_bar;
    private ConstraintLayout seekbar_container_constraint_id;
    private Button distance_set_btn;
    private TextView filter_text_view;
    private Group hide_filter_button;


    /**
     * Result of reverse-geocoding the start point, used as the snippet of the user's own marker.
     */
    private List<Address> addresseForSnippet;
    private DistanceResp distanceResp;
    /**
     * Client rows from the latest load. Marker snippets are indexes into this list, so it must
     * stay the list the current markers were built from.
     */
    List<MapDistanceResp> clientViewRespList = new ArrayList<>();
    /**
     * The latest client-location request, kept so a newer load can cancel it.
     */
    private Call<List<MapDistanceResp>> clientsCall;
    private Runnable mAnimation;
    /**
     * Created on the thread that builds the fragment, normally the main thread, so bounce frames
     * run there too.
     */
    private Handler mHandler = new Handler();
    /**
     * Index in clientViewRespList of the last tapped client marker, read by the dialog's View
     * button.
     */
    private int mPos = 0;
    static final LatLng SECC = new LatLng(55.8607, -4.2871);

    /**
     * Radius sent by the filter load, kept as the seek bar's progress in text form. The default
     * "10" matches the initial progress, so a filter run before any drag sends 10.
     */
    private String changedDistance = "10";

    /**
     * Reads the session ids and builds the client dialog once per fragment, before any view
     * exists, so the marker click handler can fill and show it later.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionLite = new SessionLite(getActivity());
        company_id = sessionLite.getliteCompanyid();
        user_id = sessionLite.getliteUserid();
        clientlocationsobject = new JSONObject();
        getString(R.string.my_googlemap_key);


        initClientDialog();

    }

    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle = this.getArguments();
        latitude = bundle.getString("latitude");
        longitude = bundle.getString("longitude");


        view = inflater.inflate(R.layout.map_clients_fragment_layout, container, false);

        distance_text_view_id = view.findViewById(R.id.distance_text_view_id);
        distance_set_btn = view.findViewById(R.id.distance_set_btn);
        distance_picker_seek_bar = view.findViewById(R.id.distance_picker_seek_bar);
        hide_filter_button = view.findViewById(R.id.hide_filter_button);
        filter_text_view = view.findViewById(R.id.filter_text_view);
        // ORs the underline flag into the existing flags so other paint flags are kept.
        filter_text_view.setPaintFlags(filter_text_view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        hide_seekbar_and_related_things = view.findViewById(R.id.hide_seekbar_and_related_things);
        // The seek bar group stays hidden until the filter link is tapped.
        hide_seekbar_and_related_things.setVisibility(View.GONE);

        // Starts at 10 to match the default changedDistance.
        distance_picker_seek_bar.setProgress(10);

        distance_set_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFilterClientlocations();
            }
        });

        filter_text_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap swaps the filter link for the seek bar controls and loads at once
                // with the current radius.
                hide_seekbar_and_related_things.setVisibility(View.VISIBLE);
                hide_filter_button.setVisibility(View.GONE);
                getFilterClientlocations();
            }
        });

        distance_picker_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                distance_text_view_id.setText(String.valueOf(i));
                // Dragging to 25 shows "25" and stores "25"; nothing reloads until Set or the
                // filter link is tapped.
                changedDistance = String.valueOf(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        getString(R.string.my_googlemap_key);
        // The new Places SDK must be initialised with the key before the autocomplete fragment
        // below is used.
        com.google.android.libraries.places.api.Places.initialize(getActivity(), getString(R.string.my_googlemap_key));
        com.google.android.libraries.places.api.Places.createClient(getActivity());

        // Initialize the AutocompleteSupportFragment.
        AutocompleteSupportFragment autocompleteFragment = (AutocompleteSupportFragment)
                getChildFragmentManager().findFragmentById(R.id.autocomplete_fragment);

// Specify the types of place data to return.
        autocompleteFragment.setPlaceFields(Arrays.asList(
                com.google.android.libraries.places.api.model.Place.Field.ID,
                com.google.android.libraries.places.api.model.Place.Field.NAME));

// Set up a PlaceSelectionListener to handle the response.
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(@NonNull com.google.android.libraries.places.api.model.Place place) {

                // A selected place is only logged; it does not move the map or change the start
                // point.
                Log.d("autocompleteplacelog", "Place: " + place.getName() + ", " + place.getId());
                // LAT_LNG is not among the requested fields, so the value may be null
                Log.d("placesserachlatlong", String.valueOf(place.getLatLng()));

            }


            @Override
            public void onError(@NonNull Status status) {
                Log.d("autocompleteplacelog", "an error occures :" + status.toString());
            }
        });


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getMapAsync calls onMapReady once the child map fragment's GoogleMap is ready.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragmentmapinsidedialogid);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Stores the map for the loaders and setMarkerslist, then registers the click handler
        // before the first load, so markers can be tapped once they appear.
        MapsInitializer.initialize(getContext());
        mgoogleMap = googleMap;
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                try {
                    // Saved for the dialog's Directions button, which routes to this marker's
                    // position.
                    mClientMarker = marker;
                    Log.e(TAG, "getSnippet " + marker.getSnippet());
                    // Client markers carry their list index as the snippet, so a snippet of "3"
                    // selects clientViewRespList.get(3).
                    mPos = Integer.parseInt(marker.getSnippet());
                    txtClientName.setText(clientViewRespList.get(mPos).client_name);
                    txtClientLocation.setText(clientViewRespList.get(mPos).client_location);
                    // Hidden until getApiDistance returns, so an earlier client's distance is not
                    // shown with this client.
                    txtClientDistance.setVisibility(View.GONE);

                    double latitude = mClientMarker.getPosition().latitude;
                    double longitude = mClientMarker.getPosition().longitude;
                    // The start point is the fragment's argument strings, not the local doubles,
                    // which hold the tapped marker's position.
                    getApiDistance(Map_Clients_Fragment.this.latitude, Map_Clients_Fragment.this.longitude,
                            String.valueOf(latitude), String.valueOf(longitude));

                    mClientDialog.show();

                } catch (Exception ex) {
                    Log.e(TAG, "onMapReady " + ex.getMessage());
                }
                // Returning false keeps the map's default marker behaviour, which centres the
                // camera and opens the info window.
                return false;
            }
        });
        getClientlocations();

    }


    /**
     * Loads every client of the session's company for the start point, with no radius.
     */
    private void getClientlocations() {

        // Called from onMapReady, so setMarkerslist finds the map when the response arrives.
        if (mgoogleMap != null)
            mgoogleMap.clear();
        clientViewRespList.clear();
        markerslist.clear();

        MapDistanceBody mapBody = new MapDistanceBody();
        mapBody.lat = latitude;
        mapBody.lng = longitude;

        geocoder = new Geocoder(getContext(), Locale.getDefault());
        // A load still in flight is cancelled, so only the newest list draws markers.
        if (clientsCall != null)
            clientsCall.cancel();
        // The company id goes as a string and the start point goes in the body, as the strings
        // taken from the arguments.
        Call<List<MapDistanceResp>> respCall = BaseActivity.apiInterface.getClientLocation(String.valueOf(sessionLite.getliteCompanyid()), mapBody);
        clientsCall = respCall;
        respCall.enqueue(new Callback<List<MapDistanceResp>>() {
            @Override
            public void onResponse(Call<List<MapDistanceResp>> call, Response<List<MapDistanceResp>> response) {
                if (response.isSuccessful()) {
                    // Replaces the list object rather than filling it, so the earlier clear() only
                    // empties the old list.
                    clientViewRespList = response.body();
                    setMarkerslist();
                } else
                    Log.e("getClientlocations: ", "Call Not succ");
            }

            @Override
            public void onFailure(Call<List<MapDistanceResp>> call, Throwable t) {
                // A request cancelled by a newer load also ends here under Retrofit, so it only
                // logs and leaves the newer load's markers alone.
                Log.e("getClientlocations: ", "Fail" + t.getMessage());
            }
        });

    }

    /**
     * Does the same as getClientlocations but uses the radius endpoint with changedDistance, so it
     * shares clientsCall and a filter load cancels a plain load still in flight, and the reverse.
     */
    private void getFilterClientlocations() {

        if (mgoogleMap != null)
            mgoogleMap.clear();
        clientViewRespList.clear();
        markerslist.clear();

        MapDistanceBody mapBody = new MapDistanceBody();
        mapBody.lat = latitude;
        mapBody.lng = longitude;

        geocoder = new Geocoder(getContext(), Locale.getDefault());
        if (clientsCall != null)
            clientsCall.cancel();
        // Sends the radius as the raw seek bar text, such as "10".
        Call<List<MapDistanceResp>> respCall = BaseActivity.apiInterface.getDistanceWiseClientLocation(String.valueOf(sessionLite.getliteCompanyid()), changedDistance, mapBody);
        clientsCall = respCall;
        respCall.enqueue(new Callback<List<MapDistanceResp>>() {
            @Override
            public void onResponse(Call<List<MapDistanceResp>> call, Response<List<MapDistanceResp>> response) {
                if (response.isSuccessful()) {
                    clientViewRespList = response.body();
                    setMarkerslist();
                } else
                    Log.e("getFilterClientloc: ", "Call Not succ");
            }

            @Override
            public void onFailure(Call<List<MapDistanceResp>> call, Throwable t) {
                Log.e("getFilterClientloc: ", "Fail" + t.getMessage());
            }
        });

    }


    /**
     * Draws one marker per client, then the user's marker at the start point, bounces and
     * recolours it, and centres the camera there.
     */
    private void setMarkerslist() {

        // A filter tapped before onMapReady has no map to mark yet; the load that onMapReady
        // starts draws the markers.
        if (mgoogleMap == null)
            return;
        for (int i = 0; i < clientViewRespList.size(); i++) {
            // Each client marker is titled with its location text, and its snippet is the list
            // index as a string, which the click handler reads back.
            Marker marker = createMarker(clientViewRespList.get(i).location_lat, clientViewRespList.get(i).location_lng, clientViewRespList.get(i).client_location,
                    String.valueOf(i));
            markerslist.add(marker);
            marker.showInfoWindow();
        }

        try {
            // Looks up at most one address line for the start point; the coordinates come from
            // parsing the argument strings.
            addresseForSnippet = geocoder.getFromLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The user's marker takes the geocoded address as its snippet rather than an index, so
        // parseInt fails on a click and the catch in the click handler only logs it. If the
        // geocoder threw or found nothing, the marker has no snippet.
        String snippet = addresseForSnippet == null || addresseForSnippet.isEmpty() ? null : String.valueOf(addresseForSnippet.get(0).getAddressLine(0));
        Marker marker = createMarker(latitude, longitude, "Your Location", snippet);
        marker.showInfoWindow();
        markerslist.add(marker);

        for (int i = 0; i < markerslist.size(); i++) {

            // Picks out the user's marker by the fixed title set above.
            if (markerslist.get(i).getTitle().equals("Your Location")) {

                long start = SystemClock.uptimeMillis();
                long duration = 1500;

                // Animates over 1.5 seconds from now; the first frame runs on the next pass of
                // mHandler's looper.
                mAnimation = new BounceAnimation(start, duration, markerslist.get(i), mHandler);

                mHandler.post(mAnimation);

                // Green marks the start point apart from the client markers, which keep the
                // default colour.
                markerslist.get(i).setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
            }

        }


        // Zoom level 10 around the start point, applied at once without animation.
        mgoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Float.parseFloat(latitude), Float.parseFloat(longitude)), 10));

    }

    /**
     * Parses both coordinate strings and adds a marker whose icon is centred on the point by the
     * 0.5, 0.5 anchor. A non-numeric string throws NumberFormatException, and the map must already
     * be set.
     */
    protected Marker createMarker(String strlatitude, String strlongitude, String title, String snippet) {

        double latitude = Double.valueOf(strlatitude);
        double longitude = Double.valueOf(strlongitude);

        return mgoogleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).anchor(0.5f, 0.5f).title(title).snippet(snippet));
    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {
        mplaceAutocompleteAdapter.setGoogleApiClient(mGoogleApiClient);
        Log.i("Map_Clients_Fragment", "Google Places API connected.");

    }

    @Override
    public void onConnectionSuspended(int i) {
        mplaceAutocompleteAdapter.setGoogleApiClient(null);
        Log.e("Map_Clients_Fragment", "Google Places API connection suspended.");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.e("Map_Clients_Fragment", "Google Places API connection failed with error code: "
                + connectionResult.getErrorCode());

        Toast.makeText(getActivity(),
                "Google Places API connection failed with error code:" +
                        connectionResult.getErrorCode(),
                Toast.LENGTH_LONG).show();

    }

    public void init() {
    }

    /**
     * Geocodes a place name, asking for up to five matches, and keeps the first match's
     * coordinates in lat and lng. If no match is found, get(0) throws, the catch prints it, and
     * lat and lng keep their earlier values.
     */
    public void getLatLongFromPlace(final String place) {

        Geocoder geocoder = null;
        List<Address> addresses = null;

        try {
            geocoder = new Geocoder(getActivity());
            addresses = geocoder.getFromLocationName(place, 5);
            if (addresses != null) {
                Address location = addresses.get(0);

                lat = location.getLatitude();
                lng = location.getLongitude();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bounces a marker by moving its vertical anchor from above the icon down to its base, one
     * frame about every 16 ms until the bounce ends.
     */
    private static class BounceAnimation implements Runnable {

        private final long mStart;
        private final long mDuration;
        private final Interpolator mInterpolator;
        private final Marker mMarker;
        private final Handler mHandler;

        private BounceAnimation(long start, long duration, Marker marker, Handler handler) {
            mStart = start;
            mDuration = duration;
            mMarker = marker;
            mHandler = handler;
            mInterpolator = new BounceInterpolator();

        }

        @Override
        public void run() {
            // Uptime is used because it is the clock that SystemClock.uptimeMillis gave for
            // mStart.
            long elapsed = SystemClock.uptimeMillis() - mStart;

            // At the start v is 1, and when the bounce interpolator reaches its end value v is 0;
            // the max clamps any value below zero to 0.
            float v = Math.max(1 - mInterpolator.getInterpolation((float)elapsed / mDuration), 0);
            // The anchor runs from 2.2 at the start, which lifts the icon 1.2 icon heights above
            // the point, to 1 at the end, which puts the icon's base on the point.
            mMarker.setAnchor(0.5f, 1  + 1.2f * v);
            // The anchor is set before this check, so the last frame leaves the anchor at exactly
            // 1.
            if (v > 0.0) {
                mHandler.postDelayed(this, 16);

            }
        }
    }

    /**
     * Runs a 1.5-second bounce timing loop each time the timer fires.
     */
    class CustomTimerTask extends TimerTask {
        /**
         * Bound to the looper of the thread that creates the task, so the posted work runs there
         * rather than on the new thread.
         */
        private Handler mHandler = new Handler();
        private Context context;

        public CustomTimerTask(Context con) {
            context = con;
        }

        @Override
        public void run() {
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            final Handler handler = new Handler();
                            final long start = SystemClock.uptimeMillis();
                            final long duration = 1500;

                            final Interpolator interpolator = new BounceInterpolator();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    long elapsed = SystemClock.uptimeMillis() - start;
                                    // Follows the same rule as BounceAnimation: v goes from 1 to
                                    // 0, and reposting stops once it reaches 0.
                                    float t = interpolator.getInterpolation((float) elapsed / duration);
                                    float v = Math.max(1 - t, 0);

                                    if (v > 0.0) {
                                        handler.postDelayed(this, 16);
                                    }
                                }
                            });

                        }
                    });

                }
            }).start();
        }
    }


    /**
     * Handles a pick from the older autocomplete list in two ways at once: it asks the Places
     * GeoDataApi for the place's details by id, and it geocodes the description into lat and lng.
     */
    private AdapterView.OnItemClickListener mAutocompleteClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            PlaceAutocompleteAdapter.PlaceAutocomplete item = mplaceAutocompleteAdapter.getItem(i);

            final String placeId = String.valueOf(item.placeId);
            Log.i("Map_Clients_Fragment", "Selected: " + item.description);

            /*
             Issue a request to the Places Geo Data API to retrieve a Place object with additional
              details about the place.
              */
            PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi.getPlaceById(mGoogleApiClient, placeId);
            placeResult.setResultCallback(mUpdatePlaceDetailsCallback);
            Log.i("Map_Clients_Fragment", "Fetching details for ID: " + item.placeId);
            String place = (String) item.description;
            // Runs on the calling thread, so the geocoder lookup blocks until it returns.
            getLatLongFromPlace(place);
        }
    };

    /**
     * Keeps the picked place's address, read as HTML, in location; a failed query only logs and
     * keeps the old value.
     */
    private ResultCallback<PlaceBuffer> mUpdatePlaceDetailsCallback
            = new ResultCallback<PlaceBuffer>() {
        @Override
        public void onResult(PlaceBuffer places) {
            if (!places.getStatus().isSuccess()) {
                // Request did not complete successfully
                Log.e("Map_Clients_Fragment", "Place query did not complete. Error: " + places.getStatus().toString());
                return;
            }
            // Get the Place object from the buffer.
            final Place place = places.get(0);

            // Keep the formatted address of the place.
            places.getAttributions();
            location = Html.fromHtml((String) place.getAddress());

        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Builds the client dialog once; the marker click handler fills it, and both buttons read mPos
     * and mClientMarker from the last tap, so they need a client marker to have been tapped first.
     */
    private void initClientDialog() {
        mClientDialog = new Dialog(getContext());
        mClientDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mClientDialog.setContentView(R.layout.dlg_client_details);
        txtClientName = mClientDialog.findViewById(R.id.id_client_name);
        txtClientLocation = mClientDialog.findViewById(R.id.id_client_Location);
        txtClientDistance = mClientDialog.findViewById(R.id.id_client_distance);

        Button directionbtn = mClientDialog.findViewById(R.id.id_direction_btn);
        Button viewbtn = mClientDialog.findViewById(R.id.id_client_view_btn);

        viewbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ClientViewActivity.class);

                // mPos must still index the list the markers were built from; a reload after the
                // tap swaps clientViewRespList.
                intent.putExtra("client_id", clientViewRespList.get(mPos).client_id);
                intent.putExtra("client_name", clientViewRespList.get(mPos).client_name);
                intent.putExtra("function", "as_clientview");
                startActivity(intent);
                // Clears the stored search query when leaving for the client screen.
                sessionLite.setlitesearchquery("");
            }
        });

        txtClientDistance.setVisibility(View.GONE);

        directionbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double Latitudef = mClientMarker.getPosition().latitude;
                double Longitudef = mClientMarker.getPosition().longitude;

                String format = "http://maps.google.com/maps?daddr=%f,%f (%s)";
                // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale,
                // and %f gives six decimals, so 55.8607 becomes "55.860700".
                String uri = String.format(Locale.ENGLISH, format, Latitudef, Longitudef, "Where the party is at");
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));

                // Restricts the intent to the Google Maps app package.
                intent.setPackage("com.google.android.apps.maps");
                startActivity(intent);
            }
        });
    }

    /**
     * Returns the haversine distance on a sphere of radius 6371, so in kilometres. For example,
     * one degree of latitude at the same longitude gives latDiff 0.01745 rad, a about 7.6e-5, c
     * 0.01745, and about 111.2 km. The whole-number km and meter values are only logged.
     */
    public double CalculationByDistance(double initialLat, double initialLong, double finalLat, double finalLong) {
        double latDiff = Math.toRadians((finalLat - initialLat));
        double lonDiff = Math.toRadians(finalLong - initialLong);

        double radius = 6371;
        double a = Math.sin(latDiff / 2) * Math.sin(latDiff / 2)
                + Math.cos(Math.toRadians(initialLat)) * Math.cos(Math.toRadians(finalLat))
                * Math.sin(lonDiff / 2) * Math.sin(lonDiff / 2);
        double c = 2 * Math.asin(Math.sqrt(a));
        double valueResult = radius * c;
        double km = valueResult / 1;
        // A pattern with no decimals and no grouping separator gives a plain integer string that
        // Integer.valueOf can parse, such as "111" for 111.19.
        DecimalFormat newFormat = new DecimalFormat("####");
        int kmInDec = Integer.valueOf(newFormat.format(km));
        double meter = valueResult % 1000;
        int meterInDec = Integer.valueOf(newFormat.format(meter));
        Log.e("Radius Value", "" + valueResult + "   KM  " + kmInDec + " Meter   " + meterInDec);
        Log.e("CalculationByDistance", String.valueOf(valueResult));
        return valueResult;

    }

    /**
     * Asks the server for the distance between two points given as strings and shows it in the
     * dialog when the body is not null; if distance is 12.5 the text reads "Distance 12.5 KM". The
     * catch covers only building and queueing the call, since failures come later through
     * onFailure.
     */
    private void getApiDistance(String strStartLat,String strStartLng, String strEndLat, String strEndLng) {
        try {
            Call<DistanceResp> respCall = BaseActivity.apiInterface.getDistance(strStartLat, strStartLng, strEndLat, strEndLng);
            respCall.enqueue(new Callback<DistanceResp>() {
                @Override
                public void onResponse(Call<DistanceResp> call, Response<DistanceResp> response) {
                    if (response.isSuccessful()) {
                        distanceResp = response.body();
                        if (distanceResp != null) {
                            String distance = "Distance " + distanceResp.distance + " KM";
                            txtClientDistance.setText(distance);
                            txtClientDistance.setVisibility(View.VISIBLE);
                        }
                    }
                }
                @Override
                public void onFailure(Call<DistanceResp> call, Throwable t) {
                    Log.e(TAG, "getApiDistance " + t.getMessage());
                }
            });

        } catch (Exception ex) {
            Log.e(TAG, "getApiDistance " + ex.getMessage());
        }
    }


}
