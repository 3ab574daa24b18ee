/*
 * Holds a tree under a root and finds the first node, in depth-first preorder, whose data equals a
 * value. Nodes compare and hash by data alone, so two distinct nodes with equal data count as
 * equal.
 */
package app.collections

class NodeTree<T>(val root: TreeNode<T>) {

    /**
     * Checks the node itself first, then each child subtree in list order, and stops at the first
     * match. Returns null when nothing in the subtree matches. Recursion depth equals the tree's
     * depth.
     */
    fun findNode(node: TreeNode<T>, data: T): TreeNode<T>? {
        if (node.data == data) return node
        if (node.children.isNotEmpty()) {
            var i = 0
            var found: TreeNode<T>? = null
            while (found == null && i < node.children.size) {
                found = findNode(node.children[i++], data)
            }
            return found
        }
        return null
    }

    class TreeNode<T>(val data: T) {
        var children: List<TreeNode<T>> = emptyList()

        fun addChild(child: TreeNode<T>) {
            // Builds a new list each time, so a children list read earlier is left unchanged.
            children = children + child
        }

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is TreeNode<*> -> false
                data != other.data -> false
                else -> true
            }
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }

        override fun toString(): String {
            return "Node(data=$data)"
        }
    }
}
