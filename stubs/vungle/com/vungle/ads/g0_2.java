/* Stand-in for the Vungle (Liftoff) SDK: g0_2, with only the members the project calls. */
package com.vungle.ads;

public class g0_2 extends Exception {
    private final int code;

    public g0_2(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
