package app.runner;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import androidx.work.NUPju_2;
import androidx.work.impl.cOm6_2;
import androidx.work.impl.constraints.nJF_2;

import app.webclient.WebViewHolder;

import billing.BillingClientCore;
import billing.BillingOutcome;
import billing.BillingOutcomes;
import billing.ConfigResponseListener;
import billing.ListResponseListener;

import billingextras.BillingListenerTag;

import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.libs.androidnetworking.error.ANError;

import concurrency.OrderedExecutor;

import coroutineutils.ContinuationUtils;

import delayed.DelayedScheduleTracker;

import dispatching.TaskDispatcher;

import dragging.DragSettler;

import drawtracking.FirstDrawListener;

import fontholder.TypefaceRequest;

import fonts.TypefaceReceiver;

import foreground.ForegroundWorkDispatcher;

import glideexec.ExecutorThreadConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.Future;
import java.util.logging.Level;

import kotlinx.coroutines.ComB_2;
import kotlinx.coroutines.NJI_2;
import kotlinx.coroutines.NJT_2;
import kotlinx.coroutines.comP_2;

import mx.zalnerio.descargarvideos.activities.DownloadValueCallback;
import mx.zalnerio.descargarvideos.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import mx.zalnerio.descargarvideos.tiktok_methods.FacebookDownloadCloudBypassWebview_method_3;
import mx.zalnerio.descargarvideos.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;
import mx.zalnerio.descargarvideos.tiktok_methods.WebViewDownloadTesting;

import nestedweb.NestedWebViewHolder;

import netlisteners.JsonObjectListener;
import netlisteners.ParsedListener;
import netlisteners.StringListener;

import netrequest.NetworkRequest;

import netresponse.NetworkResponse;

import org.json.JSONObject;

import recreation.RecreationCallbacks;
import recreation.RecreationMethods;

import results.ResultFactory;

import retrofit2.nJY_2;

import serial.SerialQueueExecutor;

import startup.DrawStartupState;

import threadcheck.MainThreadCheck;

import viewsupport.ViewUtils;

import webtasks.WebViewTask;

import workcore.WorkSpec;
import workcore.WorkTaskExecutor;

import workkeys.WorkSpecKeys;

public final class DispatchRunnable implements Runnable {
    // Selects which task run() performs.
    public final int type;
    public Object argument;
    public final Object context;


    /**
     * The boolean argument is not stored.
     */
    public DispatchRunnable(Object context, int type, Object argument, boolean dummy) {
        this.type = type;
        this.context = context;
        this.argument = argument;
    }

    public DispatchRunnable(int type, Object argument, Object context) {
        this.type = type;
        this.context = context;
        this.argument = argument;
    }

    /**
     * Always creates a type 28 task.
     */
    public DispatchRunnable(BillingClientCore client, androidx.privacysandbox.ads.adservices.java.internal.aux_2 listener, BillingListenerTag listenerTag) {
        this.type = 28;
        this.argument = client;
        this.context = listener;
    }

    /**
     * Always creates a type 17 task. The boolean argument is not stored.
     */
    public DispatchRunnable(SwipeDismissBehavior behavior, View view, boolean animate) {
        this.type = 17;
        this.context = behavior;
        this.argument = view;
    }

    /**
     * Always creates a type 9 worker. argument stays null until drainQueue sets a task.
     */
    public DispatchRunnable(OrderedExecutor executor) {
        this.type = 9;
        this.context = executor;
    }

