package theme

/**
 * One shared instance, so every reader gets the same defaults.
 */
object DefaultsHolder {
    // Yields 1.0 when no value is provided
    val defaults: H.T_2<Float> = H.T_2 { 1.0F }
}
