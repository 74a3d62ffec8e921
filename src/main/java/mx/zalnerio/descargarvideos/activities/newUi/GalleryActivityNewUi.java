/*
 * Builds the new-UI gallery: one ViewPager with four pages from MainPagerAdapter, a TabLayout with
 * one tab per page, and the fingerprint-lock switch saved in "whatsapp_pref". Tab taps go to
 * GalleryPageSelectListener, while page swipes move the tab strip and also store the page in
 * selectedIndex. The switch and the tutorial dialog work as in the old gallery, except that the
 * switch listener gets mode 0 instead of 1.
 */
package mx.zalnerio.descargarvideos.activities.newUi;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AlertDialog;

import app.callback.BioSwitchListener;
import app.callback.DialogButtonListener;
import app.callback.GalleryPageSelectListener;
import app.callback.MainPagerAdapter;
import base.BaseActivity;
import databinding.ActivityGalleryNewUiBinding;
import mx.zalnerio.descargarvideos.R;

/** The gallery of saved media, new UI: a tab per page, and the bio (fingerprint) switch. */
public class GalleryActivityNewUi extends BaseActivity {
    public static int selectedIndex;
    public boolean bioEnabled;
    public ViewPager viewPager;
    public ActivityGalleryNewUiBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGalleryNewUiBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        viewPager = binding.viewPager;
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), 0);
        // pageCount has to match the four tabs added below; this adapter gets mode 0, where the
        // main screen's gets 1.
        adapter.pageCount = 4;
        viewPager.setAdapter(adapter);
        // Tabs are added in page order, so tab i labels page i: main, stories, videos, extra.
        for (int title : new int[]{R.string.gallery_tab_main, R.string.gallery_tab_stories,
                R.string.gallery_tab_videos, R.string.gallery_tab_extra}) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title));
        }
        binding.tabLayout.addOnTabSelectedListener(new GalleryPageSelectListener(this, 0));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout) {
            @Override
            public void onPageSelected(int position) {
                // The super call keeps the tab strip in step with the swiped page; the override
                // only adds the static index.
                super.onPageSelected(position);
                selectedIndex = position;
            }
        });

        SharedPreferences prefs = getSharedPreferences("whatsapp_pref", MODE_PRIVATE);
        bioEnabled = prefs.getBoolean("isBio", false);
        binding.bioSwitch.setChecked(bioEnabled);
        binding.bioSwitch.setOnCheckedChangeListener(new BioSwitchListener(this, binding.bioSwitch, prefs, 0));
        if (!prefs.getBoolean("istutshownlong", false)) {
            new AlertDialog.Builder(this).setMessage(R.string.gallery_tutorial)
                    .setPositiveButton(R.string.gallery_ok, new DialogButtonListener(this, 0)).show();
        }
    }

    public void showBioState() {
        binding.bioSwitch.setChecked(bioEnabled);
    }
}
