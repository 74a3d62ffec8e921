/*
 * Hosts the first-run pages in a ViewPager2 driven by three buttons, each wired to
 * OnboardingClickListener with its own mode. Button-driven moves go through goToNextPage, which
 * stops on the last page. Finishing opens the screen SplashScreen.mainScreen() names and closes
 * this one.
 */
package mx.zalnerio.descargarvideos.onboarding

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.callback.DialogButtonListener
import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.activities.SplashScreen
import onboarding.OnboardingClickListener
import onboarding.OnboardingPagerAdapter
import onboarding.PermissionResultCallback

/** Four pages shown on the first run; the second one asks for the notification permission. */
class OnboardingActivity : AppCompatActivity() {
    private lateinit var pager: ViewPager2

    /**
     * Registered as a property initializer, before onCreate; registering once the activity is
     * STARTED throws IllegalStateException.
     */
    private val notificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 0))

    val currentPage: Int get() = pager.currentItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        pager = findViewById<ViewPager2>(R.id.pager_onboarding)!!
        pager.adapter = OnboardingPagerAdapter(this, this)
        findViewById<Button>(R.id.button_onboarding_next)!!.setOnClickListener(OnboardingClickListener(this, 0))
        findViewById<Button>(R.id.button_onboarding_next_page)!!.setOnClickListener(OnboardingClickListener(this, 1))
        findViewById<Button>(R.id.button_onboarding_action)!!.setOnClickListener(OnboardingClickListener(this, 2))
    }

    /**
     * True only on the last page: with four pages, indexes run 0 to 3 and itemCount - 1 is 3.
     * Calling this before onCreate sets pager and its adapter throws.
     */
    fun canFinishOnboarding(): Boolean = currentPage == pager.adapter!!.itemCount - 1

    fun finishOnboarding() {
        startActivity(Intent(this, SplashScreen.mainScreen()))
        // finish() takes onboarding off the back stack, so back from the next screen does not
        // return here.
        finish()
    }

    fun continueOnboarding() {
        goToNextPage()
    }

    fun goToNextPage() {
        if (!canFinishOnboarding()) {
            pager.currentItem = currentPage + 1
        }
    }

    /** The notification page: asks for the permission where the system has one. */
    fun handleSecondPageClick() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; below that there is nothing
        // to ask and the page just advances. From API 33 the answer goes to
        // PermissionResultCallback, not back here.
        if (Build.VERSION.SDK_INT >= 33) {
            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            goToNextPage()
        }
    }

    fun handleThirdPageClick() {
        goToNextPage()
    }

    fun showNotificationPermissionRationale() {
        AlertDialog.Builder(this)
            .setTitle(R.string.notification_permission_title)
            .setMessage(R.string.notification_permission_rationale)
            .setPositiveButton(R.string.open_settings, DialogButtonListener(this, 7))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
