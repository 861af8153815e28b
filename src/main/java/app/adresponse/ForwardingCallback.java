/*
 * Holds three untyped values and forwards whichever callback fires to a static helper or a
 * listener, casting the values to the types that callback expects. An instance works only for the
 * callback whose casts match the constructor order. VastCallback builds one with an SAAd, an
 * AdResponseListener and an SAResponse, and then calls setClickUrl.
 */
package app.adresponse;

import com.applovin.impl.b0_2;
import com.applovin.impl.cc;
import com.applovin.impl.dc;
import com.applovin.impl.gc;
import com.applovin.impl.kb;
import com.applovin.impl.mc;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.applovin.impl.sdk.j_2;
import com.applovin.impl.td;
import com.applovin.impl.z_2;
import com.yandex.mobile.ads.impl.lv0;
import com.yandex.mobile.ads.impl.o81;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import tv.superawesome.lib.samodelspace.saad.SAAd;
import tv.superawesome.lib.samodelspace.saad.SAMedia;
import tv.superawesome.lib.samodelspace.saad.SAResponse;

public final class ForwardingCallback implements dc.a_2, gc.a_2, lv0.a_2 {
  public final Object first;
  public final Object second;
  public final Object third;

  public ForwardingCallback(Object value1, Object value2, Object value3) {
    this.first = value1;
    this.second = value2;
    this.third = value3;
  }

  @Override
  public void a(kb kb, cc cc) {
    b0_2.d((b0_2) this.first, (j_2) this.second, (z_2) this.third,
      kb, cc);
  }


  /**
   * Finishes the VAST path: stores url in the ad's media field c, sets g to whether url is
   * non-null, then notifies the listener with the response.
   */
  public void setClickUrl(String url) {
    final SAMedia sAMedia = ((SAAd) this.first).u.r.s;
    sAMedia.c = url;
    sAMedia.g = url != null;
    ((AdResponseListener) this.second).onResponse((SAResponse) this.third);
  }

  @Override
  public void a(Object value) {
    s0_2 item = (s0_2) value;
    r0_2.G((s0_2.a_2) this.first, (mc) this.second, (td) this.third, item);
  }


  @Override
  public void a(JSONObject jsonObject) {
    o81.b((o81) this.first,
      (CountDownLatch) this.second,
      (ArrayList) this.third, jsonObject);
  }
}
