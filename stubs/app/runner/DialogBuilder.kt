// Stand-in name: the shrinker's name for appcompat's AlertDialog.Builder, which it stands for.
package app.runner

typealias DialogBuilder = androidx.appcompat.app.AlertDialog.Builder
