/* Stand-in for a Compose modifier node holding the callback it was built with. */
package handlers

class CallbackNode(val callback: (Any?) -> Any?)
