/*
 * Stores and loads chat messages in the messages table through Room. Writes go one way: bind
 * flattens each Message, its embedded Post and its embedded ShareaPost into the 54 parameters of
 * one INSERT OR REPLACE. Reads go the other way: readMessage rebuilds a Message from a row by
 * column name and rebuilds each embedded object only when at least one of its columns is non-null.
 * Blocking writes run inside a transaction on db after assertNotSuspendingTransaction, and each
 * shared statement or pooled query is acquired, bound, run and released within one call. The
 * latest-message methods wrap the same single-row read in a Maybe, so the query runs when the
 * Maybe is subscribed, not when it is created.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvifen.core_lib.models.Message;
import com.velvifen.core_lib.models.Post;
import com.velvifen.core_lib.models.ShareaPost;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Maybe;

/**
 * The messages DAO of KappDatabase, in the shape room-compiler 2.2.x generates: one row per
 * message, with the embedded post under "post" columns and the embedded community post under
 * "community" columns (all null when the message carries none). Lists are newest first.
 * db and database are the same handle; InsertMessageCallable and ChatMessageRepository use them
 * with messageInsertAdapter and markSeenStatement.
 */
public final class MessageDao extends MessageDaoBase {

    /**
     * Handle on which every query and transaction in this class runs; the constructor sets it to
     * the same object as database.
     */
    public final RoomDatabase db;

    public final RoomDatabase database;

    /**
     * Builds the upsert from the createQuery and bind supplied in the constructor; insert(List)
     * binds and executes the statement once per element.
     */
    public final InsertAdapter messageInsertAdapter;

    /** Marks the conversation's messages up to a timestamp as seen: 1 = conversationId, 2 = timestamp. */
    public final SharedSQLiteStatement markSeenStatement;

    /**
     * Reusable DELETE for one conversation; each use must acquire it, bind argument 1 and release
     * it, as deleteMessagesForConversation does.
     */
    public final SharedSQLiteStatement deleteMessagesStatement;

