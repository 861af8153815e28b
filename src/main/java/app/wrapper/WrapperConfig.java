package app.wrapper;

/**
 * The configuration a ConfigHolder holds.
 */
public interface WrapperConfig {
}
