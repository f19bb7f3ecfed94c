/*
 * News list page for one channel. initData reads the channel id from the arguments and asks the
 * presenter for flag 21. onResponse puts the returned page into a one-line-per-title list.
 * Subclasses reuse the layout, the request and the binding, and change only how they are created.
 */
package com.solvero.zhumadian.home.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvero.zhumadian.R;
import com.solvero.zhumadian.base.MVPFragment;
import com.solvero.zhumadian.base.NetPresenter;
import com.solvero.zhumadian.home.model.CCHomeModel;
import com.solvero.zhumadian.tourism.bean.NewsBean;

/**
 * The first page of news titles of one channel. Only the channel id is kept: the tab shows the
 * title, and the index is not needed.
 */
public class HomeInformationFragment extends MVPFragment<NetPresenter, CCHomeModel> {
    private static final String ARG_CHANNEL_ID = "channelId";

    @BindView(R.id.news_recy)
    RecyclerView newsRecy;
    private NewsAdapter adapter;

    public static HomeInformationFragment newInstance(String title, String channelId, int index) {
        HomeInformationFragment fragment = new HomeInformationFragment();
        fragment.setArguments(channelArgs(channelId));
        return fragment;
    }

    /**
     * Shared with HomeNewsFragment so both factories store the channel id under the key that
     * initData reads.
     */
    static Bundle channelArgs(String channelId) {
        Bundle args = new Bundle();
        args.putString(ARG_CHANNEL_ID, channelId);
        return args;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_information;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CCHomeModel initModel() {
        return new CCHomeModel();
    }

    @Override
    protected void initView() {
        super.initView();
        newsRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NewsAdapter();
        newsRecy.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Missing arguments, or a missing channel id, fall back to channel "0".
        String channelId = getArguments() == null ? "0" : getArguments().getString(ARG_CHANNEL_ID, "0");
        // Flag 21 is followed by the channel id, then 10 and 1 (the first page), which the model
        // reads by position.
        mPresenter.getData(21, channelId, 10, 1);
    }

    @Override
    public void onResponse(int flag, Object[] data) {
        // Any other flag is ignored, since this fragment requests only 21.
        if (flag != 21) {
            return;
        }
        NewsBean bean = (NewsBean) data[0];
        // Rows change only when respCode is 200 and data and pageData are non-null. Any other
        // answer leaves the list as it was.
        if (bean != null && bean.getRespCode() == 200 && bean.getData() != null && bean.getData().getPageData() != null) {
            // setNewData replaces the rows instead of appending, so a repeated request shows only
            // the latest page.
            adapter.setNewData(bean.getData().getPageData());
        }
    }

    @Override
    public void onError(String error) {
        // Errors appear as a short toast, and the list keeps its current rows.
        showShortToast(error);
    }

    /**
     * Static nested adapter that binds only each news item's title into item_news.
     */
    static class NewsAdapter extends BaseQuickAdapter<NewsBean.DataBean.PageDataBean, BaseViewHolder> {
        NewsAdapter() {
            super(R.layout.item_news);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsBean.DataBean.PageDataBean item) {
            helper.setText(R.id.news_title_tv, item.getTitle());
        }
    }
}
