// Stand-in for Fast Android Networking's ANError (the library is not served here): a request's failure.
package com.libs.androidnetworking.error

class ANError(message: String?, cause: Throwable? = null) : Exception(message, cause) {
    /** The HTTP status of a failed response, 0 when no response came. */
    var errorCode = 0

    /** The failed response's body, if any. */
    var errorBody: String? = null
}
