/*
 * Holds the state of a comment screen for one post as LiveData and fetches the post and pages of
 * comments from the repository on an IO thread, delivering results on the main thread. Each loaded
 * page is merged into comments, and then commentBase is rebuilt from the server total and the last
 * two comments. When a comment is posted or removed, the local list is edited first, lastTimestamp
 * is moved to the last remaining comment, and a refetch follows. Every subscription goes into
 * disposables, so onCleared ends any request still running.
 */
package ui.comments;

import android.util.Log;

import com.velvifen.bulletinboard.service.model.response.CommentsRes;
import com.velvifen.bulletinboard.service.repository.BulletinBoardRepository;
import com.velvifen.core_lib.models.Comment;
import com.velvifen.core_lib.models.CommentBase;
import com.velvifen.core_lib.models.Post;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Every MutableLiveData field is read with a() and written with b(). The list-based methods assume comments
 * already holds a non-null list.
 */
public class CommentsViewModel extends ViewModel {

    public MutableLiveData<Post> post = new MutableLiveData<>();
    public MutableLiveData<Comment> lastPostedComment = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<String> toastMessage = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<List<Comment>> comments = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasMoreComments = new MutableLiveData<>();
    public MutableLiveData<CommentBase> commentBase = new MutableLiveData<>();
    public MutableLiveData<String> postUpdateError = new MutableLiveData<>();
    public CommentBase commentBaseTemplate = new CommentBase();
    /**
     * Cursor passed to getComments. It is taken from the timestamp of the last comment in the list
     * before a refetch, and refreshAfterDelete resets it to 0 when the list is empty.
     */
    public long lastTimestamp = 0L;
    /**
     * When true, onCommentsLoaded recomputes hasMoreComments from the page size. deleteComment
     * clears it so that its refetch leaves that flag as it was.
     */
    public boolean shouldCheckHasMore;
    /**
     * When set, onCommentsLoaded publishes the local list size as commentCount, but only if the
     * list is non-empty.
     */
    public boolean countNeedsUpdate = false;
    public MutableLiveData<Boolean> isLoadingIndicator = new MutableLiveData<>();
    public MutableLiveData<Boolean> isNewestFirst = new MutableLiveData<>();
    public MutableLiveData<Integer> commentCount = new MutableLiveData<>();
    public MutableLiveData<Boolean> isPostAvailable = new MutableLiveData<>();
    public MutableLiveData<Boolean> followState = new MutableLiveData<>();
    public MutableLiveData<String> followErrorMessage = new MutableLiveData<>();
    /**
     * Server total from the latest comments response, used as the count in commentBase.
     */
    public int totalCommentCount = 0;
    /**
     * Cleared by onUsefulUpdated and clearUsefulInProgress.
     */
    public boolean usefulInProgress = false;
    public boolean followInProgress = false;
    /**
     * When true, the next loaded page replaces the list instead of being merged into it. It is
     * cleared once it has been used.
     */
    public boolean shouldResetComments = false;
    public String currentPostId = "";

    public CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Added to disposables so that onCleared() disposes it along with the others.
     */
    public final void loadPostDetails2(String postId) {
        Disposable disposable = BulletinBoardRepository.createFeedRepository()
                .loadPostDetails(postId, currentPostId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(this::onPostLoaded, this::onCommonError);
        disposables.add(disposable);
    }

    public final void deleteComment(Comment comment) {
        // Also serves as the success callback of postComment2, where it gets the comment returned
        // by the server and removes the equal local copy.
        removeComment(comment);
        String postId = comment.getPostId();
        List<Comment> commentList = comments.getValue();
        // With an empty list, lastTimestamp keeps its previous value.
        if (commentList.size() > 0) {
            lastTimestamp = commentList.get(commentList.size() - 1).getTimestamp();
        }
        // Together these make the refetch publish the new list size without touching
        // hasMoreComments.
        shouldCheckHasMore = false;
        countNeedsUpdate = true;
        fetchComments(postId, false);
        updateCommentBase();
        // Set at once, before the refetch completes.
        lastPostedComment.setValue(comment);
    }

    public final void postComment2(Comment comment){
        Disposable disposable = BulletinBoardRepository.createFeedRepository()
                .postComment(comment)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::deleteComment, error -> {
                    isLoadingIndicator.setValue(false);
                    errorMessage.setValue(AppUtils.getErrorMessage(error));
                    // A 409 drops the local copy; any other error marks it as failed to send
                    if(AppUtils.getHttpStatusCode(error) != 409) {
                        comment.setSendingError(true);
                        List<Comment> commentList = comments.getValue();
                        // The comment must still be in the list, since set is called with the
                        // index found by equals.
                        int index = commentList.indexOf(comment);
                        commentList.set(index, comment);
                        // Observers are notified by setting the same list again.
                        comments.setValue(commentList);
                    }else{
                        removeComment(comment);
                    }
                });
        disposables.add(disposable);
    }

    public void refreshAfterDelete(Comment comment) throws Exception {
        isLoading.setValue(true);
        removeComment(comment);


        // Requires that post already holds a loaded Post.
        String postId = post.getValue().getPostId();
        List<Comment> commentList = comments.getValue();
        // For example, comments with timestamps 100 and 250 give 250, and an empty list gives 0.
        lastTimestamp = (commentList.size() > 0) ? commentList.get(commentList.size() - 1).getTimestamp() : 0;

        fetchComments(postId, false);
    }

    public final void fetchComments(String postId, boolean includeLatest) {
        // Page size of 20, matching the check against 20 in onCommentsLoaded.
        int mLimit = 20;
        Disposable disposable = BulletinBoardRepository.createFeedRepository()
                .getComments(mLimit, lastTimestamp, includeLatest, postId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCommentsLoaded, this::onCommonError);
        disposables.add(disposable);
    }

