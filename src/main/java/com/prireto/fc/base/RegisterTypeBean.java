package com.prireto.fc.base;

/**
 * One registration type shown on the register screen, in Chinese and English.
 */
public class RegisterTypeBean {
    private String type_ch;
    private String type_en;
    /**
     * False until the register screen marks this type.
     */
    private boolean select;

    /**
     * The names are fixed at creation; only the selection changes.
     */
    public RegisterTypeBean(String type_ch, String type_en) {
        this.type_ch = type_ch;
        this.type_en = type_en;
    }

    public String getType_ch() {
        return type_ch;
    }

    public String getType_en() {
        return type_en;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
