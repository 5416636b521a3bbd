/*
 * Loads a single street entry from initData and shows its score and name in two text views. It
 * also hands the reply to the host IntegralRankingActivity under slot 3. The request is a plain
 * BaseRequestModel with no fields set.
 */
package com.prireto.fc.fragments;

import android.widget.TextView;

import butterknife.BindView;

import com.prireto.fc.R;
import com.prireto.fc.activity.IntegralRankingActivity;
import com.prireto.fc.base.BaseFragment;
import com.prireto.fc.bean.UserIntegralRankBean;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.http.request.BaseRequestModel;

public class IntegralRankingStreetFragment extends BaseFragment {

    @BindView(R.id.tv_integral_street)
    TextView mStreetIntegral;
    @BindView(R.id.tv_street_name)
    TextView mStreetName;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getStreetRank();
    }

    private void getStreetRank() {

        BaseRequestModel model = new BaseRequestModel();

        DataManager.getInstance().getStreetRank(new DefaultSingleObserver<UserIntegralRankBean>() {
            @Override
            public void onSuccess(UserIntegralRankBean bean) {
                super.onSuccess(bean);
                // A reply that arrives after the screen was left has no view or host to show in.
                if (getView() == null) return;

                ((IntegralRankingActivity) getActivity()).setTopData(3, bean);

                // Concatenating with "" turns the score into a String, so setText shows it as
                // text.
                mStreetIntegral.setText(bean.getScore() + "");
                mStreetName.setText(bean.getUserName());
            }

            @Override
            public void onError(Throwable e) {
                // A failure leaves both text views as they were.
                super.onError(e);
            }
        }, model);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_ranking_street;
    }

    @Override
    protected void initListener() {

    }
}
