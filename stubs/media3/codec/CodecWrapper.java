/* Stand-in for media3's codec entries with the resource they release under the name the code uses. */
package codec;

public final class CodecWrapper {
    private CodecWrapper() {}

    /** A codec entry and the resource it holds. */
    public static final class Entry {
        public final Resource resource;

        public Entry(Resource resource) {
            this.resource = resource;
        }
    }

    public interface Resource {
        void release();
    }
}
