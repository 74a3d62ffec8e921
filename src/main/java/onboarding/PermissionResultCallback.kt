/*
 * Handles the permission request result. A grant moves onboarding to the next page, and a denial
 * asks the activity to show the notification permission rationale.
 */
package onboarding

import androidx.activity.result.ActivityResultCallback

import mx.zalnerio.descargarvideos.onboarding.OnboardingActivity

class PermissionResultCallback(
    private val activity: OnboardingActivity,
    private val index: Int,
    ) : ActivityResultCallback<Boolean?> {
        override fun onActivityResult(result: Boolean?) {
            if (result as Boolean) {
                activity.goToNextPage()
            } else {
                activity.showNotificationPermissionRationale()
            }
        }
    }
