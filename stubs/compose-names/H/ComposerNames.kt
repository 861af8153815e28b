/*
 * Stand-in name for the members of H.l_2, as the app's compiled-form files call it: the Composer members under their obfuscated names.
 */
@file:OptIn(InternalComposeApi::class)

package H

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

fun Composer.h(key: Int): Composer = startRestartGroup(key)
fun Composer.j(): Boolean = skipping
fun Composer.B() = skipToGroupEnd()
fun Composer.E(): Int = compoundKeyHash
val Composer.P_3: Int get() = compoundKeyHash
fun Composer.m() = currentCompositionLocalMap
fun Composer.P() = currentCompositionLocalMap
fun Composer.k(): Any? = applier
fun Composer.z() = startReusableNode()
fun Composer.f(): Boolean = inserting
val Composer.O: Boolean get() = inserting
fun <T> Composer.A(factory: () -> T) = createNode(factory)
fun Composer.n() = useNode()
fun Composer.u(): Any? = rememberedValue()
fun Composer.o(value: Any?) = updateRememberedValue(value)
fun Composer.p() = endNode()
fun Composer.J(key: Int) = startReplaceableGroup(key)
fun Composer.I(value: Any?): Boolean = changed(value)
fun Composer.V(): ScopeUpdateScope? = endRestartGroup()
fun <T> Composer.H(key: CompositionLocal<T>): T = consume(key)

/** end(isNode): closes the current node, or else the current group. */
fun Composer.T(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** The restart block of a scope; it can only be set. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(block) = updateScope(block)
