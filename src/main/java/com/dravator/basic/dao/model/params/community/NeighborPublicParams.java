/*
 * Holds a new post: its community, channel, text and attached files. getMap adds only the three
 * strings, each when non-empty, so the files must be taken from getFiles and sent apart from the
 * map.
 */
package com.dravator.basic.dao.model.params.community;

import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A new neighbor post: its community, channel and text; the files travel as multipart parts.
 */
public class NeighborPublicParams extends BaseParam {
    private String communityId;
    private String channelId;
    private String content;
    /**
     * Starts as an empty ArrayList, so getFiles returns a list even if setFiles is never called.
     * It is null only after setFiles(null).
     */
    private List<File> files = new ArrayList<>();

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the held list itself, so adding to it changes what this object carries.
     */
    public List<File> getFiles() {
        return files;
    }

    public void setFiles(List<File> files) {
        this.files = files;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(communityId)) {
            map.put("communityId", communityId);
        }
        if (!TextUtils.isEmpty(channelId)) {
            map.put("channelId", channelId);
        }
        // Any of the three strings that is null or "" leaves its key out.
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }
        return map;
    }
}
