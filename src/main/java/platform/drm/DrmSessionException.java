/*
 * Declares another checked exception with no fields or constructors of its own.
 */
package platform.drm;

public final class DrmSessionException extends Exception {}
