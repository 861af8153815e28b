/* Stand-in for Compose's DelegatingNode (delegate is internal there): the first of its delegates, linked by child. */
package node

import ui.Modifier

open class DelegatingNode : Modifier.Node() {
    var delegate: Modifier.Node? = null
}
