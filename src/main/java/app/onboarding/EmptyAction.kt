/*
 * No-op lambda; paywallScreen passes it to BackHandler to swallow back presses.
 */
package app.onboarding

val EmptyAction={
}
