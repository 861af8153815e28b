package com.cleversolutions.ads

/**
 * Ad formats of the mediation; the flag is the format's bit in a manager's enabled types
 * (1 banner, 2 interstitial, 4 rewarded).
 */
enum class AdType(val value: Int) {
    Banner(1),
    Interstitial(2),
    Rewarded(4),
    None(0);

    /**
     * value is also the format's bit in a manager's enabled types. None is 0 and sets no bit.
     */
    fun toFlag(): Int = value

    fun getFlag(): Int = value
}
