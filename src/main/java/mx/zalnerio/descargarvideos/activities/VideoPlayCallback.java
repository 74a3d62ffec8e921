package mx.zalnerio.descargarvideos.activities;

import android.webkit.ValueCallback;

import app.webclient.MultiWebChromeClient;

/**
 * After the page's first video was started: hands its source to the page's HTMLOUT bridge. Mode
 * 0 is Facebook, 1 Instagram, 2 Threads.
 */
public final class VideoPlayCallback implements ValueCallback<String> {
    public final MultiWebChromeClient client;
    public final int mode;

    public VideoPlayCallback(MultiWebChromeClient client, int mode) {
        this.client = client;
        this.mode = mode;
    }

    @Override
    public void onReceiveValue(String value) {
        GetLinkThroughWebView screen = (GetLinkThroughWebView) client.host;
        screen.binding.webView.loadUrl("javascript:window.HTMLOUT.showHTML(location.href,''+document.getElementsByTagName('video')[0].currentSrc);");
    }
}
