/* Stand-in for SuperAwesome's SACreativeFormat; the ad server names rich media "rich_media". */
package tv.superawesome.lib.samodelspace.saad;

public enum SACreativeFormat {
    invalid, image_with_link, video, rich, tag;

    public static SACreativeFormat fromString(String value) {
        if ("rich_media".equals(value)) return rich;
        for (SACreativeFormat format : values()) {
            if (format.name().equals(value)) return format;
        }
        return invalid;
    }
}