    /**
     * Delivers an error at most once per request. Listeners are checked in the order JSON object,
     * then string, then parsed, and only the first non-null one is called.
     */
    private final void deliverError() {
        ANError error = (ANError) this.context;
        NetworkRequest request = (NetworkRequest) this.argument;
        synchronized (request) {
            try {
                if (!request.delivered) {
                    JsonObjectListener jsonObjectListener = request.jsonObjectListener;
                    if (jsonObjectListener != null) {
                        jsonObjectListener.onError(error);
                    } else {
                        StringListener stringListener = request.stringListener;
                        if (stringListener != null) {
                            stringListener.onError(error);
                        } else {
                            ParsedListener parsedListener = request.parsedListener;
                            if (parsedListener != null) {
                                parsedListener.onError(error);
                            }
                        }
                    }
                }
                // The request is marked delivered even when no listener is set, so a later error
                // is not delivered.
                request.delivered = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // finish runs after the lock is released, and it runs even when a listener threw.
        request.finish();
    }

    @Override
    public final void run() {
        try {
            switch (this.type) {
                case 23: {
                    NestedWebViewHolder holder = (NestedWebViewHolder) context;
                    Log.e(((TikTokDownloadCloudBypassWebview_method_4) holder.parent.activity).tag, "binding.progressBar reciveing data executed 1");
                    DownloadValueCallback callback = new DownloadValueCallback(5, this, (Handler) argument);

                    holder.webView.evaluateJavascript("javascript:document.getElementsByClassName('without_watermark')[0].getAttribute('href')", callback);
                    Handler handler = (Handler) argument;
                    // Reposts itself every 2000 ms, so every run starts one more script evaluation
                    // on the page.
                    handler.postDelayed(this, 2000);
                    return;
                }

                case 27: {
                    // Handles a timeout. Only a task that is still pending is cancelled, with
                    // interruption. The fallback runnable in context runs only in that case and
                    // may be null.
                    final Future future = (Future) argument;
                    if (!future.isDone() && !future.isCancelled()) {
                        future.cancel(true);
                        zze.zzl("BillingClient", "Async task is taking too long, cancel it!");
                        Runnable runnable = (Runnable) context;
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                    return;
                }

                case 26: {
                    // Reports the config request with the STANDARD outcome and an empty config to
                    // the listener.
                    final BillingClientCore client = (BillingClientCore) argument;
                    client.getClass();
                    BillingOutcome outcome = BillingOutcomes.STANDARD;
                    client.logResult(24, 9, outcome);
                    zzco emptyConfig = zzco.zzl();
                    ((ConfigResponseListener) context).onConfigResponse(outcome, emptyConfig);
                    return;
                }

                case 28: {
                    // Reports the STANDARD outcome to the listener stored in context, after
                    // logging it with code 4.
                    final BillingClientCore client = (BillingClientCore) argument;
                    client.getClass();
                    BillingOutcome outcome = BillingOutcomes.STANDARD;
                    client.logResult(24, 4, outcome);
                    ((androidx.privacysandbox.ads.adservices.java.internal.aux_2) context).CoYr4(outcome);
                    return;
                }

                case 22: {

                    com.onesignal.inAppMessages.internal.display.impl.cOPde_2 covmcv_8 = new com.onesignal.inAppMessages.internal.display.impl.cOPde_2(this, 7);
                    WebView mredirectUrlsWebView = (WebView) argument;
                    // The script joins every href that starts with "http" using "@_@" and then
                    // drops the trailing separator. For example, links a and b give "a@_@b", and a
                    // page with no such links gives an empty string.
                    mredirectUrlsWebView.evaluateJavascript(
                            "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {" +
                                    "   var href = String(aaa[i].getAttribute('href')); " +
                                    "   if (href.startsWith('http')) {" +
                                    "       text += href + '@_@';" +
                                    "   }" +
                            "}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                            covmcv_8);

                    return;
                }

                case 13:
                    ((kotlinx.coroutines.YJKfr_2) argument).prn((kotlinx.coroutines.android.YJN_2) context);
                    return;

                case 12:
                    ((kotlinx.coroutines.YJKfr_2) context).prn((comP_2) argument);

                    return;

                case 15: {
                    // Uses the same listener priority as deliverError. The result is cast to the
                    // type that listener expects, so it must match: a JSONObject for the JSON
                    // listener and a String for the string listener. This path does not check or
                    // set the delivered flag.
                    NetworkResponse response = (NetworkResponse) argument;
                    NetworkRequest request = (NetworkRequest) context;
                    JsonObjectListener jsonObjectListener = request.jsonObjectListener;
                    Object result = response.result;
                    if (jsonObjectListener != null) {
                        jsonObjectListener.onResponse((JSONObject) result);
                    } else {
                        StringListener stringListener = request.stringListener;
                        if (stringListener != null) {
                            stringListener.onResponse((String) result);
                        } else {
                            ParsedListener parsedListener = request.parsedListener;
                            if (parsedListener != null) {
                                parsedListener.onResponse(result);
                            }
                        }
                    }
                    request.finish();
                    return;
                }

                case 17: {
                    SwipeDismissBehavior behavior = (SwipeDismissBehavior) context;
                    DragSettler dragHelper = behavior.aux;
                    // Reposts on each animation frame for as long as the drag helper reports it is
                    // still settling.
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        WeakHashMap viewMap = ViewUtils.viewMap;
                        ((View) argument).postOnAnimation(this);
                    }
                    return;
                }

                case 25: {
                    WebViewDownloadTesting m87 = (WebViewDownloadTesting) ((WebViewHolder) context).activity;
                    m87.runOnUiThread(new WebViewTask(10, this, (WebView) argument));
                    return;
                }

                case 6: {
                    Object token = this.context;
                    Object activityThread = this.argument;
                    try {
                        // The three-argument stop method is preferred when it was found; otherwise
                        // the two-argument one is used. FALSE is passed as the second argument to
                        // both.
                        Method performStop = RecreationMethods.performStopActivity3Params;
                        if (performStop != null) {
                            performStop.invoke(activityThread, new Object[]{token, Boolean.FALSE, "AppCompat recreation"});
                        } else {
                            RecreationMethods.performStopActivity2Params.invoke(activityThread, new Object[]{token, Boolean.FALSE});
                        }
                        return;
                    } catch (RuntimeException e) {
                        // Only a plain RuntimeException whose message starts with "Unable to stop"
                        // is rethrown. Subclasses and all other failures are logged or ignored, so
                        // recreation can carry on.
                        if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                            throw e;
                        }
                        return;
                    } catch (Throwable th) {
                        Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                        return;
                    }
                }

                case 21: {
                    WebViewHolder holder = (WebViewHolder) context;
                    Log.e(((FacebookDownloadCloudBypassWebview_method_3) holder.activity).tag, "binding.progressBar reciveing data executed 1");
                    com.onesignal.inAppMessages.internal.display.impl.cOPde_2 covmcv_6 = new com.onesignal.inAppMessages.internal.display.impl.cOPde_2(this, 5);
                    WebView mrr11 = (WebView) argument;
                    // Unlike the filtered variant, this joins every href. A missing href becomes
                    // the text "null" in the joined string.
                    mrr11.evaluateJavascript(
                            "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                            covmcv_6);
                    ((FacebookDownloadCloudBypassWebview_method_3) holder.activity).handler.postDelayed(this, 2000);
                    return;
                }

                case 24: {

                    com.onesignal.inAppMessages.internal.display.impl.cOPde_2 covmcv = new com.onesignal.inAppMessages.internal.display.impl.cOPde_2(this, 11);
                    WebView mrr1 = (WebView) argument;
                    // Returns the first href containing the given host, or null when no anchor
                    // matches.
                    mrr1.evaluateJavascript("(function() {" +
                            "    var anchors = document.getElementsByTagName('a');" +
                            "    var urls = [];" +
                            "    for (var i = 0; i < anchors.length; i++) {" +
                            "        var href = anchors[i].getAttribute('href');" +
                            "        if (href && href.includes('dl.tiktokio.com')) {" +
                            "            urls.push(href);" +
                            "        }" +
                            "    }" +
                            "    return urls.length > 0 ? urls[0] : null;" +
                            "})();", covmcv);

                    return;
                }

                case 1:
                    ((ValueConsumer) argument).accept(context);
                    return;

                case 18:
                    deliverError();
                    return;

                case 20: {
                    WebViewHolder holder = (WebViewHolder) context;
                    Log.e(((FacebookDownloadCloudBypassWebview_method_1) holder.activity).tag, "binding.progressBar reciveing data executed 1");
                    com.onesignal.inAppMessages.internal.display.impl.cOPde_2 covmcva_3 = new com.onesignal.inAppMessages.internal.display.impl.cOPde_2(this, 3);
                    final WebView mrn11 = (WebView) argument;
                    // Same script as the other "@_@" scraper, followed by a repost every 2000 ms.
                    mrn11.evaluateJavascript(
                            "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                            covmcva_3);
                    ((FacebookDownloadCloudBypassWebview_method_1) holder.activity).handler.postDelayed(this, 2000);
                    return;
                }

                case 16:
                    try {
                        ((PriorityThreadFactory) context).getClass();
                        // 10 is the background thread priority. A failure to set it is ignored so
                        // that the task still runs.
                        android.os.Process.setThreadPriority(10);
                    } catch (Throwable th) {
                    }
                    ((Runnable) argument).run();
                    return;

                case 19:
                    // Resumes the continuation with the throwable in context as a failure result.
                    ContinuationUtils.intercepted((nJY_2) argument).resumeWith(ResultFactory.failure((Throwable) context));
                    return;

                case 14: {
                    // Runs up to 16 queued tasks, then hands the rest back to the dispatcher.
                    int i = 0;
                    while (true) {
                        try {
                            ((Runnable) this.argument).run();
                        } catch (Throwable th2) {
                            NJI_2.coVde(kotlin.coroutines.COR_2.CoB, th2);
                        }
                        kotlinx.coroutines.internal.EJFgt_2 limitedDispatcher = (kotlinx.coroutines.internal.EJFgt_2) this.context;
                        Runnable next = limitedDispatcher.CoMe();
                        if (next != null) {
                            this.argument = next;
                            i++;
                            // With 20 queued tasks, this call runs tasks 1 to 16. It fetches task
                            // 17 into argument, which makes i equal 16, and then re-dispatches
                            // itself with task 17. This keeps one busy dispatcher from holding the
                            // thread indefinitely.
                            if (i >= 16) {
                                TaskDispatcher dispatcher = limitedDispatcher.COX;
                                dispatcher.getClass();
                                dispatcher.dispatch(limitedDispatcher, this);
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                }

                case 3: {
                    NUPju_2 logger = NUPju_2.YhZ();
                    String tag = DelayedScheduleTracker.TAG;
                    WorkSpec workSpec = (WorkSpec) this.argument;
                    logger.aux(tag, "Scheduling work " + workSpec.id);
                    DelayedScheduleTracker tracker = (DelayedScheduleTracker) this.context;
                    tracker.scheduler.YhXde(workSpec);
                    return;
                }

                case 2: {
                    androidx.work.impl.YJN_2 processor = ((ForegroundWorkDispatcher) this.context).workManager.YJN;
                    String name = (String) this.argument;
                    // The worker's spec is read under the processor's lock. Tracking state is
                    // changed only under the dispatcher's own lock.
                    Object workSpecLock = processor.CoYr4;
                    WorkSpec workSpec;
                    synchronized (workSpecLock) {
                        cOm6_2 workerWrapper = processor.ahx(name);
                        if (workerWrapper != null) {
                            workSpec = workerWrapper.aux_4;
                        } else {
                            workSpec = null;
                        }
                    }
                    // Work that is not running, or that has no constraints, is not tracked.
                    if (workSpec != null && workSpec.hasConstraints()) {
                        Object dispatcherLock = ((ForegroundWorkDispatcher) this.context).lock;
                        synchronized (dispatcherLock) {
                            ((ForegroundWorkDispatcher) this.context).trackedWorkSpecs.put(WorkSpecKeys.keyOf(workSpec), workSpec);
                            ForegroundWorkDispatcher dispatcher = (ForegroundWorkDispatcher) this.context;
                            NJT_2 coroutineDispatcher = (NJT_2) ((WorkTaskExecutor) dispatcher.taskExecutor).dispatcher;
                            ComB_2 job = nJF_2.aux(dispatcher.constraintsTracker, workSpec, coroutineDispatcher, dispatcher);
                            ((ForegroundWorkDispatcher) this.context).trackedJobs.put(WorkSpecKeys.keyOf(workSpec), job);
                        }
                    }
                    return;
                }

                case 11: {
                    final DrawStartupState startupState = DrawStartupState.getInstance();
                    startupState.getClass();
                    // Must run on the main thread. The draw listener is removed and its pending
                    // callbacks are cleared only after the first-draw flag is set.
                    MainThreadCheck.check();
                    startupState.firstDrawCompleted.set(true);
                    ((FirstDrawListener) context).drawState.drawn = true;
                    FirstDrawListener listener = (FirstDrawListener) context;
                    View view = listener.view;
                    ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                    viewTreeObserver.removeOnDrawListener((FirstDrawListener) argument);
                    ((FirstDrawListener) context).drawState.callbacks.clear();
                    return;
                }

                case 8:
                    // scheduleNext runs in finally, so a task that throws does not stall the
                    // serial queue. It is called while holding the executor's lock.
                    try {
                        ((Runnable) this.context).run();
                    } finally {
                        synchronized (((SerialQueueExecutor) this.argument).lock) {
                            ((SerialQueueExecutor) this.argument).scheduleNext();
                        }
                    }
                    return;

                case 4: {
                    RecreationCallbacks callbacks = (RecreationCallbacks) argument;
                    callbacks.recreatingToken = context;
                    return;
                }

                case 5: {
                    Application application = (Application) argument;
                    RecreationCallbacks callbacks = (RecreationCallbacks) context;
                    application.unregisterActivityLifecycleCallbacks(callbacks);
                    return;
                }

                case 7: {
                    final ExecutorThreadConfig threadConfig = (ExecutorThreadConfig) this.context;
                    if (threadConfig.preventNetworkOperations) {
                        // With this policy, any network access on this thread kills the process.
                        android.os.StrictMode.setThreadPolicy(new android.os.StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                    }
                    try {
                        ((Runnable) this.argument).run();
                        return;
                    } catch (Throwable th22) {
                        // A throwable from the task is never rethrown. It is logged at error level
                        // only when that tag is loggable, and otherwise dropped.
                        threadConfig.throwableStrategy.getClass();
                        if (Log.isLoggable("GlideExecutor", 6)) {
                            Log.e("GlideExecutor", "Request threw uncaught throwable", th22);
                            return;
                        }
                        return;
                    }
                }

                case 10: {
                    io.reactivex.rxjava3.internal.operators.observable.YhZ_2 parent = (io.reactivex.rxjava3.internal.operators.observable.YhZ_2) argument;
                    ((io.reactivex.rxjava3.internal.operators.observable.YhXde_2) context).aux.pRN(parent);
                    return;
                }

                case 9:
                    try {
                        drainQueue();
                        return;
                    } catch (Error e2) {
                        // When an Error escapes, the state is reset to IDLE before rethrowing.
                        // Without this the executor would stay RUNNING and no later worker would
                        // ever drain the queue.
                        synchronized (((OrderedExecutor) context).queue) {
                            ((OrderedExecutor) context).workerState = 1;
                        }
                        throw e2;
                    }

                case 0: {
                    TypefaceRequest request = (TypefaceRequest) argument;
                    TypefaceReceiver fontCallback = (TypefaceReceiver) request.receiver;
                    // With no receiver, the typeface is dropped silently.
                    if (fontCallback != null) {
                        Typeface typeface = (Typeface) context;
                        fontCallback.onFontRetrieved(typeface);
                    }
                    return;
                }

                default: {
                    // Reports the STANDARD outcome with an empty list. Any type that has no case
                    // of its own ends up here.
                    final BillingClientCore client = (BillingClientCore) argument;
                    client.getClass();
                    BillingOutcome outcome = BillingOutcomes.STANDARD;
                    client.logResult(24, 7, outcome);
                    ArrayList list = new ArrayList<>();
                    ((ListResponseListener) context).onListResponse(outcome, list);
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // Lets checked throwables leave run() unwrapped. The declared return value only allows
            // the throw expression to compile.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Only one worker may drain the queue at a time. A worker that finds the state already RUNNING
     * returns without touching the queue. workerRunCount goes up once per successful claim.
     */
    public void drainQueue() {
        Runnable runnable = null;
        boolean claimed = false;
        boolean interruptedFlag = false;
        try {
            while (true) {
                synchronized (((OrderedExecutor) this.context).queue) {
                    // Worker state: 1 = IDLE, 4 = RUNNING.
                    if (!claimed) {
                        OrderedExecutor executor = (OrderedExecutor) this.context;
                        if (executor.workerState == 4) {
                            return;
                        }
                        executor.workerRunCount += 1;
                        executor.workerState = 4;
                        claimed = true;
                    }
                    // Tasks are polled while holding the queue lock but run after it is released.
                    // This lets a running task enqueue more work without deadlocking.
                    runnable = (Runnable) ((OrderedExecutor) this.context).queue.poll();
                    if (runnable == null) {
                        ((OrderedExecutor) this.context).workerState = 1;
                        return;
                    }
                    this.argument = runnable;
                }
                // Thread.interrupted() clears the flag, so an interrupt left by one task does not
                // reach the next task. The flag is remembered and set again when draining ends.
                if (Thread.interrupted()) {
                    interruptedFlag = true;
                }
                try {
                    ((Runnable) this.argument).run();
                } catch (RuntimeException e) {
                    // Only RuntimeExceptions are logged and skipped. An Error leaves the loop and
                    // is handled in case 9.
                    OrderedExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.argument), e);
                } finally {
                    // Clearing argument makes toString report the queue state instead of a task
                    // that has already finished.
                    this.argument = null;
                }
            }
        } finally {
            if (interruptedFlag) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public String toString() {
        switch (this.type) {
            case 9:
                String payload = null;
                Runnable loggableRunnable = (Runnable) argument;
                if (loggableRunnable != null) {
                    payload = "SequentialExecutorWorker{running=" + loggableRunnable + "}";
                } else {
                    StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                    int q = ((OrderedExecutor) context).workerState;
                    // Maps workerState 1 to 4 to IDLE, QUEUING, QUEUED and RUNNING. Any other
                    // value prints "null".
                    payload = sb.append(q != 1 ? q != 2 ? q != 3 ? q != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE").append("}").toString();
                }
                return payload;
            default:
                return super.toString();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
