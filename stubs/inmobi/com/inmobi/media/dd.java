/* Stand-in for the InMobi SDK: dd, with only the members the project calls. */
package com.inmobi.media;

public class dd {
}
