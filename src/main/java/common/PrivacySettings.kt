package common

/** Another name of the ad helpers' logger, under which the units map the networks' errors. */
typealias PrivacySettings = app.tasks.AdLogger
