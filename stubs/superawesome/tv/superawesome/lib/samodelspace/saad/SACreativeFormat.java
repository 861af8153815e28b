/* Stand-in for SuperAwesome's SACreativeFormat. */
package tv.superawesome.lib.samodelspace.saad;

public enum SACreativeFormat {
    invalid, image_with_link, video, rich_media, tag;

    public static SACreativeFormat fromString(String value) {
        for (SACreativeFormat format : values()) {
            if (format.name().equals(value)) return format;
        }
        return invalid;
    }
}
