/* media3's DiscardingTrackOutput under the name the code uses. */
package extractor

typealias DiscardingTrackOutput = androidx.media3.extractor.DiscardingTrackOutput
