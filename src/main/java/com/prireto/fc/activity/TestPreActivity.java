/*
 * Shows the pre-test screen for one article. It reads the article id from the launching intent,
 * and on every resume it refetches two things from DataManager into fields: the notice rule text
 * and the article's wrong-question data. The button handlers then read those fields. Starting the
 * test either goes straight to TestActivity or first shows a notice dialog, depending on a
 * per-user flag kept in ShareUtil. The wrong-question button opens TestWrongQuestionActivity only
 * when the fetched data reports wrong answers. Both fetches are asynchronous, so a click that
 * comes before they return sees null fields.
 */
package com.prireto.fc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.ArticleTestWrongBean;
import com.prireto.fc.bean.NoticeBean;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.utils.DialogUtils;
import com.prireto.fc.utils.ShareUtil;

import java.util.HashMap;
import java.util.Map;

public class TestPreActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView mTitleText;

    /**
     * Set only from the intent extra "article_id". It stays null if the activity was started
     * without extras, and is then sent as-is in the request and passed on to TestActivity.
     */
    private String mArticleId;
    /**
     * Holds the last successful response. clickCheckWrong treats null here the same as having no
     * wrong questions.
     */
    private ArticleTestWrongBean mArticleTestWrongBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_pre;
    }

    @Override
    public void initView() {
        mTitleText.setText("小试牛刀");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mArticleId = bundle.getString("article_id");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run again on every resume, so coming back from TestActivity refreshes the
        // data that the check-wrong button reads.
        getNoticeRule();
        getArtileWrongQuestion();
    }

    /**
     * Rule text passed to the notice dialog. It is null until getNoticeRule first succeeds, and an
     * error keeps the previous value.
     */
    private String noticeStr;

    private void getNoticeRule() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "7");
        DataManager.getInstance().getNoticeRule(new DefaultSingleObserver<NoticeBean>() {
            @Override
            public void onSuccess(NoticeBean noticeBean) {
                super.onSuccess(noticeBean);
                noticeStr = noticeBean.getRule();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map);
    }

    private void getArtileWrongQuestion() {
        Map<String, String> map = new HashMap<>();
        // A null mArticleId is stored as a null value under "articleId", which HashMap allows.
        map.put("articleId", mArticleId);
        DataManager.getInstance().getArtileWrongQuestion(new DefaultSingleObserver<ArticleTestWrongBean>() {
            @Override
            public void onSuccess(ArticleTestWrongBean bean) {
                super.onSuccess(bean);
                // Only a success replaces the bean; the error path leaves the earlier one in
                // place.
                mArticleTestWrongBean = bean;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_start_test, R.id.tv_check_wrong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_check_wrong:
                clickCheckWrong();
                break;
            case R.id.tv_start_test:
                // Declared final because the dialog listener below reads it when building the flag
                // key.
                final String userId = ShareUtil.getInstance().get("user_id");
                // Any non-null value under "test_wrong_notice" plus the user id counts as having
                // opted out of the notice. The key is per user, not per article, even though the
                // saved value includes the article id.
                if (ShareUtil.getInstance().get("test_wrong_notice" + userId) != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("article_id", mArticleId);
                    gotoActivity(TestActivity.class, false, bundle);
                } else {
                    DialogUtils.showExamNoticeDialog(this, noticeStr, new DialogUtils.OnClickDialogListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.tv_exam_no_notice:
                                    // The no-notice option stores the flag before starting the
                                    // test, so later starts for this user skip the dialog. The
                                    // confirm option starts the test without storing it, so the
                                    // dialog appears again next time.
                                    ShareUtil.getInstance().save("test_wrong_notice" + userId, "TEST_WRONG_NOTICE" + userId + mArticleId);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("article_id", mArticleId);
                                    gotoActivity(TestActivity.class, false, bundle);
                                    break;
                                case R.id.tv_exam_sure:
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("article_id", mArticleId);
                                    gotoActivity(TestActivity.class, false, bundle2);
                                    break;
                            }
                        }
                    });
                }
                break;
        }
    }

    private void clickCheckWrong() {
        // Comparing from the literal avoids a null dereference when getHasWrong returns null; null
        // or any value other than "Y" shows the toast.
        if (mArticleTestWrongBean != null && "Y".equals(mArticleTestWrongBean.getHasWrong())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(TestWrongQuestionActivity.WRONG_QUESTION, mArticleTestWrongBean);
            gotoActivity(TestWrongQuestionActivity.class, false, bundle);
        } else {
            ToastUtil.showToast("暂无错题");
        }
    }

}
