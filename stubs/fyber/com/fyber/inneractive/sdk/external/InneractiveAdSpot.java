/* Stand-in for the DT Exchange (Fyber) SDK: InneractiveAdSpot. Members the project calls only. */
package com.fyber.inneractive.sdk.external;

public interface InneractiveAdSpot {
}
