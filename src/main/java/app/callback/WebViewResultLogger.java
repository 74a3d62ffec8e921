/*
 * Receives a string result, such as the value returned from evaluating JavaScript in a WebView,
 * and only records it. Modes 0 and 1 log it through Messages.logError with a progress-bar label.
 * Modes 2 and 3 print it to standard output, and any other mode logs it under the "TikTokWebview"
 * tag.
 */
package app.callback;

import app.ui.Messages;
import android.webkit.ValueCallback;

public final class WebViewResultLogger implements ValueCallback<String> {
    // Selects which log message is written
    public final int mode;

    public WebViewResultLogger(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onReceiveValue(String obj) {
        // No mode changes state or acts on the value. Each mode differs only in where the text
        // goes and under what label.
        switch (this.mode) {
            case 0:
                Messages.logError("binding.progressBar reciveing data3 ", (String) obj, "workkkk0");
                return;
            case 1:
                Messages.logError("binding!!.progressBar reciveing data3 ", (String) obj, "workkkk0");
                return;
            case 2:
                System.out.println("myvall=" + ((String) obj));
                return;
            case 3:
                System.out.println("myvall=" + ((String) obj));
                return;
            default:
                Messages.logError("JS executed: ", (String) obj, "TikTokWebview");
                return;
        }
    }
}
