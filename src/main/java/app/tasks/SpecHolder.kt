/*
 * Declares an empty Room auto-migration spec that keeps the interface's default onPostMigrate,
 * which does nothing.
 */
package app.tasks

import androidx.room.migration.AutoMigrationSpec as Spec

class SpecHolder : Spec
