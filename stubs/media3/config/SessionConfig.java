/* Stand-in for media3's DefaultHttpDataSource.Factory, under the name the code uses. */
package config;

public final class SessionConfig {
}
