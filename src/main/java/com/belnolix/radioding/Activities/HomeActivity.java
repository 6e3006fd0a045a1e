/*
 * Downloads a country's radio station catalogue as XML, shows it as a searchable three-column
 * grid, and starts playback when a station is tapped. onCreate finds the views and sets up the
 * toolbar, navigation drawer, banner ad, interstitial ad and grid. CallApi then fetches the
 * catalogue chosen by the "codepays" extra, and Parse turns it into Model_Stations for
 * StationsListAdapter. Picking a country in the drawer starts a new HomeActivity carrying that
 * code. Playback state lives in static Constant fields that this screen, PlayPause and the
 * services all read and write. onResume, onPause and onDestroy add and remove a play/pause
 * receiver and a sleep-timer receiver around the HOME_PRESSED flag that HomeWatcher sets.
 */
package com.belnolix.radioding.Activities;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.belnolix.radioding.Constants.Constant;
import com.belnolix.radioding.Model.Model_Stations;
import com.belnolix.radioding.Notifications.RegistrationIntentService;
import com.belnolix.radioding.R;
import com.belnolix.radioding.Services.Notification_Service;
import com.belnolix.radioding.Services.RadiophonyService;
import com.belnolix.radioding.Utility.AdPreference;
import com.belnolix.radioding.Utility.HomeWatcher;
import com.belnolix.radioding.Utility.ListPreference;
import com.belnolix.radioding.Utility.MyPreference;
import com.belnolix.radioding.Utility.OnHomePressedListener;
import com.belnolix.radioding.Utility.SleepCounter;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The activity is its own listener for drawer row clicks (onItemClick) and for the iv_go button
 * (onClick); SetupDrawer attaches both.
 */
public class HomeActivity extends AppCompatActivity implements AdapterView.OnItemClickListener,View.OnClickListener {
    private static final String TAG = "MainActivity";
    /**
     * Request code passed to the Play services error dialog that checkPlayServices shows.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    ListView lv_drawer;
    /**
     * Static, so each onCreate overwrites it with the newest instance's view; onResume writes
     * "artist - album" here while something is playing.
     */
    public static TextView tv_artist_name;
    /**
     * Static like tv_artist_name; onResume sets it from Constant.RADIO_STATION_NAME.
     */
    public static TextView tv_station_name;
    Toolbar toolbar;
    ActionBarDrawerToggle drawerToggle;
    RecyclerView recyclerView;
    StationsListAdapter adapter;
    /**
     * Parsed stations for the current catalogue. The grid adapter is given this same list object,
     * so a search filter also changes what list_stations.get(position) returns in the station
     * click handler.
     */
    List<Model_Stations> list_stations;
    /**
     * Singleton fetched in SetService; the playback calls in PlayPause and the click handler call
     * RadiophonyService.getInstance() directly instead.
     */
    RadiophonyService service;
    /**
     * The currently registered play/pause receiver. onPause sets it back to null after
     * unregistering it, and unRegister checks it for null.
     */
    PlayPause reciever_playpause;
    ImageView iv_go;
    private DrawerLayout drawerLayout;
    /**
     * Static now-playing logo view; onResume loads Constant.IMAGE_URL into it with Picasso.
     */
    public static ImageView iv_now_playing;
    /**
     * Now-playing strip, looked up by the id relative. onResume shows it only while
     * Constant.IS_PLAYING is true and hides it with GONE otherwise.
     */
    FrameLayout frameLayout;
    /**
     * Sleep-timer receiver. A new one is created on every resume, and it is registered only when
     * the MyPreference count is 1.
     */
    SleeperTimeBroadcast mSTimeBroadcast;
    /**
     * Action name of the local broadcast that SleeperTimeBroadcast is registered for.
     */
    public static String SLEEP_TIMER_MESSAGE = "home";

    /**
     * Public string keys that nothing in this class reads.
     */
    public static  String POSITION ="position";
    public static String IMAGE_URL = "image_url";
    public static String STREAM_URL = "stream_url";
    /**
     * This is a different constant from PlayerActivity.RECIEVER_NOTI_PLAYPAUSE, which is the
     * action RegisterReciever actually listens on.
     */
    public static String RECIEVER_NOTI_PLAYPAUSE = "hello";

    /**
     * Back never pops this activity directly; it opens a dialog asking whether to quit the whole
     * app.
     */
    @Override
    public void onBackPressed() {

        Showdialoge();
    }

