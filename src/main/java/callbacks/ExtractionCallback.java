/*
 * Routes an extraction result to the listener of the request given at construction. A single
 * MediaResult goes to onSingleResult and an ArrayList to onResults. Any other value, null
 * included, is dropped without a call.
 */
package callbacks;

import java.util.ArrayList;

import media.MediaResult;
import requests.ExtractionRequest;

/** Hands an extraction's result to the listener of its request. */
public class ExtractionCallback {
    public final Object request;

    public ExtractionCallback(ExtractionRequest request) {
        this.request = request;
    }

    public void onResult(Object result) {
        ExtractionRequest req = (ExtractionRequest) request;
        if (result instanceof MediaResult) {
            req.listener.onSingleResult((MediaResult) result);
        } else if (result instanceof ArrayList) {
            req.listener.onResults((ArrayList<?>) result);
        }
    }
}
