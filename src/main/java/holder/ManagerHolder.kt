package holder

typealias ManagerHolder = util.ManagerHolder<Any?>
