/*
 * Shows an exit screen: a banner ad, a WebView with a server-hosted exit page, and buttons to
 * share or rate the app. onCreate reads DeviceID and AppVersion from the intent, builds the page
 * URL from string resources plus those values, and loads it when the network is connected, or
 * loads a built-in offline HTML page otherwise. shareApp and rateApp each hand off to another app
 * through an intent.
 */
package com.tormevo;

import app.content.ContentChromeClient;

import app.webview.WebClientDispatcher;

import common.ErrorPages;

import adconfig.RequestParams;
import common.AppHelpers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ExitActivity extends AppCompatActivity {
   public final ExitActivity selfActivity = this;
    public String deviceId;
    public String appVersion;
    public WebView webView;
    public ProgressBar progressBar;
    public String exitPageUrl;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        this.getSupportActionBar().hide();
        getWindow().setFlags(1024, 1024);
        setContentView((int) 2131427359);
        Intent i = this.getIntent();
        this.deviceId = i.getExtras().getString("DeviceID");
        this.appVersion= i.getExtras().getString("AppVersion");
        ((AdView) this.findViewById(2131230792)).loadAd(new AdRequest(new RequestParams(16)));
        this.webView = (WebView) this.findViewById(2131230932);
        this.progressBar = (ProgressBar) this.findViewById(2131230933);
        // History and cache are cleared before loading so the page is not served from earlier
        // visits.
        this.webView.clearHistory();
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.clearCache(true);
        this.webView.setBackgroundColor(this.getColor(2131034141));
        String devicePlatform = this.getResources().getString(R.string.app_devicePlatform);
        String languageId = "ENG";
        // With device id "abc", platform "android" and version "2.1" this gives
        // "&deviceId=abc&LangId=ENG&DevicePlatform=android&appVersion=2.1".
        String queryParams = "&deviceId=" + this.deviceId + "&LangId=" + languageId + "&DevicePlatform=" + devicePlatform + "&appVersion=" + this.appVersion;
        // The fixed "?contentCategory=exit" opens the query string, so the parameters above can
        // all start with "&".
        this.exitPageUrl = this.getResources().getString(R.string.app_cmsServerUrl) + this.getResources().getString(R.string.app_cms_contentPageUrl) + "?contentCategory=exit" + queryParams;
        if (AppHelpers.isNetworkConnected(this.selfActivity)) {

            this.webView.loadUrl(this.exitPageUrl);

        } else {
            // With a null base URL the offline HTML is loaded as data, with no network request.
            this.webView.loadDataWithBaseURL(null, ErrorPages.offlinePage, "text/html", "utf-8", null);
        }
        this.webView.setWebViewClient(new WebClientDispatcher(selfActivity,2));
        this.webView.setWebChromeClient(new ContentChromeClient(selfActivity,1));
    }
    public void shareApp(View v) {
        Intent share = new Intent();
        share.setAction("android.intent.action.SEND");
        String appName = this.getString(R.string.app_caption);
        share.putExtra("android.intent.extra.SUBJECT", appName + " Android App");
        share.putExtra("android.intent.extra.TEXT", "Hey try the " + appName + " Android App : " + "https://play.google.com/store/apps/details?id=" + this.selfActivity.getPackageName());
        share.setType("text/plain");
        // createChooser lets the user pick the app that sends the text.
        this.startActivity(Intent.createChooser(share, "Share " + appName));
    }
    public void rateApp(View v) {
        Uri uri = Uri.parse("market://details?id=" + this.selfActivity.getPackageName());
        Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
        goToMarket.addFlags(1208483840);
        // startActivity throws when no app handles the market: scheme; the catch then opens the
        // store page over http in any app that can show it.
        try {
            this.startActivity(goToMarket);
        } catch (Exception e) {
            this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + this.selfActivity.getPackageName())));
        }
    }
}
