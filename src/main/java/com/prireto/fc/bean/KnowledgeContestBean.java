package com.prireto.fc.bean;

import java.util.List;

/**
 * Knowledge contest list with its header image.
 */
public class KnowledgeContestBean {
    private String img;
    /**
     * Null, not empty, when unset; the class offers only getters.
     */
    private List<KnowledgeContestData> list;

    public String getImg() {
        return img;
    }

    public List<KnowledgeContestData> getList() {
        return list;
    }
}
