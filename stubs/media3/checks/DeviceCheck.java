/* Stand-in for media3's CryptoConfig marker interface, under the name the code uses. */
package checks;

public interface DeviceCheck {
}
