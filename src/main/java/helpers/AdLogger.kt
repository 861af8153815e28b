package helpers

/** Another name of the ad helpers' logger, under which the Vungle banner reports its errors. */
typealias AdLogger = app.tasks.AdLogger
