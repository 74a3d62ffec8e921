// Stand-in declarations: names that only a library role merged into app/dispatch/CallbackAdapter.kt uses (nothing constructs that role); they carry no behaviour.
package androidx.datastore.preferences.core

import functions.Transform2

class YhZ_2(val transform: Transform2, val continuation: Any?)
