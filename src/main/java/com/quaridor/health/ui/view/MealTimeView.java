/*
 * BaseView callback for meal times, with four results: a loaded time array, a load error, the
 * check-time entity, and an update response.
 */
package com.quaridor.health.ui.view;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseView;
import com.quaridor.health.entity.MealTimeEntity;

public interface MealTimeView extends BaseView {

    void getTime(String[] time);

    void getTimeError();

    void getCheckTime(MealTimeEntity entity);

    void updateCheckTime(BaseEntity entity);
}
