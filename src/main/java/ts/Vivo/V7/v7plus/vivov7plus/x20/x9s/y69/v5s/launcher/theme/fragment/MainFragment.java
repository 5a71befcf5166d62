/*
 * Builds a grid menu of theme actions and opens the matching activity when an item is tapped,
 * showing an interstitial ad first whenever one is loaded. Once the activity exists it signs in to
 * Firebase Auth; on success getKeys reads ad identifiers from the Realtime Database and stores
 * them in the "Data" preferences, then loadAds reads them back to add a banner and prepare the
 * interstitial. The click handler and the ad's close listener share mainIntent: the handler sets
 * it before show(), and the listener starts it when the ad closes.
 */
package ts.Vivo.V7.v7plus.vivov7plus.x20.x9s.y69.v5s.launcher.theme.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ts.Vivo.V7.v7plus.vivov7plus.x20.x9s.y69.v5s.launcher.theme.R;
import ts.Vivo.V7.v7plus.vivov7plus.x20.x9s.y69.v5s.launcher.theme.activity.AboutThemeActivity;
import ts.Vivo.V7.v7plus.vivov7plus.x20.x9s.y69.v5s.launcher.theme.activity.ApplyLauncherMain;
import ts.Vivo.V7.v7plus.vivov7plus.x20.x9s.y69.v5s.launcher.theme.activity.RequestActivity;
import ts.Vivo.V7.v7plus.vivov7plus.x20.x9s.y69.v5s.launcher.theme.activity.Wallpaper;
import ts.Vivo.V7.v7plus.vivov7plus.x20.x9s.y69.v5s.launcher.theme.adapter.MainAdapter;

import view.ScrollGridView;

public class MainFragment extends Fragment {

    ScrollGridView gridView;
    /**
     * Grid items in display order; the click handler matches the tapped position against the
     * constants below, so the order items are added in decides which screen each cell opens.
     */
    final List<MainAdapter.AdapterItem> listOfStuff = new ArrayList<MainAdapter.AdapterItem>();
    /**
     * These values serve as both item ids and grid positions, e.g. a tap on position 1 is handled
     * as WALLPAPER because it was added second.
     */
    public static final int APPLY = 0;
    public static final int WALLPAPER = 1;
    public static final int REQUEST = 2;
    public static final int THEMEINFO = 3;

    /**
     * Holds the screen waiting to be opened while an interstitial is on screen; onAdClosed starts
     * whatever was stored here last.
     */
    Intent mainIntent;

