package app.chat.dao;

import android.database.Cursor;

import com.velvifen.core_lib.models.Post;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class SinglePostQuery implements Callable<Post> {
  public final PostDaoImpl dao;

  public final o.v.j query;

  public SinglePostQuery(PostDaoImpl dao, o.v.j query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public Post call() throws Exception {
    Cursor _cursor = o.v.q.b.a(dao.__database, query, false, null);
    try {
      final int _cursorIndexOfPostId = n.a.b.a.g.j.a(_cursor, "postId");
      final int _cursorIndexOfCategory = n.a.b.a.g.j.a(_cursor, "category");
      final int _cursorIndexOfLocationId = n.a.b.a.g.j.a(_cursor, "locationId");
      final int _cursorIndexOfLocation = n.a.b.a.g.j.a(_cursor, "location");
      final int _cursorIndexOfTimestamp = n.a.b.a.g.j.a(_cursor, "timestamp");
      final int _cursorIndexOfPageTimestamp = n.a.b.a.g.j.a(_cursor, "pageTimestamp");
      final int _cursorIndexOfTitle = n.a.b.a.g.j.a(_cursor, "title");
      final int _cursorIndexOfBody = n.a.b.a.g.j.a(_cursor, "body");
      final int _cursorIndexOfSource = n.a.b.a.g.j.a(_cursor, "source");
      final int _cursorIndexOfFollowFlag = n.a.b.a.g.j.a(_cursor, "followFlag");
      final int _cursorIndexOfUrgent = n.a.b.a.g.j.a(_cursor, "urgent");
      final int _cursorIndexOfExpiryTimestamp = n.a.b.a.g.j.a(_cursor, "expiryTimestamp");
      final int _cursorIndexOfUsefulFlag = n.a.b.a.g.j.a(_cursor, "usefulFlag");
      final int _cursorIndexOfDistance = n.a.b.a.g.j.a(_cursor, "distance");
      final int _cursorIndexOfLatitude = n.a.b.a.g.j.a(_cursor, "latitude");
      final int _cursorIndexOfLongitude = n.a.b.a.g.j.a(_cursor, "longitude");
      final int _cursorIndexOfLocationTag = n.a.b.a.g.j.a(_cursor, "locationTag");
      final int _cursorIndexOfShareCount = n.a.b.a.g.j.a(_cursor, "shareCount");
      final int _cursorIndexOfNiceCount = n.a.b.a.g.j.a(_cursor, "niceCount");
      final int _cursorIndexOfCommentCount = n.a.b.a.g.j.a(_cursor, "commentCount");
      final Post _result;
      // Only the first row is read, and any further rows are ignored.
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
        // 0 maps to false, and any other value maps to true.
        _tmp = _cursor.getInt(_cursorIndexOfFollowFlag);
        final boolean _tmp_1;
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
        _result = null;
      }
      return _result;
    } finally {
      // Runs before the value reaches the caller, on the null path too and when a getter throws.
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    query.d();
  }
}
