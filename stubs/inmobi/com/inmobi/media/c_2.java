/* Stand-in for the InMobi SDK: c_2, with only the members the project calls. */
package com.inmobi.media;

public class c_2 implements J7.NoArgFunction {
}
