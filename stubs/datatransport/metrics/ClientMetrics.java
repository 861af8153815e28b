/* Stand-in for datatransport's ClientMetrics (its builder fields are private there), under the name the code uses. */
package metrics;

import java.util.ArrayList;
import java.util.List;

public final class ClientMetrics {
    public final TimeWindow window;
    public final List<SourceMetrics> logSourceMetrics;
    public final GlobalMetrics globalMetrics;
    public final String appNamespace;

    public ClientMetrics(TimeWindow window, List<SourceMetrics> logSourceMetrics, GlobalMetrics globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }

    /**
     * Only public fields, unlike datatransport's ClientMetrics.Builder, which offers setters and
     * build().
     */
    public static final class Builder {
        public List<SourceMetrics> sourceMetrics = new ArrayList<>();
        public TimeWindow timeWindow;
        public GlobalMetrics globalMetrics;
        public String namespace = "";
    }
}
