/*
 * Lists one directory level as a pull-style walker: each next() call returns one File and null
 * signals the end, with the listing read lazily on the second call.
 */
package app.files

import java.io.File

// Yields the directory itself first and its entries afterwards.
internal class BottomUpFileWalker(
    private val owner: WalkerOwner,
    root: File,
) : FileWalker(root) {
    private var rootVisited = false
    private var children: Array<File>? = null
    private var childIndex = 0

    override fun next(): File? {
        val root = root
        if (!rootVisited) {
            rootVisited = true
            return root
        }
        val arr = children
        // For a directory with entries a and b the calls return root, a, b, then null; an
        // unreadable or empty directory gives root, then null.
        if (arr == null || childIndex < arr.size) {
            if (arr == null) {
                children = root.listFiles()
                val cached = children
                if (cached == null || cached.isEmpty()) {
                    return null
                }
            }
            val walkChildren = children!!
            return walkChildren[childIndex++]
        }
        return null
    }
}
