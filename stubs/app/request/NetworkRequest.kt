// Stand-in declarations: names that only the library roles merged into app/media/TaskWrapper.kt use (nothing constructs those roles); they carry no behaviour.
package app.request

class NetworkRequest {
    var sequenceNumber: Int = 0
    var priority: Int = 0
}
