package com.velvovik.adapters.bigo

import sg.bigo.ads.api.Ad

/** A Bigo unit that shows its loaded Bigo ad, whose bid the bidding reads. */
interface BigoAdProvider {
    /**
     * May be null; code reading the bid must allow for a unit that holds no ad.
     */
    val ad: Ad?
}
