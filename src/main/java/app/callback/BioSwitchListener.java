/*
 * Keeps a gallery screen's biometric flag in step with a switch. On each check change it copies
 * the switch state into the host's bioEnabled field, saves that value under the "isBio" preference
 * and posts a GalleryBioRunnable to the host's UI thread. The mode decides the host's type: 0
 * casts it to GalleryActivityNewUi and any other value to GalleryActivity. A host of the other
 * type fails with a ClassCastException on the first change.
 */
package app.callback;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import base.BaseActivity;
import mx.zalnerio.descargarvideos.activities.GalleryActivity;
import mx.zalnerio.descargarvideos.activities.newUi.GalleryActivityNewUi;

public final class BioSwitchListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which gallery activity the host is
    public final int mode;
    public final BaseActivity host;
    public final SwitchCompat compat;
    public final SharedPreferences preferences;

    public BioSwitchListener(BaseActivity baseActivity, SwitchCompat switchCompat, SharedPreferences sharedPreferences, int mode) {
        this.mode = mode;
        this.host = baseActivity;
        this.compat = switchCompat;
        this.preferences = sharedPreferences;
    }

    /**
     * The flag is read from the switch before setChecked(isChecked) runs, so the stored value is
     * the switch state at the moment the callback fires. apply() queues the preference write
     * without blocking, and the runnable is posted only after both the field and the edit are
     * made.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SharedPreferences sharedPreferences = this.preferences;
        SwitchCompat switchCompat = this.compat;
        BaseActivity baseActivity = this.host;
        switch (this.mode) {
            case 0: {
                int index = GalleryActivityNewUi.selectedIndex;
                GalleryActivityNewUi galleryActivityNewUi = (GalleryActivityNewUi) baseActivity;
                // getClass() only forces a NullPointerException when the host is null, before any
                // field is written.
                galleryActivityNewUi.getClass();
                galleryActivityNewUi.bioEnabled = switchCompat.isChecked();
                switchCompat.setChecked(isChecked);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isBio", galleryActivityNewUi.bioEnabled);
                editor.apply();
                // The runnable gets the new-UI host with mode 6, while the default branch passes
                // 24 for GalleryActivity.
                galleryActivityNewUi.runOnUiThread(new GalleryBioRunnable(galleryActivityNewUi, 6));
                return;
            }
            default: {
                int index = GalleryActivity.selectedIndex;
                GalleryActivity galleryActivity = (GalleryActivity) baseActivity;
                galleryActivity.getClass();
                galleryActivity.bioEnabled = switchCompat.isChecked();
                switchCompat.setChecked(isChecked);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isBio", galleryActivity.bioEnabled);
                editor.apply();
                galleryActivity.runOnUiThread(new GalleryBioRunnable(galleryActivity, 24));
                return;
            }
        }
    }
}
