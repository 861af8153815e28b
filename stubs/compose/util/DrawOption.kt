/* Stand-in for the brush and draw style options a paragraph paints with. */
package util

interface DrawOption
