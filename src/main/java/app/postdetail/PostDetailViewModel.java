/*
 * Holds a post detail screen's state in LiveData fields and drives it from RxJava requests made
 * through the repository singleton. loadPostDetail must run first, because syncPostCommentBase
 * writes into currentPost without a null check. Comment pages are requested by loadComments, keyed
 * by lastCommentTimestamp, and land in onCommentsLoaded. It merges them into comments and calls
 * syncPostCommentBase to copy the total and a two-comment preview into the post. The send, post
 * and delete callbacks edit the same list and counters. Every subscription goes into disposables,
 * which onCleared disposes.
 */
package app.postdetail;

import android.util.Log;
import android.util.Pair;

import com.velvifen.core_lib.models.Comment;
import com.velvifen.core_lib.models.CommentBase;
import com.velvifen.core_lib.models.ShareaPost;
import com.velvifen.sharea.service.model.request.ShareaCommentReq;
import com.velvifen.sharea.service.model.response.CommentsRes;

import app.sharea.data.ShareaRepository;
import app.util.AppUtils;
import app.util.BaseRequestBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class PostDetailViewModel extends ViewModel
{
    /**
     * Only cleared here, by onUsefulError and onNiceToggled; this class never sets it to true.
     */
    public boolean isUsefulPending;
    /**
     * Cleared by both follow callbacks once a follow request ends.
     */
    public boolean isFollowPending;
    /**
     * One-shot flag: the next onCommentsLoaded empties the list before merging, then clears the
     * flag.
     */
    public boolean shouldReset;
    public MutableLiveData<Boolean> isLoading = new MutableLiveData();
    public MutableLiveData<List<Comment>> comments = new MutableLiveData();
    public MutableLiveData<Boolean> isEmptyState = new MutableLiveData();
    public MutableLiveData<Integer> commentCount = new MutableLiveData();
    public MutableLiveData<CommentBase> commentBase = new MutableLiveData();
    public MutableLiveData<ShareaPost> postResult = new MutableLiveData();
    public MutableLiveData<String> errorMessage = new MutableLiveData();
    public MutableLiveData<String> toastMessage = new MutableLiveData();
    public MutableLiveData<Boolean> followResult = new MutableLiveData();
    public MutableLiveData<ShareaPost> currentPost = new MutableLiveData();
    public MutableLiveData<Pair<Boolean, String>> postDetailResult = new MutableLiveData();
    public MutableLiveData<Boolean> isNewestFirst = new MutableLiveData();
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set by onCommentPosted; only then does onCommentsLoaded publish the list size to
     * commentCount.
     */
    public boolean shouldUpdateCount = false;

    /**
     * Server total from the last comment response, lowered by one per local deletion;
     * syncPostCommentBase copies it into the post.
     */
    public int totalCount = 0;

    /**
     * Paging cursor sent with each comment request: zero after reset, otherwise the timestamp of
     * the last listed comment, as set by onCommentPosted.
     */
    public long lastCommentTimestamp = 0L;

    public MutableLiveData<Boolean> hasMoreComments = new MutableLiveData();

    public MutableLiveData<Boolean> deleteSuccess = new MutableLiveData();

    public MutableLiveData<Boolean> isRefreshed = new MutableLiveData();

    /**
     * When false, onCommentsLoaded leaves hasMoreComments untouched.
     */
    public boolean isPaginating;

    /**
     * Requests up to 20 comments after lastCommentTimestamp on the io scheduler. The result or
     * error is delivered on the main thread, so both callbacks can use setValue.
     */
    public final void loadComments(final String postId, final boolean isInitialRead) {
        this.disposables.add(ShareaRepository.getInstance().shareaService.doGetComments(postId, BaseRequestBuilder.getRequestParam(), 20, this.lastCommentTimestamp, isInitialRead).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onCommentsLoaded, this::onGetCommentsError));
    }

    public final void onCommentsLoaded(CommentsRes resp) {
        if (this.shouldReset) {
            this.comments.setValue(new ArrayList());
            this.shouldReset = false;
        }

        List<Comment> commentList_ = resp.getComments();
        // The response list is reversed in place before merging, so the inserted order is the
        // opposite of the response order.
        Collections.reverse(commentList_);

        // Must be non-null, so reset() or the shouldReset branch has to have stored a list first.
        List<Comment> commentList = this.comments.getValue();

        if (commentList_.size() > 0) {
            // Drops existing comments equal to ones in the response, so a reloaded page replaces
            // them rather than duplicating them.
            commentList.removeAll(commentList_);
        }

        // Unboxes the flag, so it must have been set (reset does this) or a null value throws.
        // True puts the page at the front, false at the end.
        if (this.isNewestFirst.getValue()) {
            commentList.addAll(0, commentList_);
        } else {
            commentList.addAll(commentList_);
        }

        this.comments.setValue(commentList);
        this.totalCount = resp.getTotalCount();
        int listCount = this.comments.getValue().size();
        if (shouldUpdateCount && listCount > 0) {
            this.commentCount.setValue(this.comments.getValue().size());
        }

        if (isPaginating) {
            // A full page of 20 with a total above 20 means more may follow: 20 returned of 45
            // gives true, and 7 returned gives false.
            this.hasMoreComments.setValue(commentList_.size() == 20 && resp.getTotalCount() > 20);
        }

        syncPostCommentBase();

        // Puts the ordering back to append, so front insertion applies only to the load it was set
        // for.
        this.isNewestFirst.setValue(false);
        this.isLoading.setValue(false);
    }



    /**
     * Copies totalCount and the last two listed comments into the existing or a new CommentBase,
     * then attaches it to currentPost and republishes the post. With five comments the preview is
     * indices 3 and 4; with one or none it is the whole list.
     */
    public final void syncPostCommentBase() {
        CommentBase commentBase = this.commentBase.getValue();
        if (commentBase == null) {
            commentBase = new CommentBase();
        }

        commentBase.setCount(this.totalCount);
        List commentList = new ArrayList();
        List commentsRaw = this.comments.getValue();
        commentList.addAll(commentsRaw.subList(commentsRaw.size() > 2 ? commentsRaw.size() - 2 : 0, commentsRaw.size()));
        commentBase.setComments(commentList);
        this.commentBase.setValue(commentBase);
        ShareaPost post = this.currentPost.getValue();
        post.setCommentBase(commentBase);
        this.postResult.setValue(post);
    }

    public final void onGetCommentsError(Throwable error) {
        this.isLoading.setValue(false);
        Log.e(PostDetailViewModel.class.getSimpleName(), "onGetCommentsError: ", error);
        String errorMsg = AppUtils.getErrorMessage(error);
        this.errorMessage.setValue(errorMsg);
    }

    public final void loadPostDetail(String postId) {
        // isLoading turns true at subscribe time. The detail response becomes a post stream
        // through emitPostDetails, and each emitted post gets the requested id and becomes
        // currentPost, which later comment callbacks rely on.
        Disposable detailSubscription = ShareaRepository.getInstance().shareaService.doGetCommunityPostDetail(postId, BaseRequestBuilder.getRequestParam()).flatMapObservable(ShareaRepository::emitPostDetails).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> this.isLoading.setValue(true)).subscribe(post -> {
                    post.setPostId(postId);
                    this.currentPost.setValue(post);
                    this.postResult.setValue(post);
                    this.postDetailResult.setValue(new Pair<>(true, ""));
                }, error -> {
                    this.isLoading.setValue(false);
                    String errorMsg = AppUtils.getErrorMessage(error);
                    // A missing post (404) is reported without a message
                    boolean notFound = AppUtils.getHttpStatusCode(error) == 404;
                    this.postDetailResult.setValue(new Pair<>(false, notFound ? "" : errorMsg));
                });
        this.disposables.add(detailSubscription);
    }

    /**
     * Runs once the server accepts a comment. It drops the local copy, points the cursor at the
     * last listed comment and reloads with counting on and hasMoreComments left alone. The sync
     * below runs before the asynchronous reload returns, so it uses the list as it stands.
     */
    public final void onCommentPosted(Comment comment) {
        removeComment(comment);
        String postId = comment.getPostId();
        List<Comment> commentList = this.comments.getValue();
        this.lastCommentTimestamp = commentList.size() > 0?commentList.get(commentList.size() - 1).getTimestamp():0L;
        this.isPaginating = false;
        this.shouldUpdateCount = true;
        this.loadComments(postId, false);
        this.syncPostCommentBase();
        this.isEmptyState.setValue(true);
    }

    /**
     * Rewinds the cursor and list, and sets isNewestFirst to false so that onCommentsLoaded can
     * unbox it.
     */
    public void reset() {
        this.lastCommentTimestamp = 0L;
        this.totalCount = 0;
        this.comments.setValue(new ArrayList());
        this.hasMoreComments.setValue(false);
        this.isNewestFirst.setValue(false);
    }

    /**
     * Posts the comment body, turns the response into a Comment through createCommentPost and
     * hands it to onCommentPosted.
     */
    public final void sendComment(Comment comment) {
        Disposable commentPost = ShareaRepository.getInstance()
                .shareaService.doPostComment(new ShareaCommentReq(comment.getPostId(), comment.getCommentBody()))
                .flatMapObservable(response-> ShareaRepository.createCommentPost(comment, response))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCommentPosted, error -> {
                    this.isLoading.setValue(false);
                    this.errorMessage.setValue(AppUtils.getErrorMessage(error));

                    // On 409 the local comment is removed. On any other failure it is flagged and
                    // written back at its index, which requires it to be in the list, because
                    // indexOf gives -1 otherwise and set throws.
                    if(AppUtils.getHttpStatusCode(error) != 409) {// Conflict
                        comment.setSendingError(true);
                        List<Comment> comments_ = this.comments.getValue();
                        comments_.set(comments_.indexOf(comment), comment);
                        this.comments.setValue(comments_);
                    } else {
                        removeComment(comment);
                    }
                });

        this.disposables.add(commentPost);
    }

    public void onCommentDeleted(Comment comment) throws Exception {
        this.isLoading.setValue(false);
        this.deleteSuccess.setValue(true);
        this.removeComment(comment);
        // The count is adjusted locally, not refetched, before the preview is rebuilt.
        this.totalCount -=  1;
        this.syncPostCommentBase();
    }

    public final void removeComment(Comment comment) {
        // Removes only the first element equal to the comment and republishes the same list
        // instance.
        List comments_ = this.comments.getValue();
        comments_.remove(comment);
        this.comments.setValue(comments_);
    }

    public void onDeleteCommentError(Comment comment, Throwable error) throws Exception {
        this.isLoading.setValue(false);
        String errorMsg = AppUtils.getErrorMessage(error);
        this.errorMessage.setValue(errorMsg);
        Log.e(PostDetailViewModel.class.getSimpleName(), "OnDeleteCommentError", error);
    }

    public void onError(Throwable error) throws Exception {
        String errorMsg = AppUtils.getErrorMessage(error);
        this.errorMessage.setValue(errorMsg);
    }

    public void onFollowError(ShareaPost post, boolean isFollow, Throwable error) throws Exception {
        this.isFollowPending = false;
        // Sets the flag back to the opposite of the attempted state and republishes the post so
        // the view reverts.
        post.setFollowFlag(!isFollow);
        this.postResult.setValue(post);

        String errorMsg = AppUtils.getErrorMessage(error);
        this.errorMessage.setValue(errorMsg);
    }

    public void onFollowSuccess(ShareaPost post, boolean isFollow) throws Exception {
        this.isFollowPending = false;
        post.setFollowFlag(isFollow);

        this.postResult.setValue(post);
        this.followResult.setValue(isFollow);
    }

    public void onUsefulError(ShareaPost post, String nice, String not_nice, Throwable error) throws Exception {
        int httpStatusCode = AppUtils.getHttpStatusCode(error);
        // A 409 sets the flag to nice; any other error sets not_nice and posts a null toast
        // message.
        if (httpStatusCode == 409) {// Conflict
            post.setUsefulFlag(nice);
        } else {
            post.setUsefulFlag(not_nice);
            this.toastMessage.setValue(null);
        }

        this.isUsefulPending = false;
        this.postResult.setValue(post);
    }

    @Override
    public void onCleared() {
        // Disposing the composite cancels every pending request, so no callback runs after the
        // ViewModel is cleared.
        this.disposables.dispose();
    }

    public void onNiceToggled(String usefulFlag, ShareaPost post) throws Exception {
        this.isUsefulPending = false;

        int usefulCount = post.getNiceCount();
        // Only the exact string "1" counts up; anything else, null included, counts down, so a
        // count of 4 becomes 5 or 3.
        if ("1".equals(usefulFlag)) {
            usefulCount++;
        } else {
            usefulCount--;
        }

        post.setNiceCount(usefulCount);
        this.postResult.setValue(post);
    }

    public void onRefreshSuccess() throws Exception {
        this.isLoading.setValue(false);
        this.isRefreshed.setValue(true);
    }

    public final void showError(Throwable error) {
        this.isLoading.setValue(false);
        String errorMsg = AppUtils.getErrorMessage(error);
        this.errorMessage.setValue(errorMsg);
    }
}
