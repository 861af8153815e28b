/* Stand-in for androidx.lifecycle.MutableLiveData under its obfuscated name; i() is postValue. */
package androidx.lifecycle;

public class w_2 extends MutableLiveData<Object> {
    public void i(Object value) {
        postValue(value);
    }
}
