/*
 * Lazily walks a file tree from a start file in top-down or bottom-up order. The iterator keeps a
 * stack of nodes: computeNext asks the top node for its next file, pops nodes that return null,
 * and pushes a new node for each child directory, so a subtree finishes before its siblings
 * resume. For d holding directory s holding file b, top-down yields d, s, b and bottom-up yields
 * b, s, d. A start that is neither directory nor file yields nothing.
 */
package unnamed

import java.io.File
import java.util.ArrayDeque
import kotlin.io.FileWalkDirection

class FileTreeWalk(private val start: File, private val direction: FileWalkDirection) : TypedIterable<File> {
    /**
     * Fixed at Int.MAX_VALUE, so the stack-size check in computeNext does not cut descent short in
     * practice.
     */
    private val maxDepth: Int = Int.MAX_VALUE

    override fun iterator(): Iterator<File> = WalkIterator()

    private abstract class WalkNode(val root: File) {
        abstract fun nextFile(): File?
    }

    private abstract class DirectoryNode(rootDir: File) : WalkNode(rootDir)

    private inner class WalkIterator : FileWalkIterator<File>() {
        // Stack of nodes still to be visited
        private val stack = ArrayDeque<WalkNode>()

        init {
            if (start.isDirectory)
                stack.push(directoryNode(start))
            else if (start.isFile)
                stack.push(SingleFileNode(start))
            else
                state = State.Done
        }

        /**
         * Takes the next file from the node on top of the stack, dropping nodes that are used up;
         * a directory met inside a node is pushed as a node of its own and walked first.
         */
        override fun computeNext() {
            while (true) {
                // peek gives null on an empty ArrayDeque, which ends the loop.
                val node = stack.peek() ?: break
                val file = node.nextFile()
                if (file == null)
                    stack.pop()
                else if (file == node.root || !file.isDirectory || stack.size >= maxDepth) {
                    nextFile = file
                    state = State.Ready
                    return
                } else
                    stack.push(directoryNode(file))
            }
            // Reached only once the stack is empty.
            state = State.Done
        }

        /**
         * Creates a directory node matching the walk direction.
         */
        private fun directoryNode(file: File): DirectoryNode {
            return when (direction) {
                FileWalkDirection.TOP_DOWN -> TopDownDirectoryNode(file)
                FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryNode(file)
            }
        }

        // Yields the children first, then the directory itself
        private inner class BottomUpDirectoryNode(rootDir: File) : DirectoryNode(rootDir) {
            private var rootVisited = false
            private var children: Array<File>? = null
            private var childIndex = 0
            private var listFailed = false

            override fun nextFile(): File? {
                // listFiles gives null for a non-directory or I/O error; listFailed stops further
                // listing, and the root is still yielded.
                if (!listFailed && children == null) {
                    children = root.listFiles()
                    if (children == null) {
                        listFailed = true
                    }
                }

                children?.let {
                    if (childIndex < it.size) {
                        return it[childIndex++]
                    }
                }

                if (!rootVisited) {
                    rootVisited = true
                    return root
                }

                return null
            }
        }

        // Yields the directory itself first, then its children
        private inner class TopDownDirectoryNode(rootDir: File) : DirectoryNode(rootDir) {
            private var rootVisited = false
            private var children: Array<File>? = null
            private var childIndex = 0

            override fun nextFile(): File? {
                // The first call yields the root; the second lists children, and a null or empty
                // listing ends the node.
                if (!rootVisited)
                    rootVisited = true
                else {
                    children?.let {
                        if (childIndex >= it.size)
                            return null
                    } ?:let {
                        children = root.listFiles()
                        children.let { c ->
                            if (c != null) {
                                if (c.isEmpty())
                                    return null
                            } else
                                return null
                        }
                    }
                    return children!![childIndex++]
                }
                return root
            }
        }

        /**
         * Used when the start is a plain file: yields it once, then null.
         */
        private inner class SingleFileNode(rootFile: File) : WalkNode(rootFile) {
            private var visited = false
            override fun nextFile() = if (visited)
                null
            else {
                visited = true
                root
            }
        }

    }

}
