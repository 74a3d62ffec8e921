/*
 * Routes a click to the onboarding activity by the index fixed at construction. Index 0 either
 * finishes or continues onboarding, index 1 advances the pager, and any other index dispatches on
 * the activity's current page.
 */
package onboarding

import storage.PremiumApiClient

import android.content.SharedPreferences
import android.view.View

import mx.zalnerio.descargarvideos.onboarding.OnboardingActivity

class OnboardingClickListener(
    private val activity: OnboardingActivity,
    private val index: Int,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (index) {
                0 -> {
                    if (activity.canFinishOnboarding()) {
                        // Mark onboarding as completed
                        val j = PremiumApiClient(activity)
                        // Opens an editor on the client's preferences and stores isFirstTime as
                        // false before finishing. The write uses apply, which updates memory at
                        // once and writes to disk asynchronously.
                        j.editor = (j.preferences as SharedPreferences).edit()
                        (j.editor as SharedPreferences.Editor).putBoolean("isFirstTime", false)
                        (j.editor as SharedPreferences.Editor).apply()
                        activity.finishOnboarding()
                    } else {
                        activity.continueOnboarding()
                    }
                }
                1 -> {
                    // Only pages 0 to 3 advance; any other page, such as 4, is ignored.
                    if (activity.currentPage in 0..3) {
                        activity.goToNextPage()
                    }
                }
                else -> {
                    // Only pages 1 and 2 have handlers; a click on any other page does nothing.
                    when (activity.currentPage) {
                        1 -> activity.handleSecondPageClick()
                        2 -> activity.handleThirdPageClick()
                    }
                }
            }
        }
    }
