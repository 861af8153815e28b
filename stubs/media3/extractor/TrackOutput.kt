/* media3's TrackOutput under the name the code uses. */
package extractor

typealias TrackOutput = androidx.media3.extractor.TrackOutput
