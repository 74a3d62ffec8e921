/*
 * A single chrome client serves many WebView screens, and the mode fixed at construction picks
 * what each callback does, with host cast to whatever type that mode expects. Most modes only
 * drive the host screen's progress bar, while mode 2 finishes a Facebook login once its cookie
 * appears and mode 4 saves Instagram session cookies to shared preferences. Mode 3 schedules a
 * TaskRunner two seconds after a page settles, and mode 6 watches console logs for an .mp4 link to
 * download once. Mode 19 turns console errors into a callback result or a fresh extraction. A host
 * whose type does not match its mode's cast fails with ClassCastException on the first callback
 * that uses it.
 */
package app.webclient;

import app.tasks.TaskRunner;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.gson.Gson;

import extraction.LinkExtractor;

import holders.WebViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import extractor.ExtractionListener;

import mx.zalnerio.descargarvideos.activities.GetLinkThroughWebView;
import mx.zalnerio.descargarvideos.activities.InstagramLoginActivity;
import mx.zalnerio.descargarvideos.activities.TikTokDownloadWebview;
import mx.zalnerio.descargarvideos.extraFeatures.EarningAppWebviewActivity;
import mx.zalnerio.descargarvideos.extraFeatures.TikTokWebview;
import mx.zalnerio.descargarvideos.facebookstorysaver.fbutils.LoginWithFB;
import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstagramPref;
import mx.zalnerio.descargarvideos.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import mx.zalnerio.descargarvideos.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;
import mx.zalnerio.descargarvideos.tiktok_methods.FacebookDownloadCloudBypassWebview_method_3;
import mx.zalnerio.descargarvideos.tiktok_methods.InstagramDownloadCloudBypassWebview_method_0;
import mx.zalnerio.descargarvideos.tiktok_methods.TikTokDownloadCloudBypassWebview;
import mx.zalnerio.descargarvideos.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import mx.zalnerio.descargarvideos.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import mx.zalnerio.descargarvideos.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;
import mx.zalnerio.descargarvideos.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import mx.zalnerio.descargarvideos.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import mx.zalnerio.descargarvideos.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;
import mx.zalnerio.descargarvideos.tiktok_methods.WebViewDownloadTesting;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;
import mx.zalnerio.descargarvideos.webservices.DownloadVideosMain;

import org.apache.commons.text.StringEscapeUtils;

import callbacks.ExtractionCallback;

import requests.ExtractionRequest;

/**
 * Shared chrome client; the mode selects which hosting screen it serves and how it reacts.
 */
public final class MultiWebChromeClient extends WebChromeClient {

    /**
     * Selects the behaviour of every callback; any mode no callback handles falls through to the
     * default WebChromeClient behaviour.
     */
    public final int mode;
    /**
     * Its type depends on mode: a screen for progress, login and title modes, a String passed to
     * VideoFileSaver.downloadVideo in mode 6, and an ExtractionCallback in mode 19.
     */
    public Object host;
    // Mode 6: the page's link has been saved.
    private boolean saved;

    /**
     * Mode 2 with a null host, so host must be set to a LoginWithFB before the first progress
     * callback, which dereferences it.
     */
    public MultiWebChromeClient() {
        mode = 2;
    }

    public MultiWebChromeClient(Object obj, int i) {
        mode = i;
        host = obj;
    }

