/* media3's SeekMap under the name the code uses. */
package extractor

typealias SeekMap = androidx.media3.extractor.SeekMap
