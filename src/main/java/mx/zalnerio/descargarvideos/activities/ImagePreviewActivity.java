/*
 * Shows one saved image full screen: PreviewImageTask decodes the file named by the "path" extra
 * on a new thread, so the main thread never waits on the file.
 */
package mx.zalnerio.descargarvideos.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import databinding.ActivityImagePreviewBinding;

/** Shows a saved image (path in the "path" extra) full screen. */
public class ImagePreviewActivity extends AppCompatActivity {
    public ActivityImagePreviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        new Thread(new PreviewImageTask(this, getIntent().getStringExtra("path"))).start();
    }
}
