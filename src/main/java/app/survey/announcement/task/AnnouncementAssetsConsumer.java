package app.survey.announcement.task;

import com.instabug.library.model.AssetEntity;
import com.instabug.survey.announcements.models.Announcement;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.media2.CoreUtils;
import threading.BackgroundExecutor;

/**
 * Hears the downloads of one announcement's assets. When all of them are stored the announcement's
 * assets status becomes 1 (ready to show); a failed download sets it to 2.
 */
public class AnnouncementAssetsConsumer implements Observer<AssetEntity> {
    public final Announcement announcement;

    public AnnouncementAssetsConsumer(Announcement announcement) {
        this.announcement = announcement;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(AssetEntity assetEntity) {
        CoreUtils.logDebug("IBG-Surveys", "Asset stored: " + assetEntity.file.getPath());
    }

    @Override
    public void onError(Throwable e) {
        CoreUtils.logError("IBG-Surveys", "Announcement assets failed to download: " + e);
        BackgroundExecutor.execute(new AnnouncementTrackTask(this));
    }

    @Override
    public void onComplete() {
        BackgroundExecutor.execute(new AnnouncementDismissTask(this));
    }
}
