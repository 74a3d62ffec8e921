package app.callback;

import io.reactivex.rxjava3.functions.Action;
import mx.zalnerio.descargarvideos.activities.newUi.InstaFbStatusFragment;
import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstagramPref;

/**
 * Action that passes the string and Instagram pref unchanged to one of two fragment handlers. Mode
 * 0 picks requestStoriesTray, any other mode requestHighlights.
 */
public final class InstaPrefRunnable implements Action {
    // Selects which fragment action is run
    public final int mode;
    public final InstaFbStatusFragment fragment;
    public final String value;
    public final ModelInstagramPref instaPref;

    public InstaPrefRunnable(InstaFbStatusFragment instaFbStatusFragment, String str, ModelInstagramPref modelInstagramPref, int mode) {
        this.mode = mode;
        this.fragment = instaFbStatusFragment;
        this.value = str;
        this.instaPref = modelInstagramPref;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                InstaFbStatusFragment.requestStoriesTray(this.fragment, this.value, this.instaPref);
                return;
            default:
                InstaFbStatusFragment.requestHighlights(this.fragment, this.value, this.instaPref);
                return;
        }
    }
}
