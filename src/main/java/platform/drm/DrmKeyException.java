/*
 * Declares a checked exception that carries no extra state or message.
 */
package platform.drm;

public final class DrmKeyException extends Exception {  }
