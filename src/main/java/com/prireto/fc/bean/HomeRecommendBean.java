/*
 * Holds the home page's recommended articles, its banners, an unfinished-contest flag and runTime.
 */
package com.prireto.fc.bean;

import java.util.List;

public class HomeRecommendBean {
    /**
     * recommend and banner are package-private, so code in this package can reach them without the
     * accessors.
     */
    List<ArticleBean> recommend;
    List<BannerBean> banner;
    /**
     * A String flag whose values come from the sender.
     */
    private String hasContest;//是否还未完成考试
    /**
     * Its unit comes from the sender; nothing here uses it.
     */
    private int runTime;

    public List<ArticleBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<ArticleBean> recommend) {
        this.recommend = recommend;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public String getHasContest() {
        return hasContest;
    }

    public void setHasContest(String hasContest) {
        this.hasContest = hasContest;
    }

    public int getRunTime() {
        return runTime;
    }

    public void setRunTime(int runTime) {
        this.runTime = runTime;
    }
}
