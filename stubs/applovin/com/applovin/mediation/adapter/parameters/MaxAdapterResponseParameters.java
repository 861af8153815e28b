/* Stand-in for AppLovin's MaxAdapterResponseParameters, as a type only. */
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {
}
