/*
 * Sends community requests to the server and returns the parsed responses. Each method turns its
 * params object into a map with getMapNotNull, gets the matching call from the inherited typed api
 * field, and runs it through ApiCaller.execute with the response class it expects.
 * publishNeighborPublic differs: it builds a multipart body that carries attached files and a
 * progress listener. The class keeps no state of its own besides the api field it inherits from
 * BaseManager.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RequestBuilder2;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.community.CancelFollowCommunityParams;
import com.dravator.basic.dao.model.params.community.CommentParams;
import com.dravator.basic.dao.model.params.community.CommentPraiseParams;
import com.dravator.basic.dao.model.params.community.CommunityChannelParams;
import com.dravator.basic.dao.model.params.community.CommunityListParams;
import com.dravator.basic.dao.model.params.community.CommunitySearchParams;
import com.dravator.basic.dao.model.params.community.FollowCommunityParams;
import com.dravator.basic.dao.model.params.community.NeighborDetailedCommentParams;
import com.dravator.basic.dao.model.params.community.NeighborDetailedParams;
import com.dravator.basic.dao.model.params.community.NeighborPublicParams;
import com.dravator.basic.dao.model.params.community.RequestGroupStreetListParams;
import com.dravator.basic.dao.model.params.community.RequestMyStreetParams;
import com.dravator.basic.dao.model.params.community.RequestSpecifyStreetParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.model.response.community.SpecifyStreetResponse;
import com.dravator.basic.dao.model.response.community.StreetGroupListResponse;
import com.dravator.basic.dao.model.response.community.StreetListResponse;

import java.util.HashMap;

import api.ApiCaller;
import api.CommunityApi;
import upload.RequestSpec;

public class CommunityManager extends BaseManager<CommunityApi> {
    /**
     * Passes CommunityApi.class to BaseManager, and every method below calls its endpoints through
     * the inherited api field.
     */
    public CommunityManager(Context context) {
        super(context, CommunityApi.class);
    }


    /**
     * Takes CommentPraiseParams rather than NeighborDetailedParams and fetches the detail of a
     * single neighbor post.
     */
    public NeighborDetailedBean getNeighborDetailed(CommentPraiseParams params) {
        NeighborDetailedBean result = ApiCaller.execute(NeighborDetailedBean.class, api.getNeighborDetailed(params.getMapNotNull()));
        // ApiCaller.execute can return null here, so the praise count is only changed when a bean
        // came back; a null result is returned unchanged.
        if (result != null) {
            // Raises the praise count to at least 1: a server value of 0 or -2 becomes 1, while 7
            // stays 7.
            result.setPraiseCount(result.getPraiseCount() > 0 ? result.getPraiseCount() : 1);
        }
        return result;
    }

    /**
     * 功能描述: 关注社区
     */
    public CommonResponse followCommunity(FollowCommunityParams mParams) {
        return ApiCaller.execute(CommonResponse.class, api.followCommunity(mParams.getMapNotNull()));
    }

    /**
     * 功能描述: 取消关注社区
     */
    public CommonResponse cancelFollowCommunity(CancelFollowCommunityParams mParams) {
        return ApiCaller.execute(CommonResponse.class, api.cancelFollowCommunity(mParams.getMapNotNull()));
    }


    /**
     * 功能描述: 点赞
     * 参 数: [mParams]
     */
    public NeighborDetailedBean praiseComment(CommentPraiseParams mParams) {
        // Returns a NeighborDetailedBean as it comes from the server; the minimum praise count of
        // 1 from getNeighborDetailed is not applied here.
        return ApiCaller.execute(NeighborDetailedBean.class, api.praiseComment(mParams.getMapNotNull()));
    }


    /**
     * 功能描述: 评论
     * 参 数: [mParams]
     */
    public CommonResponse postComment(CommentParams mParams) {
        return ApiCaller.execute(CommonResponse.class, api.postComment(mParams.getMapNotNull()));
    }

    public NeighborDetailedBean getNeighborDetailedComments(NeighborDetailedCommentParams mParams) {
        // Comments come back in the same NeighborDetailedBean type as the detail call, again
        // without the praise-count adjustment.
        return ApiCaller.execute(NeighborDetailedBean.class, api.getNeighborDetailedComments(mParams.getMapNotNull()));
    }

    /**
     * 功能描述: 获取社区分类
     * 参 数: [mParams]
     */
    public CommunityChannelBean getCommunityChannel(CommunityChannelParams mParams) {
        // getCommunityChannel and getCommunityChannels take the same params and return the same
        // bean type, but they call separate endpoints.
        return ApiCaller.execute(CommunityChannelBean.class, api.getCommunityChannel(mParams.getMapNotNull()));
    }


    /**
     * 功能描述: 获取社区详情
     * 参 数: [mParams]
     */
    public CommunityDetailResponse getCommunityDetail(NeighborDetailedParams mParams) {
        return ApiCaller.execute(CommunityDetailResponse.class, api.getCommunityDetail(mParams.getMapNotNull()));
    }

    /**
     * 功能描述: 获取登录用户所属的街道
     */
    public StreetListResponse getMyStreet(RequestMyStreetParams params) {
        // Returns the same StreetListResponse type as getGroupStreetList, so callers can handle
        // both results the same way.
        return ApiCaller.execute(StreetListResponse.class, api.getMyStreet(params.getMapNotNull()));
    }


    public StreetListResponse getGroupStreetList(RequestGroupStreetListParams params) {
        return ApiCaller.execute(StreetListResponse.class, api.getGroupStreetList(params.getMapNotNull()));
    }

    public CommunityChannelBean getCommunityChannels(CommunityChannelParams mParams) {
        return ApiCaller.execute(CommunityChannelBean.class, api.getCommunityChannels(mParams.getMapNotNull()));
    }

    public CommunityListBean getCommunityList(CommunityListParams mParams) {
        return ApiCaller.execute(CommunityListBean.class, api.getCommunityList(mParams.getMapNotNull()));
    }


    public CommonResponse publishNeighborPublic(NeighborPublicParams mParams, RetrofitManager.ProgressListener progressListener) {
        // Files go into a separate map under the key "files", so the multipart builder can tell
        // attached files apart from the plain text fields.
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("files", mParams.getFiles());
        // The progress listener is handed to the multipart builder, so upload progress for the
        // files is reported through the caller's listener.
        RequestSpec requestSpec = RequestBuilder2.buildMultipart(mParams.getMapNotNull(), paramMap, progressListener);
        return ApiCaller.execute(CommonResponse.class, api.publishNeighborPublic(requestSpec));
    }


    public CommunityListBean searchCommunity(CommunitySearchParams mParams) {
        // Search results share the CommunityListBean type with getCommunityList.
        return ApiCaller.execute(CommunityListBean.class, api.searchCommunity(mParams.getMapNotNull()));
    }

    public SpecifyStreetResponse getSpecifyStreet(RequestSpecifyStreetParams mParams) {
        return ApiCaller.execute(SpecifyStreetResponse.class, api.getSpecifyStreet(mParams.getMapNotNull()));
    }

    public StreetGroupListResponse getStreetGroupList() {
        // Takes no input and sends a new, empty CommonParams map on every call.
        return ApiCaller.execute(StreetGroupListResponse.class, api.getStreetGroupList(new CommonParams().getMapNotNull()));
    }

}
