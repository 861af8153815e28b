package holders;

import com.velvovik.adapters.exchange.rendering.models.openrtb.BidRequest;

/** A holder of one value; kind 4 starts it with an empty bid request, the template the exchange copies per send. */
public class ValueHolder {
    public Object value;

    public ValueHolder(int kind) {
        // Any other kind leaves value null.
        if (kind == 4) value = new BidRequest();
    }
}
