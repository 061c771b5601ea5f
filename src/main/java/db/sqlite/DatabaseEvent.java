/*
 * Lists the five database lifecycle events; their order here fixes their ordinals.
 */
package db.sqlite;

public enum DatabaseEvent {
    ON_CONFIGURE,
    ON_CREATE,
    ON_UPGRADE,
    ON_DOWNGRADE,
    ON_OPEN,
}
