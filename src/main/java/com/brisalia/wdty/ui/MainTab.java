package com.brisalia.wdty.ui;

import com.brisalia.wdty.ui.fragment.CommnityFragment;
import com.brisalia.wdty.ui.fragment.FrontPageFragment;
import com.brisalia.wdty.ui.fragment.InformationFragment;
import com.brisalia.wdty.ui.fragment.PersonalFragment;
import com.example.ltest.R;

/**
 * The bottom tabs of MainActivity, in tab order. Index 2 is the platforms tab, the only one that
 * unlocks the filter drawer.
 */
public enum MainTab {
    HOME(R.string.main_tab_home, R.drawable.main_tab_icon, FrontPageFragment.class),
    COMMUNITY(R.string.main_tab_community, R.drawable.main_tab_icon, CommnityFragment.class),
    PLATFORM(R.string.main_tab_platform, R.drawable.main_tab_icon, InformationFragment.class),
    PERSONAL(R.string.main_tab_personal, R.drawable.main_tab_icon, PersonalFragment.class);

    private final int resName;
    private final int resIcon;
    private final Class<?> clz;

    MainTab(int resName, int resIcon, Class<?> clz) {
        this.resName = resName;
        this.resIcon = resIcon;
        this.clz = clz;
    }

    public int getResName() {
        return resName;
    }

    public int getResIcon() {
        return resIcon;
    }

    public Class<?> getClz() {
        return clz;
    }
}
