/* Stand-in for Compose's slot table Anchor (its location is internal there). */
package runtime

class Anchor(var location: Int)
