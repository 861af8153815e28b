/* Stand-in for androidx.navigation's NavDeepLink as the code reads it: its URI pattern and its
   path-regex builder (private upstream): each {argument} becomes a capture group, the rest is matched literally. */
package deeplink

class DeepLinkPattern(val uriPattern: String) {
    companion object {
        private val argument = Regex("\\{(.+?)\\}")

        fun buildPathRegex(path: String, args: ArrayList<String>, regex: StringBuilder) {
            var last = 0
            for (match in argument.findAll(path)) {
                args.add(match.groupValues[1])
                if (match.range.first > last) regex.append(Regex.escape(path.substring(last, match.range.first)))
                regex.append("([^/]+?)")
                last = match.range.last + 1
            }
            if (last < path.length) regex.append(Regex.escape(path.substring(last)))
        }
    }
}
