/*
 * Lists one directory level as a pull-style walker, reading the listing on the first next() call
 * and returning null once the root itself has been returned.
 */
package app.files

import java.io.File

// Yields the directory's entries first and the directory itself last.
internal class TopDownFileWalker(
    private val owner: WalkerOwner,
    root: File,
) : FileWalker(root) {
    private var finished = false
    private var listingExhausted = false
    private var children: Array<File>? = null
    private var nextIndex = 0

    override fun next(): File? {
        val root = root
        if (!finished) {
            if (!listingExhausted && children == null) {
                children = root.listFiles()
                if (children == null) {
                    // A null listing is remembered so it is not requested again, and the walker
                    // then returns only root.
                    listingExhausted = true
                }
            }
            val arr = children
            // With entries a and b the calls return a, b, root, then null.
            if (arr != null && nextIndex < arr.size) {
                return arr[nextIndex++]
            }
            finished = true
            return root
        }
        return null
    }
}
