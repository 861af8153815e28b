package app.bidding

/** Another name of the exchange's bid response, under which the ad helpers take it. */
typealias BidResponse = com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse
