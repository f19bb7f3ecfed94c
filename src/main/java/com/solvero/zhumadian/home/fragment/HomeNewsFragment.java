package com.solvero.zhumadian.home.fragment;

/**
 * The home screen's news page; it shows a channel's titles the same way as its parent.
 */
public class HomeNewsFragment extends HomeInformationFragment {

    public static HomeNewsFragment newInstance(String title, String channelId, int index) {
        HomeNewsFragment fragment = new HomeNewsFragment();
        fragment.setArguments(channelArgs(channelId));
        return fragment;
    }
}
