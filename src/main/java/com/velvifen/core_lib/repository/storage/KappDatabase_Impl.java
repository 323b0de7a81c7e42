/*
 * Builds and checks the SQLite schema behind KappDatabase and hands out its DAOs. createOpenHelper
 * wraps a RoomOpenHelper delegate that creates the four entity tables plus room_master_table,
 * drops them for a destructive migration, forwards lifecycle events to the registered callbacks
 * and, after a migration, compares every table with the layout expected here.
 * createInvalidationTracker names the same four tables so observed queries learn of writes to
 * them, and clearAllTables empties them in one transaction. Each DAO getter creates its DAO
 * lazily, once per database instance.
 */
package com.velvifen.core_lib.repository.storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.chat.dao.ConversationDaoBase;
import app.chat.dao.ConversationDaoImpl;
import app.chat.dao.MessageDao;
import app.chat.dao.PostDaoImpl;

/**
 * Hand-written in the shape room-compiler 2.2.x generates for KappDatabase (version 12): the
 * schema of the conversations, messages (with the post and community columns of the embedded
 * posts), posts and post_db_category tables, its validation, and the DAO getters.
 */
public final class KappDatabase_Impl extends KappDatabase {

    /**
     * Written into room_master_table when the tables are created and compared by RoomOpenHelper
     * with the stored value on every open; a stored hash that differs from the two values passed
     * to it stops the open with an exception.
     */
    private static final String IDENTITY_HASH = "kapp-database-v12";

    /**
     * Volatile so that a DAO published by one thread inside the synchronized block is seen fully
     * built by another thread on the unlocked fast path of its getter.
     */
    private volatile ConversationDaoBase _conversationDao;

    private volatile MessageDao _messageDao;

    private volatile PostDaoImpl _postDao;

