/*
 * Builds the old-UI gallery: two ViewPager2 pagers, each with two fragment pages and its own
 * SmoothBottomBar, plus a switch for the fingerprint lock saved in the "whatsapp_pref"
 * preferences. bindPager runs once per pager, and the index it gets picks which pair of fragments
 * that pager shows. The switch starts from the saved "isBio" value and hands changes to
 * BioSwitchListener; showBioState puts bioEnabled back on the switch. A tutorial dialog appears on
 * every start until "istutshownlong" is true in the same preferences.
 */
package mx.zalnerio.descargarvideos.activities;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import androidx.appcompat.app.AlertDialog;

import app.callback.BioSwitchListener;
import app.callback.DialogButtonListener;
import app.download.InstaStoryFragment;
import app.download.InstaVideoFragment;
import app.download.SavedStatusFragment;
import base.BaseActivity;
import databinding.ActivityGalleryBinding;
import instatabs.InstaExtraFragment;
import kotlin.Unit;
import me.ibrahimsn.lib.SmoothBottomBar;
import mx.zalnerio.descargarvideos.R;

/**
 * The gallery of saved media, old UI: two pagers, each with its bottom bar (stories and videos;
 * statuses and more), and the bio (fingerprint) switch.
 */
public class GalleryActivity extends BaseActivity {
    /**
     * Static, so it keeps the last tapped bottom-bar position across instances; both bars write to
     * this one field, so it does not tell which pager was used.
     */
    public static int selectedIndex;
    public boolean bioEnabled;
    public ActivityGalleryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        bindPager(binding.firstPager, (SmoothBottomBar) binding.firstBottomBar, 0);
        bindPager(binding.secondPager, (SmoothBottomBar) binding.secondBottomBar, 1);

        SharedPreferences prefs = getSharedPreferences("whatsapp_pref", MODE_PRIVATE);
        bioEnabled = prefs.getBoolean("isBio", false);
        binding.bioSwitch.setChecked(bioEnabled);
        binding.bioSwitch.setOnCheckedChangeListener(new BioSwitchListener(this, binding.bioSwitch, prefs, 1));
        if (!prefs.getBoolean("istutshownlong", false)) {
            new AlertDialog.Builder(this).setMessage(R.string.gallery_tutorial)
                    .setPositiveButton(R.string.gallery_ok, new DialogButtonListener(this, 5)).show();
        }
    }

    private void bindPager(ViewPager2 pager, SmoothBottomBar bar, int index) {
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Index 0 is the first pager (stories, then videos); any other index gets the
                // statuses and extras pair. For example, index 1 at position 0 gives
                // SavedStatusFragment.
                if (index == 0) {
                    return position == 0 ? new InstaStoryFragment() : new InstaVideoFragment();
                }
                return position == 0 ? new SavedStatusFragment() : new InstaExtraFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        pager.registerOnPageChangeCallback(new BottomBarIndexListener(this, index));
        bar.setOnItemSelected(position -> {
            selectedIndex = position;
            pager.setCurrentItem(position);
            return Unit.INSTANCE;
        });
    }

    public void showBioState() {
        binding.bioSwitch.setChecked(bioEnabled);
    }
}
