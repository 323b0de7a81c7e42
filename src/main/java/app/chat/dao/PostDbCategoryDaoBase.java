package app.chat.dao;

import android.database.Cursor;

import com.velvifen.core_lib.models.Post;
import com.velvifen.core_lib.models.PostDbCategory;

import java.util.ArrayList;
import java.util.List;

import o.v.RoomSQLiteQuery;
import o.v.q.DBUtil;

/**
 * Keeps posts and post_db_category rows in step. A post is deleted once its last category row is
 * about to go, and inserting adds a category row only when that pair is missing.
 */
public abstract class PostDbCategoryDaoBase {

    /**
     * Posts are checked while this category's rows still exist, so a post referenced only here
     * counts 1 and is deleted. The category rows are removed last.
     */
    public void deleteByDbCategory(String dbCategory){
        // The cast fails with ClassCastException for any subclass other than
        // PostDbCategoryDaoImpl.
        final PostDbCategoryDaoImpl dao = (PostDbCategoryDaoImpl) this;
        final RoomSQLiteQuery categoryQuery = RoomSQLiteQuery.a("SELECT * FROM post_db_category WHERE dbCategory=?", 1);
        if (dbCategory == null) {
            categoryQuery.bindNull(1);
        } else {
            categoryQuery.bindString(1, dbCategory);
        }
        dao.database.b();
        final Cursor cursor = DBUtil.a(dao.database, categoryQuery, false, null);
        final List<PostDbCategory> dbCategories;
        try {
            final int idIndex = n.a.b.a.g.j.a(cursor, "id");
            final int postIdIndex = n.a.b.a.g.j.a(cursor, "postId");
            final int dbCategoryIndex = n.a.b.a.g.j.a(cursor, "dbCategory");
            dbCategories = new ArrayList<PostDbCategory>(cursor.getCount());
            while (cursor.moveToNext()) {
                final PostDbCategory item = new PostDbCategory(cursor.getString(postIdIndex), cursor.getString(dbCategoryIndex));
                item.setId(cursor.getInt(idIndex));
                dbCategories.add(item);
            }
        } finally {
            // All rows are read into the list and the cursor is closed before any delete runs.
            cursor.close();
            categoryQuery.d();
        }
        // If any check or delete throws, the remaining posts and the final category delete are
        // skipped.
        for (PostDbCategory postDbCategory : dbCategories) {
            final String postId = postDbCategory.getPostId();
            // Example: a post in categories A and B counts 2, so deleting A keeps it. A post only
            // in A counts 1 and is deleted.
            final RoomSQLiteQuery countQuery = RoomSQLiteQuery.a("SELECT 1 WHERE (SELECT count (*) FROM post_db_category WHERE postId=?) <= 1", 1);
            if (postId == null) {
                countQuery.bindNull(1);
            } else {
                countQuery.bindString(1, postId);
            }
            dao.database.b();
            final Cursor countCursor = DBUtil.a(dao.database, countQuery, false, null);
            // True when at most one category row still refers to the post.
            final boolean shouldDeletePost;
            try {
                // The query returns a row only when the condition holds, so an empty cursor means
                // the post is kept.
                shouldDeletePost = countCursor.moveToFirst() && countCursor.getInt(0) != 0;
            } finally {
                countCursor.close();
                countQuery.d();
            }
            if(shouldDeletePost){
                final String postIdToDelete = postDbCategory.getPostId();
                dao.database.b();
                final o.x.a.f.f postStmt = dao.deletePostStatement.a();
                if (postIdToDelete == null) {
                    postStmt.f.bindNull(1);
                } else {
                    postStmt.f.bindString(1, postIdToDelete);
                }
                dao.database.c();
                try {
                    postStmt.d();
                    dao.database.i();
                } finally {
                    dao.database.f();
                    dao.deletePostStatement.a(postStmt);
                }
            }
        }

        dao.database.b();
        final o.x.a.f.f categoryStmt = dao.deleteDbCategoryStatement.a();
        if (dbCategory == null) {
            categoryStmt.f.bindNull(1);
        } else {
            categoryStmt.f.bindString(1, dbCategory);
        }
        dao.database.c();
        try {
            categoryStmt.d();
            dao.database.i();
        } finally {
            dao.database.f();
            dao.deleteDbCategoryStatement.a(categoryStmt);
        }
    }

    /**
     * Posts are written first in one block. Then each post gets a category row for this category
     * only if that pair is not already stored.
     */
    public void insertPostsWithCategory(List<Post> posts, String category){
        final PostDbCategoryDaoImpl dao = (PostDbCategoryDaoImpl) this;
        dao.database.b();
        dao.database.c();
        try {
            dao.postInsertAdapter.a(posts);
            dao.database.i();
        } finally {
            dao.database.f();
        }
        for(Post post : posts){
            final String postId = post.getPostId();
            final RoomSQLiteQuery query = RoomSQLiteQuery.a("SELECT * FROM post_db_category WHERE postId=? AND dbCategory=?", 2);
            if (postId == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, postId);
            }
            if (category == null) {
                query.bindNull(2);
            } else {
                query.bindString(2, category);
            }
            dao.database.b();
            PostDbCategory postDbCategory = null;
            final Cursor cursor = DBUtil.a(dao.database, query, false, null);
            try {
                final int idIndex = n.a.b.a.g.j.a(cursor, "id");
                final int postIdIndex = n.a.b.a.g.j.a(cursor, "postId");
                final int dbCategoryIndex = n.a.b.a.g.j.a(cursor, "dbCategory");
                // Only the existence of a row matters here. The mapped object is used just for the
                // null check below.
                if (cursor.moveToFirst()) {
                    postDbCategory = new PostDbCategory(cursor.getString(postIdIndex), cursor.getString(dbCategoryIndex));
                    postDbCategory.setId(cursor.getInt(idIndex));
                }
            } finally {
                cursor.close();
                query.d();
            }
            if(postDbCategory == null) {
                final PostDbCategory newCategory = new PostDbCategory(post.getPostId(), category);
                dao.database.b();
                dao.database.c();
                try {
                    dao.postDbCategoryInsertAdapter.a(newCategory);
                    dao.database.i();
                } finally {
                    dao.database.f();
                }
            }

        }
    }
}
