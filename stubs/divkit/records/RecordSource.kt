/* Stand-in for a DivKit record source: the records read for a name, loaded on first use (null while there
   are none). */
package records

class RecordSource(val name: String) {
    val records = ArrayList<Any?>()
    val entries: Lazy<Pair<String, List<Any?>>?> = lazy { if (records.isEmpty()) null else name to records.toList() }
}
