/*
 * Holds one WrapperConfig, marked non-null, in a final field set at construction.
 */
package app.wrapper;

import androidx.annotation.NonNull;

public final class ConfigHolder {

  @NonNull
  public final WrapperConfig config;

  public ConfigHolder(
    @NonNull WrapperConfig config) {
    this.config = config;
  }
}
