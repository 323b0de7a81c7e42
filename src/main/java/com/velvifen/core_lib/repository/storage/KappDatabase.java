package com.velvifen.core_lib.repository.storage;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.velvifen.core_lib.models.Conversation;
import com.velvifen.core_lib.models.Message;
import com.velvifen.core_lib.models.Post;
import com.velvifen.core_lib.models.PostDbCategory;

import app.chat.dao.ConversationDaoBase;
import app.chat.dao.MessageDao;
import app.chat.dao.PostDaoImpl;

/**
 * The app's Room database ("kapp_database", built by app.database.KappDatabaseBuilder with the
 * migrations up to version 12). No annotation processor runs: Room finds the hand-written
 * KappDatabase_Impl by name.
 */
@Database(entities = {Conversation.class, Message.class, Post.class, PostDbCategory.class}, version = 12,
        exportSchema = false)
public abstract class KappDatabase extends RoomDatabase {

    public abstract ConversationDaoBase conversationDao();

    public abstract MessageDao messageDao();

    public abstract PostDaoImpl getPostDao();
}
