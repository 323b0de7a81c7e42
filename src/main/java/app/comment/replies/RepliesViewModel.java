/*
 * Holds the replies of one parent comment and drives loading, paging, sending and error states
 * through LiveData for a view to observe. loadComment fetches a comment with its first replies.
 * fetchReplies then pages 20 at a time from cursorTimestamp, and onRepliesLoaded merges each page
 * into the same mutable list held by replies. sendReply posts a reply, then reloads on success or
 * flags or drops it on failure. Every subscription goes into disposables, which onCleared
 * disposes.
 */
package app.comment.replies;

import com.velvifen.comment_ui.service.model.request.ReplyReq;
import com.velvifen.comment_ui.service.model.response.CommentsRes;
import com.velvifen.core_lib.models.Comment;

import app.comment.api.CommentApi;
import app.util.AppUtils;
import app.util.BaseRequestBuilder;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RepliesViewModel extends ViewModel {

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<List<Comment>> replies = new MutableLiveData<>();

    public MutableLiveData<String> replyInput = new MutableLiveData<>();
    public MutableLiveData<String> commentInput = new MutableLiveData<>();
    public MutableLiveData<String> replyError = new MutableLiveData<>();
    public MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasMorePages = new MutableLiveData<>();

    public MutableLiveData<Integer> replyCountLabel = new MutableLiveData<>();
    public Comment parentComment;

    public MutableLiveData<Boolean> isUnavailable = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<String> specificCommentError = new MutableLiveData<>();
    public MutableLiveData<Comment> specificComment = new MutableLiveData<>();

    public int replyCount;
    /**
     * Cursor sent to doGetReplies; it starts at the current time and is moved to the last listed
     * reply's timestamp by reloadFromCursor and sendReply.
     */
    public long cursorTimestamp = System.currentTimeMillis();
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * When false, onRepliesLoaded leaves hasMorePages as it was; the constructor turns it on.
     */
    public boolean paginationEnabled;
    /**
     * Becomes true after a successful send; from then on each loaded page copies the list size
     * into replyCountLabel.
     */
    public boolean hasSentReply;

    /**
     * Seeds values read later without null checks: isRefreshing is unboxed and replies is sized.
     */
    public RepliesViewModel() {
        isRefreshing.setValue(false);
        hasMorePages.setValue(false);
        replyCountLabel.setValue(0);
        paginationEnabled = true;
        replies.setValue(new ArrayList<>());
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }

    /**
     * Moves the cursor to the last reply's timestamp, or to 0 when the list is empty, then fetches
     * with isWithLastTimestamp false; a last reply stamped 1500 gives cursor 1500.
     */
    public final void reloadFromCursor() {
        List<Comment> list = replies.getValue();
        cursorTimestamp = list.size() > 0 ? list.get(list.size() - 1).getTimestamp() : 0;
        fetchReplies(false);
    }

    public void loadComment(String id) {

        isLoading.setValue(true);
        Disposable disposable = CommentApi.getInstance().commentService
                .doGetSpecificComment(BaseRequestBuilder.build(), id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commentRes -> {
                    isLoading.setValue(false);
                    replyCount = commentRes.getComment().getReplyCount();
                    replies.setValue(commentRes.getComment().getReplies());

                    // A full page of 20 with more in total means another page exists: 20 replies
                    // of 35 gives true, 20 of 20 gives false.
                    boolean hasMore = commentRes.getComment().getReplies().size() == 20 && commentRes.getComment().getReplyCount() > 20;
                    hasMorePages.setValue(hasMore);
                    specificComment.setValue(commentRes.getComment());

                }, error -> {
                    specificCommentError.setValue(AppUtils.getErrorMessage(error));
                    isLoading.setValue(false);
                });
        disposables.add(disposable);
    }

    public void onReplyRemoved(Comment removedReply) throws Exception {
        removeReply(removedReply);
        commentInput.setValue("");
        reloadFromCursor();
    }

    /**
     * The reply must be in the list, matched by equals, because indexOf gives -1 otherwise and
     * remove then throws. The same list is edited and set again so observers are notified.
     */
    public final void removeReply(Comment reply) {
        List<Comment> finalList = replies.getValue();
        int index = finalList.indexOf(reply);

        finalList.remove(index);
        replies.setValue(finalList);
    }

    public final void onLoadError(Throwable throwable) {

        isLoading.setValue(false);

        // Applies only when at least 20 are listed: a multiple of 20 keeps paging on, so 40 gives
        // true and 45 gives false.
        if (replies.getValue().size() >= 20) {
            hasMorePages.setValue(replies.getValue().size() % 20 == 0);
        }
        if (isRefreshing.getValue())
            isRefreshing.setValue(false);

        int code = AppUtils.getHttpStatusCode(throwable);
        // 403 and 404 mark the thread unavailable; any other code shows a message instead.
        if (code == 403 || code == 404)
            isUnavailable.setValue(true);
        else
            errorMessage.setValue(AppUtils.getErrorMessage(throwable));

    }


    /**
     * Clears the reply's loading flag and writes it back in place before showing the error.
     */
    public void onReplyError(Comment errorComment, Throwable errorThrowable) throws Exception {

        errorComment.setLoading(false);
        updateReply(errorComment);
        replyError.setValue(AppUtils.getErrorMessage(errorThrowable));
        isLoading.setValue(false);
    }

    public final void updateReply(Comment errorComment) {

        List<Comment> finalList = replies.getValue();


        int index = finalList.indexOf(errorComment);
        // Replaces the element equal to errorComment at its position, so it must already be
        // listed.
        finalList.set(index, errorComment);

        replies.setValue(finalList);
    }


    public void loadMoreReplies() {
        fetchReplies(true);
    }

    /**
     * Requests 20 replies of parentComment, which must be set first, starting from
     * cursorTimestamp; results go to onRepliesLoaded and failures to onLoadError.
     */
    public final void fetchReplies(boolean isWithLastTimestamp) {
        disposables.add(CommentApi.getInstance().commentService
                .doGetReplies(parentComment.getCommentId(), BaseRequestBuilder.build(),
                        20, cursorTimestamp, isWithLastTimestamp)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRepliesLoaded, this::onLoadError));
    }

    /**
     * Only sets errorMessage; loading and refresh flags stay as they were.
     */
    public void onFetchError(Throwable throwable) throws Exception {
        String message = AppUtils.getErrorMessage(throwable);
        errorMessage.setValue(message);
    }

    public final void onRepliesLoaded(CommentsRes res) {
        replyCount = res.getTotalCount();

        List<Comment> commentList = res.getComments();
        List<Comment> finalReplies = replies.getValue();
        // A refresh puts the new page before the existing replies; otherwise the page is appended.
        if (isRefreshing.getValue()) {
            finalReplies.addAll(0, commentList);
        } else {
            finalReplies.addAll(commentList);
        }

        replies.setValue(finalReplies);

        if (paginationEnabled) {

            boolean hasMore = (commentList.size() == 20 && res.getTotalCount() > 20);
            hasMorePages.setValue(hasMore);
        }

        int replySize = replies.getValue().size();
        if (hasSentReply && replySize > 0) {
            replyCountLabel.setValue(replies.getValue().size());
        }

        isRefreshing.setValue(false);
        isLoading.setValue(false);
    }

    /**
     * Posts the reply's id and body. On success the local copy is dropped and the list is reloaded
     * from the last remaining reply's timestamp.
     */
    public final void sendReply(Comment reply) {

        Disposable disposable = CommentApi.getInstance().commentService
                .doAddReply(new ReplyReq(reply.getCommentId(), null, reply.getCommentBody()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {

                    if (replies.getValue().contains(reply))
                        removeReply(reply);

                    if (replies.getValue().size() != 0)
                        cursorTimestamp = replies.getValue().get(replies.getValue().size() - 1).getTimestamp();
                    replyInput.setValue("");
                    hasSentReply = true;
                    reloadFromCursor();

                }, error -> {
                    isLoading.setValue(false);
                    errorMessage.setValue(AppUtils.getErrorMessage(error));
                    // A 409 removes the pending reply; any other failure keeps it listed and marks
                    // it with a sending error.
                    if (AppUtils.getHttpStatusCode(error) != 409) {
                        reply.setLoading(false);
                        reply.setSendingError(true);
                        updateReply(reply);
                    } else {
                        removeReply(reply);
                    }
                });

        disposables.add(disposable);
    }
}
