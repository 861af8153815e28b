package json

/** JsonUtils under the name the mod page observer calls. */
typealias Test = utils.JsonUtils
