/*
 * Maintains posts and the post_db_category rows that link each post to a category name, using
 * PostDaoImpl's database, adapters and statements through a cast. Removing a category deletes each
 * linked post only when no other category still links it, then deletes the category's link rows.
 * Inserting posts with a category stores the posts, then adds a link row for each post that lacks
 * one. Each write runs in its own short transaction with none around the whole method, so a
 * failure partway leaves earlier writes committed.
 */
package app.chat.dao;

import android.database.Cursor;

import com.velvifen.core_lib.models.Post;
import com.velvifen.core_lib.models.PostDbCategory;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public abstract class PostDbCategoryDaoBase {

    public void deleteByDbCategory(String dbCategory){
        // The cast fails with ClassCastException for any subclass other than
        // PostDaoImpl.
        final PostDaoImpl dao = (PostDaoImpl) this;
        // Reads every link row for the category into memory and closes the cursor before any
        // deletes run, so the loop below never iterates a cursor over rows it is deleting.
        final RoomSQLiteQuery categoryQuery = RoomSQLiteQuery.acquire("SELECT * FROM post_db_category WHERE dbCategory=?", 1);
        if (dbCategory == null) {
            categoryQuery.bindNull(1);
        } else {
            categoryQuery.bindString(1, dbCategory);
        }
        dao.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(dao.database, categoryQuery, false, null);
        final List<PostDbCategory> dbCategories;
        try {
            final int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int postIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "postId");
            final int dbCategoryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dbCategory");
            dbCategories = new ArrayList<PostDbCategory>(cursor.getCount());
            while (cursor.moveToNext()) {
                final PostDbCategory item = new PostDbCategory(cursor.getString(postIdIndex), cursor.getString(dbCategoryIndex));
                item.setId(cursor.getInt(idIndex));
                dbCategories.add(item);
            }
        } finally {
            cursor.close();
            categoryQuery.release();
        }
        for (PostDbCategory postDbCategory : dbCategories) {
            final String postId = postDbCategory.getPostId();
            // Returns a single row holding 1 only when at most one link row refers to the post,
            // and no row otherwise. This category's link is still present, so a post in categories
            // a and b counts 2 and is kept, while a post only in a counts 1 and is deleted.
            final RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("SELECT 1 WHERE (SELECT count (*) FROM post_db_category WHERE postId=?) <= 1", 1);
            if (postId == null) {
                countQuery.bindNull(1);
            } else {
                countQuery.bindString(1, postId);
            }
            dao.database.assertNotSuspendingTransaction();
            final Cursor countCursor = DBUtil.query(dao.database, countQuery, false, null);
            // True when at most one category row still refers to the post.
            final boolean shouldDeletePost;
            try {
                // No row makes moveToFirst() false, so the post is kept.
                shouldDeletePost = countCursor.moveToFirst() && countCursor.getInt(0) != 0;
            } finally {
                countCursor.close();
                countQuery.release();
            }
            if(shouldDeletePost){
                final String postIdToDelete = postDbCategory.getPostId();
                dao.database.assertNotSuspendingTransaction();
                // Deletes the post through PostDaoImpl's shared statement, bound to the postId, in
                // its own transaction.
                final androidx.sqlite.db.SupportSQLiteStatement postStmt = dao.deletePostStatement.acquire();
                if (postIdToDelete == null) {
                    postStmt.bindNull(1);
                } else {
                    postStmt.bindString(1, postIdToDelete);
                }
                dao.database.beginTransaction();
                try {
                    postStmt.executeUpdateDelete();
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                    dao.deletePostStatement.release(postStmt);
                }
            }
        }

        // Link rows are deleted only after every post check, because the count query relies on
        // them still existing.
        dao.database.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement categoryStmt = dao.deleteDbCategoryStatement.acquire();
        if (dbCategory == null) {
            categoryStmt.bindNull(1);
        } else {
            categoryStmt.bindString(1, dbCategory);
        }
        dao.database.beginTransaction();
        try {
            categoryStmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.deleteDbCategoryStatement.release(categoryStmt);
        }
    }

    public void insertPostsWithCategory(List<Post> posts, String category){
        final PostDaoImpl dao = (PostDaoImpl) this;
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            // All posts are inserted in one transaction before any link row is looked up or
            // written.
            dao.postInsertAdapter.insert(posts);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        for(Post post : posts){
            final String postId = post.getPostId();
            // Checks for an existing link between this post and category, so repeated calls, or a
            // post listed twice, add no duplicate link row.
            final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM post_db_category WHERE postId=? AND dbCategory=?", 2);
            if (postId == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, postId);
            }
            if (category == null) {
                // A null category binds NULL, and dbCategory=NULL never matches, so a new link row
                // is added on every call.
                query.bindNull(2);
            } else {
                query.bindString(2, category);
            }
            dao.database.assertNotSuspendingTransaction();
            PostDbCategory postDbCategory = null;
            final Cursor cursor = DBUtil.query(dao.database, query, false, null);
            try {
                final int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int postIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "postId");
                final int dbCategoryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dbCategory");
                if (cursor.moveToFirst()) {
                    postDbCategory = new PostDbCategory(cursor.getString(postIdIndex), cursor.getString(dbCategoryIndex));
                    postDbCategory.setId(cursor.getInt(idIndex));
                }
            } finally {
                cursor.close();
                query.release();
            }
            if(postDbCategory == null) {
                // Built from the post id and category; its id is not set here.
                final PostDbCategory newCategory = new PostDbCategory(post.getPostId(), category);
                dao.database.assertNotSuspendingTransaction();
                dao.database.beginTransaction();
                try {
                    dao.postDbCategoryInsertAdapter.insert(newCategory);
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
            }

        }
    }
}
