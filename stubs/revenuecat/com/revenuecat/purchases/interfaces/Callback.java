/* Stand-in for the RevenueCat SDK: Callback, with only the members the project calls. */
package com.revenuecat.purchases.interfaces;

public interface Callback<T> {
}
