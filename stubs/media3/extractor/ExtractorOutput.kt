/* media3's ExtractorOutput under the name the code uses. */
package extractor

typealias ExtractorOutput = androidx.media3.extractor.ExtractorOutput
