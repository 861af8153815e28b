/* Stand-in for the Mintegral SDK: Campaign. Members the project calls only. */
package com.mbridge.msdk.out;

public class Campaign {
}
