/*
 * Runs one bound Room query and turns only the first result row into a Post, or returns null when
 * the result has no rows. As in PostListQuery, every Post column must be in the result, because
 * each index is looked up by name before any row is read. The cursor is closed in a finally block,
 * and the bound query is released only when this object is finalized. Through Maybe.fromCallable,
 * the null result becomes an empty Maybe rather than an error.
 */
package app.chat.dao;

import android.database.Cursor;

import com.velvifen.core_lib.models.Post;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class SinglePostQuery implements Callable<Post> {
  public final PostDaoImpl dao;

  public final androidx.room.RoomSQLiteQuery query;

  public SinglePostQuery(PostDaoImpl dao, androidx.room.RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public Post call() throws Exception {
    Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
    try {
      // If any of these columns is missing from the result, the call throws here even when the
      // result has no rows.
      final int _cursorIndexOfPostId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      final int _cursorIndexOfCategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfLocationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfPageTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pageTimestamp");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfFollowFlag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "followFlag");
      final int _cursorIndexOfUrgent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "urgent");
      final int _cursorIndexOfExpiryTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTimestamp");
      final int _cursorIndexOfUsefulFlag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "usefulFlag");
      final int _cursorIndexOfDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLocationTag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locationTag");
      final int _cursorIndexOfShareCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shareCount");
      final int _cursorIndexOfNiceCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "niceCount");
      final int _cursorIndexOfCommentCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final Post _result;
      // Only the first row is read. Any later rows from the query are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Post();
        _result.setPostId(_cursor.getString(_cursorIndexOfPostId));
        _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _result.setLocationId(_cursor.getInt(_cursorIndexOfLocationId));
        _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.setPageTimestamp(_cursor.getLong(_cursorIndexOfPageTimestamp));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setBody(_cursor.getString(_cursorIndexOfBody));
        _result.setSource(_cursor.getString(_cursorIndexOfSource));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollowFlag);
        final boolean _tmp_1;
        // Any non-zero stored value becomes true. For example, a stored 1 gives true and a stored
        // 0 gives false.
        _tmp_1 = _tmp != 0;
        _result.setFollowFlag(_tmp_1);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUrgent);
        final boolean _tmp_3;
        _tmp_3 = _tmp_2 != 0;
        _result.setUrgent(_tmp_3);
        _result.setExpiryTimestamp(_cursor.getLong(_cursorIndexOfExpiryTimestamp));
        _result.setUsefulFlag(_cursor.getString(_cursorIndexOfUsefulFlag));
        _result.setDistance(_cursor.getString(_cursorIndexOfDistance));
        _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _result.setLocationTag(_cursor.getString(_cursorIndexOfLocationTag));
        _result.setShareCount(_cursor.getInt(_cursorIndexOfShareCount));
        _result.setNiceCount(_cursor.getInt(_cursorIndexOfNiceCount));
        _result.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
      } else {
        // A null result is the "not stored" case. The Maybe built in getPostByPostId then
        // completes empty.
        _result = null;
      }
      return _result;
    } finally {
      // Closing happens after the return value is computed, and also when mapping throws, so the
      // cursor never stays open.
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // The statement stays bound until this object is collected, so each subscription of the Maybe
    // can run call() again.
    query.release();
  }
}
