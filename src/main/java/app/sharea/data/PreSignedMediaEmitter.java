/*
 * Subscription source that emits the stored presigned media response once to each subscriber and
 * signals neither completion nor error.
 */
package app.sharea.data;

import com.velvifen.sharea.service.model.response.PreSignedMediaRes;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class PreSignedMediaEmitter implements ObservableOnSubscribe {
    private final PreSignedMediaRes media;

    public PreSignedMediaEmitter(PreSignedMediaRes preSignedMediaRes) {
        this.media = preSignedMediaRes;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        emitter.onNext(this.media);
    }
}
