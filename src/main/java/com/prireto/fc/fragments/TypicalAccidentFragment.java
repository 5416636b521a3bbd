package com.prireto.fc.fragments;

import android.annotation.SuppressLint;

/**
 * One tab of TypicalAccidentActivity: the same article list as ArticleMultipleFragment (its views
 * are bound through ArticleMultipleFragment_ViewBinding).
 */
@SuppressLint("ValidFragment")
public class TypicalAccidentFragment extends ArticleMultipleFragment {

    /**
     * typeId goes unchanged to the ArticleMultipleFragment constructor; this class adds nothing
     * else.
     */
    public TypicalAccidentFragment(int typeId) {
        super(typeId);
    }
}
