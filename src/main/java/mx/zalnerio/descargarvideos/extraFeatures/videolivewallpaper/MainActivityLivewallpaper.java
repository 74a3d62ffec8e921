package mx.zalnerio.descargarvideos.extraFeatures.videolivewallpaper;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.DialogButtonListener;
import mx.zalnerio.descargarvideos.R;

/** Video live wallpaper screen. */
public class MainActivityLivewallpaper extends AppCompatActivity {
    /** While the app's battery use is optimised, asks to be let off (DialogButtonListener mode 2). */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_livewallpaper);
        PowerManager power = getSystemService(PowerManager.class);
        if (!power.isIgnoringBatteryOptimizations(getPackageName())) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.battery_optimization_message)
                    .setPositiveButton(R.string.allow, new DialogButtonListener(this, 2))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }
}
