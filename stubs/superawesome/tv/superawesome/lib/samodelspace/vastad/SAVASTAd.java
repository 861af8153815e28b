/* Stand-in for SuperAwesome's SAVASTAd, under its obfuscated field names:
   b = redirect (wrapper) url, c = type, d = media file url. */
package tv.superawesome.lib.samodelspace.vastad;

public class SAVASTAd {
    public enum Type { Invalid, InLine, Wrapper }

    public String b;
    public Type c = Type.Invalid;
    public String d;
}
