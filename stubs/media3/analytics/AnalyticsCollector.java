/* Stand-in for media3's DefaultAnalyticsCollector: the analytics listener made on a clock under the name the code uses. */
package analytics;

import app.core.Clock;

public class AnalyticsCollector implements AnalyticsListener {
    public final Clock clock;

    public AnalyticsCollector(Clock clock) {
        this.clock = clock;
    }
}
