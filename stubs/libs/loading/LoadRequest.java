/* Stand-in for an unidentified library piece the merged runnables name: a load request and the executor it loads on. */
package loading;

import java.util.concurrent.Executor;

public class LoadRequest {
    public Executor executor;
}
