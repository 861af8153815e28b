/* Stand-in for SuperAwesome's SAConfiguration. */
package settings;

public enum AdConfiguration {
    PRODUCTION, STAGING, DEV
}
