/* Stand-in for DivKit's merged validator lambda (one instance per kind), with its outlined concat: kind 10 is the
   reference-name validator and takes strings only; the other kinds take every value. */
package support;

import json.parsing.ObjectParser;

public final class NumericAdapter implements ObjectParser<Object> {
    public final int kind;

    public NumericAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isValidValue(Object obj) {
        return kind != 10 || obj instanceof String;
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