    /**
     * Stays null until loadInterstitial finds a stored "banner" key, which is why every show() is
     * guarded by a null check.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Returns the hosting activity, so it is null whenever the fragment is not attached.
     */
    public Context getContext() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // No parent is passed, so the view is not attached here; the fragment manager adds it to
        // the container itself.
        return inflater.inflate(R.layout.gridview_behind, null);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sign-in is asynchronous and getKeys runs only if it succeeds; on failure no ad keys are
        // fetched and the menu still works, just without ads. Passing the activity scopes the
        // listener to it.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("user@mail.example", "PASSWORD_PLACEHOLDER")
                .addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            getKeys();
                        }
                    }
                });



        // Resource boolean selected by configuration qualifiers, so phones and tablets read
        // different values for the same id.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        if (isTablet) {
            //tablet
            gridView = getView().findViewById(R.id.grid);
            listOfStuff.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_apply), getResources().getString(R.string.desc_apply), APPLY));
            listOfStuff.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_walls), getResources().getString(R.string.desc_walls), WALLPAPER));
            listOfStuff.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_request), getResources().getString(R.string.desc_request), REQUEST));
            listOfStuff.remove(new MainAdapter.AdapterItem(getResources().getString(R.string.title_info), getResources().getString(R.string.desc_info), THEMEINFO));

        } else {
            //phone
            gridView = getView().findViewById(R.id.grid);
            listOfStuff.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_apply), getResources().getString(R.string.desc_apply), APPLY));
            listOfStuff.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_walls), getResources().getString(R.string.desc_walls), WALLPAPER));
            listOfStuff.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_request), getResources().getString(R.string.desc_request), REQUEST));
            listOfStuff.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_info), getResources().getString(R.string.desc_info), THEMEINFO));

        }

        // Built after the list is filled, since the adapter reads listOfStuff for its items.
        MainAdapter adapter = new MainAdapter(getContext(), listOfStuff);
        gridView.setAdapter(adapter);
        gridView.setExpanded(true);


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                boolean isTablet = getResources().getBoolean(R.bool.isTablet);

                if (isTablet) {
                    //tablet
                    switch (i) {
                        // If an interstitial is ready it is shown and the launch waits for
                        // onAdClosed; otherwise the activity starts at once. Example: tapping
                        // position 0 with an ad loaded stores the ApplyLauncherMain intent, shows
                        // the ad, and starts that intent when the ad closes.
                        case APPLY:
                            mainIntent = new Intent(getContext(), ApplyLauncherMain.class);
                            if (mInterstitialAd != null && mInterstitialAd.isLoaded())
                                mInterstitialAd.show();
                            else startActivity(mainIntent);
                            break;
                        // Opens straight away with no ad and leaves mainIntent unchanged.
                        case REQUEST:
                            Intent request = new Intent(getContext(), RequestActivity.class);
                            startActivity(request);
                            break;
                        case WALLPAPER:
                            mainIntent = new Intent(getContext(), Wallpaper.class);
                            if (mInterstitialAd != null && mInterstitialAd.isLoaded())
                                mInterstitialAd.show();
                            else startActivity(mainIntent);
                            break;
                        // Position 3, reached only when the list holds four items.
                        case THEMEINFO:
                            mainIntent = new Intent(getContext(), AboutThemeActivity.class);
                            if (mInterstitialAd != null && mInterstitialAd.isLoaded())
                                mInterstitialAd.show();
                            else startActivity(mainIntent);
                            break;

                    }

                } else {
                    //phone
                    switch (i) {
                        // Same flow as the tablet branch: show a loaded ad and defer the launch,
                        // or start the activity now.
                        case APPLY:
                            mainIntent = new Intent(getContext(), ApplyLauncherMain.class);
                            if (mInterstitialAd != null && mInterstitialAd.isLoaded())
                                mInterstitialAd.show();
                            else startActivity(mainIntent);
                            break;
                        // No ad on this path, so the request screen always opens directly.
                        case REQUEST:
                            Intent request = new Intent(getContext(), RequestActivity.class);
                            startActivity(request);
                            break;
                        case WALLPAPER:
                            mainIntent = new Intent(getContext(), Wallpaper.class);
                            if (mInterstitialAd != null && mInterstitialAd.isLoaded())
                                mInterstitialAd.show();
                            else startActivity(mainIntent);
                            break;
                        // Phone lists always add this fourth item, so a tap at position 3 lands
                        // here.
                        case THEMEINFO:
                            mainIntent = new Intent(getContext(), AboutThemeActivity.class);
                            if (mInterstitialAd != null && mInterstitialAd.isLoaded())
                                mInterstitialAd.show();
                            else startActivity(mainIntent);
                            break;

                    }
                }

            }
        });
    }

    /**
     * Runs only when a "banner" key is stored; the ad unit comes from "inter", falling back to an
     * empty string if that key is absent.
     */
    private void loadInterstitial() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Data", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("banner") ) {
            mInterstitialAd = new InterstitialAd(getContext());
            mInterstitialAd.setAdUnitId(sharedPreferences.getString("inter", ""));
            requestNewInterstitial();
            // Each close queues the next ad load and then opens the screen chosen by the tap that
            // triggered the ad.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Loads a fresh ad so the next tap can show one too.
                    requestNewInterstitial();
                    startActivity(mainIntent);

                }
            });

        }
    }

    /**
     * Expects mInterstitialAd to be non-null; it is called only after loadInterstitial has created
     * it.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }


    /**
     * Initializes the ads SDK with the stored app id, adds a banner to the activity's ad
     * container, then sets up the interstitial; each call adds another AdView.
     */
    void loadAds(){
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Data", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("banner")) {


            MobileAds.initialize(getActivity(), sharedPreferences.getString("appId",""));

            // Looked up in the activity rather than this fragment's view, so the activity layout
            // must contain R.id.addLayout.
            RelativeLayout adLayout = getActivity().findViewById(R.id.addLayout);
            AdView mAdView = new AdView(getActivity());
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(sharedPreferences.getString("banner",""));

            adLayout.addView(mAdView);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            mAdView.loadAd(adRequest);

            loadInterstitial();

        }
    }


    /**
     * Reads the "iPhone-SE" node a single time, expecting a map with appId, banner and inter
     * entries.
     */
    void getKeys(){
        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference("iPhone-SE");

        myRef.addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // An object node's value comes back as a map, so the entries can be read
                        // by key.
                        HashMap<String, String> keys = (HashMap) dataSnapshot.getValue();

                        Log.e("test", keys.get("appId"));

                        // The screen may be gone by now.
                        if (getActivity() == null) return;
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("Data", Context.MODE_PRIVATE).edit();
                        // A null value passed to putString removes the key, so if the node has no
                        // "banner" entry, contains("banner") is false and loadAds does nothing.
                        editor.putString("appId", keys.get("appId"));
                        editor.putString("banner", keys.get("banner"));
                        editor.putString("inter", keys.get("inter"));
                        // apply() writes to memory right away, so loadAds can read the values at
                        // once even though the disk write comes later.
                        editor.apply();

                        // Called after apply() so the check in loadAds sees the new values.
                        loadAds();
                    }
                    // Read errors are ignored, leaving the screen without ads.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

    }
}
