package holders

typealias ManagerHolder = util.ManagerHolder<Runnable>
