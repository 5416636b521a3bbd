package com.prireto.fc.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * An article row in the home, channel, history, favourite, like and comment lists.
 */
public class ArticleBean implements MultiItemEntity {
    /**
     * Row id: the history, comment or article id, depending on the list.
     */
    private String id;
    /**
     * Id of the article itself in the personal lists.
     */
    private String arttileId;
    private String title;
    private String des;
    /**
     * Display time text.
     */
    private String time;
    /**
     * Milliseconds.
     */
    private long createTime;
    /**
     * The user's comment text in the comment centre.
     */
    private String content;
    private String userName;
    private String userHeader;
    /**
     * Primitive counts read as 0 when absent.
     */
    private int commentNum;
    private int thumsUpNum;
    /**
     * "Y" when the current user has liked the article.
     */
    private String hasThumsUp;
    private int imgNum;
    private List<String> imgs;
    private String videoUrl;
    private String videoCover;
    /**
     * Seconds; may be absent.
     */
    private Integer videoDuration;

    public String getId() {
        return id;
    }

    public String getArttileId() {
        return arttileId;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getTime() {
        return time;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getThumsUpNum() {
        return thumsUpNum;
    }

    public String getHasThumsUp() {
        return hasThumsUp;
    }

    public int getImgNum() {
        return imgNum;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public Integer getVideoDuration() {
        return videoDuration;
    }

    /**
     * Row type for the article lists: 3 video (videoUrl set), 2 two or three images, otherwise 1
     * (one image, or none).
     */
    @Override
    public int getItemType() {
        // Video wins over images, and an empty videoUrl counts as no video.
        if (videoUrl != null && !videoUrl.isEmpty()) {
            return 3;
        }
        // For example, imgNum 3 gives 2, while imgNum 1 or 0 gives 1.
        return imgNum >= 2 ? 2 : 1;
    }
}