    /**
     * Hides the loading indicator, publishes the error text and logs the throwable.
     */
    public void onDeleteCommentError(Throwable throwable) throws Exception {
        isLoadingIndicator.setValue(false);
        String mErrorMessage = AppUtils.getErrorMessage(throwable);
        errorMessage.setValue(mErrorMessage);
        Log.e(CommentsViewModel.class.getSimpleName(), "OnDeleteCommentError", throwable);
    }

    public final void onCommentsLoaded(CommentsRes commentsRes) {
        if (shouldResetComments) {
            comments.setValue(new ArrayList<Comment>());
            shouldResetComments = false;
        }
        List<Comment> commentsFromRes = commentsRes.getComments();
        // Reverses the response list in place before merging.
        Collections.reverse(commentsFromRes);
        List<Comment> currentComments = comments.getValue();
        if (commentsFromRes.size() > 0) {
            // Removal uses equals, so comments already shown are replaced by the fresh copies. For
            // example, a current list [A,B] and a reversed page [B,C] leave [A], which becomes
            // [A,B,C], or [B,C,A] when newest-first.
            currentComments.removeAll(commentsFromRes);
        }
        // Unboxing requires isNewestFirst to have been given a value before the first response
        // arrives.
        if (isNewestFirst.getValue()) {
            currentComments.addAll(0, commentsFromRes);
        } else {
            currentComments.addAll(commentsFromRes);
        }

        comments.setValue(currentComments);
        totalCommentCount = commentsRes.getTotalCount();
        updateCommentBase();
        int newSize = comments.getValue().size();
        // Publishes the local list size, not the server total.
        if (countNeedsUpdate && newSize > 0) {
            commentCount.setValue(comments.getValue().size());
        }

        if (shouldCheckHasMore) {
            // For example, 20 items with a total of 35 give true, 20 with a total of 20 give
            // false, and 12 give false.
            hasMoreComments.setValue(commentsFromRes.size() == 20 && commentsRes.getTotalCount() > 20);
        }

        // Reset after each page, so a true value only affects the next page that arrives.
        isNewestFirst.setValue(false);
        isLoadingIndicator.setValue(false);

    }

    public final void onPostLoaded(Post post) {
        isPostAvailable.setValue(true);
        this.post.setValue(post);
    }


    /**
     * The Throwable is only used for its HTTP status.
     */
    public void onUsefulUpdated(final Post previous, String conflictFlag, String usefulFlag, Throwable e) throws Exception {
        // On a 409, only conflictFlag is stored and the count is left unchanged.
        if (AppUtils.getHttpStatusCode(e) == 409) {
            previous.setUsefulFlag(conflictFlag);
        } else {
            previous.setUsefulFlag(usefulFlag);
            int nice = previous.getNiceCount();
            // usefulFlag is parsed as a signed integer and added to the count: 5 with "-1" gives
            // 4. A non-numeric flag throws NumberFormatException.
            previous.setNiceCount(nice + Integer.parseInt(usefulFlag));
            postUpdateError.setValue(null);
        }
        usefulInProgress = false;
        // Setting the same mutated object again notifies observers.
        post.setValue(previous);
    }


    public void onFollowUpdated(final Post previous, final boolean current) throws Exception {
        followInProgress = false;
        previous.setFollowFlag(current);
        post.setValue(previous);
        followState.setValue(current);
    }

    public void onFollowError(final Post previous, final boolean current, final Throwable throwable) throws Exception {
        followInProgress = false;
        // Stores the opposite of current, then republishes the post and the error text.
        previous.setFollowFlag(!current);
        post.setValue(previous);
        String errorMessage = AppUtils.getErrorMessage(throwable);
        followErrorMessage.setValue(errorMessage);
    }

    // Disposes all pending subscriptions
    @Override
    public void onCleared() {
        disposables.dispose();
    }

    public final void removeComment(Comment comment) {
        List<Comment> commentList = comments.getValue();
        // Removes the first element equal to comment. If none matches, the list is unchanged but
        // is still set again.
        commentList.remove(comment);
        comments.setValue(commentList);
    }

    public final void onCommonError(Throwable throwable) {
        isLoadingIndicator.setValue(false);
        Log.e(CommentsViewModel.class.getSimpleName(), "onCommonError: ", throwable);
        String mErrorMessage = AppUtils.getErrorMessage(throwable);
        // A 404 marks the post as unavailable and shows no message. Any other status keeps
        // isPostAvailable true and publishes the error.
        boolean shouldShowError = AppUtils.getHttpStatusCode(throwable) != 404;

        isPostAvailable.setValue(shouldShowError);
        if (shouldShowError) {
            errorMessage.setValue(mErrorMessage);
        }

    }

    public List<Comment> getLastComments() {
        List<Comment> lastComments = new ArrayList<>();
        int maxComments = 2;
        List<Comment> currentComments = comments.getValue();
        // For example, a size of 5 gives subList(3,5), and a size of 1 gives subList(0,1).
        int startIndex = currentComments.size() > maxComments ? currentComments.size() - maxComments : 0;
        int endIndex = currentComments.size();
        // The elements are copied, so the result is not a view of the live list.
        lastComments.addAll(currentComments.subList(startIndex, endIndex));
        return lastComments;
    }

    public void clearUsefulInProgress() throws Exception {
        usefulInProgress = false;
    }

    public final void updateCommentBase() {
        CommentBase commentBase = this.commentBase.getValue();
        // Created on first use; after that, the existing object is updated and set again.
        if (commentBase == null) {
            commentBase = new CommentBase();
        }
        commentBase.setCount(totalCommentCount);
        commentBase.setComments(getLastComments());
        this.commentBase.setValue(commentBase);
    }


}
