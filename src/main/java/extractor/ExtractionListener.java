package extractor;

import java.util.ArrayList;

import media.MediaResult;

/** Receives what a link extraction found. */
public interface ExtractionListener {
    void onSingleResult(MediaResult result);

    void onResults(ArrayList<?> results);
}
