// Stand-in names: the shrinker's names for appcompat's AlertDialog.Builder and OkHttp's Request.Builder.
package app.runner

typealias DialogBuilder = androidx.appcompat.app.AlertDialog.Builder

typealias RequestBuilder = okhttp3.Request.Builder
