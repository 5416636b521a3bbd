package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  private View ivArticleCollectView;

  private View ivArticleDianzanView;

  private View tvSendCommentView;

  private View ivTitleBackView;

  private View ivArticleLocationCommentView;

  private View ivArticleShareView;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditTextComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEditTextComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_article_collect, "field 'mArticleCollect' and method 'onClick'");
    target.mArticleCollect = Utils.castView(view, R.id.iv_article_collect, "field 'mArticleCollect'", ImageView.class);
    ivArticleCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_article_dianzan, "field 'mArticleDianzan' and method 'onClick'");
    target.mArticleDianzan = Utils.castView(view, R.id.iv_article_dianzan, "field 'mArticleDianzan'", ImageView.class);
    ivArticleDianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_comment, "method 'onClick'");
    tvSendCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_article_location_comment, "method 'onClick'");
    ivArticleLocationCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_article_share, "method 'onClick'");
    ivArticleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEditTextComment = null;
    target.mArticleCollect = null;
    target.mArticleDianzan = null;

    ivArticleCollectView.setOnClickListener(null);
    ivArticleCollectView = null;
    ivArticleDianzanView.setOnClickListener(null);
    ivArticleDianzanView = null;
    tvSendCommentView.setOnClickListener(null);
    tvSendCommentView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    ivArticleLocationCommentView.setOnClickListener(null);
    ivArticleLocationCommentView = null;
    ivArticleShareView.setOnClickListener(null);
    ivArticleShareView = null;
  }
}
