/* Stand-in for the SuperAwesome SDK: SACreativeFormat. */
package tv.superawesome.lib.samodelspace.saad;

public enum SACreativeFormat {
    invalid, image, video, rich, tag
}