    /**
     * Creates the insert adapter and both shared statements against the given database; no SQL
     * runs here.
     */
    public MessageDao(final RoomDatabase database) {
        this.db = database;
        this.database = database;
        this.messageInsertAdapter = new InsertAdapter(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that collides on a unique or primary key replace the
                // stored one instead of failing, so inserting a message again updates it. The 54
                // placeholders map in order to bind indexes 1 to 54: 17 message columns, 20 post
                // columns (18 to 37) and 17 community columns (38 to 54).
                return "INSERT OR REPLACE INTO `messages` (`messageId`,`conversationId`,`event`,`message`,`senderId`,`recipientId`,`userId`,`isMyMessage`,`firstName`,`lastName`,`profilePic`,`verifiedBadge`,`groupName`,`timestamp`,`alias`,`status`,`shouldShowTime`,`postpostId`,`postcategory`,`postlocationId`,`postlocation`,`posttimestamp`,`postpageTimestamp`,`posttitle`,`postbody`,`postsource`,`postfollowFlag`,`posturgent`,`postexpiryTimestamp`,`postusefulFlag`,`postdistance`,`postlatitude`,`postlongitude`,`postlocationTag`,`postshareCount`,`postniceCount`,`postcommentCount`,`communitypostId`,`communityplaceId`,`communitylocation`,`communityareaType`,`communitybody`,`communityuserId`,`communityfirstName`,`communitylastName`,`communitytimestamp`,`communityusefulFlag`,`communityoriginalTimestamp`,`communityniceCount`,`communityshareCount`,`communitycommentCount`,`communityfollowFlag`,`communityverifiedBadge`,`communityprofilePic`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Message value) {
                // Each nullable string binds SQL NULL explicitly, because bindString on Android
                // statements rejects a null value.
                if (value.messageId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.messageId);
                }
                if (value.conversationId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.conversationId);
                }
                if (value.event == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.event);
                }
                if (value.message == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.message);
                }
                if (value.senderId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.senderId);
                }
                if (value.recipientId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.recipientId);
                }
                if (value.userId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.userId);
                }
                // Booleans are stored as 1 or 0; readMessage turns any non-zero value back into
                // true.
                stmt.bindLong(8, value.isMyMessage ? 1 : 0);
                if (value.firstName == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.firstName);
                }
                if (value.lastName == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.lastName);
                }
                if (value.profilePic == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.profilePic);
                }
                if (value.verifiedBadge == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.verifiedBadge);
                }
                if (value.groupName == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.groupName);
                }
                // timestamp is a primitive long and is always bound; the read queries sort on it
                // and markSeenStatement compares against it.
                stmt.bindLong(14, value.timestamp);
                if (value.alias == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.alias);
                }
                if (value.status == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.status);
                }
                stmt.bindLong(17, value.shouldShowTime ? 1 : 0);
                // When a post is present all 20 post columns are written even if its fields are
                // empty, e.g. a post with only postId set still stores postlocationId 0 and
                // postlatitude 0.0, which are non-null.
                final Post post = value.post;
                if (post != null) {
                    if (post.postId == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, post.postId);
                    }
                    if (post.category == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, post.category);
                    }
                    stmt.bindLong(20, post.locationId);
                    if (post.location == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, post.location);
                    }
                    stmt.bindLong(22, post.timestamp);
                    stmt.bindLong(23, post.pageTimestamp);
                    if (post.title == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, post.title);
                    }
                    if (post.body == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, post.body);
                    }
                    if (post.source == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, post.source);
                    }
                    stmt.bindLong(27, post.followFlag ? 1 : 0);
                    stmt.bindLong(28, post.urgent ? 1 : 0);
                    stmt.bindLong(29, post.expiryTimestamp);
                    if (post.usefulFlag == null) {
                        stmt.bindNull(30);
                    } else {
                        stmt.bindString(30, post.usefulFlag);
                    }
                    if (post.distance == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, post.distance);
                    }
                    // Coordinates are bound as REAL values through bindDouble.
                    stmt.bindDouble(32, post.latitude);
                    stmt.bindDouble(33, post.longitude);
                    if (post.locationTag == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, post.locationTag);
                    }
                    stmt.bindLong(35, post.shareCount);
                    stmt.bindLong(36, post.niceCount);
                    stmt.bindLong(37, post.commentCount);
                } else {
                    // With no post, all 20 post columns, the primitive ones included, become NULL,
                    // which is the exact condition under which readMessage leaves post unset.
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                }
                // The community post follows the same rule as the post: bind every column when
                // present, otherwise write NULL into all 17.
                final ShareaPost communityPost = value.communityPost;
                if (communityPost != null) {
                    if (communityPost.postId == null) {
                        stmt.bindNull(38);
                    } else {
                        stmt.bindString(38, communityPost.postId);
                    }
                    if (communityPost.placeId == null) {
                        stmt.bindNull(39);
                    } else {
                        stmt.bindString(39, communityPost.placeId);
                    }
                    if (communityPost.location == null) {
                        stmt.bindNull(40);
                    } else {
                        stmt.bindString(40, communityPost.location);
                    }
                    if (communityPost.areaType == null) {
                        stmt.bindNull(41);
                    } else {
                        stmt.bindString(41, communityPost.areaType);
                    }
                    if (communityPost.body == null) {
                        stmt.bindNull(42);
                    } else {
                        stmt.bindString(42, communityPost.body);
                    }
                    if (communityPost.userId == null) {
                        stmt.bindNull(43);
                    } else {
                        stmt.bindString(43, communityPost.userId);
                    }
                    if (communityPost.firstName == null) {
                        stmt.bindNull(44);
                    } else {
                        stmt.bindString(44, communityPost.firstName);
                    }
                    if (communityPost.lastName == null) {
                        stmt.bindNull(45);
                    } else {
                        stmt.bindString(45, communityPost.lastName);
                    }
                    // Primitive fields are bound even when zero; only the absent-object branch
                    // writes NULL into these columns.
                    stmt.bindLong(46, communityPost.timestamp);
                    if (communityPost.usefulFlag == null) {
                        stmt.bindNull(47);
                    } else {
                        stmt.bindString(47, communityPost.usefulFlag);
                    }
                    stmt.bindLong(48, communityPost.originalTimestamp);
                    stmt.bindLong(49, communityPost.niceCount);
                    stmt.bindLong(50, communityPost.shareCount);
                    stmt.bindLong(51, communityPost.commentCount);
                    stmt.bindLong(52, communityPost.followFlag ? 1 : 0);
                    if (communityPost.verifiedBadge == null) {
                        stmt.bindNull(53);
                    } else {
                        stmt.bindString(53, communityPost.verifiedBadge);
                    }
                    if (communityPost.profilePic == null) {
                        stmt.bindNull(54);
                    } else {
                        stmt.bindString(54, communityPost.profilePic);
                    }
                } else {
                    // All 17 community columns being NULL is what readMessage tests before it
                    // builds a ShareaPost.
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                    stmt.bindNull(41);
                    stmt.bindNull(42);
                    stmt.bindNull(43);
                    stmt.bindNull(44);
                    stmt.bindNull(45);
                    stmt.bindNull(46);
                    stmt.bindNull(47);
                    stmt.bindNull(48);
                    stmt.bindNull(49);
                    stmt.bindNull(50);
                    stmt.bindNull(51);
                    stmt.bindNull(52);
                    stmt.bindNull(53);
                    stmt.bindNull(54);
                }
            }
        };
        // Sets status to the literal 'seen' on every row of the conversation whose timestamp is at
        // or below the bound, e.g. a bound of 1000 updates rows stamped 900 and 1000 but not 1001.
        this.markSeenStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE messages SET status = 'seen' WHERE conversationId = ? AND timestamp <= ?";
            }
        };
        // Removes every row of one conversation; a null id binds NULL, and since conversationId =
        // NULL is never true in SQL, nothing is deleted.
        this.deleteMessagesStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM messages WHERE conversationId = ?";
            }
        };
    }

    /** The insert adapter, with createQuery and bind open to the callables of this package. */
    public abstract static class InsertAdapter extends EntityInsertionAdapter<Message> {

        /**
         * Hands the database to EntityInsertionAdapter, which acquires its compiled statement from
         * it on each insert.
         */
        public InsertAdapter(RoomDatabase database) {
            super(database);
        }

        /**
         * Redeclared abstract so that the anonymous subclass in the constructor has to supply the
         * SQL.
         */
        @Override
        public abstract String createQuery();

        @Override
        public abstract void bind(SupportSQLiteStatement stmt, Message value);
    }

    /**
     * Writes the whole list in one transaction, so if any single insert throws, endTransaction
     * runs without setTransactionSuccessful and every row of this call is rolled back. An empty
     * list commits an empty transaction.
     */
    @Override
    public void insertMessages(final List<Message> messages) {
        // Throws when called from inside a suspending Room transaction, since this method blocks
        // the calling thread.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            messageInsertAdapter.insert(messages);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Delegates to getLatestMessage, so each subscription yields at most one message, the newest,
     * and then completes.
     */
    @Override
    public Maybe<Message> observeMessagesForConversation(final String conversationId) {
        return getLatestMessage(conversationId);
    }

    /**
     * The argument is bound before the transaction opens; the finally block ends the transaction
     * and releases the shared statement even when the delete throws, so the statement is always
     * returned for reuse.
     */
    @Override
    public void deleteMessagesForConversation(final String conversationId) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = deleteMessagesStatement.acquire();
        if (conversationId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, conversationId);
        }
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteMessagesStatement.release(stmt);
        }
    }

    /**
     * Runs synchronously on the calling thread and returns every row of the conversation newest
     * first, e.g. stamps 5, 9 and 7 come back as 9, 7, 5. An unknown or null id gives an empty
     * list, and rows with equal timestamps come back in no guaranteed order.
     */
    @Override
    public List<Message> getMessagesForConversation(final String conversationId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM messages WHERE conversationId = ? ORDER BY timestamp DESC", 1);
        bindConversation(statement, conversationId);
        db.assertNotSuspendingTransaction();
        // With maybeCopy false the cursor reads straight from the database, so it must be closed,
        // which the finally block does.
        final Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            // The row count sizes the list up front, so adding the rows never grows it.
            final List<Message> result = new ArrayList<Message>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(readMessage(cursor));
            }
            return result;
        } finally {
            cursor.close();
            // Release returns the query to RoomSQLiteQuery's shared pool, so it must not be
            // touched after this.
            statement.release();
        }
    }

    /** The newest stored message of the conversation; empty when none is stored. */
    public Maybe<Message> getLatestMessage(final String conversationId) {
        // fromCallable defers the query until subscription, on whatever scheduler the subscriber
        // uses, and a null result from the callable makes the Maybe complete without a value.
        // Unlike the blocking methods, this path does not call assertNotSuspendingTransaction.
        return Maybe.fromCallable(() -> {
            final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                    "SELECT * FROM messages WHERE conversationId = ? ORDER BY timestamp DESC LIMIT 1", 1);
            bindConversation(statement, conversationId);
            final Cursor cursor = DBUtil.query(db, statement, false, null);
            try {
                // moveToFirst returns false on an empty cursor, which produces the null that
                // completes the Maybe empty.
                return cursor.moveToFirst() ? readMessage(cursor) : null;
            } finally {
                cursor.close();
                statement.release();
            }
        });
    }

    /** Same as getLatestMessage (the group chat's name for it). */
    public Maybe<Message> getLastMessage(final String conversationId) {
        return getLatestMessage(conversationId);
    }

    /**
     * Binds argument 1 of a query that takes one argument; a null id binds NULL, which matches no
     * row because conversationId = NULL is never true.
     */
    private static void bindConversation(RoomSQLiteQuery statement, String conversationId) {
        if (conversationId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, conversationId);
        }
    }

    /**
     * Returns true only when every named column is NULL in the current row, stopping at the first
     * non-null column; with no names at all it returns true. getColumnIndexOrThrow throws for a
     * name missing from the result, so the names must match the table's columns exactly.
     */
    private static boolean allNull(Cursor cursor, String... columns) {
        for (String column : columns) {
            if (!cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, column))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps the cursor's current row to a new Message by column name, not by position, so the
     * column order of SELECT * does not matter. The caller must already have moved the cursor onto
     * a row.
     */
    private static Message readMessage(Cursor cursor) {
        final Message item = new Message();
        item.messageId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "messageId"));
        item.conversationId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "conversationId"));
        item.event = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "event"));
        item.message = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "message"));
        item.senderId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "senderId"));
        item.recipientId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "recipientId"));
        item.userId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "userId"));
        // Any non-zero integer reads as true, the reverse of the 1 or 0 written by bind.
        item.isMyMessage = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isMyMessage")) != 0;
        item.firstName = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "firstName"));
        item.lastName = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "lastName"));
        item.profilePic = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "profilePic"));
        item.verifiedBadge = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "verifiedBadge"));
        item.groupName = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "groupName"));
        item.timestamp = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "timestamp"));
        item.alias = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "alias"));
        item.status = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "status"));
        item.shouldShowTime = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "shouldShowTime")) != 0;
        // The post is rebuilt when any one of its columns is non-null. A row stored with a Post
        // whose strings are all null still has postlocationId 0, so it reads back as a Post, while
        // a row stored without one has only NULLs and post is never assigned.
        if (!allNull(cursor, "postpostId", "postcategory", "postlocationId", "postlocation", "posttimestamp", "postpageTimestamp", "posttitle", "postbody", "postsource", "postfollowFlag", "posturgent", "postexpiryTimestamp", "postusefulFlag", "postdistance", "postlatitude", "postlongitude", "postlocationTag", "postshareCount", "postniceCount", "postcommentCount")) {
            final Post post = new Post();
            post.postId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "postpostId"));
            post.category = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "postcategory"));
            // Reading a NULL column through getInt, getLong or getDouble gives 0 on SQLite
            // cursors, so a post that is only partly null reads those primitives as zeros.
            post.locationId = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "postlocationId"));
            post.location = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "postlocation"));
            post.timestamp = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "posttimestamp"));
            post.pageTimestamp = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "postpageTimestamp"));
            post.title = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "posttitle"));
            post.body = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "postbody"));
            post.source = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "postsource"));
            post.followFlag = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "postfollowFlag")) != 0;
            post.urgent = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "posturgent")) != 0;
            post.expiryTimestamp = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "postexpiryTimestamp"));
            post.usefulFlag = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "postusefulFlag"));
            post.distance = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "postdistance"));
            post.latitude = cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "postlatitude"));
            post.longitude = cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "postlongitude"));
            post.locationTag = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "postlocationTag"));
            post.shareCount = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "postshareCount"));
            post.niceCount = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "postniceCount"));
            post.commentCount = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "postcommentCount"));
            item.post = post;
        }
        // The same rule applies to the community post: a single non-null community column is
        // enough to create the ShareaPost.
        if (!allNull(cursor, "communitypostId", "communityplaceId", "communitylocation", "communityareaType", "communitybody", "communityuserId", "communityfirstName", "communitylastName", "communitytimestamp", "communityusefulFlag", "communityoriginalTimestamp", "communityniceCount", "communityshareCount", "communitycommentCount", "communityfollowFlag", "communityverifiedBadge", "communityprofilePic")) {
            final ShareaPost communityPost = new ShareaPost();
            communityPost.postId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "communitypostId"));
            communityPost.placeId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "communityplaceId"));
            communityPost.location = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "communitylocation"));
            communityPost.areaType = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "communityareaType"));
            communityPost.body = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "communitybody"));
            communityPost.userId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "communityuserId"));
            communityPost.firstName = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "communityfirstName"));
            communityPost.lastName = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "communitylastName"));
            communityPost.timestamp = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "communitytimestamp"));
            communityPost.usefulFlag = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "communityusefulFlag"));
            communityPost.originalTimestamp = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "communityoriginalTimestamp"));
            communityPost.niceCount = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "communityniceCount"));
            communityPost.shareCount = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "communityshareCount"));
            communityPost.commentCount = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "communitycommentCount"));
            communityPost.followFlag = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "communityfollowFlag")) != 0;
            communityPost.verifiedBadge = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "communityverifiedBadge"));
            communityPost.profilePic = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "communityprofilePic"));
            item.communityPost = communityPost;
        }
        // post and communityPost are decided independently, so one row can produce either of them,
        // both or neither.
        return item;
    }
}