    /**
     * Builds the quit dialog from R.layout.dialog with no title bar. "Yes" clears the notification
     * and ends the process; "no" only closes the dialog and stays on this screen.
     */
    public void Showdialoge() {


        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Taps outside the dialog do not close it, so the user has to pick one of the two answers.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog);
        RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.relative);
        TextView tv_yes = (TextView) dialog.findViewById(R.id.tv_yes);
        TextView tv_no = (TextView) dialog.findViewById(R.id.tv_no);
        dialog.show();
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The notification with id 2 is cancelled before the process is killed, because
                // nothing runs after the kill.
                clearNotification();
                // Ends the process at once instead of finishing activities, so onDestroy and the
                // other lifecycle callbacks do not run.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);

            }
        });

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
    }

  /**
   * Cancels only the notification posted with id 2. Used by the quit dialog and when the sleep
   * timer has finished.
   */
  public  void clearNotification(){
      NotificationManager manager=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
      manager.cancel(2);
    }

    ///////////////////////////////////////////////////////////        Admob         ///////////////////////////////////

    AdRequest adRequest1;

    /**
     * Created once in LoadInterstitial and reloaded after every close. The station click handler
     * shows it only when it is loaded and the ad rule allows it.
     */
    InterstitialAd interstitialAd;

    private long lastTimeAdShown = System.currentTimeMillis();
    private long lastTimeAdFail  = System.currentTimeMillis();
    /**
     * Starts true, so the first tap after an ad has loaded shows it without any time check.
     * onAdClosed clears it, and from then on the three-minute rule in the click handler decides.
     */
    private boolean isAdShown = true;

    private long currentTime;
    /**
     * Time the last interstitial opened. It is also saved through AdPreference, and the click
     * handler measures from the saved copy, so the gap is counted from a value stored outside this
     * activity instance.
     */
    private long prevTime = 0;
    /**
     * Follows the load callbacks, but the click handler asks interstitialAd.isLoaded() instead of
     * reading this field.
     */
    private boolean isLoaded = false;


    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // init has to run first, because every later step uses the views and the station list it
        // sets up.
        init();
        SetupToolBar();
        SetupDrawer();

        // Banner ad setup; it is independent of the interstitial set up two calls later.
        LoadAd();
        Homewatcher();
        // The interstitial exists before the grid can get items, since the station click handler
        // calls interstitialAd without a null check.
        LoadInterstitial();
        SetService();
        // The layout manager is set before CallApi, whose response handler attaches the adapter.
        SetupRecyclerView();
        // The request is asynchronous, so the grid stays empty until Parse runs on a successful
        // response.
        CallApi();
        // Push registration comes last and may show a Play services dialog or finish the activity.
        RegisterFCM();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Brings the drawer indicator in line with the drawer's open or closed state once the
        // restored state is in place.
        drawerToggle.syncState();
    }
    /**
     * Starts a HomeWatcher that sets Constant.HOME_PRESSED on a short or long home press. onPause
     * reads the flag to decide whether the play/pause receiver stays registered, and onResume
     * clears it.
     */
    public void Homewatcher(){
        HomeWatcher mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {

            @Override
            public void onHomePressed() {

            Constant.HOME_PRESSED = true;
            }

            @Override
            public void onHomeLongPressed() {
                // A long press counts the same as a short one.
                Constant.HOME_PRESSED = true;

            }
        });
        mHomeWatcher.startWatch();
    }

    /**
     * Creates the interstitial with the unit id from resources and attaches a listener. Close
     * requests a new ad and clears isAdShown, open records the time, and load or fail updates
     * isLoaded. It then starts the first load.
     */
    public void LoadInterstitial(){

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstetial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // A new ad is requested as soon as one closes, so one can be ready for the next
                // eligible tap.
                requestNewInterstitial();

                // From now on an ad shows only when at least three minutes have passed since an ad
                // last opened.
                isAdShown = false;

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                isLoaded = false;
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // The open time is kept in the field and in AdPreference; the click handler
                // compares against the AdPreference value.
                prevTime = System.currentTimeMillis();

                AdPreference.getInstance(HomeActivity.this).save_prev_time(prevTime);

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                isLoaded = true;
            }
        });

        requestNewInterstitial();
    }

    /**
     * Builds a fresh default request and starts loading; the result comes back through the
     * listener set in LoadInterstitial.
     */
    public void requestNewInterstitial() {
        adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);

    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume registers a new PlayPause receiver and replaces the sleep-timer receiver.
        // onPause unregisters the play/pause one unless home was pressed.
        Constant.STOP = false;
        // A receiver kept over a home press is dropped before the new one.
        unRegister();
        // Cleared only after unRegister has run, so the next onPause unregisters again unless home
        // is pressed again.
        Constant.HOME_PRESSED = false;
        RegisterReciever();
        // The previous sleep-timer receiver is unregistered before the field is replaced, so at
        // most one stays registered. On the first resume the field is still null.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mSTimeBroadcast);
        mSTimeBroadcast = new SleeperTimeBroadcast();


        // The strip follows the static playback state, so coming back from the player shows the
        // current station. Example: ARTIST_NAME "Artist" and ALBUM_NAME "Album" show "Artist -
        // Album".
        if(Constant.IS_PLAYING){

            frameLayout.setVisibility(View.VISIBLE);
            Picasso.with(this).load(Constant.IMAGE_URL).into(iv_now_playing);
            tv_station_name.setText(Constant.RADIO_STATION_NAME);
            tv_artist_name.setText(Constant.ARTIST_NAME + " - " + Constant.ALBUM_NAME);
            // Selecting the TextView lets a marquee-ellipsized line scroll.
            tv_artist_name.setSelected(true);
        }
        else {

            frameLayout.setVisibility(View.GONE);
        }


        // Only a count of exactly 1 registers the sleep-timer receiver. With any other value the
        // new receiver stays unregistered until a later resume.
        if(MyPreference.getInstance(this).getCount() == 1){
            LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mSTimeBroadcast,
                    new IntentFilter(SLEEP_TIMER_MESSAGE));
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mymenu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The SearchView is built in code with the action bar's themed context and set as the
        // search item's action view.
        SearchView sv = new SearchView(getSupportActionBar().getThemedContext());
        sv.setQueryHint("Search stations");
        // The item shows as an icon when there is room and expands into the search field when
        // tapped.
        MenuItemCompat.setShowAsAction(searchItem, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(searchItem, sv);
        changeSearchViewTextColor(sv);
        // Replaces the plain hint set above with the string resource wrapped in a white font tag,
        // so the hint is white.
        sv.setQueryHint(Html.fromHtml("<font color = #FFFFFF>" + getResources().getString(R.string.Search_Stations)+"</font>"));


        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                System.out.println("search query submit");
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                System.out.println("tap");
                if (adapter != null) {
                    adapter.filter(s);
                }
                // Returning false in both callbacks leaves the SearchView's default handling in
                // place.
                return false;
            }

        });
        return true;
    }
    /**
     * Finds the SearchView's inner text field by its support-library id, then makes the hint and
     * the typed text white and sets the text size to 16.
     */
    private void changeSearchViewTextColor(ViewGroup pViewGroup) {
        SearchView.SearchAutoComplete searchAutoComplete =
                (SearchView.SearchAutoComplete) pViewGroup.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(getResources().getColor(android.R.color.white));
        searchAutoComplete.setTextSize(16);
        searchAutoComplete.setTextColor(Color.WHITE);

    }

    /**
     * Starts RegistrationIntentService only when Play services are available and the default
     * preferences do not hold a true "sentTokenToServer". This class reads that flag but never
     * writes it.
     */
    public void RegisterFCM() {

        if (checkPlayServices()) {
            // Start IntentService to register this application.
            SharedPreferences sharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(this);
            // A missing flag reads as false, so registration starts.
            boolean sentToken = sharedPreferences
                    .getBoolean("sentTokenToServer", false);
            if (!sentToken) {
                if (checkPlayServices()) {
                    Intent intent = new Intent(this, RegistrationIntentService.class);
                    startService(intent);
                }

            }

        }

        }

    /**
     * Finds every view this activity uses and creates the empty station list that Parse fills and
     * the adapter later shares.
     */
    public void init() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        list_stations = new ArrayList<>();
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        lv_drawer = (ListView) findViewById(R.id.lv_drawer);
        iv_now_playing = (ImageView)findViewById(R.id.iv_now_playing);
        frameLayout = (FrameLayout)findViewById(R.id.relative);
        tv_station_name = (TextView)findViewById(R.id.tv_station_name);
        tv_artist_name = (TextView)findViewById(R.id.tv_artist);
        iv_go = (ImageView)findViewById(R.id.iv_go);

    }

    /**
     * Connects the toolbar toggle to the drawer, sends row clicks to onItemClick and the iv_go
     * button to onClick, and fills the drawer list from DrawerAdapter without dividers.
     */
    public void SetupDrawer() {
        drawerToggle = setupDrawerToggle();
        drawerLayout.addDrawerListener(drawerToggle);
        lv_drawer.setOnItemClickListener(this);
        iv_go.setOnClickListener(this);
        DrawerAdapter adapter = new DrawerAdapter(this);
        lv_drawer.setDivider(null);
        lv_drawer.setAdapter(adapter);

        iv_now_playing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


    }

    /**
     * The toolbar form of the toggle draws its icon in this toolbar and opens or closes
     * drawerLayout. The two strings are the open and close accessibility descriptions.
     */
    private ActionBarDrawerToggle setupDrawerToggle() {
        return new ActionBarDrawerToggle(this, drawerLayout, toolbar,R.string.drawer_open,  R.string.drawer_close);
    }

    /**
     * Initialises the Mobile Ads SDK with the banner unit string, then loads a default request
     * into the layout's adView.
     */
    public void LoadAd() {
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.banner_ad_unit_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    public void SetupRecyclerView() {
        // Three columns in a vertical staggered grid, so cells of different heights pack without
        // lining up in rows.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

    }

    public void SetService() {
        // Keeps a reference to the RadiophonyService singleton.
        service = RadiophonyService.getInstance();
    }

    public void SetupToolBar() {
        // The toolbar becomes the support action bar before its title is set, so
        // onCreateOptionsMenu can use getSupportActionBar().
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
        toolbar.setTitleTextColor(Color.WHITE);

    }
////////////////////////////////////Calling Api for Radio////////////////////////
    public void CallApi() {
        // Picks a catalogue URL from the "codepays" extra and fetches it asynchronously with
        // AsyncHttpClient. The response bytes are handed to Parse, which fills the grid.
        AsyncHttpClient client = new AsyncHttpClient();
        // Empty by default, so a launch without the extra falls into the first branch.
        String codepays = "";
        // The drawer's country rows put this extra on the intents they start.
        Bundle objetbunble = this.getIntent().getExtras();
        if (objetbunble!=null){
            if (objetbunble.containsKey("codepays")){
                codepays = getIntent().getStringExtra("codepays");
            }}
        Log.i(TAG, "pays pays pays pays: ++++."+codepays);
        String url = "";
         // Matching ignores case, so the drawer's "Cyprus", "UK" and "Deutschland" hit the
         // "cyprus", "uk" and "deutschland" branches. An empty code loads the same file as
         // "Ethiopia". A code that matches no branch leaves url empty.
         if (codepays.equalsIgnoreCase("")){
            url = "http://radio-catalog.example/radiopath/radio_ethiopia.xml";
        }else if (codepays.equalsIgnoreCase("Ethiopia")){
            url = "http://radio-catalog.example/radiopath/radio_ethiopia.xml";
        }else if (codepays.equalsIgnoreCase("algerie")){
            url = "http://radio-catalog.example/radiopath/radio_algerie.xml";
        }else if(codepays.equalsIgnoreCase("armenia")){
            url = "http://radio-catalog.example/radiopath/radio_armenia.xml";
        }else if (codepays.equalsIgnoreCase("Angola")){
            url = "http://radio-catalog.example/radiopath/radio_angola.xml";
        }else if (codepays.equalsIgnoreCase("australia")){
            url = "http://radio-catalog.example/radiopath/radio_australia.xml";
        }else if (codepays.equalsIgnoreCase("argentina")){
            url = "http://radio-catalog.example/radiopath/radio_argentina.xml";
        }else if (codepays.equalsIgnoreCase("autriche")){
            url = "http://radio-catalog.example/radiopath/radio_austria.xml";
        }else if(codepays.equalsIgnoreCase("Saudi Arabia")){
            url = "http://radio-catalog.example/radiopath/radio_saudi_arabia.xml";
        }else if(codepays.equalsIgnoreCase("Bangladesh")){
            url = "http://radio-catalog.example/radiopath/radio_bangladesh.xml";
        }else if(codepays.equalsIgnoreCase("Belgie")){
            url = "http://radio-catalog.example/radiopath/radio_belgie.xml";
        }else if (codepays.equalsIgnoreCase("Brasil")){
            url = "http://radio-catalog.example/radiopath/radio_brasil.xml";
        }else if (codepays.equalsIgnoreCase("canada")){
            url = "http://radio-catalog.example/radiopath/radio_canada.xml";

        }else if (codepays.equalsIgnoreCase("chile")){
            url = "http://radio-catalog.example/radiopath/radio_chile.xml";
        }else if (codepays.equalsIgnoreCase("Colombia")){
            url = "http://radio-catalog.example/radiopath/radio_colombia.xml";
        }else if (codepays.equalsIgnoreCase("Croatia")){
            url = "http://radio-catalog.example/radiopath/radio_croatia.xml";
        }else if (codepays.equalsIgnoreCase("Cuba")){
            url = "http://radio-catalog.example/radiopath/radio_cuba.xml";
        }else if (codepays.equalsIgnoreCase("cyprus")){
            url = "http://radio-catalog.example/radiopath/radio_cyprus.xml";
        }else if (codepays.equalsIgnoreCase("Czech republic")){
            url = "http://radio-catalog.example/radiopath/radio_rzech_republic.xml";
        }else if (codepays.equalsIgnoreCase("Danmark")){
            url = "http://radio-catalog.example/radiopath/radio_Danmark.xml";
        }else if (codepays.equalsIgnoreCase("deutschland")){
            url = "http://radio-catalog.example/radiopath/radio_deutschland.xml";
        }else if (codepays.equalsIgnoreCase("Dominican Republic")){
            url = "http://radio-catalog.example/radiopath/radio_dominican_republic.xml";
        }else if (codepays.equalsIgnoreCase("Ecuador")){
            url = "http://radio-catalog.example/radiopath/radio_ecuador.xml";
        }else if(codepays.equalsIgnoreCase("Egypt")){
            url = "http://radio-catalog.example/radiopath/radio_egypt.xml";
        }else if (codepays.equalsIgnoreCase("uk")){
            url = "http://radio-catalog.example/radiopath/radio_uk.xml";
        }else if (codepays.equalsIgnoreCase("Espagne")){
            url = "http://radio-catalog.example/radiopath/radio_espagne.xml";
        }else if (codepays.equalsIgnoreCase("Estonia")){
            url = "http://radio-catalog.example/radiopath/radio_estonia.xml";
        }else if (codepays.equalsIgnoreCase("Ethiopia")){
            url = "http://radio-catalog.example/radiopath/radio_ethiopia.xml";
        }else if (codepays.equalsIgnoreCase("France")){
            url = "http://radio-catalog.example/radiopath/radio_france.xml";
        }else if (codepays.equalsIgnoreCase("Ghana")){
            url = "http://radio-catalog.example/radiopath/radio_ghana.xml";
        }else if (codepays.equalsIgnoreCase("Georgia")){
            url = "http://radio-catalog.example/radiopath/radio_georgia.xml";
        }else if (codepays.equalsIgnoreCase("Guatemala")){
            url = "http://radio-catalog.example/radiopath/radio_guatemala.xml";
        }else if (codepays.equalsIgnoreCase("Haiti")){
            url = "http://radio-catalog.example/radiopath/radio_haiti.xml";
        }else if (codepays.equalsIgnoreCase("India")){
            url = "http://radio-catalog.example/radiopath/radio_india.xml";
        }else if (codepays.equalsIgnoreCase("Indonesia")){
            url = "http://radio-catalog.example/radiopath/radio_indonesia.xml";
        }else if (codepays.equalsIgnoreCase("Iraq")){
            url = "http://radio-catalog.example/radiopath/radio_iraq.xml";
        }else if (codepays.equalsIgnoreCase("Iran")){
            url = "http://radio-catalog.example/radiopath/radio_iran.xml";
        }else if (codepays.equalsIgnoreCase("Ivory Coast")){
            url = "http://radio-catalog.example/radiopath/radio_ ivory Coast.xml";
        }else if (codepays.equalsIgnoreCase("Italia")){
            url = "http://radio-catalog.example/radiopath/radio_italia.xml";
        }else if (codepays.equalsIgnoreCase("Japan")){
            url = "http://radio-catalog.example/radiopath/radio_Japan.xml";
        }else if (codepays.equalsIgnoreCase("Jordan")){
            url = "http://radio-catalog.example/radiopath/radio_jordan.xml";
        }else if(codepays.equalsIgnoreCase("Kosovo")){
            url = "http://radio-catalog.example/radiopath/radio_kosovo.xml";
        }else if (codepays.equalsIgnoreCase("Latvia")){
            url = "http://radio-catalog.example/radiopath/radio_latvia.xml";
        }else if(codepays.equalsIgnoreCase("Lebanon")){
            url = "http://radio-catalog.example/radiopath/radio_lebanon.xml";
        }else if(codepays.equalsIgnoreCase("Lithuania")){
            url = "http://radio-catalog.example/radiopath/radio_lithuania.xml";
        }else if(codepays.equalsIgnoreCase("Malaysia")){
            url = "http://radio-catalog.example/radiopath/radio_malaysia.xml";
        }else if(codepays.equalsIgnoreCase("Macedonian")){
            url = "http://radio-catalog.example/radiopath/radio_macedonian.xml";
        }else if(codepays.equalsIgnoreCase("Maroc")){
            url = "http://radio-catalog.example/radiopath/radio_maroc.xml";
        }else if(codepays.equalsIgnoreCase("Madagascar")){
            url = "http://radio-catalog.example/radiopath/radio_ madagascar.xml";
        }else if(codepays.equalsIgnoreCase("Mali")){
            url = "http://radio-catalog.example/radiopath/radio_mali.xml";
        }else if(codepays.equalsIgnoreCase("Mexico")){
            url = "http://radio-catalog.example/radiopath/Radio_mexico.xml";
        }else if(codepays.equalsIgnoreCase("Moldova")){
            url = "http://radio-catalog.example/radiopath/radio_moldova.xml";
        }else if(codepays.equalsIgnoreCase("Nederland")){
            url = "http://radio-catalog.example/radiopath/radio_nederland.xml";
        }else if (codepays.equalsIgnoreCase("Nepali")){
            url = "http://radio-catalog.example/radiopath/radio_nepali.xml";
        }else if (codepays.equalsIgnoreCase("Nigeria")){
            url = "http://radio-catalog.example/radiopath/radio_nigeria.xml";
        }else if (codepays.equalsIgnoreCase("Norge")){
            url = "http://radio-catalog.example/radiopath/radio_norge.xml";
        }else if (codepays.equalsIgnoreCase("Pakistan")){
            url = "http://radio-catalog.example/radiopath/radio_pakistan.xml";
        }else if (codepays.equalsIgnoreCase("Paraguay")){
            url = "http://radio-catalog.example/radiopath/radio_paraguay.xml";
        }else if (codepays.equalsIgnoreCase("Peru")){
            url = "http://radio-catalog.example/radiopath/radio_peru.xml";
        }else if (codepays.equalsIgnoreCase("Philippine")){
            url = "http://radio-catalog.example/radiopath/radio_philippine.xml";
        }else if (codepays.equalsIgnoreCase("Polskie")){
            url = "http://radio-catalog.example/radiopath/radio_polskie.xml";
        }else if (codepays.equalsIgnoreCase("Portugal")){
            url = "http://radio-catalog.example/radiopath/radio_portugal.xml";
        }else if (codepays.equalsIgnoreCase("Qatar")){
            url = "http://radio-catalog.example/radiopath/radio_qatar.xml";
        }else if (codepays.equalsIgnoreCase("Romania")){
            url = "http://radio-catalog.example/radiopath/radio_romania.xml";
        }else if (codepays.equalsIgnoreCase("Russie")){
            url = "http://radio-catalog.example/radiopath/radio_russie.xml";
        }else if (codepays.equalsIgnoreCase("Serbia")){
            url = "http://radio-catalog.example/radiopath/radio_serbia.xml";
        }else if (codepays.equalsIgnoreCase("Senegal")){
            url = "http://radio-catalog.example/radiopath/radio_senegal.xml";
        }else if (codepays.equalsIgnoreCase("Singapore")){
            url = "http://radio-catalog.example/radiopath/radio_singapore.xml";
        }else if (codepays.equalsIgnoreCase("Slovakia")){
            url = "http://radio-catalog.example/radiopath/radio_slovakia.xml";
        }else if (codepays.equalsIgnoreCase("south africa")){
            url = "http://radio-catalog.example/radiopath/radio_south_africa.xml";
        }else if (codepays.equalsIgnoreCase("south korea")){
            url = "http://radio-catalog.example/radiopath/radio_south korea.xml";
        }else if (codepays.equalsIgnoreCase("Schweizer")){
            url = "http://radio-catalog.example/radiopath/radio_schweizer.xml";
        }else if (codepays.equalsIgnoreCase("Suomi")){
            url = "http://radio-catalog.example/radiopath/radio_suomi.xml";
        }else if (codepays.equalsIgnoreCase("Svensk")){
            url = "http://radio-catalog.example/radiopath/radio_svensk.xml";
        }else if (codepays.equalsIgnoreCase("Syria")){
            url = "http://radio-catalog.example/radiopath/radio_syria.xml";
        }else if (codepays.equalsIgnoreCase("Thailand")){
            url = "http://radio-catalog.example/radiopath/radio_thailand.xml";
        }else if (codepays.equalsIgnoreCase("Tanzania")){
            url = "http://radio-catalog.example/radiopath/radio_tanzania.xml";
        }else if (codepays.equalsIgnoreCase("Tunisie")){
            url = "http://radio-catalog.example/radiopath/radio_tunisie.xml";
        }else if (codepays.equalsIgnoreCase("Turkiye")){
            url = "http://radio-catalog.example/radiopath/radio_turkiye.xml";
        }else if (codepays.equalsIgnoreCase("UAE")){
            url = "http://radio-catalog.example/radiopath/radio_uae.xml";
        }else if (codepays.equalsIgnoreCase("Ukraine")){
            url = "http://radio-catalog.example/radiopath/radio_ukraine.xml";
        }else if (codepays.equalsIgnoreCase("Uganda")){
            url = "http://radio-catalog.example/radiopath/radio_uganda.xml";
        }else if (codepays.equalsIgnoreCase("USA")){
            url = "http://radio-catalog.example/radiopath/radio_usa.xml";
        }else if (codepays.equalsIgnoreCase("Venezuela")){
            url = "http://radio-catalog.example/radiopath/radio_venezuela.xml";
        }else if (codepays.equalsIgnoreCase("Vietnam")){
            url = "http://radio-catalog.example/radiopath/radio_vietnam.xml";
        }else if (codepays.equalsIgnoreCase("Zambia")){
            url = "http://radio-catalog.example/radiopath/radio_zambia.xml";
        }else if(codepays.equalsIgnoreCase("chine")){
        url = "http://radio-catalog.example/radiopath/radio_china.xml";
        }
        // On success the body bytes are wrapped in a stream for Parse. On failure only a log line
        // is written, so the grid keeps whatever it showed before.
        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                Log.d("response", bytes.toString());
                InputStream in = new ByteArrayInputStream(bytes);
                Parse(in);
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Log.d("response", "failure");

            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
            }
        });
    }

    /**
     * Reads the XML with a pull parser and builds one Model_Stations per station element from its
     * name, image and link attributes, then shows and saves the list. Example: <station
     * name="Alpha" image="a.png" link="a.mp3"/> gives one model with those three values; for a
     * self-closing tag the parser still reports a start tag and then an end tag, so it is added.
     */
    public void Parse(InputStream is) {

        String tagname;
        String name = "";
        String image_url = "";
        String stream_url = "";

        // Clearing the shared list object keeps entries from earlier loads from piling up.
        list_stations.clear();

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            // A null encoding leaves the choice of encoding to the parser.
            parser.setInput(is, null);
            int eventType = parser.getEventType();


            while (eventType != XmlPullParser.END_DOCUMENT) {

                // getName is null for text and document events; it is only dereferenced on tag
                // events below.
                tagname = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Tag names match without regard to case. Attributes missing from the
                        // element come back null and are stored as null.
                        if (tagname.equalsIgnoreCase("station")) {
                            name = parser.getAttributeValue(null, "name");
                            image_url = parser.getAttributeValue(null, "image");
                            stream_url = parser.getAttributeValue(null, "link");

                        }
                        break;

                    case XmlPullParser.END_TAG:
                        // The model is built at the end tag from the values the most recent
                        // station start tag captured.
                        if (tagname.equalsIgnoreCase("station")) {
                            Model_Stations model = new Model_Stations();
                            model.setStation_name(name);
                            model.setImage_url(image_url);
                            model.setStreaming_url(stream_url);
                            Log.d("url", "" + image_url);
                            list_stations.add(model);
                        }
                        break;
                }

                eventType = parser.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // An empty result leaves any existing adapter in place. A non-empty one gets a new adapter
        // and is saved through ListPreference.
        if (list_stations != null && !list_stations.isEmpty()) {
            adapter = new StationsListAdapter(list_stations);
            // The new adapter copies the list into its unfiltered backup, so a later search starts
            // from this load.
            recyclerView.setAdapter(adapter);
            ListPreference.getInstance(this).SaveList(this, list_stations);
            adapter.notifyDataSetChanged();
        }

        try {
            // The stream is closed only after the list has been handed on.
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true only when Play services report SUCCESS. A problem the user can fix shows the
     * platform error dialog; any other problem logs and finishes this activity. Both failure paths
     * return false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability
                .getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i(TAG, "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Rows 0 to 3 are app actions and rows 4 to 89 are countries, so positions must stay in step
     * with DrawerAdapter's list and images. Each branch closes the drawer first. Example: row 20,
     * labelled "cyprus", starts a new HomeActivity with codepays "Cyprus", and its CallApi takes
     * the "cyprus" branch.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // One bundle, filled only by the country branch that runs and holding just the codepays
        // entry.
        Bundle objetbunble  = new Bundle();

        switch (i) {
            case 0:
                drawerLayout.closeDrawer(Gravity.LEFT);
                // Row 0 opens the favourites screen.
                Intent f = new Intent(this,FavouriteActivity.class);
                startActivity(f);

                break;
            case 1:
                drawerLayout.closeDrawer(Gravity.LEFT);
                Uri uri4 = Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri4);
                // The flags open the store listing as a separate document task that is not kept in
                // history after leaving it.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // If nothing can handle the flagged intent, the same link is tried once more
                    // without the flags.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
                break;
            case 2:
                drawerLayout.closeDrawer(Gravity.LEFT);
                // Row 2 opens the publisher page in the store, with the same flags and fallback as
                // row 1.
                Uri uri3 = Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio");
                Intent goToMarket1 = new Intent(Intent.ACTION_VIEW, uri3);
                goToMarket1.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket1);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio")));
                }
                break;
            case 3:
                drawerLayout.closeDrawer(Gravity.LEFT);
                // Row 3 opens settings.
                Intent setting = new Intent(this,SettingsActivity.class);
                startActivity(setting);
                break;
            case 4:
                drawerLayout.closeDrawer(Gravity.LEFT);
                // Rows 4 and 30 both send "Ethiopia", which loads the same catalogue as an empty
                // code.
                objetbunble.putString("codepays", "Ethiopia");
                Intent k = new Intent(HomeActivity.this,HomeActivity.class);
                k.putExtras(objetbunble);
                // The current instance is not finished, so each country picked adds another
                // HomeActivity on top of the stack.
                startActivity(k);
                break;
            case 5:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "algerie");
                Intent algerie = new Intent(HomeActivity.this,HomeActivity.class);
                algerie.putExtras(objetbunble);
                startActivity(algerie);
                break;
            case 6:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "armenia");
                Intent m = new Intent(HomeActivity.this,HomeActivity.class);
                m.putExtras(objetbunble);
                startActivity(m);
                break;
            case 7:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Angola");
                Intent n = new Intent(HomeActivity.this,HomeActivity.class);
                n.putExtras(objetbunble);
                startActivity(n);
                break;
            case 8:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "australia");
                Intent o = new Intent(HomeActivity.this,HomeActivity.class);
                o.putExtras(objetbunble);
                startActivity(o);
                break;
            case 9:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "argentina");
                Intent p = new Intent(HomeActivity.this,HomeActivity.class);
                p.putExtras(objetbunble);
                startActivity(p);
                break;
            case 10:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "autriche");
                Intent q = new Intent(HomeActivity.this,HomeActivity.class);
                q.putExtras(objetbunble);
                startActivity(q);
                break;
            case 11:
                drawerLayout.closeDrawer(Gravity.LEFT);
                // The label shown for this row is "K.S.A", but the code sent is "Saudi Arabia",
                // the string CallApi compares against.
                objetbunble.putString("codepays", "Saudi Arabia");
                Intent r = new Intent(HomeActivity.this,HomeActivity.class);
                r.putExtras(objetbunble);
                startActivity(r);
                break;
            case 12:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Bangladesh");
                Intent t = new Intent(HomeActivity.this,HomeActivity.class);
                t.putExtras(objetbunble);
                startActivity(t);
                break;
            case 13:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Belgie");
                Intent u = new Intent(HomeActivity.this,HomeActivity.class);
                u.putExtras(objetbunble);
                startActivity(u);
                break;
            case 14:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Brasil");
                Intent v = new Intent(HomeActivity.this,HomeActivity.class);
                v.putExtras(objetbunble);
                startActivity(v);
                break;
            case 15:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "canada");
                Intent w = new Intent(HomeActivity.this,HomeActivity.class);
                w.putExtras(objetbunble);
                startActivity(w);
                break;
            case 16:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "chile");
                Intent x = new Intent(HomeActivity.this,HomeActivity.class);
                x.putExtras(objetbunble);
                startActivity(x);
                break;
            case 17:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Colombia");
                Intent y = new Intent(HomeActivity.this,HomeActivity.class);
                y.putExtras(objetbunble);
                startActivity(y);
                break;
            case 18:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Croatia");
                Intent z = new Intent(HomeActivity.this,HomeActivity.class);
                z.putExtras(objetbunble);
                startActivity(z);
                break;
            case 19:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Cuba");
                Intent aa = new Intent(HomeActivity.this,HomeActivity.class);
                aa.putExtras(objetbunble);
                startActivity(aa);
                break;
            case 20:
                drawerLayout.closeDrawer(Gravity.LEFT);
                // The capital letter still matches the "cyprus" branch in CallApi, since the
                // comparison ignores case.
                objetbunble.putString("codepays", "Cyprus");
                Intent bb = new Intent(HomeActivity.this,HomeActivity.class);
                bb.putExtras(objetbunble);
                startActivity(bb);
                break;
            case 21:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Czech republic");
                Intent cc = new Intent(HomeActivity.this,HomeActivity.class);
                cc.putExtras(objetbunble);
                startActivity(cc);
                break;
            case 22:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Danmark");
                Intent dd = new Intent(HomeActivity.this,HomeActivity.class);
                dd.putExtras(objetbunble);
                startActivity(dd);
                break;
            case 23:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Deutschland");
                Intent ee = new Intent(HomeActivity.this,HomeActivity.class);
                ee.putExtras(objetbunble);
                startActivity(ee);
                break;
            case 24:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Dominican Republic");
                Intent ff = new Intent(HomeActivity.this,HomeActivity.class);
                ff.putExtras(objetbunble);
                startActivity(ff);
                break;
            case 25:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Ecuador");
                Intent gg = new Intent(HomeActivity.this,HomeActivity.class);
                gg.putExtras(objetbunble);
                startActivity(gg);
                break;
            case 26:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Egypt");
                Intent hh = new Intent(HomeActivity.this,HomeActivity.class);
                hh.putExtras(objetbunble);
                startActivity(hh);
                break;
            case 27:
                drawerLayout.closeDrawer(Gravity.LEFT);
                // Sent as "UK" and matched by the lower-case "uk" branch.
                objetbunble.putString("codepays", "UK");
                Intent ii = new Intent(HomeActivity.this,HomeActivity.class);
                ii.putExtras(objetbunble);
                startActivity(ii);
                break;
            case 28:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Espagne");
                Intent jj = new Intent(HomeActivity.this,HomeActivity.class);
                jj.putExtras(objetbunble);
                startActivity(jj);
                break;
            case 29:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Estonia");
                Intent kk = new Intent(HomeActivity.this,HomeActivity.class);
                kk.putExtras(objetbunble);
                startActivity(kk);
                break;
            case 30:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Ethiopia");
                Intent lll = new Intent(HomeActivity.this,HomeActivity.class);
                lll.putExtras(objetbunble);
                startActivity(lll);
                break;
            case 31:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "France");
                Intent rr = new Intent(HomeActivity.this,HomeActivity.class);
                rr.putExtras(objetbunble);
                startActivity(rr);
                break;
            case 32:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Ghana");
                Intent aa1 = new Intent(HomeActivity.this,HomeActivity.class);
                aa1.putExtras(objetbunble);
                startActivity(aa1);
                break;
            case 33:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Georgia");
                Intent bb1 = new Intent(HomeActivity.this,HomeActivity.class);
                bb1.putExtras(objetbunble);
                startActivity(bb1);
                break;
            case 34:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Guatemala");
                Intent cc1 = new Intent(HomeActivity.this,HomeActivity.class);
                cc1.putExtras(objetbunble);
                startActivity(cc1);
                break;
            case 35:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Haiti");
                Intent dd1 = new Intent(HomeActivity.this,HomeActivity.class);
                dd1.putExtras(objetbunble);
                startActivity(dd1);
                break;
            case 36:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "India");
                Intent ee1 = new Intent(HomeActivity.this,HomeActivity.class);
                ee1.putExtras(objetbunble);
                startActivity(ee1);
                break;
            case 37:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Indonesia");
                Intent ff1 = new Intent(HomeActivity.this,HomeActivity.class);
                ff1.putExtras(objetbunble);
                startActivity(ff1);
                break;
            case 38:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Iraq");
                Intent gg1 = new Intent(HomeActivity.this,HomeActivity.class);
                gg1.putExtras(objetbunble);
                startActivity(gg1);
                break;
            case 39:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Iran");
                Intent hh1 = new Intent(HomeActivity.this,HomeActivity.class);
                hh1.putExtras(objetbunble);
                startActivity(hh1);
                break;
            case 40:
                drawerLayout.closeDrawer(Gravity.LEFT);
                // This code contains a space, and CallApi compares the whole string, space
                // included.
                objetbunble.putString("codepays", "Ivory Coast");
                Intent ii1 = new Intent(HomeActivity.this,HomeActivity.class);
                ii1.putExtras(objetbunble);
                startActivity(ii1);
                break;
            case 41:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Italia");
                Intent jj1 = new Intent(HomeActivity.this,HomeActivity.class);
                jj1.putExtras(objetbunble);
                startActivity(jj1);
                break;
            case 42:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Japan");
                Intent kk1 = new Intent(HomeActivity.this,HomeActivity.class);
                kk1.putExtras(objetbunble);
                startActivity(kk1);
                break;
            case 43:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Jordan");
                Intent ll = new Intent(HomeActivity.this,HomeActivity.class);
                ll.putExtras(objetbunble);
                startActivity(ll);
                break;
            case 44:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Kosovo");
                Intent mm = new Intent(HomeActivity.this,HomeActivity.class);
                mm.putExtras(objetbunble);
                startActivity(mm);
                break;
            case 45:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Latvia");
                Intent nn = new Intent(HomeActivity.this,HomeActivity.class);
                nn.putExtras(objetbunble);
                startActivity(nn);
                break;
            case 46:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Lebanon");
                Intent oo = new Intent(HomeActivity.this,HomeActivity.class);
                oo.putExtras(objetbunble);
                startActivity(oo);
                break;
            case 47:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Lithuania");
                Intent pp = new Intent(HomeActivity.this,HomeActivity.class);
                pp.putExtras(objetbunble);
                startActivity(pp);
                break;
            case 48:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Malaysia");
                Intent qq = new Intent(HomeActivity.this,HomeActivity.class);
                qq.putExtras(objetbunble);
                startActivity(qq);
                break;
            case 49:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Macedonian");
                Intent rr1 = new Intent(HomeActivity.this,HomeActivity.class);
                rr1.putExtras(objetbunble);
                startActivity(rr1);
                break;
            case 50:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Maroc");
                Intent ss = new Intent(HomeActivity.this,HomeActivity.class);
                ss.putExtras(objetbunble);
                startActivity(ss);
                break;
            case 51:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Madagascar");
                Intent madagascar = new Intent(HomeActivity.this,HomeActivity.class);
                madagascar.putExtras(objetbunble);
                startActivity(madagascar);
                break;
            case 52:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Mali");
                Intent ooo = new Intent(HomeActivity.this,HomeActivity.class);
                ooo.putExtras(objetbunble);
                startActivity(ooo);
                break;
            case 53:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Mexico");
                Intent mexico = new Intent(HomeActivity.this,HomeActivity.class);
                mexico.putExtras(objetbunble);
                startActivity(mexico);
                break;
            case 54:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Moldova");
                Intent moldova = new Intent(HomeActivity.this,HomeActivity.class);
                moldova.putExtras(objetbunble);
                startActivity(moldova);
                break;
            case 55:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Nederland");
                Intent nederland = new Intent(HomeActivity.this,HomeActivity.class);
                nederland.putExtras(objetbunble);
                startActivity(nederland);
                break;
            case 56:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Nepali");
                Intent nepali = new Intent(HomeActivity.this,HomeActivity.class);
                nepali.putExtras(objetbunble);
                startActivity(nepali);
                break;
            case 57:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Nigeria");
                Intent nigeria = new Intent(HomeActivity.this,HomeActivity.class);
                nigeria.putExtras(objetbunble);
                startActivity(nigeria);
                break;
            case 58:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Norge");
                Intent nrg = new Intent(HomeActivity.this,HomeActivity.class);
                nrg.putExtras(objetbunble);
                startActivity(nrg);
                break;
            case 59:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Pakistan");
                Intent pak = new Intent(HomeActivity.this,HomeActivity.class);
                pak.putExtras(objetbunble);
                startActivity(pak);
                break;
            case 60:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Paraguay");
                Intent pf = new Intent(HomeActivity.this,HomeActivity.class);
                pf.putExtras(objetbunble);
                startActivity(pf);
                break;
            case 61:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Peru");
                Intent peru = new Intent(HomeActivity.this,HomeActivity.class);
                peru.putExtras(objetbunble);
                startActivity(peru);
                break;
            case 62:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Philippine");
                Intent phil = new Intent(HomeActivity.this,HomeActivity.class);
                phil.putExtras(objetbunble);
                startActivity(phil);
                break;
            case 63:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Polskie");
                Intent polish = new Intent(HomeActivity.this,HomeActivity.class);
                polish.putExtras(objetbunble);
                startActivity(polish);
                break;
            case 64:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Portugal");
                Intent portugal = new Intent(HomeActivity.this,HomeActivity.class);
                portugal.putExtras(objetbunble);
                startActivity(portugal);
                break;
            case 65:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Qatar");
                Intent qatar = new Intent(HomeActivity.this,HomeActivity.class);
                qatar.putExtras(objetbunble);
                startActivity(qatar);
                break;
            case 66:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Romania");
                Intent rom = new Intent(HomeActivity.this,HomeActivity.class);
                rom.putExtras(objetbunble);
                startActivity(rom);
                break;
            case 67:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Russie");
                Intent russie = new Intent(HomeActivity.this,HomeActivity.class);
                russie.putExtras(objetbunble);
                startActivity(russie);
                break;
            case 68:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Serbia");
                Intent serbie = new Intent(HomeActivity.this,HomeActivity.class);
                serbie.putExtras(objetbunble);
                startActivity(serbie);
                break;
            case 69:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Senegal");
                Intent senegal= new Intent(HomeActivity.this,HomeActivity.class);
                senegal.putExtras(objetbunble);
                startActivity(senegal);
                break;
            case 70:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Singapore");
                Intent singapore = new Intent(HomeActivity.this,HomeActivity.class);
                singapore.putExtras(objetbunble);
                startActivity(singapore);
                break;
            case 71:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Slovakia");
                Intent slov = new Intent(HomeActivity.this,HomeActivity.class);
                slov.putExtras(objetbunble);
                startActivity(slov);
                break;
            case 72:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "south africa");
                Intent safric = new Intent(HomeActivity.this,HomeActivity.class);
                safric.putExtras(objetbunble);
                startActivity(safric);
                break;
            case 73:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "south korea");
                Intent skorea= new Intent(HomeActivity.this,HomeActivity.class);
                skorea.putExtras(objetbunble);
                startActivity(skorea);
                break;
            case 74:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Schweizer");
                Intent shw = new Intent(HomeActivity.this,HomeActivity.class);
                shw.putExtras(objetbunble);
                startActivity(shw);
                break;
            case 75:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Suomi");
                Intent sou = new Intent(HomeActivity.this,HomeActivity.class);
                sou.putExtras(objetbunble);
                startActivity(sou);
                break;
            case 76:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Svensk");
                Intent svk = new Intent(HomeActivity.this,HomeActivity.class);
                svk.putExtras(objetbunble);
                startActivity(svk);
                break;
            case 77:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Syria");
                Intent syr= new Intent(HomeActivity.this,HomeActivity.class);
                syr.putExtras(objetbunble);
                startActivity(syr);
                break;
            case 78:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Thailand");
                Intent thail= new Intent(HomeActivity.this,HomeActivity.class);
                thail.putExtras(objetbunble);
                startActivity(thail);
                break;
            case 79:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Tanzania");
                Intent tam = new Intent(HomeActivity.this,HomeActivity.class);
                tam.putExtras(objetbunble);
                startActivity(tam);
                break;
            case 80:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Tunisie");
                Intent tun = new Intent(HomeActivity.this,HomeActivity.class);
                tun.putExtras(objetbunble);
                startActivity(tun);
                break;
            case 81:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Turkiye");
                Intent turk= new Intent(HomeActivity.this,HomeActivity.class);
                turk.putExtras(objetbunble);
                startActivity(turk);
                break;
            case 82:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "UAE");
                Intent uae = new Intent(HomeActivity.this,HomeActivity.class);
                uae.putExtras(objetbunble);
                startActivity(uae);
                break;
            case 83:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Ukraine");
                Intent ukr = new Intent(HomeActivity.this,HomeActivity.class);
                ukr.putExtras(objetbunble);
                startActivity(ukr);
                break;
            case 84:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Uganda");
                Intent ug = new Intent(HomeActivity.this,HomeActivity.class);
                ug.putExtras(objetbunble);
                startActivity(ug);
                break;
            case 85:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "USA");
                Intent usa= new Intent(HomeActivity.this,HomeActivity.class);
                usa.putExtras(objetbunble);
                startActivity(usa);
                break;
            case 86:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Venezuela");
                Intent venuz = new Intent(HomeActivity.this,HomeActivity.class);
                venuz.putExtras(objetbunble);
                startActivity(venuz);
                break;
            case 87:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Vietnam");
                Intent vit = new Intent(HomeActivity.this,HomeActivity.class);
                vit.putExtras(objetbunble);
                startActivity(vit);
                break;
            case 88:
                drawerLayout.closeDrawer(Gravity.LEFT);
                objetbunble.putString("codepays", "Zambia");
                Intent zab = new Intent(HomeActivity.this,HomeActivity.class);
                zab.putExtras(objetbunble);
                startActivity(zab);
                break;
            case 89:
                drawerLayout.closeDrawer(Gravity.LEFT);
                // The drawer shows "Chine" and this sends "chine", which the last branch of
                // CallApi matches.
                objetbunble.putString("codepays", "chine");
                Intent chin= new Intent(HomeActivity.this,HomeActivity.class);
                chin.putExtras(objetbunble);
                startActivity(chin);
                break;
        }

    }

    /**
     * Only iv_go is routed here. It opens the player with "from" set to "play", while a station
     * tap sends "home".
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.iv_go) {
            Intent i = new Intent(this,PlayerActivity.class);
            i.putExtra("from","play");
            startActivity(i);

        }
    }

    /**
     * It unregisters only while this activity holds its receiver: onPause lets go of the field
     * when it unregisters there, so it is never unregistered twice.
     */
    public void unRegister(){
        if(reciever_playpause != null)
            unregisterReceiver(reciever_playpause);
    }

    /**
     * Creates and registers a new PlayPause, then publishes it through Constant.playPause and
     * marks Constant.is_registered true.
     */
    public void RegisterReciever(){
        reciever_playpause = new PlayPause();
        // The filter uses PlayerActivity's action string, so broadcasts sent under that name reach
        // this receiver.
        registerReceiver(reciever_playpause,new IntentFilter(
                PlayerActivity.RECIEVER_NOTI_PLAYPAUSE));

        Constant.playPause = reciever_playpause;
        Constant.is_registered = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A receiver kept over a home press is dropped with the activity, as is the sleep-timer one.
        unRegister();
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mSTimeBroadcast);
        // Keeps the shared flag in step with the unregistering above.
        Constant.is_registered = false;
    }

    /**
     * On a normal pause the play/pause receiver is unregistered and the field cleared. After a
     * home press it stays registered, so play/pause broadcasts still toggle playback while the app
     * is in the background; onResume or onDestroy removes it later.
     */
    @Override
    protected void onPause() {
        super.onPause();



        if(!Constant.HOME_PRESSED){

            unregisterReceiver(reciever_playpause);
            reciever_playpause = null;
            Constant.is_registered = false;
        }

    }

    // Adapter class for Navigation  Drawer
    public class DrawerAdapter extends BaseAdapter {
        /**
         * Row labels (list) and row icons (images) are parallel, both indexed by drawer position.
         */
        LayoutInflater inflater;
        Context context;
        List<String> list;

        public DrawerAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            // The labels are filled in the constructor, so getCount is right before the ListView
            // first asks.
            Populate_List();

        }


        /**
         * Fills 90 labels: four app actions, then 86 countries. This order sets the positions that
         * onItemClick switches on.
         */
        public void Populate_List() {
            list = new ArrayList<>();
            list.clear();

            list.add("Following");
            list.add("Rate App");
            list.add("More Apps");
            list.add("Settings");
            list.add("Ethiopia");
            list.add("Algerie");
            list.add("Armenia");
            list.add("Angola");
            list.add("Australia");
            list.add("Argentina");
            list.add("Österreich");
            // Labels are only display text; onItemClick sends its own code for each position.
            list.add("K.S.A");
            list.add("Bangladesh");
            list.add("België");
            list.add("Brazil");
            list.add("Canada");
            list.add("Chile");
            list.add("colombia");
            list.add("croatia");
            list.add("Cuba");
            list.add("cyprus");
            list.add("Czech republic");
            list.add("Danmark");
            list.add("deutschland");
            list.add("Dominican Republic");
            list.add("Ecuador");
            list.add("Egypt");
            list.add("uk");
            list.add("Espagne");
            list.add("Estonia");
            list.add("Ethiopia");
            list.add("France");
            list.add("Ghana");
            list.add("Georgia");
            list.add("Guatemala");
            list.add("Haiti");
            list.add("India");
            list.add("Indonesia");
            list.add("Iraq");
            list.add("Iran");
            list.add("Ivory Coast");
            list.add("Italia");
            list.add("Japan");
            list.add("Jordan");
            list.add("kosovo");
            list.add("Latvia");
            list.add("Lebanon");
            list.add("Lithuania");
            list.add("Malaysia");
            list.add("Macedonian");
            list.add("Maroc");
            list.add("Madagascar");
            list.add("Mali");
            list.add("Mexico");
            list.add("Moldova");
            list.add("Nederland");
            list.add("Nepali");
            list.add("nigeria");
            list.add("Norge");
            list.add("Pakistan");
            list.add("Paraguay");
            list.add("Peru");
            list.add("Philippine");
            list.add("Polskie");
            list.add("Portugal");
            list.add("Qatar");
            list.add("Romania");
            list.add("Russie");
            list.add("Serbia");
            list.add("Senegal");
            list.add("Singapore");
            list.add("Slovakia");
            list.add("south africa");
            list.add("south korea");
            list.add("Schweizer");
            list.add("Suomi");
            list.add("Svensk");
            list.add("Syria");
            list.add("Thailand");
            list.add("Tanzania");
            list.add("Tunisie");
            list.add("Turkiye");
            list.add("UAE");
            list.add("Ukraine");
            list.add("uganda");
            list.add("USA");
            list.add("Venezuela");
            list.add("Vietnam");
            list.add("Zambia");
            list.add("Chine");

        }

        /**
         * One drawable per row, in the same order as list. getView indexes it by row position, so
         * both must keep the same length and order.
         */
        int[] images = {R.drawable.follow, R.drawable.stars, R.drawable.playstore, R.drawable.settings,
        R.drawable.ethiopia,R.drawable.algerie,R.drawable.armenia
        ,R.drawable.angola,R.drawable.australie,R.drawable.argentine
        ,R.drawable.autriche,R.drawable.saudia,R.drawable.bangladesh
        ,R.drawable.belgium,R.drawable.bresil,R.drawable.canada,R.drawable.chili
        ,R.drawable.colombia,R.drawable.croatie,R.drawable.cuba,R.drawable.cyprus
        ,R.drawable.czech,R.drawable.danmark,R.drawable.deutschland,R.drawable.dominican,
        R.drawable.ecuador,R.drawable.egypte,R.drawable.uk
        ,R.drawable.spain,R.drawable.estonia,R.drawable.ethiopia
        ,R.drawable.france,R.drawable.ghana,R.drawable.georgia
        ,R.drawable.guatemala,R.drawable.haiti,R.drawable.inde
        ,R.drawable.indonesie,R.drawable.iraq,R.drawable.iran,R.drawable.ivory
        ,R.drawable.italie,R.drawable.japan,R.drawable.jordan,R.drawable.kosovo
        ,R.drawable.latvia,R.drawable.liban,R.drawable.lithuania
        ,R.drawable.malaysia,R.drawable.macedonian,R.drawable.maroc
        ,R.drawable.madagascar,R.drawable.mali,R.drawable.mexique
        ,R.drawable.moldova,R.drawable.nederland,R.drawable.nepali
        ,R.drawable.nigeria,R.drawable.norge,R.drawable.pakistan
        ,R.drawable.paraguay,R.drawable.peru,R.drawable.philippine
        ,R.drawable.polskie,R.drawable.portugal,R.drawable.qatar
        ,R.drawable.romania,R.drawable.russie,R.drawable.serbia
        ,R.drawable.senegal,R.drawable.singapore,R.drawable.slovakia
        ,R.drawable.south,R.drawable.korea,R.drawable.suisse
        ,R.drawable.suomi,R.drawable.svensk,R.drawable.syria
        ,R.drawable.thailande,R.drawable.tanzania,R.drawable.tunisie
        ,R.drawable.turquie,R.drawable.uae,R.drawable.ukraine
        ,R.drawable.uganda,R.drawable.usa,R.drawable.venezuela
        ,R.drawable.vietnam,R.drawable.zambia,R.drawable.chine
        };

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public class ViewHolder {
            TextView tv_item;
            ImageView iv_item;
        }

        /**
         * Each position is its own view type, because getItemViewType returns the position. A
         * recycled row view is therefore only handed back for the same position.
         */
        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Holder pattern: a new row inflates drawer_list_item and keeps its label and icon views
         * in the tag, and a recycled row reuses them. Both are set again each time from position
         * i.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            DrawerAdapter.ViewHolder holder = null;
            if (view == null) {
                view = inflater.inflate(R.layout.drawer_list_item, viewGroup, false);
                holder = new DrawerAdapter.ViewHolder();
                holder.tv_item = (TextView) view.findViewById(R.id.tv_item);
                holder.iv_item = (ImageView) view.findViewById(R.id.iv_item);
                view.setTag(holder);

            } else {
                holder = (DrawerAdapter.ViewHolder) view.getTag();
            }

            holder.tv_item.setText(list.get(i));
            holder.iv_item.setImageDrawable(getResources().getDrawable(images[i]));

            return view;
        }


    }

    /**
     * Toggles playback when the play/pause action arrives. With Constant.STOP set it unregisters
     * itself instead. Otherwise it pauses or resumes RadiophonyService and its static mediaPlayer
     * and flips IS_PLAYING. In both branches the flag changes before Notification_Service is
     * started.
     */
    public class PlayPause extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("----playpause Event-----");

            System.out.println("----playpause value1-----"+Constant.IS_PLAYING);

            if(Constant.STOP){

                // STOP is set back to false on the next onResume.
                unRegister();

            }
            else {
                if(Constant.IS_PLAYING){

                    // Pause path: the service pause runs first, then the static player is stopped
                    // and the flag cleared.
                    RadiophonyService.getInstance().pause();
                    RadiophonyService.mediaPlayer.stop();
                    Constant.IS_PLAYING = false;
                    startService(new Intent(HomeActivity.this, Notification_Service.class));

                }
                else {

                    // Play path: the service restarts the station before the static player is
                    // started and the flag set.
                    RadiophonyService.getInstance().PlayStation();
                    RadiophonyService.mediaPlayer.start();
                    Constant.IS_PLAYING = true;
                    startService(new Intent(HomeActivity.this, Notification_Service.class));

                }


            }


        }
    }



    /**
     * Handles the local sleep-timer broadcast. If SleepCounter.timer_finished is set, it cancels
     * notification 2, finishes every activity in the task and kills the process; otherwise it only
     * logs.
     */
    private class SleeperTimeBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context arg0, Intent intent) {

            if(SleepCounter.timer_finished){
                clearNotification();
                // The task's activities are finished before the process is killed.
                finishAffinity();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
            else {
                Log.d("finish!","finish!");
            }

        }

    }

