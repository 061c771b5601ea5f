/*
 * Builds once, at class load, a table from each DatabaseEvent ordinal to a case number from 1 to 5
 * that switches on the enum can use.
 */
package db.sqlite;

public abstract class DatabaseEventMapping {

    public static final int[] $SwitchMap$db$sqlite$DatabaseEvent;

    // Maps each event's ordinal to its switch case number.
    static {
        // Sized from values(), so every ordinal indexes it; a slot that is never written stays 0.
        int[] mapping = new int[DatabaseEvent.values().length];
        try {
            // Each entry has its own try, so a constant missing at run time skips only its slot.
            // For example, ON_UPGRADE has ordinal 2 and is mapped to 3.
            mapping[DatabaseEvent.ON_CONFIGURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DatabaseEvent.ON_CREATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DatabaseEvent.ON_UPGRADE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DatabaseEvent.ON_DOWNGRADE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DatabaseEvent.ON_OPEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$db$sqlite$DatabaseEvent = mapping;
    }
}
