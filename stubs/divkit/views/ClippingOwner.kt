/* Stand-in for DivKit's owner of a clippable view. */
package views

interface ClippingOwner
