/* Stand-in for the SuperAwesome SDK: ManagedAdConfig, with only the members the project calls. */
package tv.superawesome.sdk.publisher.managed;

public class ManagedAdConfig {
    public boolean g;
    public i9.a_2.b_2 h;
}
