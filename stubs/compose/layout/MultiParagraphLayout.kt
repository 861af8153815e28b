/* Stand-in for Compose's MultiParagraph with its paragraph list (internal there). */
package layout

class MultiParagraphLayout(val paragraphInfos: List<ParagraphInfo>)
