/* Stand-in for the Mintegral native ad unit under its obfuscated name (v its bid handler, w its view, u its native content) until the network adapters are joined. */
package com.velvovik.adapters.mintegral;

public class d_2 {
    public Object v;
    public Object w;
    public c_2 u;

    public Object getSize() {
        return null;
    }
}
