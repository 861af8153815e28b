package org.landato.mansionhouse

/**
 * The bundled onboarding images under the name the first onboarding pages read them by.
 */
object ModelAssets {
    /**
     * A getter, so it is read again on each access.
     */
    val modelAssetsOnboarding get() = tacohoAtacoho.assets.modelAssetsOnboardingDtacohotacoho
}
