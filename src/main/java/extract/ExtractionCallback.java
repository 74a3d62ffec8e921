package extract;

import java.util.ArrayList;

/** Told the outcome of a page load. */
public interface ExtractionCallback {
    void onExtractionResult(ArrayList<?> list, boolean multiple);

    void refreshOnUi();
}
