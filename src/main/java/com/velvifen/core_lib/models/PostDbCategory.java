/*
 * Pairs a post id with a category string plus an int id, with no Gson keys. The constructor sets
 * only postId and dbCategory, so id stays 0 until setId is called.
 */
package com.velvifen.core_lib.models;

public class PostDbCategory {
  public String postId;
  public String dbCategory;
  public int id;

  public PostDbCategory(String postId, String dbCategory) {
    this.postId = postId;
    this.dbCategory = dbCategory;
  }

  public String getDbCategory() {
    return dbCategory;
  }

  public int getId() {
    return id;
  }

  public String getPostId() {
    return postId;
  }

  public void setDbCategory(String dbCategory) {
    this.dbCategory = dbCategory;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setPostId(String postId) {
    this.postId = postId;
  }
}
