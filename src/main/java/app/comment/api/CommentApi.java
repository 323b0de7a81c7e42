/*
 * Builds one shared CommentApi whose commentService is a Retrofit implementation of
 * CommentService.
 */
package app.comment.api;

import com.velvifen.comment_ui.service.repository.network.CommentService;

import app.network.api.ApiClient;

public class CommentApi extends ApiClient {

        public static CommentApi instance;

        /**
         * Creates the instance on the first call and returns that same instance afterwards.
         */
        public static CommentApi getInstance() {
            if (instance == null) {
                instance = new CommentApi();
            }
            return instance;
        }

        public CommentService commentService;

        public CommentApi() {
            super(true);
            // Relies on the superclass constructor having already set the inherited retrofit
            // field.
            commentService = retrofit.create(CommentService.class);
        }
    }
