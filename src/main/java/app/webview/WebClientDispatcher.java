package app.webview;

import adclient.AdEventListener;
import adclient.AdServices;
import adutil.AdLog;
import adutil.DpConverter;
import app.ads.AdManager;
import common.AppState;
import common.ErrorPages;
import db.CacheEntry;
import db.CacheWriter;
import core.DatabaseHolder;
import app.content.ContentFilterPredicate;
import app.content.ContentItem;
import app.content.ContentTitleFilter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.Fs;
import com.google.android.gms.internal.ads.Hs;
import com.google.android.gms.internal.ads.Ps;
import com.google.android.gms.internal.ads.V4;
import com.google.android.gms.internal.ads.ms;
import com.tormevo.ContentDetailsActivity;
import com.tormevo.ExitActivity;
import com.tormevo.R;

import java.util.Date;
import java.util.Objects;

public final class WebClientDispatcher extends WebViewClient {
    /**
     * Fixed at construction and switched on by every callback, so target must be the type that
     * mode expects or the cast in that branch throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public WebClientDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * Only mode 1 does real work here; mode 2 just hides the exit page's spinner, and the other
     * modes defer to the default.
     */
    public final void onPageFinished(WebView webView, String str) {
        int i = 0;
        switch (this.mode) {
            case 0:
                super.onPageFinished(webView, str);
                return;
            case 1:
                super.onPageFinished(webView, str);
                ContentDetailsActivity contentDetailsActivity = (ContentDetailsActivity) this.target;
                // 8 is View.GONE; the spinner is hidden first, before any step below can throw.
                contentDetailsActivity.progressBar.setVisibility(8);
                // Keeps the text before the first hyphen, so a title "Chapter 5 - Site" gives
                // "Chapter 5 " with its trailing space, and a title with no hyphen is kept whole.
                // A null title makes requireNonNull throw, ending this callback before the history
                // and ad steps.
                String pageTitle = Objects.requireNonNull(webView.getTitle()).split("-")[0];
                // A blank page, including the one the error handlers load before their error HTML,
                // is neither recorded nor offered as a favorite.
                if (str.equals("about:blank")) {
                    contentDetailsActivity.favoriteButton.setVisibility(8);
                } else {
                    // Blogs pages are never added to history; every other content type is.
                    if (!contentDetailsActivity.contentType.equals("Blogs")) {
                        try {
                            DatabaseHolder databaseHelper = new DatabaseHolder(contentDetailsActivity.context);
                            // History keeps one entry per ContentFilterPredicate match. A match
                            // has its url and pageTitle updated in place and is written with
                            // CacheWriter mode 0; no match, or an empty list, adds a new entry
                            // written with mode 1. The database write runs on a fresh thread so
                            // this UI callback does not wait on it, and any exception in the block
                            // is dropped so a history failure never stops the rest of the method.
                            if (!AppState.history.isEmpty()) {
                                CacheEntry cacheEntry = (CacheEntry) AppState.history.stream().filter(new ContentFilterPredicate(this, i)).findFirst().orElse(null);
                                if (cacheEntry == null) {
                                    AppState.history.add(new CacheEntry(contentDetailsActivity.category, contentDetailsActivity.title, pageTitle, str, contentDetailsActivity.contentType));
                                    // The thread gets its own CacheEntry rather than the list's
                                    // instance, so later in-place edits to the history entry do
                                    // not change what this write stores.
                                    new Thread(new CacheWriter(databaseHelper, new CacheEntry(contentDetailsActivity.category, contentDetailsActivity.title, pageTitle, str, contentDetailsActivity.contentType), 1)).start();
                                } else {
                                    int indexOf = AppState.history.indexOf(cacheEntry);
                                    ((CacheEntry) AppState.history.get(indexOf)).url = str;
                                    ((CacheEntry) AppState.history.get(indexOf)).pageTitle = pageTitle;
                                    new Thread(new CacheWriter(databaseHelper, new CacheEntry(contentDetailsActivity.category, contentDetailsActivity.title, pageTitle, str, contentDetailsActivity.contentType), 0)).start();
                                }
                            } else {
                                AppState.history.add(new CacheEntry(contentDetailsActivity.category, contentDetailsActivity.title, pageTitle, str, contentDetailsActivity.contentType));
                                new Thread(new CacheWriter(databaseHelper, new CacheEntry(contentDetailsActivity.category, contentDetailsActivity.title, pageTitle, str, contentDetailsActivity.contentType), 1)).start();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // Blogs keep the activity title while other types take the page title,
                    // mirroring the two bookmark lookups below.
                    AppState.currentItem = contentDetailsActivity.contentType.equals("Blogs") ? new ContentItem(contentDetailsActivity.category, contentDetailsActivity.title, str, contentDetailsActivity.contentType) : new ContentItem(contentDetailsActivity.category, pageTitle, str, contentDetailsActivity.contentType);
                    // With no bookmarks the icon is left as it was, but the button is still shown.
                    if (contentDetailsActivity.favoriteButton != null && !AppState.bookmarks.isEmpty()) {
                        // Blogs are matched by ContentFilterPredicate mode 1, other types by
                        // ContentTitleFilter on the page title; any match shows the active icon.
                        if ((contentDetailsActivity.contentType.equals("Blogs") ? (ContentItem) AppState.bookmarks.stream().filter(new ContentFilterPredicate(this, 1)).findFirst().orElse(null) : (ContentItem) AppState.bookmarks.stream().filter(new ContentTitleFilter(this, pageTitle)).findFirst().orElse(null)) != null) {
                            contentDetailsActivity.favoriteButton.setImageResource(R.drawable.active_favorites_icon);
                        } else {
                            contentDetailsActivity.favoriteButton.setImageResource(R.drawable.none_active_favorites_icon);
                        }
                    }
                    contentDetailsActivity.favoriteButton.setVisibility(0);
                }
                try {
                    // Only pages under back_home_url count. Starting from 0, the first such page
                    // preloads an ad and counts 1, the next three raise the count to 4, and the
                    // fifth shows the interstitial and resets to 0. If no ad is loaded at 4,
                    // another load starts and the count stays at 4, so each later visit retries
                    // the show. Exceptions here, for example from show, are swallowed.
                    if (str.startsWith(contentDetailsActivity.context.getString(R.string.back_home_url))) {
                        int loadCount = AppState.pageLoadCount;
                        if (loadCount >= 4) {
                            InterstitialAd adLauncher = AdManager.interstitialAd;
                            if (adLauncher != null) {
                                adLauncher.show(contentDetailsActivity.context);
                                AppState.pageLoadCount = 0;
                            } else {
                                contentDetailsActivity.adLoader.load(contentDetailsActivity.context);
                            }
                        } else {
                            if (loadCount == 0) {
                                contentDetailsActivity.adLoader.load(contentDetailsActivity.context);
                            }
                            AppState.pageLoadCount++;
                        }
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 2:
                super.onPageFinished(webView, str);
                ((ExitActivity) this.target).progressBar.setVisibility(8);
                return;
            default:
                super.onPageFinished(webView, str);
                return;
        }
    }

    /**
     * 0 is View.VISIBLE: both activities show their spinner when a load starts, and onPageFinished
     * hides it again.
     */
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.mode) {
            case 0:
                super.onPageStarted(webView, str, bitmap);
                return;
            case 1:
                super.onPageStarted(webView, str, bitmap);
                ((ContentDetailsActivity) this.target).progressBar.setVisibility(0);
                return;
            case 2:
                super.onPageStarted(webView, str, bitmap);
                ((ExitActivity) this.target).progressBar.setVisibility(0);
                return;
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    /**
     * This overload fires for a failed request of any resource on the page, not only the main
     * document. In mode 0 every such failure is reported as an ad failure twice: through
     * onAdFailed with the object from ms.I(1, null, null), then as code 0. A RemoteException from
     * either call is logged and does not stop the other.
     */
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        switch (this.mode) {
            case 0:
                AdController adController = (AdController) this.target;
                AdEventListener adEventListener = adController.adListener;
                if (adEventListener != null) {
                    try {
                        adEventListener.onAdFailed(ms.I(1, null, null));
                    } catch (RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                    }
                }
                AdEventListener adEventListener2 = adController.adListener;
                if (adEventListener2 != null) {
                    try {
                        adEventListener2.onAdFailedWithCode(0);
                        return;
                    } catch (RemoteException e2) {
                        AdLog.error("#007 Could not call remote method.", e2);
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                ContentDetailsActivity contentDetailsActivity = (ContentDetailsActivity) this.target;
                try {
                    // Only a failure of the activity's own pageUrl replaces the page, so failed
                    // images or scripts with other URLs are ignored. The match is exact string
                    // equality, so a redirected or differently encoded URL does not count.
                    if (contentDetailsActivity.pageUrl.equals(webResourceRequest.getUrl().toString())) {
                        WebView targetView = contentDetailsActivity.webView;
                        // Loading about:blank first stops the failed page; the inline error HTML
                        // is then shown with no base URL, and the page is redrawn.
                        targetView.loadUrl("about:blank");
                        contentDetailsActivity.webView.loadDataWithBaseURL(null, ErrorPages.contentPageHtml, "text/html", "utf-8", null);
                        contentDetailsActivity.webView.invalidate();
                        contentDetailsActivity.progressBar.setVisibility(8);
                        contentDetailsActivity.favoriteButton.setVisibility(8);
                        super.onReceivedError(webView, webResourceRequest, webResourceError);
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 2:
                ExitActivity exitActivity = (ExitActivity) this.target;
                try {
                    // Same exact-URL rule as mode 1, but the exit page has no favorite button or
                    // spinner to hide, and an exception during the check still shows the error
                    // page.
                    if (exitActivity.exitPageUrl.equals(webResourceRequest.getUrl().toString())) {
                        WebView targetView = exitActivity.webView;
                        targetView.loadUrl("about:blank");
                        exitActivity.webView.loadDataWithBaseURL(null, ErrorPages.exitPageHtml, "text/html", "utf-8", null);
                        exitActivity.webView.invalidate();
                        super.onReceivedError(webView, webResourceRequest, webResourceError);
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    WebView targetView = exitActivity.webView;
                    targetView.loadUrl("about:blank");
                    exitActivity.webView.loadDataWithBaseURL(null, ErrorPages.exitPageHtml, "text/html", "utf-8", null);
                    exitActivity.webView.invalidate();
                    super.onReceivedError(webView, webResourceRequest, webResourceError);
                    return;
                }
            default:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                return;
        }
    }

    /**
     * HTTP error responses get the same treatment as load failures on both activities. The
     * difference is that here an exception in the URL check shows the error page for mode 1 as
     * well; mode 0 falls to the default.
     */
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        switch (this.mode) {
            case 1:
                ContentDetailsActivity contentDetailsActivity = (ContentDetailsActivity) this.target;
                try {
                    if (contentDetailsActivity.pageUrl.equals(webResourceRequest.getUrl().toString())) {
                        WebView targetView = contentDetailsActivity.webView;
                        targetView.loadUrl("about:blank");
                        contentDetailsActivity.webView.loadDataWithBaseURL(null, ErrorPages.contentPageHtml, "text/html", "utf-8", null);
                        contentDetailsActivity.webView.invalidate();
                        contentDetailsActivity.progressBar.setVisibility(8);
                        contentDetailsActivity.favoriteButton.setVisibility(8);
                        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    WebView targetView = contentDetailsActivity.webView;
                    targetView.loadUrl("about:blank");
                    contentDetailsActivity.webView.loadDataWithBaseURL(null, ErrorPages.contentPageHtml, "text/html", "utf-8", null);
                    contentDetailsActivity.webView.invalidate();
                    contentDetailsActivity.progressBar.setVisibility(8);
                    contentDetailsActivity.favoriteButton.setVisibility(8);
                    super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                    return;
                }
            case 2:
                ExitActivity exitActivity = (ExitActivity) this.target;
                try {
                    if (exitActivity.exitPageUrl.equals(webResourceRequest.getUrl().toString())) {
                        WebView targetView = exitActivity.webView;
                        targetView.loadUrl("about:blank");
                        exitActivity.webView.loadDataWithBaseURL(null, ErrorPages.exitPageHtml, "text/html", "utf-8", null);
                        exitActivity.webView.invalidate();
                        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    WebView targetView = exitActivity.webView;
                    targetView.loadUrl("about:blank");
                    exitActivity.webView.loadDataWithBaseURL(null, ErrorPages.exitPageHtml, "text/html", "utf-8", null);
                    exitActivity.webView.invalidate();
                    super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                    return;
                }
            default:
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                return;
        }
    }

    /**
     * Primary error 3 always cancels. Error 4 proceeds only when the certificate is not also
     * untrusted or mismatched, its issued-to CN equals one of two resource strings and today lies
     * within its validity dates. Anything else, including a missing certificate or date that
     * throws, cancels and shows the error page.
     */
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (this.mode) {
            case 1:
                ContentDetailsActivity contentDetailsActivity = (ContentDetailsActivity) this.target;
                try {
                    // The certificate's CN is read before any branch, so a missing certificate
                    // throws here and ends in the catch, which cancels.
                    String cName = sslError.getCertificate().getIssuedTo().getCName();
                    if (sslError.getPrimaryError() == 3) {
                        sslErrorHandler.cancel();
                        WebView targetView = contentDetailsActivity.webView;
                        targetView.loadUrl("about:blank");
                        contentDetailsActivity.webView.loadDataWithBaseURL(null, ErrorPages.contentPageHtml, "text/html", "utf-8", null);
                        contentDetailsActivity.webView.invalidate();
                        contentDetailsActivity.progressBar.setVisibility(8);
                        contentDetailsActivity.favoriteButton.setVisibility(8);
                        super.onReceivedSslError(webView, sslErrorHandler, sslError);
                    } else if (sslError.getPrimaryError() == 4 && !sslError.hasError(SslError.SSL_UNTRUSTED) && !sslError.hasError(SslError.SSL_IDMISMATCH) && (cName.equals(contentDetailsActivity.getString(R.string.my_cert_name)) || cName.equals(contentDetailsActivity.getString(2131755277))) && new Date().after(sslError.getCertificate().getValidNotBeforeDate()) && new Date().before(sslError.getCertificate().getValidNotAfterDate())) {
                        sslErrorHandler.proceed();
                    } else {
                        sslErrorHandler.cancel();
                        WebView targetView = contentDetailsActivity.webView;
                        targetView.loadUrl("about:blank");
                        contentDetailsActivity.webView.loadDataWithBaseURL(null, ErrorPages.contentPageHtml, "text/html", "utf-8", null);
                        contentDetailsActivity.webView.invalidate();
                        contentDetailsActivity.progressBar.setVisibility(8);
                        contentDetailsActivity.favoriteButton.setVisibility(8);
                        super.onReceivedSslError(webView, sslErrorHandler, sslError);
                    }
                } catch (Exception ignored) {
                    sslErrorHandler.cancel();
                    WebView targetView = contentDetailsActivity.webView;
                    targetView.loadUrl("about:blank");
                    contentDetailsActivity.webView.loadDataWithBaseURL(null, ErrorPages.contentPageHtml, "text/html", "utf-8", null);
                    contentDetailsActivity.webView.invalidate();
                    contentDetailsActivity.progressBar.setVisibility(8);
                    contentDetailsActivity.favoriteButton.setVisibility(8);
                    super.onReceivedSslError(webView, sslErrorHandler, sslError);
                }
                return;
            case 2:
                // Same certificate rules as mode 1, with the exit page's error HTML and no
                // favorite button or spinner to hide.
                ExitActivity exitActivity = (ExitActivity) this.target;
                try {
                    String exitCName = sslError.getCertificate().getIssuedTo().getCName();
                    if (sslError.getPrimaryError() == 3) {
                        sslErrorHandler.cancel();
                        WebView targetView = exitActivity.webView;
                        targetView.loadUrl("about:blank");
                        exitActivity.webView.loadDataWithBaseURL(null, ErrorPages.exitPageHtml, "text/html", "utf-8", null);
                        exitActivity.webView.invalidate();
                        super.onReceivedSslError(webView, sslErrorHandler, sslError);
                    } else if (sslError.getPrimaryError() == 4 && !sslError.hasError(SslError.SSL_UNTRUSTED) && !sslError.hasError(SslError.SSL_IDMISMATCH) && (exitCName.equals(exitActivity.getString(R.string.my_cert_name)) || exitCName.equals(exitActivity.getString(2131755277))) && new Date().after(sslError.getCertificate().getValidNotBeforeDate()) && new Date().before(sslError.getCertificate().getValidNotAfterDate())) {
                        sslErrorHandler.proceed();
                    } else {
                        sslErrorHandler.cancel();
                        WebView targetView = exitActivity.webView;
                        targetView.loadUrl("about:blank");
                        exitActivity.webView.loadDataWithBaseURL(null, ErrorPages.exitPageHtml, "text/html", "utf-8", null);
                        exitActivity.webView.invalidate();
                        super.onReceivedSslError(webView, sslErrorHandler, sslError);
                    }
                } catch (Exception ignored) {
                    sslErrorHandler.cancel();
                    WebView targetView = exitActivity.webView;
                    targetView.loadUrl("about:blank");
                    exitActivity.webView.loadDataWithBaseURL(null, ErrorPages.exitPageHtml, "text/html", "utf-8", null);
                    exitActivity.webView.invalidate();
                    super.onReceivedSslError(webView, sslErrorHandler, sslError);
                }
                return;
            default:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                return;
        }
    }

    /**
     * In mode 3 the target's b field is replaced with a fresh Ps only when its a() returns the
     * dead WebView, so no further events come from that session; the WebView is destroyed either
     * way. Returning true tells WebView the crash was handled, so the app process keeps running.
     * Other modes return the default, under which WebView ends the app.
     */
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        switch (this.mode) {
            case 3:
                Log.w("NativeBridge", "WebView renderer gone: " + renderProcessGoneDetail.toString() + "for WebView: " + webView);
                Fs bridge = (Hs) this.target;
                if (bridge.a() == webView) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    bridge.b = new Ps(null);
                }
                webView.destroy();
                return true;
            default:
                return super.onRenderProcessGone(webView, renderProcessGoneDetail);
        }
    }

    /**
     * In mode 1, links under back_home_url stay in the content WebView. Any other link opens
     * through an ACTION_VIEW intent and returns true so the WebView does not load it. If
     * startActivity throws, for example because no app handles the link, the default result
     * applies instead.
     */
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.mode) {
            case 0:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            case 1:
                try {
                    String uri = webResourceRequest.getUrl().toString();
                    if (uri.startsWith(((ContentDetailsActivity) this.target).context.getString(R.string.back_home_url))) {
                        return false;
                    }
                    webView.getContext().startActivity(new Intent("android.intent.action.VIEW", webResourceRequest.getUrl()));
                    return true;
                } catch (Exception ignored) {
                    return super.shouldOverrideUrlLoading(webView, webResourceRequest);
                }
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        boolean handled;
        switch (this.mode) {
            case 0:
                AdController adController = (AdController) this.target;
                // Pages under the controller's base URL load inside the ad view; every other URL
                // is consumed by returning true below.
                if (str.startsWith(adController.getBaseUrl())) {
                    handled = false;
                } else {
                    // noAdLoaded reports onAdFailed with ms.I(3, null, null) and code 3, then
                    // collapses the ad to height 0. Each listener call has its own try, so one
                    // failing does not skip the other.
                    if (str.startsWith("gmsg://noAdLoaded")) {
                        AdEventListener adEventListener = adController.adListener;
                        if (adEventListener != null) {
                            try {
                                adEventListener.onAdFailed(ms.I(3, null, null));
                            } catch (RemoteException e) {
                                AdLog.error("#007 Could not call remote method.", e);
                            }
                        }
                        AdEventListener adEventListener2 = adController.adListener;
                        if (adEventListener2 != null) {
                            try {
                                adEventListener2.onAdFailedWithCode(3);
                            } catch (RemoteException e2) {
                                AdLog.error("#007 Could not call remote method.", e2);
                            }
                        }
                        adController.setAdHeight(0);
                    } else {
                        // A failed ad script is reported with ms.I(1, null, null) and code 0, the
                        // same pair the load-error handler sends, and the ad is collapsed too.
                        if (str.startsWith("gmsg://scriptLoadFailed")) {
                            AdEventListener adEventListener3 = adController.adListener;
                            if (adEventListener3 != null) {
                                try {
                                    adEventListener3.onAdFailed(ms.I(1, null, null));
                                } catch (RemoteException e3) {
                                    AdLog.error("#007 Could not call remote method.", e3);
                                }
                            }
                            AdEventListener adEventListener4 = adController.adListener;
                            if (adEventListener4 != null) {
                                try {
                                    adEventListener4.onAdFailedWithCode(0);
                                } catch (RemoteException e4) {
                                    AdLog.error("#007 Could not call remote method.", e4);
                                }
                            }
                            adController.setAdHeight(0);
                        } else {
                            if (str.startsWith("gmsg://adResized")) {
                                AdEventListener adEventListener5 = adController.adListener;
                                if (adEventListener5 != null) {
                                    try {
                                        adEventListener5.onAdLoaded();
                                    } catch (RemoteException e5) {
                                        AdLog.error("#007 Could not call remote method.", e5);
                                    }
                                }
                                String queryParameter = Uri.parse(str).getQueryParameter("height");
                                int i = 0;
                                if (!TextUtils.isEmpty(queryParameter)) {
                                    try {
                                        DpConverter dpConverter = AdServices.instance.dpConverter;
                                        i = DpConverter.dpToPx(adController.context, Integer.parseInt(queryParameter));
                                    } catch (NumberFormatException ignored) {
                                    }
                                }
                                adController.setAdHeight(i);
                            } else if (!str.startsWith("gmsg://")) {
                                AdEventListener adEventListener6 = adController.adListener;
                                if (adEventListener6 != null) {
                                    try {
                                        adEventListener6.onAdClicked();
                                        // Both calls sit in one try, so if onAdClicked throws,
                                        // onAdLeftApplication is skipped.
                                        adController.adListener.onAdLeftApplication();
                                    } catch (RemoteException e6) {
                                        AdLog.error("#007 Could not call remote method.", e6);
                                    }
                                }
                                if (adController.clickSignals != null) {
                                    Uri parse = Uri.parse(str);
                                    try {
                                        // The click URL is rewritten through clickSignals with the
                                        // ad's context; when that throws V4, the original parsed
                                        // URL is kept.
                                        parse = adController.clickSignals.a(parse, adController.context, null, null);
                                    } catch (V4 e7) {
                                        AdLog.warn("Unable to process ad data", e7);
                                    }
                                    str = parse.toString();
                                }
                                Context context = adController.context;
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setData(Uri.parse(str));
                                // The click opens outside the app through an ACTION_VIEW intent on
                                // the controller's context, while the ad view itself stays on its
                                // page.
                                context.startActivity(intent);
                            }
                        }
                    }
                    handled = true;
                }
                return handled;
            default:
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }
}
