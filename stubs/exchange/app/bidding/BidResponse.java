/* Stand-in for the exchange's rendering library: BidResponse, with only the members the project calls. */
package app.bidding;

public class BidResponse {
}
