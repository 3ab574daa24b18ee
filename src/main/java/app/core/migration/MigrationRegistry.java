/*
 * Keeps one shared instance of each migration in a static array built when the class loads,
 * ordered as written here rather than by getVersion.
 */
package app.core.migration;

public abstract class MigrationRegistry {

    public static final Migration[] MIGRATIONS = new Migration[]{
            new LastContactedAtMigration(),
            new ChatMessageAdapter(),
            new LastContactedToBugAndChatTimeMigration(),
            new SdkBackwardMigration(),
            new SdkForwardMigration(),
            new SimpleCache(),
            new ChatRequestAdapter(),
    };
}
