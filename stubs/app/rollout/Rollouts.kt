// Stand-in declarations: names that only the library roles merged into app/media/TaskWrapper.kt use (nothing constructs those roles); they carry no behaviour.
package app.rollout

class RolloutAssignmentBuilder {
    var rolloutId: String = ""
    var variantId: String = ""
    var parameterKey: String = ""
    var parameterValue: String = ""
    var templateVersion: Long = 0
    var setFields: Int = 0

    fun build(): Any = this
}

class RolloutsState(val assignments: HashSet<Any?>)
