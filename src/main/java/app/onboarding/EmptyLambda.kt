/*
 * A shared no-argument lambda that does nothing and returns Unit.
 */
package app.onboarding

object EmptyLambda : () -> kotlin.Unit {
    @Override
    override fun invoke() {
    }
}
