package app.result;

import java.util.ArrayList;

import extract.ExtractionCallback;

/** A page loader's result for a download task. */
public final class ResultCallback implements ExtractionCallback {
    public final Object task;
    public final int mode;

    public ResultCallback(Object task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public void onExtractionResult(ArrayList<?> list, boolean multiple) {
        throw new UnsupportedOperationException("C5");
    }

    @Override
    public void refreshOnUi() {
        throw new UnsupportedOperationException("C5");
    }
}
