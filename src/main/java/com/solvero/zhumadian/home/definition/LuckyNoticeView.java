/*
 * ViewFlipper that turns notice titles and news titles into single-line text views and fades
 * between them. Both add methods build their rows through addLine, so every row looks the same.
 * Nothing is ever removed, so calling them again adds more rows after the existing ones.
 */
package com.solvero.zhumadian.home.definition;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.solvero.zhumadian.tourism.bean.HomeNoticeBean;
import com.solvero.zhumadian.tourism.bean.NewsBean;

import java.util.List;

/**
 * Flips through single-line titles, one at a time. Titles are appended to those already shown.
 */
public class LuckyNoticeView extends ViewFlipper {

    public LuckyNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The fade animations set here apply to every later flip, whichever add method supplied
        // the row.
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void addNotice(List<HomeNoticeBean.DataBean> notices) {
        for (HomeNoticeBean.DataBean notice : notices) {
            // A null list throws when the loop starts. An empty list adds nothing.
            addLine(notice.getTitle());
        }
    }

    public void addNoticeFromNewOneLine(List<NewsBean.DataBean.PageDataBean> news) {
        for (NewsBean.DataBean.PageDataBean item : news) {
            addLine(item.getTitle());
        }
    }

    private void addLine(String title) {
        TextView line = new TextView(getContext());
        line.setSingleLine(true);
        line.setEllipsize(TextUtils.TruncateAt.END);
        line.setGravity(Gravity.CENTER_VERTICAL);
        // Each row gets a fixed dark grey text color, and long titles are cut with an ellipsis at
        // the end.
        line.setTextColor(Color.parseColor("#333333"));
        line.setText(title);
        // Each row fills the whole flipper, so exactly one title is visible at a time.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
