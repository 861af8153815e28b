/* Stand-in for RevenueCat's LogIntent. */
package com.revenuecat.purchases.common;

public enum LogIntent {
    DEBUG, INFO, WARNING, RC_ERROR
}
