package app.result;

import java.util.ArrayList;

import app.dispatch.CallbackAdapter;
import extract.ExtractionCallback;

/** A page loader's result for a download task: handled as the task's CallbackAdapter (kind 24) does. */
public final class ResultCallback implements ExtractionCallback {
    public final Object task;
    public final int mode;

    public ResultCallback(Object task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public void onExtractionResult(ArrayList<?> list, boolean multiple) {
        new CallbackAdapter(task, 24).onExtractionResult(list, multiple);
    }

    @Override
    public void refreshOnUi() {
        new CallbackAdapter(task, 24).refreshOnUi();
    }
}
