/* Stand-in for the InMobi SDK: k_2, with only the members the project calls. */
package com.inmobi.media;

public class k_2 {
}
