/*
 * Abstract base storing a code and level; concrete subclasses implement dispatch to a target.
 */
package app.dispatch3

import app.target.DispatchTarget

abstract class Dispatcher2(@JvmField val code: Int, @JvmField val level: Int) {
    abstract fun dispatch(target: DispatchTarget)
}
