/*
 * Shows the privacy policy HTML bundled in the app's assets in a WebView with built-in zoom
 * controls.
 */
package com.tormevo;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class PrivacyPolicyActivity extends AppCompatActivity {
@Override
public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(1);
        setContentView((int)R.layout.activity_privacypolicy);
        ConstraintLayout constraintLayout = this.findViewById(R.id.baseLayout);
        WebView myWebView=(WebView)this.findViewById(R.id.settingsWebview);
        myWebView.getSettings().setBuiltInZoomControls(true);
        // A plain WebViewClient makes links open inside this WebView instead of handing them to a
        // browser.
        myWebView.setWebViewClient(new WebViewClient());
        myWebView.loadUrl("file:///android_asset/privacypolicy.html");
        }
        }
