package com.prireto.fc.bean;

/**
 * One goods item in the points mall list.
 */
public class IntegralGoodsData {
    private String id;
    private String name;
    private String img;
    /**
     * Points needed, as text.
     */
    private String price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }
}
