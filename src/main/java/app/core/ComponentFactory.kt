/*
 * Holds an int type and a set of static helpers for arithmetic, string joining, map filling and
 * reading an ads flag. The helpers share no state, so they can be called in any order.
 */
package app.core

import org.landato.mansionhouse.tacohomodel.tacohoData

//------------------------
//    ComponentFactory
//------------------------
class ComponentFactory(@JvmField val type: Int) {
    companion object {
        /**
         * Computes i3 - (i + i1) * i2; for example (2, 3, 4, 30) gives 30 - 20 = 10.
         */
        @JvmStatic fun subtractProduct(i: Int, i1: Int, i2: Int, i3: Int) = i3.minus((i + i1).times(i2))

        @JvmStatic fun scaledHash(map: Map<*, *>, i: Int, i1: Int) = map.hashCode().plus(i).times(i1)

        @JvmStatic fun putBoth(i: Int, map: HashMap<String, Int>, s: String, i1: Int, s1: String): Int? {
            map[s] = i
            map[s1] = i
            return i1
        }

        @JvmStatic fun concat(s: String, s1: String, s2: String, s3: String, s4: String) = StringBuilder(s).append(s1).append(s2).append(s3).append(s4).toString()

        @JvmStatic fun appendListAndChar(builder: StringBuilder, list: List<*>, c: Char) = builder.append(list).append(c).toString()

        @JvmStatic fun appendMessage(e: Throwable, builder: StringBuilder) = builder.append(e.message).toString()

        /**
         * The !! throws a NullPointerException when data is null.
         */
        @JvmStatic fun isAdsEnabled(data: tacohoData?) = data!!.ads.enable
    }

    constructor(i: Int, o: Any?, o1: Any?): this(i)
}
