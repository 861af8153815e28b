/* Stand-in for the Google Mobile Ads SDK: AdManagerAdRequest and its builder. */
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

import java.util.HashMap;
import java.util.Map;

public final class AdManagerAdRequest extends AdRequest {
    private AdManagerAdRequest(Builder builder) {
        super(builder.extras);
    }

    public static final class Builder {
        private final Map<Class<?>, Bundle> extras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<? extends MediationExtrasReceiver> adapterClass, Bundle extras) {
            this.extras.put(adapterClass, extras);
            return this;
        }

        /**
         * The timeout is dropped in this stub; the Mobile Ads SDK applies it to the request.
         */
        public Builder setHttpTimeoutMillis(int millis) {
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
