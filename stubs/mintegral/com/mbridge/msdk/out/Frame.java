/* Stand-in for the Mintegral SDK: Frame, with only the members the project calls. */
package com.mbridge.msdk.out;

public class Frame {
}
