package onboarding

import callbacks.InstaLoginClickListener

import mx.zalnerio.descargarvideos.onboarding.OnboardingActivity

class PermissionResultCallback(
    private val activity: OnboardingActivity,
    private val index: Int,
    ) : InstaLoginClickListener {
        override fun onPermissionResult(result: Any?) {
            // The result must be a Boolean, and a null result throws here. True advances the
            // pager.
            if (result as Boolean) {
                activity.goToNextPage()
            } else {
                activity.showNotificationPermissionRationale()
            }
        }
    }
