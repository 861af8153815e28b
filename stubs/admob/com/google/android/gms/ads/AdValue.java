/* Stand-in for the Google Mobile Ads SDK: AdValue, an impression's paid value. */
package com.google.android.gms.ads;

public final class AdValue {
    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public interface PrecisionType {
        int UNKNOWN = 0;
        int PRECISE = 3;
    }

    AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    /** The stand-in knows no prices: every impression's value is unknown. */
    static AdValue unknown() {
        return new AdValue(PrecisionType.UNKNOWN, "USD", 0L);
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
