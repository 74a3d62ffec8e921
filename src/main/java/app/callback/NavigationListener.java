/*
 * Forwards navigation events to the static handleEvent of the host activity. Mode 0 treats the
 * host as MainActivityNewUi and any other value as MainActivity. A host of the wrong type fails
 * with a ClassCastException on the first event.
 */
package app.callback;

import base.BaseActivity;
import events.Event;
import events.EventListener;
import mx.zalnerio.descargarvideos.activities.MainActivity;
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi;

public final class NavigationListener implements EventListener {
    // Selects which main activity the host is
    public final int mode;
    public final BaseActivity activity;

    public NavigationListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }

    @Override
    public final void onEvent(Event event) {
        switch (this.mode) {
            case 0:
                MainActivityNewUi.handleEvent((MainActivityNewUi) this.activity, event);
                return;
            default:
                MainActivity.handleEvent((MainActivity) this.activity, event);
                return;
        }
    }
}
