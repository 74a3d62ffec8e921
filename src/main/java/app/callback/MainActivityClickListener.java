package app.callback;

import android.view.View;

import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi;

/**
 * Click handler for activity buttons. Modes 0 to 9 reach the first through tenth handlers.
 */
public final class MainActivityClickListener implements View.OnClickListener {
    // Selects which activity button this listener handles
    public final int mode;
    public final MainActivityNewUi activity;

    public MainActivityClickListener(MainActivityNewUi mainActivityNewUi, int mode) {
        this.mode = mode;
        this.activity = mainActivityNewUi;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainActivityNewUi.onFirstButtonClick(this.activity, view);
                return;
            case 1:
                MainActivityNewUi.onSecondButtonClick(this.activity, view);
                return;
            case 2:
                MainActivityNewUi.onThirdButtonClick(this.activity, view);
                return;
            case 3:
                MainActivityNewUi.onFourthButtonClick(this.activity, view);
                return;
            case 4:
                MainActivityNewUi.onFifthButtonClick(this.activity, view);
                return;
            case 5:
                MainActivityNewUi.onSixthButtonClick(this.activity, view);
                return;
            case 6:
                MainActivityNewUi.onSeventhButtonClick(this.activity, view);
                return;
            case 7:
                MainActivityNewUi.onEighthButtonClick(this.activity, view);
                return;
            case 8:
                MainActivityNewUi.onNinthButtonClick(this.activity, view);
                return;
            case 9:
                MainActivityNewUi.onTenthButtonClick(this.activity, view);
                return;
            // Any other value, including negatives, goes to the eleventh handler.
            default:
                MainActivityNewUi.onEleventhButtonClick(this.activity, view);
                return;
        }
    }
}
