package com.quaridor.health.utils;

import com.quaridor.health.R;
import com.quaridor.health.entity.NomListDialogEntity;

import java.util.ArrayList;

/**
 * Checks of the values the user types, and the list of meal periods.
 */
public class ZDataTool {

    private static final int[] BLD_TYPE_NAMES = {R.string.breakfast_before, R.string.breakfast_after,
            R.string.lunch_before, R.string.lunch_after, R.string.dinner_before, R.string.dinner_after,
            R.string.sleep_before, R.string.mid_night};

    public static boolean isNullString(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    public static boolean isNumber(String s) {
        return ZUiUtils.isFloat(s);
    }

    /**
     * The meal periods in checkTime order, their ids "1" to "8".
     */
    public static ArrayList<NomListDialogEntity> getBldTypeList() {
        ArrayList<NomListDialogEntity> list = new ArrayList<>();
        for (int i = 0; i < BLD_TYPE_NAMES.length; i++) {
            list.add(new NomListDialogEntity(String.valueOf(i + 1), ZUiUtils.getString(BLD_TYPE_NAMES[i])));
        }
        return list;
    }
}
