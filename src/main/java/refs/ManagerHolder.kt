package refs

typealias ManagerHolder<T> = util.ManagerHolder<T>

fun ManagerHolder(reference: Nothing?): util.ManagerHolder<Any?> = util.ManagerHolder<Any?>(reference)