    /**
     * Only mode 3 swaps in its own poster: a new 50 by 50 ARGB_8888 bitmap with nothing drawn on
     * it, used in place of WebView's default poster.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        switch (this.mode) {
            case 3:
                return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
            default:
                return super.getDefaultVideoPoster();
        }
    }

    /**
     * The return value tells WebView whether the message was handled; mode 6 always returns true,
     * and the other modes return the super result.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        ExtractionCallback callback;
        switch (this.mode) {
            case 4:
                System.out.println("MyWebViewChromeClient= " + consoleMessage.message());
                break;
            case 6:
                try {
                    Log.d("chromium-A-WebView", consoleMessage.message());
                    // Entities are unescaped first so that a link logged as markup, with &amp; in
                    // its query, matches as a usable URL.
                    String unescapeHtml4 = StringEscapeUtils.unescapeHtml4(consoleMessage.message());
                    ArrayList arrayList2 = new ArrayList();
                    Matcher matcher = Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)", 2).matcher(unescapeHtml4);
                    while (matcher.find()) {
                        String substring = unescapeHtml4.substring(matcher.start(0), matcher.end(0));
                        // The test looks anywhere in the link, so ".mp4" inside a query string
                        // also counts.
                        if (substring.contains(".mp4")) {
                            arrayList2.add(substring);
                        }
                    }
                    // Other logs are not the script's answer, and only the first link is saved; a
                    // logged error without one is the failure.
                    if (saved || arrayList2.isEmpty() && consoleMessage.messageLevel() != ConsoleMessage.MessageLevel.ERROR) {
                        return true;
                    }
                    // With an empty list, reached only for an ERROR message, get(0) throws
                    // IndexOutOfBoundsException and the catch reports the failure; with links,
                    // only the first is downloaded.
                    VideoFileSaver.downloadVideo(DownloadVideosMain.context, (String) arrayList2.get(0), (String) this.host, ".mp4");
                    // Set only after downloadVideo returns, so if that call throws a later logged
                    // link can still be tried by this client.
                    saved = true;
                } catch (Exception e) {
                    // Any exception in this branch, including the empty-list case, ends here and
                    // leaves saved false.
                    DownloadVideosMain.onDownloadFailed();
                    e.printStackTrace();
                }
                return true;
            // Matching is on the lower-cased message, and the first check wins, so "Uncaught
            // ReferenceError: sources is not defined" gives a null result rather than a retry even
            // though it also contains "error".
            case 19:
                System.out.println(consoleMessage.message());
                callback = (ExtractionCallback) host;
                if (consoleMessage.message().toLowerCase().contains("sources is not defined")) {
                    // The shared WebViewHolder.webView is cleared, not necessarily the view that
                    // logged, which stops the page before the result is delivered.
                    WebViewHolder.webView.loadUrl("about:blank");
                    callback.onResult(null);
                } else if (consoleMessage.message().toLowerCase().contains("error")) {
                    WebViewHolder.webView.loadUrl("about:blank");
                    System.out.println("Retry");
                    // The retry reuses the activity, url and listener of the callback's original
                    // request; each logged message containing "error" starts one more extraction.
                    ExtractionRequest request = (ExtractionRequest) callback.request;
                    LinkExtractor.extract((Activity) request.activity, (String) request.url, (ExtractionListener) request.listener);
                }
                // Messages containing neither phrase are only printed; all mode 19 paths return
                // the default result.
                return super.onConsoleMessage(consoleMessage);
            default:
                break;
        }
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * Only modes 4 and 15 answer requests themselves; every other mode leaves the request to the
     * default handler.
     */
    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        int i = this.mode;
        if (i == 4) {
            // Requests touching any of these features are left unanswered
            for (String str : permissionRequest.getResources()) {
                if (str.startsWith("ambient-light-sensor") || str.startsWith("bluetooth") || str.startsWith("hid") || str.startsWith("payment") || str.startsWith("serial") || str.startsWith("usb")) {
                    return;
                }
            }
            // Anything else is granted in full: a request naming only
            // android.webkit.resource.PROTECTED_MEDIA_ID is granted, while one naming that and
            // AUDIO_CAPTURE is denied as a whole.
            if (!Arrays.asList(permissionRequest.getResources()).contains("android.webkit.resource.VIDEO_CAPTURE") && !Arrays.asList(permissionRequest.getResources()).contains("android.webkit.resource.AUDIO_CAPTURE")) {
                permissionRequest.grant(permissionRequest.getResources());
                return;
            } else {
                // Camera and microphone are not given to the page: the app never asks the user for them.
                permissionRequest.deny();
                return;
            }
        } else if (i == 15) {
            // Mode 15 denies every request, whatever it asks for.
            permissionRequest.deny();
            return;
        }
        super.onPermissionRequest(permissionRequest);
    }

    /**
     * The progress value i runs from 0 to 100, and a value of 100 is treated as the page having
     * loaded.
     */
    @Override
    public void onProgressChanged(WebView webView, int i) {
        ModelInstagramPref modelInstagramPref;
        switch (this.mode) {
            case 0:
                EarningAppWebviewActivity earningAppWebviewActivity = (EarningAppWebviewActivity) this.host;
                // The bar is shown again when a new load starts after an earlier 100 hid it: 100
                // hides it, then a next page at 10 finds it GONE, shows it and sets 10.
                if (i < 100 && earningAppWebviewActivity.binding.progressBar.getVisibility() == View.GONE) {
                    earningAppWebviewActivity.binding.progressBar.setVisibility(View.VISIBLE);
                }
                earningAppWebviewActivity.binding.progressBar.setProgress(i);
                if (i == 100) {
                    earningAppWebviewActivity.binding.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                // Same show, update, hide pattern as mode 0, on the TikTokWebview's bar.
                TikTokWebview tikTokWebview = (TikTokWebview) this.host;
                if (i < 100 && tikTokWebview.binding.progressBar.getVisibility() == View.GONE) {
                    tikTokWebview.binding.progressBar.setVisibility(View.VISIBLE);
                }
                tikTokWebview.binding.progressBar.setProgress(i);
                if (i == 100) {
                    tikTokWebview.binding.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            case 2:
                // Only this mode also runs the default handler before its own work; the page
                // content stays hidden until loading reaches 100.
                super.onProgressChanged(webView, i);
                LoginWithFB loginWithFB = (LoginWithFB) this.host;
                if (i < 100) {
                    loginWithFB.progressBar.setVisibility(View.VISIBLE);
                    loginWithFB.contentView.setVisibility(View.GONE);
                    return;
                }
                loginWithFB.progressBar.setVisibility(View.GONE);
                loginWithFB.contentView.setVisibility(View.VISIBLE);
                // Logged in once Facebook's c_user cookie is there.
                if (String.valueOf(CookieManager.getInstance().getCookie("https://www.facebook.com/")).contains("c_user=")) {
                    // String.valueOf turns a null cookie string into "null", which has no c_user=
                    // and so keeps the screen open instead of throwing.
                    loginWithFB.finish();
                }
                return;
            case 3:
                if (i >= 100) {
                    // A load reaching 100 can be reported more than once, so any pending task is
                    // cancelled and the delay restarts: reports at 0 s and 1.5 s run the task
                    // once, at 3.5 s.
                    TaskRunner task = new TaskRunner(24, this, webView);
                    GetLinkThroughWebView getLinkThroughWebView = (GetLinkThroughWebView) this.host;
                    getLinkThroughWebView.handler.removeCallbacks(getLinkThroughWebView.pendingRunnable);
                    getLinkThroughWebView.pendingRunnable = task;
                    // pendingRunnable holds the scheduled task so the next report can cancel it
                    // through the same handler.
                    getLinkThroughWebView.handler.postDelayed(task, 2000L);
                    return;
                }
                return;
            case 4:
                InstagramLoginActivity instagramLoginActivity = (InstagramLoginActivity) this.host;
                // Cookies are read once loading completes; until sessionid, csrftoken and
                // ds_user_id are all non-null, nothing is saved and the screen waits for a later
                // load.
                if (i >= 100) {
                    String url = webView.getUrl();
                    String cookie = CookieManager.getInstance().getCookie(url);
                    try {
                        String sessionId = InstagramLoginActivity.getCookieValue(url, "sessionid");
                        String csrfToken = InstagramLoginActivity.getCookieValue(url, "csrftoken");
                        String userId = InstagramLoginActivity.getCookieValue(url, "ds_user_id");
                        if (sessionId != null && csrfToken != null && userId != null) {
                            // Constructor order is session id, user id, full cookie string, csrf
                            // token, then the "true" flag, unlike the order the values are read
                            // in.
                            modelInstagramPref = new ModelInstagramPref(sessionId, userId, cookie, csrfToken, "true");
                            // Mode 0 is Context.MODE_PRIVATE; the record is stored as Gson JSON
                            // under "instadata", and apply writes it asynchronously.
                            SharedPreferences sharedPreferences = instagramLoginActivity.getSharedPreferences("Allvideodownloaderinstaprefs", 0);
                            sharedPreferences.edit();
                            String json = new Gson().toJson(modelInstagramPref);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("instadata", json);
                            edit.apply();
                            // The WebView is destroyed before the screen finishes, so no further
                            // callbacks act on it after the login has been saved.
                            webView.destroy();
                            Intent intent = new Intent();
                            intent.putExtra("result", "result");
                            // -1 is Activity.RESULT_OK, carrying a "result" extra, telling the
                            // caller the login data is now stored.
                            instagramLoginActivity.setResult(-1, intent);
                            instagramLoginActivity.finish();
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        // A failure while reading or saving cookies is only printed; the screen
                        // stays open and the next completed load tries again.
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 5:
                // Same show, update, hide pattern as mode 0, on the TikTokDownloadWebview's bar.
                TikTokDownloadWebview tikTokDownloadWebview = (TikTokDownloadWebview) this.host;
                if (i < 100 && tikTokDownloadWebview.binding.progressBar.getVisibility() == View.GONE) {
                    tikTokDownloadWebview.binding.progressBar.setVisibility(View.VISIBLE);
                }
                tikTokDownloadWebview.binding.progressBar.setProgress(i);
                if (i == 100) {
                    tikTokDownloadWebview.binding.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            case 7:
                // Modes 7 to 14 and 16 to 18 repeat the mode 0 pattern, each on the bar of the
                // screen type it casts host to.
                FacebookDownloadCloudBypassWebview_method_1 facebookDownloadCloudBypassWebview_method_1 = (FacebookDownloadCloudBypassWebview_method_1) this.host;
                if (i < 100 && facebookDownloadCloudBypassWebview_method_1.binding.progressBar.getVisibility() == View.GONE) {
                    facebookDownloadCloudBypassWebview_method_1.binding.progressBar.setVisibility(View.VISIBLE);
                }
                facebookDownloadCloudBypassWebview_method_1.binding.progressBar.setProgress(i);
                if (i == 100) {
                    facebookDownloadCloudBypassWebview_method_1.binding.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            case 8:
                FacebookDownloadCloudBypassWebview_method_2 facebookDownloadCloudBypassWebview_method_2 = (FacebookDownloadCloudBypassWebview_method_2) this.host;
                if (i < 100 && facebookDownloadCloudBypassWebview_method_2.binding.progressBar.getVisibility() == View.GONE) {
                    facebookDownloadCloudBypassWebview_method_2.binding.progressBar.setVisibility(View.VISIBLE);
                }
                facebookDownloadCloudBypassWebview_method_2.binding.progressBar.setProgress(i);
                if (i == 100) {
                    facebookDownloadCloudBypassWebview_method_2.binding.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            case 9:
                FacebookDownloadCloudBypassWebview_method_3 facebookDownloadCloudBypassWebview_method_3 = (FacebookDownloadCloudBypassWebview_method_3) this.host;
                if (i < 100 && facebookDownloadCloudBypassWebview_method_3.binding.progressBar.getVisibility() == View.GONE) {
                    facebookDownloadCloudBypassWebview_method_3.binding.progressBar.setVisibility(View.VISIBLE);
                }
                facebookDownloadCloudBypassWebview_method_3.binding.progressBar.setProgress(i);
                if (i == 100) {
                    facebookDownloadCloudBypassWebview_method_3.binding.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            case 10:
                InstagramDownloadCloudBypassWebview_method_0 instagramDownloadCloudBypassWebview_method_0 = (InstagramDownloadCloudBypassWebview_method_0) this.host;
                if (i < 100 && instagramDownloadCloudBypassWebview_method_0.binding.progressBar.getVisibility() == View.GONE) {
                    instagramDownloadCloudBypassWebview_method_0.binding.progressBar.setVisibility(View.VISIBLE);
                }
                instagramDownloadCloudBypassWebview_method_0.binding.progressBar.setProgress(i);
                if (i == 100) {
                    instagramDownloadCloudBypassWebview_method_0.binding.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            case 11:
                TikTokDownloadCloudBypassWebview tikTokDownloadCloudBypassWebview = (TikTokDownloadCloudBypassWebview) this.host;
                if (i < 100 && tikTokDownloadCloudBypassWebview.binding.progressBar.getVisibility() == View.GONE) {
                    tikTokDownloadCloudBypassWebview.binding.progressBar.setVisibility(View.VISIBLE);
                }
                tikTokDownloadCloudBypassWebview.binding.progressBar.setProgress(i);
                if (i == 100) {
                    tikTokDownloadCloudBypassWebview.binding.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            case 12:
                TikTokDownloadCloudBypassWebview_method_2 tikTokDownloadCloudBypassWebview_method_2 = (TikTokDownloadCloudBypassWebview_method_2) this.host;
                if (i < 100 && tikTokDownloadCloudBypassWebview_method_2.binding.progressBar.getVisibility() == View.GONE) {
                    tikTokDownloadCloudBypassWebview_method_2.binding.progressBar.setVisibility(View.VISIBLE);
                }
                tikTokDownloadCloudBypassWebview_method_2.binding.progressBar.setProgress(i);
                if (i == 100) {
                    tikTokDownloadCloudBypassWebview_method_2.binding.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            case 13:
                TikTokDownloadCloudBypassWebview_method_3 tikTokDownloadCloudBypassWebview_method_3 = (TikTokDownloadCloudBypassWebview_method_3) this.host;
                if (i < 100 && tikTokDownloadCloudBypassWebview_method_3.binding.progressBar.getVisibility() == View.GONE) {
                    tikTokDownloadCloudBypassWebview_method_3.binding.progressBar.setVisibility(View.VISIBLE);
                }
                tikTokDownloadCloudBypassWebview_method_3.binding.progressBar.setProgress(i);
                if (i == 100) {
                    tikTokDownloadCloudBypassWebview_method_3.binding.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            case 14:
                TikTokDownloadCloudBypassWebview_method_4 tikTokDownloadCloudBypassWebview_method_4 = (TikTokDownloadCloudBypassWebview_method_4) this.host;
                if (i < 100 && tikTokDownloadCloudBypassWebview_method_4.binding.progressBar.getVisibility() == View.GONE) {
                    tikTokDownloadCloudBypassWebview_method_4.binding.progressBar.setVisibility(View.VISIBLE);
                }
                tikTokDownloadCloudBypassWebview_method_4.binding.progressBar.setProgress(i);
                if (i == 100) {
                    tikTokDownloadCloudBypassWebview_method_4.binding.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            // Visibility is set on every call rather than only on change: shown below 100 and
            // hidden at 100, with the same result as the other modes.
            case 15:
                ((TikTokDownloadCloudBypassWebview_method_5) this.host).binding.progressBar.setVisibility(i < 100 ? View.VISIBLE : View.GONE);
                ((TikTokDownloadCloudBypassWebview_method_5) this.host).binding.progressBar.setProgress(i);
                return;
            case 16:
                TikTokDownloadCloudBypassWebview_method_6 tikTokDownloadCloudBypassWebview_method_6 = (TikTokDownloadCloudBypassWebview_method_6) this.host;
                if (i < 100 && tikTokDownloadCloudBypassWebview_method_6.binding.progressBar.getVisibility() == View.GONE) {
                    tikTokDownloadCloudBypassWebview_method_6.binding.progressBar.setVisibility(View.VISIBLE);
                }
                tikTokDownloadCloudBypassWebview_method_6.binding.progressBar.setProgress(i);
                if (i == 100) {
                    tikTokDownloadCloudBypassWebview_method_6.binding.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            case 17:
                TikTokDownloadCloudBypassWebview_method_7 tikTokDownloadCloudBypassWebview_method_7 = (TikTokDownloadCloudBypassWebview_method_7) this.host;
                if (i < 100 && tikTokDownloadCloudBypassWebview_method_7.binding.progressBar.getVisibility() == View.GONE) {
                    tikTokDownloadCloudBypassWebview_method_7.binding.progressBar.setVisibility(View.VISIBLE);
                }
                tikTokDownloadCloudBypassWebview_method_7.binding.progressBar.setProgress(i);
                if (i == 100) {
                    tikTokDownloadCloudBypassWebview_method_7.binding.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            case 18:
                WebViewDownloadTesting webViewDownloadTesting = (WebViewDownloadTesting) this.host;
                if (i < 100 && webViewDownloadTesting.binding.progressBar.getVisibility() == View.GONE) {
                    webViewDownloadTesting.binding.progressBar.setVisibility(View.VISIBLE);
                }
                webViewDownloadTesting.binding.progressBar.setProgress(i);
                if (i == 100) {
                    webViewDownloadTesting.binding.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            // Modes 6 and 19 and any unhandled value keep the default progress handling.
            default:
                super.onProgressChanged(webView, i);
                return;
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        // In mode 3 the page title becomes the host window's title, and the default handler is not
        // called.
        if (this.mode != 3) {
            super.onReceivedTitle(webView, str);
        } else {
            ((GetLinkThroughWebView) this.host).getWindow().setTitle(str);
        }
    }
}
