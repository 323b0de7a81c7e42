/*
 * Runs one bound Room query against the dao's database and turns every row of the result into a
 * Post, keeping the query's order. Each column index is looked up by name once before the loop, so
 * where a column sits in the SELECT does not matter, but a column that is missing fails the whole
 * call. The cursor is closed whether mapping finishes or throws. The bound query is released only
 * when this object is finalized, so call() can run more than once with the same statement.
 */
package app.chat.dao;

import android.database.Cursor;

import com.velvifen.core_lib.models.Post;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class PostListQuery implements Callable<List<Post>> {
  public final PostDaoImpl dao;

  public final androidx.room.RoomSQLiteQuery query;

  public PostListQuery(PostDaoImpl dao, androidx.room.RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<Post> call() throws Exception {
    Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
    final List<Post> _result;
    try {
      // getColumnIndexOrThrow throws when the result has no column by that name, so a query that
      // leaves out any Post column fails here before any row is read.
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
      // the query result carries postId a second time
      final int _cursorIndexOfPostId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      // The list is sized from the row count. An empty result gives an empty list, never null.
      _result = new ArrayList<Post>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Post _item;
        _item = new Post();
        _item.setPostId(_cursor.getString(_cursorIndexOfPostId));
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _item.setLocationId(_cursor.getInt(_cursorIndexOfLocationId));
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _item.setPageTimestamp(_cursor.getLong(_cursorIndexOfPageTimestamp));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setBody(_cursor.getString(_cursorIndexOfBody));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollowFlag);
        final boolean _tmp_1;
        // For example, a stored 1 becomes true, a stored 0 becomes false, and any other non-zero
        // value also becomes true.
        _tmp_1 = _tmp != 0;
        _item.setFollowFlag(_tmp_1);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUrgent);
        final boolean _tmp_3;
        _tmp_3 = _tmp_2 != 0;
        _item.setUrgent(_tmp_3);
        _item.setExpiryTimestamp(_cursor.getLong(_cursorIndexOfExpiryTimestamp));
        _item.setUsefulFlag(_cursor.getString(_cursorIndexOfUsefulFlag));
        _item.setDistance(_cursor.getString(_cursorIndexOfDistance));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _item.setLocationTag(_cursor.getString(_cursorIndexOfLocationTag));
        _item.setShareCount(_cursor.getInt(_cursorIndexOfShareCount));
        _item.setNiceCount(_cursor.getInt(_cursorIndexOfNiceCount));
        _item.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
        // This overwrites the postId set at the start of the row with the value found at the
        // second index.
        _item.setPostId(_cursor.getString(_cursorIndexOfPostId_1));
        _result.add(_item);
      }
    } finally {
      _cursor.close();
    }
    // Rows keep the order set by the query's ORDER BY, which in this DAO is pageTimestamp
    // descending.
    return _result;
  }

  @Override
  public void finalize() {
    // The statement is released here, not in call(), so every subscription of the Single can run
    // it again. It goes back to Room's pool only once this object is garbage collected.
    query.release();
  }
}
