// Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings).
package support

class FetchSettings {
    var fetchTimeoutSeconds = 60L
    var minimumFetchIntervalSeconds = 0L
}
