/*
 * Maps a channel name string to one of the two channel constants, and falls back to NOTIFICATION
 * when the name is null or matches no constant.
 */
package notifications

enum class MessageChannel(private val nameValue: String) {
    IAM("iam"),
    NOTIFICATION("notification");

    fun equalsName(otherName: String): Boolean {
        return this.nameValue == otherName
    }

    override fun toString(): String {
        return this.nameValue
    }

    companion object {
        @JvmStatic
        fun fromString(s: String?): MessageChannel {
            if (s != null) {
                // The two names are distinct, so scanning in reverse finds the same match a
                // forward scan would.
                entries.reversed().forEach {
                    if (it.equalsName(s)) {
                        return it
                    }
                }
            }
            return NOTIFICATION
        }
    }
}
