/* Stand-in for the Mintegral SDK: MBridgeIds. Members the project calls only. */
package com.mbridge.msdk.out;

public class MBridgeIds {
}
