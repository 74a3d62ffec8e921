// Stand-in declarations: names that only a library role merged into app/dispatch/CallbackAdapter.kt uses (nothing constructs that role); they carry no behaviour.
package androidx.work.impl

import compat.WorkId

class cOPde_2(val id: WorkId)
