/* Stand-in for the InMobi SDK: Rc, with only the members the project calls. */
package com.inmobi.media;

public class Rc {
}
