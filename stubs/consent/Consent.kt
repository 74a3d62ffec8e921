// Stand-in for the User Messaging Platform (ad consent), under the names this app uses for it: the
// info update succeeds, consent is not required, and a form loads and is dismissed at once.
package consent

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

interface ConsentInfoUpdateListener {
    fun onConsentInfoUpdateSuccess()
}

interface InfoUpdateListener {
    fun onConsentInfoUpdateSuccess()
}

interface ConsentFormLoadListener {
    fun onConsentFormLoadSuccess(form: LoadedConsentForm)
}

interface FormLoadListener {
    fun onConsentFormLoadSuccess(consentForm: UserConsentForm)
}

fun interface FormDismissListener {
    fun onConsentFormDismissed()
}

open class ConsentForm {
    /** Shows nothing and reports the form dismissed. */
    fun show(activity: Activity, listener: FormDismissListener) {
        main.post { listener.onConsentFormDismissed() }
    }
}

class LoadedConsentForm : ConsentForm()

class UserConsentForm : ConsentForm()

private val main = Handler(Looper.getMainLooper())

object ConsentInformation {
    /** 1 = not required. */
    const val NOT_REQUIRED = 1

    @JvmStatic
    val consentStatus = NOT_REQUIRED

    @JvmStatic
    val isConsentFormAvailable = true

    @JvmStatic
    fun requestConsentInfoUpdate(activity: Activity, listener: ConsentInfoUpdateListener) {
        main.post { listener.onConsentInfoUpdateSuccess() }
    }

    @JvmStatic
    fun requestConsentInfoUpdate(activity: Activity, listener: InfoUpdateListener) {
        main.post { listener.onConsentInfoUpdateSuccess() }
    }

    @JvmStatic
    fun loadConsentForm(context: Context, listener: ConsentFormLoadListener) {
        main.post { listener.onConsentFormLoadSuccess(LoadedConsentForm()) }
    }

    @JvmStatic
    fun loadConsentForm(context: Context, listener: FormLoadListener) {
        main.post { listener.onConsentFormLoadSuccess(UserConsentForm()) }
    }

    /** 2 = required: the form must be shown. */
    const val REQUIRED = 2
}
