package common

/** Receives one value (the main screen's permission answer). */
interface ValueCallback {
    fun onValue(value: Any)
}
