package com.velvovik.mediation.bidding

/** Other names the network adapters use for the bidding classes. */
typealias BidResult = BiddingNotice

typealias MediationBid = BidPrice
