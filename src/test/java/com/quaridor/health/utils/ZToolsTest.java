/*
 * Tests three helpers under Robolectric. The first finds which period of the day a time falls in.
 * The second decides which type arguments of a fragment's generic superclass get built. The third
 * checks that an object saved to preferences reads back until it is cleared.
 */
package com.quaridor.health.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quaridor.health.SpConfig;
import com.quaridor.health.base.BaseFragment;
import com.quaridor.health.entity.UserInfo;
import com.quaridor.health.model.LoginModel;
import com.quaridor.health.presenter.LoginPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZToolsTest {

    /**
     * These are eight begin/end pairs. The tests expect a period's id to be its pair's place
     * counted from one, so 20:00 to 23:59, the seventh pair, gives id 7. The last pair runs from
     * 23:59 over midnight to 05:00.
     */
    private static final String[] DEFAULT_MEAL_TIMES = {"05:00", "08:00", "08:00", "10:00", "10:00", "12:00",
            "12:00", "15:00", "15:00", "18:00", "18:00", "20:00", "20:00", "23:59", "23:59", "05:00"};

    @Test
    public void getBldTypeFindsThePeriodOfTheTime() {
        assertEquals("1", ZTimeTool.getBldType("2026-12-18 07:30:00", DEFAULT_MEAL_TIMES).getId());
        // a period begins at its begin and ends before its end
        assertEquals("2", ZTimeTool.getBldType("2026-12-18 08:00:00", DEFAULT_MEAL_TIMES).getId());
        assertEquals("7", ZTimeTool.getBldType("2026-12-18 21:15:00", DEFAULT_MEAL_TIMES).getId());
    }

    @Test
    public void getBldTypeWrapsTheLastPeriodPastMidnight() {
        // Both the last half-minute before midnight and 02:00 the next morning fall in the pair
        // from 23:59 to 05:00.
        assertEquals("8", ZTimeTool.getBldType("2026-12-18 23:59:30", DEFAULT_MEAL_TIMES).getId());
        assertEquals("8", ZTimeTool.getBldType("2026-12-19 02:00:00", DEFAULT_MEAL_TIMES).getId());
    }

    @Test
    public void getBldTypeIsNullWhereNoPeriodHoldsTheTime() {
        // Cloning leaves the shared array unchanged for the other tests. With the last pair
        // narrowed to 00:00 to 04:00, no pair covers 04:00 to 05:00.
        String[] gap = DEFAULT_MEAL_TIMES.clone();
        gap[14] = "00:00";
        gap[15] = "04:00";
        assertNull(ZTimeTool.getBldType("2026-12-18 04:30:00", gap));
        assertNull(ZTimeTool.getBldType("2026-12-18 04:30:00", null));
    }

    static class RawFragment extends BaseFragment {
        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        protected void initView(android.view.View view) {
        }
    }

    static class LoginFragment extends BaseFragment<LoginPresenter, LoginModel> {
        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        protected void initView(android.view.View view) {
        }
    }

    @Test
    public void getTMakesTheTypeArgumentsThatHaveANoArgumentConstructor() {
        // RawFragment extends BaseFragment without type arguments, so there is none at index 0 to
        // build.
        assertNull(ZUiUtils.getT(new RawFragment(), 0));
        // presenters take their model and view, so none is made
        assertNull(ZUiUtils.getT(new LoginFragment(), 0));
        assertEquals(LoginModel.class, ZUiUtils.getT(new LoginFragment(), 1).getClass());
    }

    @Test
    public void savedUserComesBackUntilCleared() {
        UserInfo user = new UserInfo();
        user.setAccount("anna");
        user.setAge(40);
        ZSPTool.saveObj(SpConfig.fileKey, SpConfig.userInfo, user);

        UserInfo back = (UserInfo) ZSPTool.getObj(SpConfig.fileKey, SpConfig.userInfo);
        assertEquals("anna", back.getAccount());
        assertEquals(40, back.getAge());

        // Clearing the key must make the next read give null, not the object saved before.
        ZSPTool.clearPreference(SpConfig.fileKey, SpConfig.userInfo);
        assertNull(ZSPTool.getObj(SpConfig.fileKey, SpConfig.userInfo));
    }
}
