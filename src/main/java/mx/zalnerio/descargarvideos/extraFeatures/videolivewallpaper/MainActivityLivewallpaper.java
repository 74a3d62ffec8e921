package mx.zalnerio.descargarvideos.extraFeatures.videolivewallpaper;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import mx.zalnerio.descargarvideos.R;

/** Video live wallpaper screen. */
public class MainActivityLivewallpaper extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_livewallpaper);
    }
}
