package app.chat.dao;

import com.velvifen.core_lib.models.Post;
import com.velvifen.core_lib.models.PostDbCategory;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PostDaoImpl extends PostDbCategoryDaoBase {
  public final o.v.h_2 __database;

  public final o.v.c<Post> __insertionAdapterOfPost;

  public final o.v.c<PostDbCategory> __insertionAdapterOfPostDbCategory;

  public final o.v.b<Post> __updateAdapterOfPost;

  public final o.v.n_2 __preparedStmtOfUpdateUsefulFlag;

  public final o.v.n_2 __preparedStmtOfDeletePost;

  public final o.v.n_2 __preparedStmtOfDeleteByDbCategory;

  public PostDaoImpl(o.v.h_2 __db) {
    this.__database = __db;
    // Parameter n binds the nth column in the list returned by b(), so adding or moving a column
    // means changing both together. Null text is bound as NULL rather than skipped, so all 20
    // placeholders are always set.
    this.__insertionAdapterOfPost = new o.v.c<Post>(__db) {
      @Override
      public String b() {
        // With OR REPLACE, a row that conflicts on a unique constraint is deleted and this one
        // inserted in full. Every stored column therefore takes this Post's value, defaults
        // included.
        return "INSERT OR REPLACE INTO `posts` (`postId`,`category`,`locationId`,`location`,`timestamp`,`pageTimestamp`,`title`,`body`,`source`,`followFlag`,`urgent`,`expiryTimestamp`,`usefulFlag`,`distance`,`latitude`,`longitude`,`locationTag`,`shareCount`,`niceCount`,`commentCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(o.x.a.f.f stmt, Post value) {
        if (value.getPostId() == null) {
          stmt.f.bindNull(1);
        } else {
          stmt.f.bindString(1, value.getPostId());
        }
        if (value.getCategory() == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.getCategory());
        }
        stmt.f.bindLong(3, value.getLocationId());
        if (value.getLocation() == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindString(4, value.getLocation());
        }
        stmt.f.bindLong(5, value.getTimestamp());
        stmt.f.bindLong(6, value.getPageTimestamp());
        if (value.getTitle() == null) {
          stmt.f.bindNull(7);
        } else {
          stmt.f.bindString(7, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.f.bindNull(8);
        } else {
          stmt.f.bindString(8, value.getBody());
        }
        if (value.getSource() == null) {
          stmt.f.bindNull(9);
        } else {
          stmt.f.bindString(9, value.getSource());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, and the readers treat any nonzero value as true.
        _tmp = value.isFollowFlag() ? 1 : 0;
        stmt.f.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUrgent() ? 1 : 0;
        stmt.f.bindLong(11, _tmp_1);
        stmt.f.bindLong(12, value.getExpiryTimestamp());
        if (value.getUsefulFlag() == null) {
          stmt.f.bindNull(13);
        } else {
          stmt.f.bindString(13, value.getUsefulFlag());
        }
        if (value.getDistance() == null) {
          stmt.f.bindNull(14);
        } else {
          stmt.f.bindString(14, value.getDistance());
        }
        stmt.f.bindDouble(15, value.getLatitude());
        stmt.f.bindDouble(16, value.getLongitude());
        if (value.getLocationTag() == null) {
          stmt.f.bindNull(17);
        } else {
          stmt.f.bindString(17, value.getLocationTag());
        }
        stmt.f.bindLong(18, value.getShareCount());
        stmt.f.bindLong(19, value.getNiceCount());
        stmt.f.bindLong(20, value.getCommentCount());
      }
    };
    this.__insertionAdapterOfPostDbCategory = new o.v.c<PostDbCategory>(__db) {
      @Override
      public String b() {
        // nullif turns an id of 0 into NULL, so a value built with id 0 is never written as 0,
        // while id 5 stays 5. With OR ABORT a conflicting insert fails instead of replacing the
        // old row.
        return "INSERT OR ABORT INTO `post_db_category` (`id`,`postId`,`dbCategory`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void a(o.x.a.f.f stmt, PostDbCategory value) {
        stmt.f.bindLong(1, value.getId());
        if (value.getPostId() == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.getPostId());
        }
        if (value.getDbCategory() == null) {
          stmt.f.bindNull(3);
        } else {
          stmt.f.bindString(3, value.getDbCategory());
        }
      }
    };
    this.__updateAdapterOfPost = new o.v.b<Post>(__db) {
      @Override
      public String b() {
        // postId appears in both SET and WHERE, and both come from the same getter, so this update
        // never changes a row's postId. A null postId matches no row, since = NULL is never true.
        return "UPDATE OR ABORT `posts` SET `postId` = ?,`category` = ?,`locationId` = ?,`location` = ?,`timestamp` = ?,`pageTimestamp` = ?,`title` = ?,`body` = ?,`source` = ?,`followFlag` = ?,`urgent` = ?,`expiryTimestamp` = ?,`usefulFlag` = ?,`distance` = ?,`latitude` = ?,`longitude` = ?,`locationTag` = ?,`shareCount` = ?,`niceCount` = ?,`commentCount` = ? WHERE `postId` = ?";
      }

      @Override
      public void a(o.x.a.f.f stmt, Post value) {
        if (value.getPostId() == null) {
          stmt.f.bindNull(1);
        } else {
          stmt.f.bindString(1, value.getPostId());
        }
        if (value.getCategory() == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.getCategory());
        }
        stmt.f.bindLong(3, value.getLocationId());
        if (value.getLocation() == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindString(4, value.getLocation());
        }
        stmt.f.bindLong(5, value.getTimestamp());
        stmt.f.bindLong(6, value.getPageTimestamp());
        if (value.getTitle() == null) {
          stmt.f.bindNull(7);
        } else {
          stmt.f.bindString(7, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.f.bindNull(8);
        } else {
          stmt.f.bindString(8, value.getBody());
        }
        if (value.getSource() == null) {
          stmt.f.bindNull(9);
        } else {
          stmt.f.bindString(9, value.getSource());
        }
        final int _tmp;
        _tmp = value.isFollowFlag() ? 1 : 0;
        stmt.f.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUrgent() ? 1 : 0;
        stmt.f.bindLong(11, _tmp_1);
        stmt.f.bindLong(12, value.getExpiryTimestamp());
        if (value.getUsefulFlag() == null) {
          stmt.f.bindNull(13);
        } else {
          stmt.f.bindString(13, value.getUsefulFlag());
        }
        if (value.getDistance() == null) {
          stmt.f.bindNull(14);
        } else {
          stmt.f.bindString(14, value.getDistance());
        }
        stmt.f.bindDouble(15, value.getLatitude());
        stmt.f.bindDouble(16, value.getLongitude());
        if (value.getLocationTag() == null) {
          stmt.f.bindNull(17);
        } else {
          stmt.f.bindString(17, value.getLocationTag());
        }
        stmt.f.bindLong(18, value.getShareCount());
        stmt.f.bindLong(19, value.getNiceCount());
        stmt.f.bindLong(20, value.getCommentCount());
        // WHERE clause key
        if (value.getPostId() == null) {
          // This must stay the last bind, because the WHERE placeholder comes after the 20 SET
          // placeholders.
          stmt.f.bindNull(21);
        } else {
          stmt.f.bindString(21, value.getPostId());
        }
      }
    };
    this.__preparedStmtOfUpdateUsefulFlag = new o.v.n_2(__db) {
      @Override
      public String b() {
        final String _query = "UPDATE posts SET usefulFlag=? WHERE postId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePost = new o.v.n_2(__db) {
      @Override
      public String b() {
        final String _query = "DELETE FROM posts WHERE postId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDbCategory = new o.v.n_2(__db) {
      @Override
      public String b() {
        // Removes only the link rows in post_db_category; rows in posts are left in place.
        final String _query = "DELETE FROM post_db_category WHERE dbCategory=?";
        return _query;
      }
    };
  }

  @Override
  public void deleteByDbCategory(String dbCategory) {
    // i() is reached only when the super call returns normally. f() runs on both paths, including
    // when super throws.
    __database.c();
    try {
      super.deleteByDbCategory(dbCategory);
      __database.i();
    } finally {
      __database.f();
    }
  }

  @Override
  public void insertPostsWithCategory(List<Post> posts, String category) {
    // Same bracket as deleteByDbCategory: i() only after a normal return, f() always.
    __database.c();
    try {
      super.insertPostsWithCategory(posts, category);
      __database.i();
    } finally {
      __database.f();
    }
  }
}
