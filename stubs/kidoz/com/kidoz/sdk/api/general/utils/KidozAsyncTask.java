/* Stand-in for the Kidoz SDK: KidozAsyncTask, with only the members the project calls. */
package com.kidoz.sdk.api.general.utils;

public class KidozAsyncTask<A, B, C> {
    public static void b(KidozAsyncTask<?, ?, ?> task) {}
}
