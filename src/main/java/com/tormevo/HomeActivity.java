/*
 * Main screen after startup: a help overlay, a banner ad and a bottom navigation bar that swaps
 * three fragments in one frame. onCreate reads DeviceId and AppVersion from the intent and shows
 * the overlay only until the stored HELP_STAT flag says help was shown. It then registers itself
 * as the bar's listener before selecting an item, so the first fragment is placed. onResume
 * rebuilds the favourites or bookmarks fragment when it is on screen, buttons open the content
 * list or the settings, and back opens ExitActivity with the device id and version.
 */
package com.tormevo;

import app.content.ContentClickListener;
import app.content.ContentItem;

import ui.favorites.BookmarksFragment;
import ui.favorites.ContentFragment;
import ui.favorites.FavouritesFragment;

import common.AppSettings;

import support.ContentHelper;

import adconfig.RequestParams;
import common.AppHelpers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements NavigationBarView.OnItemSelectedListener {
    public final HomeActivity selfActivity = this;
    public BottomNavigationView bottomNavigationView;
    /**
     * The three fragments are created once with the activity, so every tab switch reuses the same
     * object rather than making a new one.
     */
    public final ContentFragment listHelper = new ContentFragment();
    public final FavouritesFragment dataHelper = new FavouritesFragment();
   public final BookmarksFragment cacheHelper = new BookmarksFragment();
    public String deviceId;
    public String appVersion;

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onBackPressed() {
        // The default back handling runs first, then ExitActivity starts; the key is "DeviceID"
        // with that casing because ExitActivity reads it that way, unlike the "DeviceId" used in
        // this class.
        super.onBackPressed();
        Intent intent = new Intent(this, ExitActivity.class);
        intent.putExtra("DeviceID", this.deviceId);
        intent.putExtra("AppVersion",this.appVersion);
        intent.setFlags(67108864);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getSupportActionBar().hide();
        getWindow().setFlags(1024, 1024);
        setContentView((int) 2131427360);
        Intent i = this.getIntent();
        // Key casing must match the sender: MainActivity.openHomeActivity puts "DeviceId".
        this.deviceId = i.getExtras().getString("DeviceId");
        this.appVersion = i.getExtras().getString("AppVersion");
        AppSettings appSettings = AppSettings.get(this);
        // A missing HELP_STAT key counts as not shown, so on a first run helpShown is false and
        // the overlay is made visible.
        SharedPreferences settings = appSettings.context.getSharedPreferences("APP_CONF", 0);
        if (!settings.contains("HELP_STAT")) {
            appSettings.helpShown = false;
        } else {
            boolean helpShown = settings.getBoolean("HELP_STAT", false);
            appSettings.helpShown = helpShown;
        }


        boolean helpShown = appSettings.helpShown;
        ConstraintLayout helpLayout = this.findViewById(2131230967);

        if (helpShown) {
            helpLayout.setVisibility(4);
        }
        else
        {
            helpLayout.setVisibility(View.VISIBLE);
        }
        Button button = (Button) this.findViewById(2131230966);
        button.setOnClickListener(new ContentClickListener(this,3, helpLayout));
        ConstraintLayout constraintLayout = this.findViewById(2131231154);
        ((AdView) this.findViewById(2131230971)).loadAd(new AdRequest(new RequestParams(16)));
        this.bottomNavigationView = (BottomNavigationView) this.findViewById(2131230824);
        // The listener must be set before setSelectedItemId, because selecting an item runs
        // onNavigationItemSelected just as a tap would, and that call puts the first fragment into
        // the frame.
        this.bottomNavigationView.setOnItemSelectedListener(this);
        this.bottomNavigationView.setSelectedItemId (2131231081);
        this.bottomNavigationView.getMenu().findItem(2131231081).setChecked(true);

    }

    /**
     * The clicked button's tag becomes the Tag extra and its text the Content extra; a button
     * tagged "java" reading "Java Basics" sends Tag "java" and Content "Java Basics".
     */
    public void showContentList(View view) {
        String contentName = view.getTag().toString();
        String contentTitle = ((Button) view).getText().toString();
         Intent intent = new Intent(this, ContentListActivity.class);
        intent.putExtra("DeviceId", this.deviceId);
        intent.putExtra("AppVersion", this.appVersion);
        intent.putExtra("Content", contentTitle);
        intent.putExtra("Tag", contentName);
         startActivity(intent);
    }

    public void showSettings(View view) {
        startActivity(new Intent(this, SettingActivity.class));
    }

    public void showContentListViewFunc(View view) {
        try {
            String cmsServerUrl = this.getResources().getString(R.string.app_cmsServerUrl);
            String devicePlatform = this.getResources().getString(R.string.app_devicePlatform);
            String languageId = this.getResources().getString(R.string.app_defaultlanguageId);
            List<ContentItem> list = new ArrayList<>();
            ContentHelper helper = new ContentHelper();
            list = Collections.emptyList();
                if (AppHelpers.isNetworkConnected(this.selfActivity)) {
                    throw new NullPointerException();
                }
                throw new NullPointerException();

        } catch (Exception exception) {
            throw new NullPointerException();
        }
    }




    /**
     * The home item shows the content list, the other two the favourites and the bookmarks, each
     * in place of the fragment before it.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment;
        if (item.getItemId() == R.id.navigation_home) {
            fragment = this.listHelper;
        } else if (item.getItemId() == R.id.navigation_favourites) {
            fragment = this.dataHelper;
        } else {
            fragment = this.cacheHelper;
        }
        // The replace is not added to the back stack, so back does not step through earlier tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
        return true;
    }

   @Override
    public final void onResume() {
        super.onResume();
        // Other screens, such as CoverPageActivity.addToFavourites, change the shared favourites
        // list while this screen is paused; only the favourites and bookmarks fragments are
        // rebuilt here, and the content fragment is left as it was.
        Fragment fragment=getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (fragment instanceof BookmarksFragment || fragment instanceof FavouritesFragment){
            // Detach and re-attach the fragment so that it rebuilds its view.
            getSupportFragmentManager().beginTransaction().detach(fragment).commit();
            getSupportFragmentManager().beginTransaction().attach(fragment).commit();}

    }



}
