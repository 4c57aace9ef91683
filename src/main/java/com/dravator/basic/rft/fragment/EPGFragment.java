package com.dravator.basic.rft.fragment;

/**
 * The programme guide page of a radio or TV channel: the items of the channel's programme, as the highlights page
 * lists them.
 */
public class EPGFragment extends RftVodListFragment {
    public static EPGFragment newInstance(boolean isOpenRecord, String id, String isBroadcastImg) {
        EPGFragment fragment = new EPGFragment();
        fragment.setArguments(arguments(id, 0));
        fragment.requireArguments().putBoolean("isOpenRecord", isOpenRecord);
        fragment.requireArguments().putString("isBroadcastImg", isBroadcastImg);
        return fragment;
    }
}
