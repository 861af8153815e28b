/* Stand-in for datatransport's BackendRegistry: the transport backends by name. */
package backends;

import java.util.HashMap;

import M3.b_2;

public class BackendRegistry extends HashMap<String, b_2.Backend> {
}