// Adapter for Recycler View

    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {

        /**
         * list is the list on screen and is the same object as list_stations; temp is an
         * unfiltered copy taken in the constructor.
         */
        List<Model_Stations> list, temp;
        String[] colors = {"#74AFAD", "#D9853B", "#ECECEA", "#000000", "#E9E581", "#A2AB58", "#404040", "#F2AE72", "#8C4646", "#D96459", "#BFAF80", "#59323C", "#EEAA7B", "#E7DFDD", "#6D7993"};

        /**
         * Keeps a reference to the given list, not a copy, so filter also rewrites the activity's
         * list_stations.
         */
        StationsListAdapter(List<Model_Stations> list_stations) {
            this.list = list_stations;
            this.temp = new ArrayList<>();
            temp.addAll(list_stations);
        }


        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Each cell inflates recycler_list_row without attaching it; the RecyclerView attaches
            // it.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_list_row, viewGroup, false);
            StationViewHolder svh = new StationViewHolder(v);

            return svh;
        }

        @Override
        public void onBindViewHolder(StationViewHolder stationViewHolder, final int i) {
            // The name is bound from the current, possibly filtered, list, and Picasso loads the
            // logo asynchronously into the cell.
            stationViewHolder.tv_station_name.setText(list.get(i).getStation_name());

            Picasso.with(HomeActivity.this).load(list.get(i).getImage_url()).into(stationViewHolder.iv_station);

        }

        /**
         * Rebuilds list from temp. An empty query restores every station; otherwise it keeps
         * stations whose name, lower-cased with the default locale, contains the lower-cased
         * query. Example: temp [Alpha FM, Beta Radio] and query "FM" become "fm", leaving [Alpha
         * FM] at position 0.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            list.clear();
            if (charText.length() == 0) {
                list.addAll(temp);
            } else {
                for (Model_Stations wp : temp) {
                    if (wp.getStation_name().toLowerCase(Locale.getDefault()).contains(charText)) {

                        list.add(wp);
                    }
                }
            }
            // The whole grid is redrawn because the list is rebuilt in place.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        public  class StationViewHolder extends RecyclerView.ViewHolder
        {
            TextView tv_station_name;
            TextView tv_genre_name;
            ImageView iv_station, iv_play,iv_fav;
            FrameLayout relative;
            CardView cardView;

            /**
             * Finds the cell's name, logo and play views and attaches the tap handler that either
             * shows an ad or starts the station.
             */
            public StationViewHolder(View itemView) {
                super(itemView);

                tv_station_name = (TextView) itemView.findViewById(R.id.tv_station_name);
                iv_station = (ImageView) itemView.findViewById(R.id.iv_station);
                iv_play = (ImageView) itemView.findViewById(R.id.iv_play);


                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Ad rule: a loaded interstitial shows when isAdShown is still true or
                        // when at least 180000 ms (3*60*1000) have passed since the open time
                        // saved in AdPreference. Example: saved time 0 and a tap at 120000 ms
                        // gives 120000 < 180000, so the station plays; a tap at 180000 ms shows
                        // the ad.
                        currentTime = System.currentTimeMillis();
                        boolean isTimePassed =  (currentTime-AdPreference.getInstance(HomeActivity.this).get_prev_time() >= 3*60*1000);

                        if(interstitialAd.isLoaded() && (isAdShown || isTimePassed)){
                            // The tap that shows the ad does not start the station; playback
                            // starts on a later tap that takes the else branch.
                            interstitialAd.show();
                            Log.d("MyAd","show");

                        }
                        else{

                            // The adapter position indexes list_stations, which is the adapter's
                            // own possibly filtered list, so the tapped cell and the chosen
                            // station match.
                            int position = getAdapterPosition();
                            // The station details go into the shared Constant fields before any
                            // service or activity is started below.
                            Constant.RADIO_STATION_NAME = list_stations.get(position).station_name;
                            Constant.STREAMING_URL = list_stations.get(position).getStreaming_url();
                            Constant.CURRENT_POSITION = position;
                            Constant.IMAGE_URL = list_stations.get(position).getImage_url();

                            Constant.IS_PLAYING = true;
                            // Marks the play/pause receiver state as not registered before the
                            // services start.
                            Constant.is_registered = false;

                            // The notification service starts before the playback service, and
                            // then RadiophonyService.initialize is given this activity, the chosen
                            // station and the value 1.
                            startService(new Intent(HomeActivity.this, Notification_Service.class));
                            startService(new Intent(HomeActivity.this, RadiophonyService.class));
                            RadiophonyService.initialize(HomeActivity.this, list_stations.get(position), 1);

                            // The player opens with "from" set to "home", which tells it apart
                            // from the iv_go route that sends "play".
                            Intent k = new Intent(HomeActivity.this, PlayerActivity.class);
                            k.putExtra("from","home");

                            startActivity(k);

                                                    }

                    }
                });
            }


       }

    }


}
