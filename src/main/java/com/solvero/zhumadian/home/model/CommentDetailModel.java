/*
 * Builds parameter maps for the comment-detail screen and sends them through the news service.
 * Each case starts a RequestParams builder, adds the token from CloudDataProxy, then adds the
 * flag's own fields taken by position from data. It passes the call to executeNetWork with the
 * flag, so the reply comes back tagged with that flag. Unlisted flags send nothing.
 */
package com.solvero.zhumadian.home.model;

import com.solvero.zhumadian.base.BaseMVPModel;
import com.solvero.zhumadian.base.ResultCallBack;
import com.solvero.zhumadian.local_utils.NetManagerUtil;
import com.solvero.zhumadian.tourism.CloudDataProxy;
import com.solvero.zhumadian.tourism.util.RequestParams;

import java.util.Map;

public class CommentDetailModel implements BaseMVPModel {
    @Override
    public void getData(ResultCallBack back, int flag, Object[] data) {
        Map<String, Object> params;
        switch (flag) {
            case 113:
                // The data array holds the article id, comment id, user id and page number, and
                // the page size is fixed at 10. The (long) cast needs data[2] to be a Long, so an
                // Integer throws ClassCastException.
                params = RequestParams.buildParams(false)
                        .append("token", CloudDataProxy.getToken())
                        .append("ArticleId", (String) data[0])
                        .append("CommentId", (String) data[1])
                        .append("UserId", (long) data[2])
                        .append("PageSize", 10)
                        .append("PageNumber", (int) data[3])
                        .getParams();
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNewsData("回复评论列表").loadFullCommentReplyList(params), back, flag, -1000);
                break;
            case 115:
                // Indexes 0 to 2 match the reply-list case; indexes 3 to 5 hold the reply text,
                // the target user id and the target id, all as Strings.
                params = RequestParams.buildParams(false)
                        .append("token", CloudDataProxy.getToken())
                        .append("ArticleId", (String) data[0])
                        .append("CommentId", (String) data[1])
                        .append("UserId", (long) data[2])
                        .append("AnswerContent", (String) data[3])
                        .append("AnswerTargetUserId", (String) data[4])
                        .append("AnswerTargetID", (String) data[5])
                        .getParams();
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNewsData("回复评论").publishCommentReply(params), back, flag, -1000);
                break;
            case 114:
                // Deleting uses F_Id and P_Id keys instead of the article and comment keys used
                // when listing or posting replies.
                params = RequestParams.buildParams(false)
                        .append("token", CloudDataProxy.getToken())
                        .append("F_Id", (String) data[0])
                        .append("P_Id", (String) data[1])
                        .append("UserId", (long) data[2])
                        .getParams();
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNewsData("删除回复").deleteComment(params), back, flag, -1000);
                break;
            case 102:
                // Liking a comment, like cancelling a like under flag 103, sends the same three
                // fields as deleting; only the service method differs.
                params = RequestParams.buildParams(false)
                        .append("token", CloudDataProxy.getToken())
                        .append("F_Id", (String) data[0])
                        .append("P_Id", (String) data[1])
                        .append("UserId", (long) data[2])
                        .getParams();
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNewsData("点赞评论").AddPraise(params), back, flag, -1000);
                break;
            case 103:
                params = RequestParams.buildParams(false)
                        .append("token", CloudDataProxy.getToken())
                        .append("F_Id", (String) data[0])
                        .append("P_Id", (String) data[1])
                        .append("UserId", (long) data[2])
                        .getParams();
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNewsData("取消点赞评论").cancelCommentPraise(params), back, flag, -1000);
                break;
            default:
                break;
        }
    }
}
