// Stand-in name: the shrinker's name for the alert dialog's parameters; setting them hands on to
// appcompat's AlertDialog.Builder.
package DialogFactory

import androidx.appcompat.app.AlertDialog

class AlertParams(private val builder: AlertDialog.Builder) {
    var title: CharSequence? = null
        set(value) {
            field = value
            builder.setTitle(value)
        }

    var cancelable: Boolean = true
        set(value) {
            field = value
            builder.setCancelable(value)
        }
}
