/*
 * Downloads a JSON document on a background thread using stored session cookies, parses it with
 * Gson and hands the result to CookieStore.save. Mode 0 belongs to MainActivityNewUi and reports
 * problems by posting ActivityDialogTask mode 9 for a status other than 200, or mode 8 for a parse
 * or save failure. Any other mode belongs to DownloadMainFragment and posts DownloadActionRunnable
 * mode 23 or 22 to the fragment's myselectedActivity. Network failures are only printed, and this
 * class posts nothing after a successful save.
 */
package app.async;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import cookies.CookieStore;
import fragmenttasks.FragmentCookieTypeToken;
import app.download.DownloadActionRunnable;
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi;
import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment;

public final class CookieFetchThread extends Thread {

    // Set in a static block so that reading it loads this class.
    public static final int KIND;

    static {
        KIND = 0;
    }

    /**
     * 0 selects the activity path; any other value selects the fragment path.
     */
    public final int mode;

    public final String url;
    public final okhttp3.Response request;
    /**
     * Must be a MainActivityNewUi for mode 0 and a DownloadMainFragment otherwise; it is cast only
     * when a failure has to be reported.
     */
    public final Object target;

    public CookieFetchThread(String url, okhttp3.Response request, Object target, int mode) {

        this.mode = mode;
        this.url = url;
        this.request = request;
        this.target = target;
    }


    @Override
    public void run() {

        switch (mode) {
            case 0: {

                // Each run builds a new client with default settings; newBuilder().build() adds no
                // options here.
                okhttp3.OkHttpClient baseClient = new okhttp3.OkHttpClient();
                okhttp3.OkHttpClient.Builder builder = baseClient.newBuilder();
                okhttp3.OkHttpClient client = builder.build();

                okhttp3.Request.Builder request = new okhttp3.Request.Builder();
                request.url(url);
                request.method("GET", null);
                String cookie;

                // The cookie header is read from a static field in VideoFileSaver, so that field
                // has to be filled before this thread starts.
                cookie = mx.zalnerio.descargarvideos.utils.VideoFileSaver.myInstagramTempCookies;

                request.addHeader("Cookie", cookie);
                request.addHeader("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.107 Safari/537.36");


                okhttp3.Request request1 = request.build();
                try {
                    // FirebasePerfOkHttpClient.execute performs the call synchronously while
                    // recording it for Firebase Performance Monitoring. The call blocks, which is
                    // why this work runs on its own thread rather than the UI thread.
                    okhttp3.Response response = FirebasePerfOkHttpClient.execute(client.newCall(request1));
                    // Any status other than exactly 200, including other 2xx codes such as 204,
                    // counts as failure.
                    if (response.code() != 200) {
                        System.err.println("workkkkkkkkk 6bbb errrr ");

                        MainActivityNewUi mainActivityNewUi = (MainActivityNewUi) target;
                        // The dialog task is posted with runOnUiThread because views may not be
                        // touched from this background thread.
                        mainActivityNewUi.runOnUiThread(new ActivityDialogTask(mainActivityNewUi, 9));

                    } else {
                        try {

                            // The TypeToken subclass carries the full generic type, so Gson can
                            // build the target type including its type arguments.
                            Type type = new CookieTypeToken().getType();
                            Gson gson = new Gson();
                            okhttp3.ResponseBody body = response.body();
                            // body.string() reads the whole reply into memory; malformed JSON
                            // throws here and lands in the catch below.
                            Object ITEM = gson.fromJson(body.string(), type);

                            CookieStore.save(ITEM);
                        } catch (Exception e) {

                            System.err.println("workkkkkkkkk 5nn errrr " + e.getMessage());
                            e.printStackTrace();
                            // The cast gets its own try, so a target of the wrong type is printed
                            // instead of ending the thread with an exception.
                            try {
                                MainActivityNewUi mainActivityNewUi = (MainActivityNewUi) target;
                                mainActivityNewUi.runOnUiThread(new ActivityDialogTask(mainActivityNewUi, 8));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    // An IOException from execute reaches only this catch, so a network failure
                    // shows no message to the user.
                    e.printStackTrace();
                }
            }


            break;
            default: {

                okhttp3.OkHttpClient baseClient = new okhttp3.OkHttpClient();
                okhttp3.OkHttpClient.Builder builder = baseClient.newBuilder();
                okhttp3.OkHttpClient client = builder.build();

                okhttp3.Request.Builder request = new okhttp3.Request.Builder();
                request.url(url);
                request.method("GET", null);
                String cookie;

                cookie = mx.zalnerio.descargarvideos.utils.VideoFileSaver.myInstagramTempCookies;

                request.addHeader("Cookie", cookie);
                request.addHeader("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.107 Safari/537.36");


                okhttp3.Request request1 = request.build();
                try {
                    okhttp3.Response response = FirebasePerfOkHttpClient.execute(client.newCall(request1));
                    if (response.code() != 200) {
                        System.err.println("workkkkkkkkk 6bbb errrr ");


                        // In the fragment path the report goes through the fragment's
                        // myselectedActivity, posting DownloadActionRunnable mode 23 for a status
                        // other than 200.
                        DownloadMainFragment downloadMainFragment = (DownloadMainFragment) target;

                        downloadMainFragment.myselectedActivity.runOnUiThread(new DownloadActionRunnable(downloadMainFragment, 23));


                    } else {
                        try {

                            // This path passes the type from FragmentCookieTypeToken to Gson
                            // instead of CookieTypeToken; the rest matches mode 0.
                            Type type = new FragmentCookieTypeToken().getType();
                            Gson gson = new Gson();
                            okhttp3.ResponseBody body = response.body();
                            Object ITEM = gson.fromJson(body.string(), type);

                            CookieStore.save(ITEM);
                        } catch (Exception e) {

                            System.err.println("workkkkkkkkk 5nn errrr " + e.getMessage());
                            e.printStackTrace();


                            try {

                                DownloadMainFragment downloadMainFragment = (DownloadMainFragment) target;

                                // A parse or save failure in the fragment path posts
                                // DownloadActionRunnable mode 22.
                                downloadMainFragment.myselectedActivity.runOnUiThread(new DownloadActionRunnable(downloadMainFragment, 22));

                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }


            break;
        }


    }
}
