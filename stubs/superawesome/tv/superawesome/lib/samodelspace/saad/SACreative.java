/* Stand-in for the SuperAwesome SDK: SACreative (obfuscated names: b id, f format). */
package tv.superawesome.lib.samodelspace.saad;

public class SACreative {
    public int b;
    public SACreativeFormat f = SACreativeFormat.invalid;
}