    /**
     * Called by RoomDatabase when it is initialised; the returned helper opens the named file and
     * routes create, upgrade and open through the delegate below.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 12 is the schema version; a file at a lower version goes through the configured
        // migrations (or dropAllTables when destruction is allowed) before it is opened.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The SQL in this method must match the column lists in onValidateSchema: each NOT
                // NULL here is a true third argument there and PRIMARY KEY(conversationId) is
                // primary key position 1.
                db.execSQL("CREATE TABLE IF NOT EXISTS `conversations` (`conversationId` TEXT NOT NULL, `notificationId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `senderId` TEXT, `isRead` INTEGER NOT NULL, `message` TEXT, `firstName` TEXT, `lastName` TEXT, `lastMessageId` TEXT, `notifications` INTEGER NOT NULL, `groupChatname` TEXT, `isGroupChat` INTEGER NOT NULL, `verifiedBadge` TEXT, `profilePic` TEXT, PRIMARY KEY(`conversationId`))");
                // Besides the message fields, this table stores an optional post and community
                // entry in prefixed columns (post fields start with post, so postId becomes
                // postpostId), all of which allow NULL so a message can leave them empty.
                db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`messageId` TEXT NOT NULL, `conversationId` TEXT, `event` TEXT, `message` TEXT, `senderId` TEXT, `recipientId` TEXT, `userId` TEXT, `isMyMessage` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `profilePic` TEXT, `verifiedBadge` TEXT, `groupName` TEXT, `timestamp` INTEGER NOT NULL, `alias` TEXT, `status` TEXT, `shouldShowTime` INTEGER NOT NULL, `postpostId` TEXT, `postcategory` TEXT, `postlocationId` INTEGER, `postlocation` TEXT, `posttimestamp` INTEGER, `postpageTimestamp` INTEGER, `posttitle` TEXT, `postbody` TEXT, `postsource` TEXT, `postfollowFlag` INTEGER, `posturgent` INTEGER, `postexpiryTimestamp` INTEGER, `postusefulFlag` TEXT, `postdistance` TEXT, `postlatitude` REAL, `postlongitude` REAL, `postlocationTag` TEXT, `postshareCount` INTEGER, `postniceCount` INTEGER, `postcommentCount` INTEGER, `communitypostId` TEXT, `communityplaceId` TEXT, `communitylocation` TEXT, `communityareaType` TEXT, `communitybody` TEXT, `communityuserId` TEXT, `communityfirstName` TEXT, `communitylastName` TEXT, `communitytimestamp` INTEGER, `communityusefulFlag` TEXT, `communityoriginalTimestamp` INTEGER, `communityniceCount` INTEGER, `communityshareCount` INTEGER, `communitycommentCount` INTEGER, `communityfollowFlag` INTEGER, `communityverifiedBadge` TEXT, `communityprofilePic` TEXT, PRIMARY KEY(`messageId`))");
                // The same post fields as in messages, but here the numeric ones are NOT NULL; for
                // example locationId is INTEGER NOT NULL while messages.postlocationId allows
                // NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `posts` (`postId` TEXT NOT NULL, `category` TEXT, `locationId` INTEGER NOT NULL, `location` TEXT, `timestamp` INTEGER NOT NULL, `pageTimestamp` INTEGER NOT NULL, `title` TEXT, `body` TEXT, `source` TEXT, `followFlag` INTEGER NOT NULL, `urgent` INTEGER NOT NULL, `expiryTimestamp` INTEGER NOT NULL, `usefulFlag` TEXT, `distance` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `locationTag` TEXT, `shareCount` INTEGER NOT NULL, `niceCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, PRIMARY KEY(`postId`))");
                // The id column is AUTOINCREMENT, so SQLite hands out a new id for each inserted
                // row and never reuses the id of a deleted one.
                db.execSQL("CREATE TABLE IF NOT EXISTS `post_db_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postId` TEXT, `dbCategory` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row with id 42, so running this again
                // overwrites the stored hash rather than adding a second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            // Used for destructive migration: all four entity tables go, and the registered
            // callbacks are told afterwards so they can react to the lost data.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `conversations`");
                db.execSQL("DROP TABLE IF EXISTS `messages`");
                db.execSQL("DROP TABLE IF EXISTS `posts`");
                db.execSQL("DROP TABLE IF EXISTS `post_db_category`");
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            // Runs once when the database file is first created; it only notifies the registered
            // callbacks, since the tables are already made by createAllTables.
            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            // The order matters: the database must be stored and the invalidation tracker set up
            // before user callbacks run, so a callback that queries or observes already works
            // against a ready database.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            // Removes Room's full-text sync triggers before migrations run; this schema declares
            // no full-text tables.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing to restore after migration, since no full-text tables or triggers are
            // declared here.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Run by RoomOpenHelper after migrations; the first table that differs from its
            // expected layout ends the check with a false result naming that table and both
            // layouts, and RoomOpenHelper turns that into an exception that stops the open.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Sized for the 14 conversation columns; each Column takes name, SQL type, NOT
                // NULL, position in the primary key (0 when not part of it) and default value.
                final HashMap<String, TableInfo.Column> columns1 = new HashMap<String, TableInfo.Column>(14);
                // conversationId is TEXT NOT NULL and the first and only primary key column,
                // matching PRIMARY KEY(conversationId) in createAllTables.
                columns1.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns1.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns1.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns1.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns1.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns1.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns1.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns1.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns1.put("lastMessageId", new TableInfo.Column("lastMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns1.put("notifications", new TableInfo.Column("notifications", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns1.put("groupChatname", new TableInfo.Column("groupChatname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns1.put("isGroupChat", new TableInfo.Column("isGroupChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns1.put("verifiedBadge", new TableInfo.Column("verifiedBadge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns1.put("profilePic", new TableInfo.Column("profilePic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are expected, so any index a migration adds to this
                // table also makes the comparison below fail.
                final TableInfo info1 = new TableInfo("conversations", columns1, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo existing1 = TableInfo.read(db, "conversations");
                // TableInfo.equals compares the table name, every column's type, NOT NULL flag and
                // key position, the foreign keys and the indices against what TableInfo.read found
                // in the file.
                if (!info1.equals(existing1)) {
                    return new RoomOpenHelper.ValidationResult(false, "conversations(com.velvifen.core_lib.models.Conversation).\n"
                            + " Expected:\n" + info1 + "\n Found:\n" + existing1);
                }
                // 54 columns: 17 message fields, 20 post fields and 17 community fields.
                final HashMap<String, TableInfo.Column> columns2 = new HashMap<String, TableInfo.Column>(54);
                columns2.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("conversationId", new TableInfo.Column("conversationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("recipientId", new TableInfo.Column("recipientId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("isMyMessage", new TableInfo.Column("isMyMessage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("profilePic", new TableInfo.Column("profilePic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("verifiedBadge", new TableInfo.Column("verifiedBadge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("shouldShowTime", new TableInfo.Column("shouldShowTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // From here the post columns are all nullable, unlike their counterparts in the
                // posts table below.
                columns2.put("postpostId", new TableInfo.Column("postpostId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("postcategory", new TableInfo.Column("postcategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("postlocationId", new TableInfo.Column("postlocationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("postlocation", new TableInfo.Column("postlocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("posttimestamp", new TableInfo.Column("posttimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("postpageTimestamp", new TableInfo.Column("postpageTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("posttitle", new TableInfo.Column("posttitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("postbody", new TableInfo.Column("postbody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("postsource", new TableInfo.Column("postsource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("postfollowFlag", new TableInfo.Column("postfollowFlag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("posturgent", new TableInfo.Column("posturgent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("postexpiryTimestamp", new TableInfo.Column("postexpiryTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("postusefulFlag", new TableInfo.Column("postusefulFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("postdistance", new TableInfo.Column("postdistance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("postlatitude", new TableInfo.Column("postlatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("postlongitude", new TableInfo.Column("postlongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("postlocationTag", new TableInfo.Column("postlocationTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("postshareCount", new TableInfo.Column("postshareCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("postniceCount", new TableInfo.Column("postniceCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("postcommentCount", new TableInfo.Column("postcommentCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The community columns are all nullable as well.
                columns2.put("communitypostId", new TableInfo.Column("communitypostId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("communityplaceId", new TableInfo.Column("communityplaceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("communitylocation", new TableInfo.Column("communitylocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("communityareaType", new TableInfo.Column("communityareaType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("communitybody", new TableInfo.Column("communitybody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("communityuserId", new TableInfo.Column("communityuserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("communityfirstName", new TableInfo.Column("communityfirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("communitylastName", new TableInfo.Column("communitylastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("communitytimestamp", new TableInfo.Column("communitytimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("communityusefulFlag", new TableInfo.Column("communityusefulFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("communityoriginalTimestamp", new TableInfo.Column("communityoriginalTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("communityniceCount", new TableInfo.Column("communityniceCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("communityshareCount", new TableInfo.Column("communityshareCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("communitycommentCount", new TableInfo.Column("communitycommentCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("communityfollowFlag", new TableInfo.Column("communityfollowFlag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("communityverifiedBadge", new TableInfo.Column("communityverifiedBadge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("communityprofilePic", new TableInfo.Column("communityprofilePic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo info2 = new TableInfo("messages", columns2, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo existing2 = TableInfo.read(db, "messages");
                if (!info2.equals(existing2)) {
                    return new RoomOpenHelper.ValidationResult(false, "messages(com.velvifen.core_lib.models.Message).\n"
                            + " Expected:\n" + info2 + "\n Found:\n" + existing2);
                }
                // The 20 columns of the posts table, with the numeric ones NOT NULL.
                final HashMap<String, TableInfo.Column> columns3 = new HashMap<String, TableInfo.Column>(20);
                columns3.put("postId", new TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns3.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns3.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns3.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns3.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns3.put("pageTimestamp", new TableInfo.Column("pageTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns3.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns3.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns3.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns3.put("followFlag", new TableInfo.Column("followFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns3.put("urgent", new TableInfo.Column("urgent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns3.put("expiryTimestamp", new TableInfo.Column("expiryTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns3.put("usefulFlag", new TableInfo.Column("usefulFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns3.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns3.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns3.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns3.put("locationTag", new TableInfo.Column("locationTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns3.put("shareCount", new TableInfo.Column("shareCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns3.put("niceCount", new TableInfo.Column("niceCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns3.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo info3 = new TableInfo("posts", columns3, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo existing3 = TableInfo.read(db, "posts");
                if (!info3.equals(existing3)) {
                    return new RoomOpenHelper.ValidationResult(false, "posts(com.velvifen.core_lib.models.Post).\n"
                            + " Expected:\n" + info3 + "\n Found:\n" + existing3);
                }
                // Three columns, with the autoincrement id as the primary key.
                final HashMap<String, TableInfo.Column> columns4 = new HashMap<String, TableInfo.Column>(3);
                columns4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns4.put("postId", new TableInfo.Column("postId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns4.put("dbCategory", new TableInfo.Column("dbCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo info4 = new TableInfo("post_db_category", columns4, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo existing4 = TableInfo.read(db, "post_db_category");
                if (!info4.equals(existing4)) {
                    return new RoomOpenHelper.ValidationResult(false, "post_db_category(com.velvifen.core_lib.models.PostDbCategory).\n"
                            + " Expected:\n" + info4 + "\n Found:\n" + existing4);
                }
                // Reached only when all four tables matched, which lets the open go on.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The file name and the callback come from the Room builder's configuration, so this class
        // fixes neither the file nor the SQLite implementation.
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty maps: no full-text shadow tables and no views, so the tracker watches only the
        // four entity tables listed below; a table left out of that list would never notify
        // observers of its changes.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "conversations", "messages", "posts",
                "post_db_category");
    }

    /**
     * Empties the four tables in one transaction, so on failure the endTransaction below rolls
     * back and no table is left half-cleared.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the database was built to allow main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `conversations`");
            db.execSQL("DELETE FROM `messages`");
            db.execSQL("DELETE FROM `posts`");
            db.execSQL("DELETE FROM `post_db_category`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full checkpoint copies the write-ahead log back into the main file before VACUUM
            // runs.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked creation: the unlocked read returns an existing DAO at no locking cost, and
     * the second check under the lock keeps two racing threads from building two instances.
     */
    @Override
    public ConversationDaoBase conversationDao() {
        if (_conversationDao != null) {
            return _conversationDao;
        }
        // The lock is this database object, shared by all three DAO getters, so building one DAO
        // briefly blocks the others.
        synchronized (this) {
            if (_conversationDao == null) {
                _conversationDao = new ConversationDaoImpl(this);
            }
            return _conversationDao;
        }
    }

    /**
     * Same lazy pattern as conversationDao, giving one MessageDao per database instance.
     */
    @Override
    public MessageDao messageDao() {
        if (_messageDao != null) {
            return _messageDao;
        }
        synchronized (this) {
            if (_messageDao == null) {
                _messageDao = new MessageDao(this);
            }
            return _messageDao;
        }
    }

    /**
     * Same lazy pattern again, giving one PostDaoImpl per database instance.
     */
    @Override
    public PostDaoImpl getPostDao() {
        if (_postDao != null) {
            return _postDao;
        }
        synchronized (this) {
            if (_postDao == null) {
                _postDao = new PostDaoImpl(this);
            }
            return _postDao;
        }
    }
}
