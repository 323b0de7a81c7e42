/*
 * Opens the app's Room database under the name kapp_database and upgrades older on-disk schemas
 * one version at a time. Each static Migration moves one schema version to the next with ALTER
 * TABLE statements on the posts, messages and conversations tables. buildDatabase registers all
 * eleven, so Room can chain them from any installed version between 1 and 11. It then stores the
 * result in the shared static field that ApiClient reads.
 */
package app.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.velvifen.core_lib.repository.storage.KappDatabase;

public class KappDatabaseBuilder {

    /**
     * Null until buildDatabase runs. ApiClient copies it when constructed, so the database must be
     * built first or that copy stays null.
     */
    public static KappDatabase database;

    // MIGRATIONS
    public static final Migration migration1To2 = new Migration(1,2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite only lets ADD COLUMN create a NOT NULL column when a non-null default is
            // given, so existing posts rows get 0 here.
            database.execSQL("ALTER TABLE posts ADD COLUMN pageTimestamp INTEGER NOT NULL DEFAULT 0");
            // The matching messages column takes a post prefix and stays nullable, so existing
            // rows need no default.
            database.execSQL("ALTER TABLE messages ADD COLUMN postpageTimestamp INTEGER");
        }
    };

    public static final Migration migration2To3 = new Migration(2,3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Ten nullable columns with a community prefix. Each type (TEXT or INTEGER) must match
            // what the entity expects, because Room checks the migrated schema against it after
            // migrate returns and fails on a mismatch.
            database.execSQL("ALTER TABLE messages ADD COLUMN communitypostId TEXT");
            database.execSQL("ALTER TABLE messages ADD COLUMN communityplaceId TEXT");
            database.execSQL("ALTER TABLE messages ADD COLUMN communitylocation TEXT");
            database.execSQL("ALTER TABLE messages ADD COLUMN communityareaType TEXT");
            database.execSQL("ALTER TABLE messages ADD COLUMN communitybody TEXT");
            database.execSQL("ALTER TABLE messages ADD COLUMN communityuserId TEXT");
            database.execSQL("ALTER TABLE messages ADD COLUMN communityfirstName TEXT");
            database.execSQL("ALTER TABLE messages ADD COLUMN communitylastName TEXT");
            database.execSQL("ALTER TABLE messages ADD COLUMN communitytimestamp INTEGER");
            database.execSQL("ALTER TABLE messages ADD COLUMN communityusefulFlag TEXT");
        }
    };

    public static final Migration migration3To4 = new Migration(3,4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE posts ADD COLUMN locationTag TEXT");
            database.execSQL("ALTER TABLE messages ADD COLUMN postlocationTag TEXT");
        }
    };

    public static final Migration migration4To5 = new Migration(4,5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE messages ADD COLUMN communityoriginalTimestamp INTEGER");
        }
    };

    public static final Migration migration5To6 = new Migration(5,6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing posts start every counter at 0. The same three counts are added twice to
            // messages, once per prefix, all nullable.
            database.execSQL("ALTER TABLE posts ADD COLUMN niceCount INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE posts ADD COLUMN shareCount INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE posts ADD COLUMN commentCount INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE messages ADD COLUMN postniceCount INTEGER");
            database.execSQL("ALTER TABLE messages ADD COLUMN postshareCount INTEGER");
            database.execSQL("ALTER TABLE messages ADD COLUMN postcommentCount INTEGER");
            database.execSQL("ALTER TABLE messages ADD COLUMN communityniceCount INTEGER");
            database.execSQL("ALTER TABLE messages ADD COLUMN communityshareCount INTEGER");
            database.execSQL("ALTER TABLE messages ADD COLUMN communitycommentCount INTEGER");
        }
    };

    public static final Migration migration6To7 = new Migration(6,7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE messages ADD COLUMN communityfollowFlag INTEGER");
        }
    };

    public static final Migration migration7To8 = new Migration(7,8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE posts ADD COLUMN urgent INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE messages ADD COLUMN posturgent INTEGER");
        }
    };

    public static final Migration migration8To9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Unlike the other messages additions, this column has no prefix.
            database.execSQL("ALTER TABLE messages ADD COLUMN userId TEXT");
        }
    };

    public static final Migration migration9To10 = new Migration(9,10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE posts ADD COLUMN expiryTimestamp INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE messages ADD COLUMN postexpiryTimestamp INTEGER");
        }
    };

    public static final Migration migration10To11 = new Migration(10,11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE messages ADD COLUMN communityverifiedBadge TEXT");
            database.execSQL("ALTER TABLE messages ADD COLUMN communityprofilePic TEXT");
            // Of all the migrations, only this step touches the conversations table.
            database.execSQL("ALTER TABLE conversations ADD COLUMN verifiedBadge TEXT");
            database.execSQL("ALTER TABLE conversations ADD COLUMN profilePic TEXT");
        }
    };

    public static final Migration migration11To12 = new Migration(11,12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The unprefixed verifiedBadge and profilePic reach messages one version after the
            // community-prefixed pair, so a version 11 database has the prefixed columns but not
            // these.
            database.execSQL("ALTER TABLE messages ADD COLUMN verifiedBadge TEXT");
            database.execSQL("ALTER TABLE messages ADD COLUMN profilePic TEXT");
        }
    };

    /**
     * Must run before any ApiClient is created. Each call builds a new instance and replaces the
     * previous static reference.
     */
    public static void buildDatabase(Context context) {

        // Room chains migrations by their start and end versions. If the stored version has no
        // path through this list, the first access to the database fails.
        RoomDatabase.Builder<KappDatabase> dbBuilder = Room.databaseBuilder(context, KappDatabase.class,"kapp_database")
                .addMigrations(migration1To2, migration2To3, migration3To4,
                        migration4To5, migration5To6, migration6To7, migration7To8,
                        migration8To9, migration9To10, migration10To11, migration11To12);
        // build does not open the file; the registered migrations run on the first read or write.
        database = dbBuilder.build();

    }

}
