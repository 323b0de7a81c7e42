package app.chat.dao;

import android.database.Cursor;

import com.velvifen.core_lib.models.Post;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class PostListQuery implements Callable<List<Post>> {
  public final PostDaoImpl dao;

  public final o.v.j query;

  public PostListQuery(PostDaoImpl dao, o.v.j query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<Post> call() throws Exception {
    Cursor _cursor = o.v.q.b.a(dao.__database, query, false, null);
    final List<Post> _result;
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
      // the query result carries postId a second time
      final int _cursorIndexOfPostId_1 = n.a.b.a.g.j.a(_cursor, "postId");
      // Presized to the row count; an empty result gives an empty list, never null.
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
        // 0 reads as false, and any other value such as 1 or 2 reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfFollowFlag);
        final boolean _tmp_1;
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
        _item.setPostId(_cursor.getString(_cursorIndexOfPostId_1));
        _result.add(_item);
      }
    } finally {
      // Closed in the finally block, so the cursor is released even when a getter or setter throws
      // partway through the rows.
      _cursor.close();
    }
    return _result;
  }

  @Override
  public void finalize() {
    query.d();
  }
}
