/* androidx.work.impl.model.WorkSpec under the name the code uses. */
package model

typealias WorkSpec = androidx.work.impl.model.WorkSpec
