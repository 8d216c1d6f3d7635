/*
 * Loads and updates the user's meal check times and hands them to the view in one of two shapes.
 * In getCheckTime, type picks the shape: 0 passes the entity as is, and any other value turns its
 * sixteen time fields into a string array. updateCheckTime sends a caller-built params object and
 * returns the reply. Both methods run the request on the IO scheduler and the callback on the
 * Android main thread.
 */
package com.quaridor.health.presenter;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseNetSubscriber;
import com.quaridor.health.base.BasePresenter;
import com.quaridor.health.entity.MealTimeEntity;
import com.quaridor.health.entity.requestParams.UpDateMealTimeParams;
import com.quaridor.health.model.MealTimeModel;
import com.quaridor.health.ui.view.MealTimeView;
import com.quaridor.health.utils.ZTimeTool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MealTimePresenter extends BasePresenter<MealTimeModel, MealTimeView> {
    protected final String TAG = this.getClass().getSimpleName();

    public MealTimePresenter(MealTimeModel mModel, MealTimeView mRootView) {
        super(mModel, mRootView);
    }

    public void getCheckTime(String account, int type) {
        mModel.getCheckTime(account).compose(bindToLifecycle(mRootView)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSubscriber<BaseEntity<MealTimeEntity>>(this) {
            @Override
            protected void onSuccess(BaseEntity<MealTimeEntity> s) {

                // When type is 0, a null payload is dropped without notice: neither getCheckTime
                // nor getTimeError is called.
                if (type == 0) {//hand the whole entity to the view
                    if (s.getData() != null) {
                        getView().getCheckTime(s.getData());
                    }

                } else {//hand the view the formatted times as an array
                    // In the array path, a null payload is reported through getTimeError, so
                    // getTime is only ever called with a built array.
                    if (s.getData() == null) {
                        getView().getTimeError();
                    } else {
                        MealTimeEntity timeEntity = s.getData();
                        // The positions are fixed as begin then end, first for before and after
                        // breakfast, then lunch, then dinner, followed by before sleep and
                        // midnight. So index 0 holds the start of the before-breakfast window and
                        // index 15 the end of midnight.
                        String[] defaultTime = {
                                formatValue(timeEntity.getBreakfastBeforeBegin()),
                                formatValue(timeEntity.getBreakfastBeforeEnd()),
                                formatValue(timeEntity.getBreakfastAfterBegin()),
                                formatValue(timeEntity.getBreakfastAfterEnd()),
                                formatValue(timeEntity.getLunchBeforeBegin()),
                                formatValue(timeEntity.getLunchBeforeEnd()),
                                formatValue(timeEntity.getLunchAfterBegin()),
                                formatValue(timeEntity.getLunchAfterEnd()),
                                formatValue(timeEntity.getDinnerBeforeBegin()),
                                formatValue(timeEntity.getDinnerBeforeEnd()),
                                formatValue(timeEntity.getDinnerAfterBegin()),
                                formatValue(timeEntity.getDinnerAfterEnd()),
                                formatValue(timeEntity.getSleepBeforeBegin()),
                                formatValue(timeEntity.getSleepBeforeEnd()),
                                formatValue(timeEntity.getMidNightBegin()),
                                formatValue(timeEntity.getMidNightEnd())
                        };
                        getView().getTime(defaultTime);
                    }
                }
            }
        });
    }

    public void updateCheckTime(UpDateMealTimeParams data) {
        mModel.updateCheckTime(data).compose(bindToLifecycle(mRootView)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSubscriber<BaseEntity>(this) {
            @Override
            protected void onSuccess(BaseEntity s) {
                getView().updateCheckTime(s);
            }
        });
    }

    /**
     * Passes "HH:mm" to ZTimeTool.stringFormat as both the source and the target pattern, so input
     * and output use the same pattern. Any other handling of the value is up to ZTimeTool.
     */
    private String formatValue(String s) {
        String before = "HH:mm";
        return ZTimeTool.stringFormat(s, before, before);
    }
}
