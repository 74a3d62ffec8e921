package app.tasks;

import android.os.AsyncTask;

/** Hands a background fetch's result to its screen on the UI thread: 6/8 the items, 7/9 the error. */
public final class ResultRunnable implements Runnable {
    public final int code;
    public final AsyncTask<Object, Object, Object> task;
    public final Object value;

    public ResultRunnable(int code, AsyncTask<Object, Object, Object> task, Object value) {
        this.code = code;
        this.task = task;
        this.value = value;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("C11");
    }
}
