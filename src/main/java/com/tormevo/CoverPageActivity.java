/*
 * Shows a cover screen for one content item passed in by intent extras, offering to start it,
 * resume it from the last accessed page, or toggle it as a favourite. onCreate copies the extras
 * into fields, builds the ContentItem kept in entry, looks for a matching record in
 * AppState.history to fill the resume button, and sets the favourite icon from
 * AppState.favourites. addToFavourites edits that same shared list at once and writes the change
 * to the database on a new thread. Both start methods open ContentDetailsActivity with the item's
 * extras and then finish this screen.
 */
package com.tormevo;

import tasks.DatabaseTask;

import app.content.ContentItem;
import app.content.FilterPredicate;

import core.DatabaseHolder;

import db.CacheEntry;
import db.Favourite;
import db.DatabaseEmojiTask;

import common.AppState;

import adconfig.RequestParams;
import common.AppHelpers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CoverPageActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Same object as this, kept as a field so predicates, helpers and intents can be given the
     * activity.
     */
    public final CoverPageActivity selfActivity = this;
    public ImageButton favouriteButton;
    /**
     * Both stay null unless onCreate finds a history record for this item;
     * startCourseFormLastAccessed sends lastAccessedUrl as the URL.
     */
    public String lastAccessedName=null;
    public String lastAccessedUrl=null;
    public String reqContent;
    public String title;
    public String url;
    public String category;
    public ContentItem entry = null;
    public TextView titleTextView;
    public TextView headerTextView;
    public Button startButton;
    public TextView startLabel;
    public String tag="";
   public String image;
    public LinearLayout linearLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getSupportActionBar().hide();
        getWindow().setFlags(1024, 1024);
       setContentView((int) 2131427358);
      ((AdView)findViewById(2131230792)).loadAd(new AdRequest(new RequestParams(16)));
        Intent ii = getIntent();
        this.category = ii.getExtras().getString("Category");
        String deviceId = ii.getExtras().getString("DeviceID");
        String appversion = ii.getExtras().getString("AppVersion");
        this.url = ii.getExtras().getString("URL");
        this.title = ii.getExtras().getString("Title");
        this.image=ii.getExtras().getString("Image");
        this.tag = ii.getExtras().getString("Tag");
        this.reqContent=ii.getExtras().getString("RequestContent");
        ConstraintLayout constraintLayout =(ConstraintLayout)this.findViewById(2131231154);
        this.headerTextView=(TextView)this.findViewById(2131230881);
        // The header joins two extras, so RequestContent "Java" and Title "Loops" give "Java :
        // Loops".
        this.headerTextView.setText(this.reqContent+" : "+this.title);
        String imageBase64=this.image;
      // This item, with a trailing 0, is what addToFavourites adds to the shared favourites list
      // and copies into the database record.
      this.entry=new ContentItem(category,title,url,imageBase64,tag,0);
        favouriteButton=(ImageButton)this.findViewById(2131230937);
        this.linearLayout=(LinearLayout)this.findViewById(2131231003);
        ImageButton imageButton= (ImageButton)this.findViewById(2131231269);
        this.titleTextView=(TextView)this.findViewById(2131230879);
        this.startButton=(Button)this.findViewById(2131231002);
        this.startLabel=(TextView)this.findViewById(2131231004);
        this.titleTextView.setText(this.title);
        // Items tagged "Blogs" skip the resume lookup, so their last-accessed fields stay null.
        if (!this.tag.equals("Blogs")) {
            // The predicate built with selector 1 picks the history record; with no match
            // findFirst gives an empty Optional and ce becomes null.
            CacheEntry ce= (CacheEntry) AppState.history.stream().filter(new FilterPredicate(selfActivity,1)).findFirst().orElse(null);
            if (!AppState.history.isEmpty() && ce != null) {
                this.lastAccessedName = ce.pageTitle;
                this.lastAccessedUrl = ce.url;
                // Only when a record is found are the resume label, the button text and its
                // container updated.
                this.startLabel.setVisibility(DEFAULT_VALUE);
                this.startButton.setText(this.lastAccessedName);
                this.linearLayout.setVisibility(DEFAULT_VALUE);
            }
        }
        // Connectivity is checked only here at creation, so the favourite button's visibility is
        // not revisited while the screen stays open.
        if(AppHelpers.isNetworkConnected(this.selfActivity)){
            favouriteButton.setVisibility(DEFAULT_VALUE);
            // A match gets the same icon that addToFavourites sets after adding; no match or an
            // empty list gets the icon it sets after removing. This lookup uses selector 2, while
            // addToFavourites uses DEFAULT_VALUE.
            if (AppState.favourites != null && !AppState.favourites.isEmpty()) {
                ContentItem entry;
                if ((entry = (ContentItem) AppState.favourites.stream().filter(new FilterPredicate(selfActivity,2)).findFirst().orElse(null)) != null) {
                    this.favouriteButton.setImageResource(2131165342);
                } else {
                    this.favouriteButton.setImageResource(2131165341);
                }
            } else {
                this.favouriteButton.setImageResource(2131165341);
            }
        }
        else
            favouriteButton.setVisibility(8);
    }
    /**
     * Toggles the item: a matching favourite is removed, otherwise entry is added. The shared list
     * changes and the toast shows at once, while the database write runs on its own thread, so the
     * two can be briefly out of step.
     */
    public void addToFavourites(View view) {
        DatabaseHolder dataHelper = new DatabaseHolder(this);
        if (AppState.favourites != null && !AppState.favourites.isEmpty()) {
            ContentItem entry;
            if((entry=(ContentItem) AppState.favourites.stream().filter(new FilterPredicate(selfActivity,DEFAULT_VALUE)).findFirst().orElse(null))!=null) {
                AppState.favourites.remove(entry);
                // The removal task gets only category, title and 0, not the whole record.
                Thread thread=new Thread((new DatabaseEmojiTask(dataHelper,entry.category,entry.title,0)));
                thread.start();
                this.favouriteButton.setImageResource(2131165341);
                AppHelpers.showToast(entry.title + " is successfully removed from favourites",this.selfActivity);
            }
            else {
                // Adding builds a Favourite record from entry's category, title, url, image and
                // tag, and passes it to DatabaseTask with code 2.
                AppState.favourites.add(this.entry);
                Favourite favouriteEntry = new Favourite(this.entry.category, this.entry.title, this.entry.url, this.entry.image, this.entry.tag);
                Thread thread = new Thread(new DatabaseTask(dataHelper, 2, favouriteEntry));
                thread.start();
                this.favouriteButton.setImageResource(2131165342);
                AppHelpers.showToast(this.entry.title + " is successfully added to favourites",this.selfActivity);
            }
        } else {
            // With an empty list there is nothing to remove, so this branch repeats the add path
            // above.
            AppState.favourites.add(this.entry);
            Favourite favouriteEntry = new Favourite(this.entry.category, this.entry.title, this.entry.url, this.entry.image, this.entry.tag);
            Thread thread = new Thread(new DatabaseTask(dataHelper, 2, favouriteEntry));
            thread.start();
            this.favouriteButton.setImageResource(2131165342);
            AppHelpers.showToast(this.entry.title + " is successfully added to favourites",this.selfActivity);
        }
    }
    public void showSettings(View view) {
        startActivity(new Intent(this, SettingActivity.class));
    }
    /**
     * Platform and version come from string resources and the device id from AppHelpers, not from
     * the incoming extras.
     */
    public void startCourse(View view) {
        String devicePlatform = this.getResources().getString(R.string.app_devicePlatform);
        String appversion = this.getResources().getString(R.string.app_version);
        String deviceId=AppHelpers.getDeviceId(this);
        Intent intent = new Intent(selfActivity, ContentDetailsActivity.class);
        intent.putExtra("Category", this.category);
        intent.putExtra("Tag", this.tag);
        intent.putExtra("Image",image);
        intent.putExtra("URL", this.url);
        intent.putExtra("Title", this.title);
        intent.putExtra("DeviceID",deviceId);
        intent.putExtra("DevicePlatform", devicePlatform);
        intent.putExtra("AppVersion", appversion);
        intent.putExtra("RequestContent",this.reqContent);
        this.selfActivity.startActivity(intent);
        // finish() drops the cover screen from the back stack, so back from the details screen
        // does not return here.
        this.finish();
    }
    /**
     * Differs from startCourse only in sending lastAccessedUrl as the URL and leaving out
     * DevicePlatform.
     */
    public void startCourseFormLastAccessed(View view) {
        String appversion = this.getResources().getString(R.string.app_version);
        String deviceId=AppHelpers.getDeviceId(this);
        Intent intent = new Intent(selfActivity, ContentDetailsActivity.class);
        intent.putExtra("Category", this.category);
        intent.putExtra("Tag", this.tag);
        intent.putExtra("Image",image);
        intent.putExtra("URL", this.lastAccessedUrl);
        intent.putExtra("Title", this.title);
        intent.putExtra("DeviceID",deviceId);
        intent.putExtra("AppVersion", appversion);
        intent.putExtra("RequestContent",this.reqContent);
        this.selfActivity.startActivity(intent);
        this.finish();
    }
}
