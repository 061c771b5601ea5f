// Stands in for DataStore's minified name i1.e_2: the data-migration initializer that
// DataMigrationInitializer.getInitializer builds.
package i1

/** The initializer that runs these data migrations before the first read. */
class DataMigrationInitializer(val migrations: List<*>, @Suppress("UNUSED_PARAMETER") continuation: Any?)
