/*
 * Calls CommunityManager directly against the BackendRule server and checks both what the calls
 * return and what the server recorded. Each call returns the parsed response directly, and the
 * tests chain calls so that a write shows up in later reads. The writes are a praise and a comment
 * on post p1, a follow of community m3 (seen in its detail and in my streets), and a published
 * post that heads channel c3. post, ids, community and myStreets are short helpers that build the
 * params objects or unwrap responses. The last test covers null results for an unknown id and for
 * a stopped server.
 */
package com.dravator.basic.dao.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.model.response.community.StreetListResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.user.UserManager;
import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class CommunityManagerTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * JUnit creates a new test instance for each test, so each test gets its own manager built on
     * the Robolectric application.
     */
    private final CommunityManager manager = new CommunityManager(RuntimeEnvironment.getApplication());

    /**
     * These praise params, with only the id set, serve both the detail calls and the praise calls
     * below.
     */
    private static CommentPraiseParams post(String id) {
        CommentPraiseParams params = new CommentPraiseParams();
        params.setId(id);
        return params;
    }

    private static List<String> ids(CommunityListBean list) {
        List<String> ids = new ArrayList<>();
        // Keeps the server's order, which the paging and search assertions compare against.
        list.getData().forEach(post -> ids.add(post.getId()));
        return ids;
    }

    private CommunityDetailResponse.Community community(String id) {
        NeighborDetailedParams params = new NeighborDetailedParams();
        params.setCommunityId(id);
        return manager.getCommunityDetail(params).getData();
    }

    private List<StreetListResponse.Street> myStreets() {
        return manager.getMyStreet(new RequestMyStreetParams()).getData();
    }

    @Test
    public void praiseAndCommentShowInThePost() {
        assertEquals(5, manager.getNeighborDetailed(post("p1")).getPraiseCount());
        // Praise returns the new count, 5 + 1 = 6, and a later detail read still shows 6.
        assertEquals(6, manager.praiseComment(post("p1")).getPraiseCount());
        CommentParams comment = new CommentParams();
        comment.setId("p1");
        comment.setContent("我也看到了");
        assertEquals(200, manager.postComment(comment).getCode());

        NeighborDetailedCommentParams page = new NeighborDetailedCommentParams();
        page.setId("p1");
        // With pages of one comment, page 2 is expected to hold the comment just posted.
        page.setPage(2);
        page.setPageSize(1);
        List<NeighborDetailedBean.Comment> comments = manager.getNeighborDetailedComments(page).getComments();
        assertEquals(1, comments.size());
        assertEquals("我也看到了", comments.get(0).getContent());
        assertEquals(6, manager.getNeighborDetailed(post("p1")).getPraiseCount());
    }

    @Test
    public void detailFloorsPraiseCountAtOne() {
        assertEquals(1, manager.getNeighborDetailed(post("p2")).getPraiseCount());
        assertEquals(1, manager.praiseComment(post("p2")).getPraiseCount());
    }

    @Test
    public void followShowsInDetailAndMyStreet() {
        UserInfoBean user = new UserInfoBean();
        user.setId("u1");
        // A logged-in user is set so the follow request has a user id to carry; the last assertion
        // checks that it is u1.
        UserManager.getInstance().setUserInfo(user);
        assertFalse(community("m3").isFollowed());
        assertTrue(myStreets().isEmpty());

        FollowCommunityParams follow = new FollowCommunityParams();
        follow.setCommunityId("m3");
        assertEquals(200, manager.followCommunity(follow).getCode());
        assertTrue(community("m3").isFollowed());
        // Following raises the count to 1 and puts street s3 into my streets; cancelling empties
        // the list again.
        assertEquals(1, community("m3").getFollowCount());
        assertEquals("s3", myStreets().get(0).getId());

        CancelFollowCommunityParams cancel = new CancelFollowCommunityParams();
        cancel.setCommunityId("m3");
        assertEquals(200, manager.cancelFollowCommunity(cancel).getCode());
        assertFalse(community("m3").isFollowed());
        assertTrue(myStreets().isEmpty());
        assertEquals("u1", backend.server.recorded("follow").get(0).get("userId"));
    }

    @Test
    public void channelsListAndSearch() {
        assertEquals(3, manager.getCommunityChannels(new CommunityChannelParams()).getData().size());
        CommunityChannelParams channel = new CommunityChannelParams();
        channel.setChannelId("c2");
        assertEquals("二手闲置", manager.getCommunityChannel(channel).getName());

        CommunityListParams list = new CommunityListParams();
        list.setChannelId("c1");
        // With pages of two, channel c1 gives p1 and p2 when no page is set, and page 2 holds the
        // remaining p3.
        list.setPageSize(2);
        assertEquals(List.of("p1", "p2"), ids(manager.getCommunityList(list)));
        list.setPage(2);
        assertEquals(List.of("p3"), ids(manager.getCommunityList(list)));

        CommunitySearchParams search = new CommunitySearchParams();
        search.setKeyword("自行车");
        assertEquals(List.of("p4", "p5"), ids(manager.searchCommunity(search)));
    }

    @Test
    public void publishedPostLeadsItsChannel() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        // 4096 zero bytes give the photo a known size; the reported total must exceed it, since
        // more than the photo is sent.
        Files.write(photo.toPath(), new byte[4096]);
        NeighborPublicParams params = new NeighborPublicParams();
        params.setCommunityId("m1");
        params.setChannelId("c3");
        params.setContent("今晚小区广场放电影");
        params.setFiles(Collections.singletonList(photo));
        long[] progress = new long[2];
        // The listener receives bytes written and the total; equal final values show that progress
        // reached the end.
        assertEquals(200, manager.publishNeighborPublic(params, (written, total) -> {
            progress[0] = written;
            progress[1] = total;
        }).getCode());
        assertTrue(progress[1] > 4096);
        assertEquals(progress[1], progress[0]);

        CommunityListParams list = new CommunityListParams();
        list.setChannelId("c3");
        NeighborDetailedBean first = manager.getCommunityList(list).getData().get(0);
        assertEquals("今晚小区广场放电影", first.getContent());
        // The new post's image list holds the uploaded file's name.
        assertEquals(List.of(photo.getName()), first.getImages());
    }

    @Test
    public void streetsByGroupAndLocation() {
        assertEquals(2, manager.getStreetGroupList().getData().size());
        RequestGroupStreetListParams group = new RequestGroupStreetListParams();
        group.setGroupId("g1");
        assertEquals(2, manager.getGroupStreetList(group).getData().size());
        RequestSpecifyStreetParams near = new RequestSpecifyStreetParams();
        near.setLongitude("114.36");
        near.setLatitude("30.46");
        assertEquals("南山街道", manager.getSpecifyStreet(near).getData().getName());
    }

    @Test
    public void unknownIdOrNoServerGivesNull() {
        // An unknown post id gives null rather than an empty bean.
        assertNull(manager.getNeighborDetailed(post("none")));
        // With the server stopped, the request fails and the manager returns null instead of
        // throwing.
        backend.server.stop();
        assertNull(manager.getCommunityChannels(new CommunityChannelParams()));
    }
}
