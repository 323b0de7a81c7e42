/*
 * Reads and writes stored posts, and the links that file each post under a feed category, through
 * Room. The constructor builds one insert adapter per table, an update adapter keyed on postId,
 * and three shared statements, all tied to the given database and kept in public fields. The read
 * methods bind their argument to a pooled query and hand it to PostListQuery or SinglePostQuery,
 * which turn cursor rows into Post objects. getPostsByCategory runs at once on the caller's
 * thread, while the Rx methods run nothing until subscribed. The two overridden methods run the
 * superclass logic inside one transaction, so its writes commit or roll back together.
 */
package app.chat.dao;

import com.velvifen.core_lib.models.Post;
import com.velvifen.core_lib.models.PostDbCategory;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PostDaoImpl extends PostDbCategoryDaoBase {
  // PostListQuery and SinglePostQuery reach this database through the dao they are given, so every
  // read shares the connection and transaction state used by the writes here.
  public final androidx.room.RoomDatabase database;

  // With INSERT OR REPLACE, inserting a post that clashes with a stored row on a unique or
  // primary-key constraint deletes that row and writes the new one in its place.
  public final androidx.room.EntityInsertionAdapter<Post> postInsertAdapter;

  // Because of OR ABORT, a link row that breaks a constraint fails its statement instead of
  // replacing the stored row.
  public final androidx.room.EntityInsertionAdapter<PostDbCategory> postDbCategoryInsertAdapter;

  // Writes every column of a post and finds the row by postId, which the bind method takes from
  // the same object.
  public final androidx.room.EntityDeletionOrUpdateAdapter<Post> __updateAdapterOfPost;

  // Shared statements are acquired for one use and must be released after it, as
  // updateUsefulFlagByPostId does in its finally block.
  public final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateUsefulFlag;

  public final androidx.room.SharedSQLiteStatement deletePostStatement;

  public final androidx.room.SharedSQLiteStatement deleteDbCategoryStatement;

  public PostDaoImpl(androidx.room.RoomDatabase __db) {
    this.database = __db;
    // Parameter n binds the nth column in the list returned by createQuery(), so adding or moving a column
    // means changing both together. Null text is bound as NULL rather than skipped, so all 20
    // placeholders are always set.
    this.postInsertAdapter = new androidx.room.EntityInsertionAdapter<Post>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `posts` (`postId`,`category`,`locationId`,`location`,`timestamp`,`pageTimestamp`,`title`,`body`,`source`,`followFlag`,`urgent`,`expiryTimestamp`,`usefulFlag`,`distance`,`latitude`,`longitude`,`locationTag`,`shareCount`,`niceCount`,`commentCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Post value) {
        if (value.getPostId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPostId());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
        // The number columns and the two flags below have no null check, so they always get a
        // value.
        stmt.bindLong(3, value.getLocationId());
        if (value.getLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocation());
        }
        stmt.bindLong(5, value.getTimestamp());
        stmt.bindLong(6, value.getPageTimestamp());
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBody());
        }
        if (value.getSource() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSource());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, and the readers turn any non-zero value back into true.
        _tmp = value.isFollowFlag() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUrgent() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        stmt.bindLong(12, value.getExpiryTimestamp());
        if (value.getUsefulFlag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUsefulFlag());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDistance());
        }
        stmt.bindDouble(15, value.getLatitude());
        stmt.bindDouble(16, value.getLongitude());
        if (value.getLocationTag() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLocationTag());
        }
        stmt.bindLong(18, value.getShareCount());
        stmt.bindLong(19, value.getNiceCount());
        stmt.bindLong(20, value.getCommentCount());
      }
    };
    this.postDbCategoryInsertAdapter = new androidx.room.EntityInsertionAdapter<PostDbCategory>(__db) {
      @Override
      public String createQuery() {
        // With nullif(?, 0), an id of 0 is stored as NULL, and any other id is inserted as given.
        // For example, id 0 is written as NULL, while id 7 is written as 7.
        return "INSERT OR ABORT INTO `post_db_category` (`id`,`postId`,`dbCategory`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, PostDbCategory value) {
        stmt.bindLong(1, value.getId());
        if (value.getPostId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPostId());
        }
        if (value.getDbCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDbCategory());
        }
      }
    };
    this.__updateAdapterOfPost = new androidx.room.EntityDeletionOrUpdateAdapter<Post>(__db) {
      @Override
      public String createQuery() {
        // SET postId and WHERE postId get the same value, so this statement never changes a post's
        // key. If no stored row has that postId, nothing is changed.
        return "UPDATE OR ABORT `posts` SET `postId` = ?,`category` = ?,`locationId` = ?,`location` = ?,`timestamp` = ?,`pageTimestamp` = ?,`title` = ?,`body` = ?,`source` = ?,`followFlag` = ?,`urgent` = ?,`expiryTimestamp` = ?,`usefulFlag` = ?,`distance` = ?,`latitude` = ?,`longitude` = ?,`locationTag` = ?,`shareCount` = ?,`niceCount` = ?,`commentCount` = ? WHERE `postId` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Post value) {
        if (value.getPostId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPostId());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
        stmt.bindLong(3, value.getLocationId());
        if (value.getLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocation());
        }
        stmt.bindLong(5, value.getTimestamp());
        stmt.bindLong(6, value.getPageTimestamp());
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBody());
        }
        if (value.getSource() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSource());
        }
        final int _tmp;
        _tmp = value.isFollowFlag() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUrgent() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        stmt.bindLong(12, value.getExpiryTimestamp());
        if (value.getUsefulFlag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUsefulFlag());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDistance());
        }
        stmt.bindDouble(15, value.getLatitude());
        stmt.bindDouble(16, value.getLongitude());
        if (value.getLocationTag() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLocationTag());
        }
        stmt.bindLong(18, value.getShareCount());
        stmt.bindLong(19, value.getNiceCount());
        stmt.bindLong(20, value.getCommentCount());
        // WHERE clause key
        if (value.getPostId() == null) {
          // A null postId binds NULL here, and `postId = NULL` is never true in SQL, so the update
          // then touches no row.
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPostId());
        }
      }
    };
    this.__preparedStmtOfUpdateUsefulFlag = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE posts SET usefulFlag=? WHERE postId=?";
        return _query;
      }
    };
    this.deletePostStatement = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM posts WHERE postId=?";
        return _query;
      }
    };
    this.deleteDbCategoryStatement = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the category link rows. The posts they pointed to stay in the posts table.
        final String _query = "DELETE FROM post_db_category WHERE dbCategory=?";
        return _query;
      }
    };
  }

  // If the superclass call throws, the transaction ends without being marked successful, so none
  // of its writes are kept.
  @Override
  public void deleteByDbCategory(String dbCategory) {
    // setTransactionSuccessful() is reached only when the super call returns normally. endTransaction() runs on both paths, including
    // when super throws.
    database.beginTransaction();
    try {
      super.deleteByDbCategory(dbCategory);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // All posts and category links written by the superclass commit as one unit, so a failure
  // partway through leaves nothing half-written.
  @Override
  public void insertPostsWithCategory(List<Post> posts, String category) {
    // Same bracket as deleteByDbCategory: setTransactionSuccessful() only after a normal return, endTransaction() always.
    database.beginTransaction();
    try {
      super.insertPostsWithCategory(posts, category);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Posts stored for a feed tab (the category the feed saved them under), newest first.
   */
  public io.reactivex.Single<List<Post>> getPostsByDbCategory(String dbCategory) {
    // Because of the inner join, a post with no link row for this category is left out. A post
    // linked twice under the same category comes back twice.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT posts.* FROM posts INNER JOIN post_db_category ON posts.postId = post_db_category.postId WHERE post_db_category.dbCategory = ? ORDER BY posts.pageTimestamp DESC", 1);
    if (dbCategory == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, dbCategory);
    }
    // The query runs only when the Single is subscribed, once for each subscription, using the
    // same bound statement each time.
    return io.reactivex.Single.fromCallable(new PostListQuery(this, _statement));
  }

  /**
   * Posts whose own category is the given one, newest first.
   */
  public List<Post> getPostsByCategory(String category) {
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM posts WHERE category = ? ORDER BY pageTimestamp DESC", 1);
    if (category == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, category);
    }
    // This method runs the query right away on the calling thread. A checked exception from the
    // query comes out wrapped in a RuntimeException.
    database.assertNotSuspendingTransaction();
    try {
      return new PostListQuery(this, _statement).call();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The stored post, or nothing when it is not stored.
   */
  public io.reactivex.Maybe<Post> getPostByPostId(String postId) {
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM posts WHERE postId = ?", 1);
    if (postId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, postId);
    }
    // When SinglePostQuery finds no row it returns null, and Maybe.fromCallable then completes
    // empty without emitting a value.
    return io.reactivex.Maybe.fromCallable(new SinglePostQuery(this, _statement));
  }

  public void updatePost(Post post) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds the post to the update adapter and runs it inside the surrounding
      // transaction.
      __updateAdapterOfPost.handle(post);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  public void updateUsefulFlagByPostId(String usefulFlag, String postId) {
    database.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens. It is released only in the finally
    // block, after endTransaction, so it goes back to the pool even when the update throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUsefulFlag.acquire();
    if (usefulFlag == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, usefulFlag);
    }
    if (postId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, postId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // A null postId matches no row for the same reason as in the update adapter, so the call
      // then changes nothing.
      __preparedStmtOfUpdateUsefulFlag.release(_stmt);
    }
  }
}
