// Stand-in name: the alert dialog's parameters that video/download/VideoDownloadTask.kt sets, which
// appcompat keeps private; setting them hands on to AlertDialog.Builder.
package video.download

import DialogFactory.AlertParams
import androidx.appcompat.app.AlertDialog

val AlertDialog.Builder.params: Any get() = AlertParams(this)
