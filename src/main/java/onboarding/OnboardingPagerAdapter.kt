/*
 * Supplies the four onboarding pages to a ViewPager2. Four parallel lists hold each page's title,
 * description, animation and colour by position, and createFragment packs one position's entries
 * into the argument bundle that OnboardingFragment reads. The page count is the size of the title
 * list, so all four lists must keep the same length.
 */
package onboarding

import androidx.viewpager2.adapter.FragmentStateAdapter

import android.os.Bundle

import androidx.fragment.app.Fragment

import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.onboarding.OnboardingActivity

import androidx.core.content.ContextCompat

class OnboardingPagerAdapter(
    activity: OnboardingActivity,
    private val activity2: OnboardingActivity,
) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

    private val titles = listOf(
        R.string.title_onboarding_1,
        R.string.title_onboarding_2,
        R.string.title_onboarding_3,
        R.string.title_onboarding_4,
    )

    private val descriptions = listOf(
        R.string.description_onboarding_1,
        R.string.description_onboarding_2,
        R.string.description_onboarding_3,
        R.string.description_onboarding_4,
    )

    private val animationResIds = listOf(
        R.raw.ani1,
        R.raw.ani2,
        R.raw.ani3,
        R.raw.ani4,
    )

    /**
     * Colours are resolved once, at construction, into #rrggbb strings. Masking with 0x00ffffff
     * drops the alpha, so opaque 0xff112233 becomes #112233.
     */
    private val backgroundColors = listOf(
        R.color.colorPrimaryDark,
        R.color.colorPrimary,
        R.color.black_colorAccent,
        R.color.black_colorAccent,
    ).map { String.format("#%06x", ContextCompat.getColor(activity2, it) and 0x00ffffff) }

    override fun createFragment(position: Int): Fragment {
        val titleResId = titles[position]
        val descriptionResId = descriptions[position]
        val animationResId = animationResIds[position]
        val backgroundColor = backgroundColors[position]

        return OnboardingFragment().apply {
            arguments = Bundle().apply {
                // The strings are resolved here, so the fragment receives text, while the
                // animation stays a raw resource id.
                putString("param1", activity2.getString(titleResId))
                putString("param2", activity2.getString(descriptionResId))
                putInt("param3", animationResId)
                putString("param4", backgroundColor)
            }
        }
    }

    override fun getItemCount(): Int {
        return titles.size
    }
}
