/*
 * Runs the first registration step, gathering a name, a sex and a chain of street, community and
 * then either enterprise or unit picks. next() validates them and hands a UserRegister to
 * RegisterStep2Activity in a bundle. Each pick opens a child screen under a request code, and
 * onActivityResult stores the returned id and name, clearing lower picks when a higher one
 * changes. selPosition, set by the three position rows, decides which rows dealSelPosition shows,
 * which id next() requires and sends as company id, and the type sent. The access token and open
 * id come from the launching intent's extras.
 */
package com.prireto.fc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prireto.fc.R;
import com.prireto.fc.adapter.RegisterTypeAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.base.RegisterTypeBean;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.http.request.UserRegister;
import com.prireto.fc.http.request.UserRegisterInfo;
import com.prireto.fc.utils.DialogUtils;
import com.prireto.fc.utils.ShareUtil;
import com.prireto.fc.utils.UIUtils;
import com.prireto.fc.view.widgets.recycleviewdivider.RecycleViewDivider_Register;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    // 用户姓名
    @BindView(R.id.tv_user_name)
    EditText mName;
    // 通过性别弹出框获取的性别文字
    @BindView(R.id.tv_register_sex)
    TextView mSexText;
    // 存储性别的id
    private String mSexId;
    // 街道
    @BindView(R.id.tv_street)
    TextView mStreet;
    /**
     * Visible while no street is chosen; onActivityResult hides it once a street id is stored and
     * shows the community and enterprise hints again when those picks are cleared.
     */
    @BindView(R.id.tv_street_hint)
    TextView mStreetHint;
    // 街道id
    private String mStreetId;
    // 社区
    @BindView(R.id.tv_community)
    TextView mCommunity;
    @BindView(R.id.tv_community_hint)
    TextView mCommunityHint;
    // 社区id
    private String mCommunityId;
    // 企业
    @BindView(R.id.tv_enterprise)
    TextView mEnterprise;
    @BindView(R.id.tv_enterprise_hint)
    TextView mEnterpriseHint;
    // 企业id
    private String mEnterpriseId;
    // 部门
    @BindView(R.id.tv_department_hint)
    EditText mDepartmentHint;
    // 部门id
    private String mDepartmentId;
    // 单位id
    private String mUnitId;

    //从微信中获取到的信息
    private String tokenStr;
    /**
     * Like tokenStr, set only in initData when the intent carries extras, otherwise null; both are
     * copied unchanged into the UserRegister by next().
     */
    private String openStr;

    /**
     * 请求码-街道
     */
    private static final int STREET = 100;
    /**
     * 请求码-社区
     */
    private static final int COMMUNITY = 101;
    /**
     * 请求码-企业
     */
    private static final int ENTERPRISE = 102;
    /**
     * 请求码-部门
     */
    private static final int DEPARTMENT = 103;
    /**
     * 请求码-单位
     */
    private static final int UNIT = 104;

    /**
     * The three position rows; a click on one sets selPosition to 0, 1 or 2 and re-runs
     * dealSelPosition.
     */
    @BindView(R.id.ll_position_1)
    LinearLayout llPosition1;
    @BindView(R.id.ll_position_2)
    LinearLayout llPosition2;
    @BindView(R.id.ll_position_3)
    LinearLayout llPosition3;
    @BindView(R.id.tv_position_1)
    TextView tvPosition1;
    @BindView(R.id.tv_position_2)
    TextView tvPosition2;
    @BindView(R.id.tv_position_3)
    TextView tvPosition3;
    @BindView(R.id.tv_position_des_1)
    TextView tvPositionDes1;
    @BindView(R.id.tv_position_des_2)
    TextView tvPositionDes2;
    @BindView(R.id.tv_position_des_3)
    TextView tvPositionDes3;
    /**
     * Unit, department and enterprise rows whose visibility dealSelPosition switches according to
     * selPosition.
     */
    @BindView(R.id.rl_register_unit)
    RelativeLayout rlRegisterUnit;
    @BindView(R.id.rl_register_department)
    RelativeLayout rl_register_department;
    @BindView(R.id.rl_register_enterprise)
    RelativeLayout rl_register_enterprise;

    /**
     * Index-aligned groups of the three position rows, titles and descriptions, filled in initData
     * so dealSelPosition can loop over them; every slot is null until then.
     */
    private LinearLayout[] llPosition = new LinearLayout[3];
    private TextView[] tvPosition = new TextView[3];
    private TextView[] tvDesPosition = new TextView[3];

    /**
     * Chosen position, 0 to 2; it starts at 0, so the first row is selected and the enterprise
     * path is active. next() sends selPosition + 1 as the type, e.g. 1 for position 0.
     */
    private int selPosition = 0;
    /**
     * Shows the chosen unit's name once a UNIT result arrives.
     */
    @BindView(R.id.tv_unit_hint)
    TextView tvUnitHint;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        mTitleText.setText("注册");
    }

    @Override
    public void initData() {
        // Without extras the token and open id stay null, and next() still sends them.
        if (getIntent().getExtras() != null) {
            tokenStr = getIntent().getExtras().getString("accessToken");
            openStr = getIntent().getExtras().getString("openId");
        }

        // The refresh layout only hosts the list here; pull-to-refresh and load-more are both
        // turned off.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(false);

        initRecyclerView();

        // The arrays must be filled before dealSelPosition runs, since it dereferences every slot.
        llPosition[0] = llPosition1;
        llPosition[1] = llPosition2;
        llPosition[2] = llPosition3;

        tvPosition[0] = tvPosition1;
        tvPosition[1] = tvPosition2;
        tvPosition[2] = tvPosition3;

        tvDesPosition[0] = tvPositionDes1;
        tvDesPosition[1] = tvPositionDes2;
        tvDesPosition[2] = tvPositionDes3;

        // Applies the initial selPosition of 0: first row selected, enterprise and department rows
        // shown, unit row hidden.
        dealSelPosition();
    }

    @Override
    public void initListener() {
        // 判断姓名里面是不是不带符号
        mName.addTextChangedListener(new TextWatcher() {
            String filtered;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole field and runs it through UIUtils.stringFilter; only when that
                // changed something is the text replaced. Replacing it calls back into this
                // watcher with the new text and resets the cursor, so the cursor is moved to the
                // end.
                String name = mName.getText().toString();
                filtered = UIUtils.stringFilter(name);

                if (!name.equals(filtered)) {
                    mName.setText(filtered);
                    //设置新的光标所在位置
                    mName.setSelection(filtered.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initRecyclerView() {
        // Register types scroll sideways, with a 15 dp gap added by the divider.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.addItemDecoration(
                new RecycleViewDivider_Register(
                        DensityUtil.dp2px(15)));
        final RegisterTypeAdapter adapter = new RegisterTypeAdapter(this);
        mRecyclerView.setAdapter(adapter);

        // Five fixed types are given to the adapter through setNewData, with the first one
        // preselected.
        RegisterTypeBean register1 = new RegisterTypeBean("用户个人", "User individual");
        register1.setSelect(true);
        RegisterTypeBean register2 = new RegisterTypeBean("企业管理人员", "Business managers");
        RegisterTypeBean register3 = new RegisterTypeBean("社区管理人员", "Community managers");
        RegisterTypeBean register4 = new RegisterTypeBean("街道管理人员", "Street managers");
        RegisterTypeBean register5 = new RegisterTypeBean("聚流管理人员", "Conflux managers");

        ArrayList<RegisterTypeBean> list = new ArrayList<>();
        list.add(register1);
        list.add(register2);
        list.add(register3);
        list.add(register4);
        list.add(register5);

        adapter.setNewData(list);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: clear every flag, set the clicked item's flag, then redraw the
                // whole list.
                List<RegisterTypeBean> list = adapter.getData();
                for (RegisterTypeBean bean : list) {
                    bean.setSelect(false);
                }
                list.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * One handler for the clickable views, dispatched on view id; an id with no case in the switch
     * does nothing.
     */
    @OnClick({R.id.iv_title_back, R.id.ll_position_1, R.id.ll_position_2, R.id.ll_position_3,
            R.id.rl_register_unit, R.id.rl_register_department, R.id.rl_register_enterprise, R.id.rl_register_sex,
            R.id.rl_register_street, R.id.rl_register_community, R.id.tv_register_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_register_community:
                //选择社区
                choiceCommunity();
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_register_sex:
                //性别选择框
                checkSex();
                break;
            case R.id.tv_register_next:
                //完成按钮
                next();
                break;
            case R.id.rl_register_street:
                //选择街道
                gotoRegisterChooseInfoActivity(STREET);
                break;
            // 选择企业
            case R.id.rl_register_enterprise:
                choiceEnterprise();
                break;

            // Switching position only changes selection and visibility; ids already picked under
            // another position are kept.
            case R.id.ll_position_1:
                selPosition = 0;
                dealSelPosition();
                break;

            case R.id.ll_position_2:
                selPosition = 1;
                dealSelPosition();
                break;

            case R.id.ll_position_3:
                selPosition = 2;
                dealSelPosition();
                break;

            case R.id.rl_register_unit:
                choiceUnit();
                break;
        }
    }

    private void choiceDepartment() {
        if (TextUtils.isEmpty(mEnterpriseId)) {
            ToastUtil.showToast("请先选择企业");
            return;
        }

        gotoRegisterChooseInfoActivity(mEnterpriseId, DEPARTMENT, false);
    }

    /**
     * Enterprises are chosen with the community id as parent and the chooser's search box shown;
     * without a community id only a toast appears.
     */
    private void choiceEnterprise() {
        if (TextUtils.isEmpty(mCommunityId)) {
            ToastUtil.showToast("请先选择社区");
            return;
        }

        gotoRegisterChooseInfoActivity(mCommunityId, ENTERPRISE, true);
    }

    /**
     * Communities take the chosen street id as parent, so a street must be picked first.
     */
    private void choiceCommunity() {
        if (TextUtils.isEmpty(mStreetId)) {
            ToastUtil.showToast("请先选择街道");
            return;
        }
        gotoRegisterChooseInfoActivity(mStreetId, COMMUNITY, false);
    }

    /**
     * Also needs a community first, though the unit screen is started with no extras; its result
     * comes back under the UNIT request code.
     */
    private void choiceUnit() {
        if (TextUtils.isEmpty(mCommunityId)) {
            ToastUtil.showToast("请先社区");
            return;
        }
        startActivityForResult(new Intent(RegisterActivity.this, RegisterUnitInfoActivity.class), UNIT);
    }

    /**
     * 下一步
     */
    private void next() {
        //判断用户真是信息
        if (TextUtils.isEmpty(mName.getText().toString().trim())) {
            ToastUtil.showToast("请输入真实姓名");
            return;
        }
        //判断是否为两个字或者两个字以上
        if (mName.length() < 2) {
            // mName.length() counts the untrimmed text, so a single-character entry such as "a" is
            // rejected here.
            ToastUtil.showToast("请输入真实姓名");
            return;
        }
        //判断性别是否有设置
        if (TextUtils.isEmpty(mSexId)) {
            ToastUtil.showToast("请选择性别");
            return;
        }
        //判断街道
        if (TextUtils.isEmpty(mStreetId)) {
            ToastUtil.showToast("请选择街道");
            return;
        }
        //判断社区
        if (TextUtils.isEmpty(mCommunityId)) {
            ToastUtil.showToast("请选择社区");
            return;
        }
        //判断企业
        if (selPosition == 0) {
            // Position 0 requires an enterprise and position 1 a unit; position 2 requires neither
            // and proceeds with only street and community.
            if (TextUtils.isEmpty(mEnterpriseId)) {
                ToastUtil.showToast("请选择企业");
                return;
            }
            //判断单位
        } else if (selPosition == 1) {
            if (TextUtils.isEmpty(mUnitId)) {
                ToastUtil.showToast("请选择单位");
                return;
            }
        }
        // Checks run in form order and stop at the first failure, so only one toast shows; from
        // here name, sex, street and community are all set.
        UserRegister userRegister = new UserRegister();
        userRegister.setRealName(mName.getText().toString().trim());
        userRegister.setSex(mSexId);
        userRegister.setStreetId(mStreetId);
        userRegister.setCommunityId(mCommunityId);
        //企业
        if (selPosition == 0) {
            // Both paths fill the same company id; for position 2 it is left unset.
            userRegister.setCompanyId(mEnterpriseId);
            //单位
        } else if (selPosition == 1) {
            userRegister.setCompanyId(mUnitId);
        }
        userRegister.setAccessToken(tokenStr);
        userRegister.setOpenId(openStr);
        // Maps positions 0, 1 and 2 to types 1, 2 and 3.
        userRegister.setType(selPosition + 1);
        // The department is free text typed into the EditText and is optional; an empty field
        // leaves the department name unset.
        String departmentName = mDepartmentHint.getText().toString();
        if (!TextUtils.isEmpty(departmentName)) {
            userRegister.setDeptName(departmentName);
        }


        // The object travels as a Serializable under the key USERREGISTER.
        Bundle bundle = new Bundle();
        bundle.putSerializable("USERREGISTER", userRegister);
        gotoActivity(RegisterStep2Activity.class, false, bundle);

    }

    private void gotoRegisterChooseInfoActivity(int requestCode) {
        // Passes the fixed parent id "0" with search hidden; only the street pick uses this
        // overload.
        gotoRegisterChooseInfoActivity("0", requestCode, false);
    }

    /**
     * Passes the parent id and search flag as extras; the request code is what later tells
     * onActivityResult which field the result fills.
     */
    private void gotoRegisterChooseInfoActivity(String pid, int requestCode, boolean showSearchView) {
        Intent intent = new Intent(this, RegisterChooseInfoActivity.class);
        intent.putExtra("SHOW_SEARCH_VIEW", showSearchView);
        intent.putExtra("PARENTID", pid);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回
        if (resultCode == Activity.RESULT_OK) {
            // Only an OK result with data and a non-null "result" extra changes anything; a
            // cancelled chooser leaves every pick as it was.
            if (null == data) {
                return;
            }
            UserRegisterInfo userRegisterInfo = (UserRegisterInfo) data.getSerializableExtra("result");
            if (userRegisterInfo != null) {
                // Street example: the first pick stores the id and name. Picking a different
                // street clears any community, enterprise and department ids. Picking the same
                // street again changes nothing.
                if (requestCode == STREET) {
                    if (TextUtils.isEmpty(mStreetId)) {
                        mStreetId = userRegisterInfo.getDeptId();
                        mStreetHint.setVisibility(View.GONE);
                        mStreet.setText(userRegisterInfo.getName());
                    } else if (!mStreetId.equals(userRegisterInfo.getDeptId())) {
                        if (!TextUtils.isEmpty(mCommunityId)) {
                            mCommunityId = "";
                            mCommunity.setText("");
                            mCommunityHint.setVisibility(View.VISIBLE);
                        }

                        if (!TextUtils.isEmpty(mEnterpriseId)) {
                            mEnterpriseId = "";
                            mEnterprise.setText("");
                            mEnterpriseHint.setVisibility(View.VISIBLE);
                        }

                        if (!TextUtils.isEmpty(mDepartmentId)) {
                            mDepartmentId = "";
                            mDepartmentHint.setVisibility(View.VISIBLE);
                        }

                        mStreetId = userRegisterInfo.getDeptId();
                        mStreetHint.setVisibility(View.GONE);
                        mStreet.setText(userRegisterInfo.getName());
                    }

                } else if (requestCode == COMMUNITY) {
                    // Same pattern one level down: a new community clears the enterprise and
                    // department ids but keeps the street.
                    if (TextUtils.isEmpty(mCommunityId)) {
                        mCommunityId = userRegisterInfo.getDeptId();
                        mCommunityHint.setVisibility(View.GONE);
                        mCommunity.setText(userRegisterInfo.getName());
                    } else if (!mCommunityId.equals(userRegisterInfo.getDeptId())) {
                        if (!TextUtils.isEmpty(mEnterpriseId)) {
                            mEnterpriseId = "";
                            mEnterprise.setText("");
                            mEnterpriseHint.setVisibility(View.VISIBLE);
                        }

                        if (!TextUtils.isEmpty(mDepartmentId)) {
                            mDepartmentId = "";
                            mDepartmentHint.setVisibility(View.VISIBLE);
                        }
                        mCommunityId = userRegisterInfo.getDeptId();
                        mCommunityHint.setVisibility(View.GONE);
                        mCommunity.setText(userRegisterInfo.getName());
                    }
                } else if (requestCode == ENTERPRISE) {
                    if (TextUtils.isEmpty(mEnterpriseId)) {
                        mEnterpriseId = userRegisterInfo.getDeptId();
                        mEnterpriseHint.setVisibility(View.GONE);
                        mEnterprise.setText(userRegisterInfo.getName());
                    } else if (!mEnterpriseId.equals(userRegisterInfo.getDeptId())) {
                        if (!TextUtils.isEmpty(mDepartmentId)) {
                            mDepartmentId = "";
                            mDepartmentHint.setVisibility(View.VISIBLE);
                        }
                        mEnterpriseId = userRegisterInfo.getDeptId();
                        mEnterpriseHint.setVisibility(View.GONE);
                        mEnterprise.setText(userRegisterInfo.getName());
                    }
                } else if (requestCode == DEPARTMENT) {
                    // A department result is stored with no comparison against the previous one.
                    mDepartmentId = userRegisterInfo.getDeptId();
                    mDepartmentHint.setVisibility(View.GONE);
                } else if (requestCode == UNIT) {
                    // A unit result overwrites any earlier unit without clearing other picks.
                    tvUnitHint.setText(userRegisterInfo.getName());
                    mUnitId = userRegisterInfo.getDeptId();
                }
            }
        }
    }

    private void checkSex() {
        // Sex is stored as a code: the man option gives "1" and the woman option "2"; any other
        // view id leaves the previous choice.
        DialogUtils.showSexDialog(this, new DialogUtils.OnCheckSexListener() {
            @Override
            public void onClick(View view) {
                // 男
                if (view.getId() == R.id.man) {
                    mSexText.setText("男");
                    mSexId = "1";
                    // 女
                } else if (view.getId() == R.id.woman) {
                    mSexText.setText("女");
                    mSexId = "2";
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Overwrites three saved registration entries with empty strings whenever this screen is
        // destroyed.
        ShareUtil.getInstance().save("REGISTER_MOBILE", "");
        ShareUtil.getInstance().save("REGISTER_PASSWORD", "");
        ShareUtil.getInstance().save("REGISTER_PASSWORD_AGAIN", "");
    }

    private void dealSelPosition() {
        // Marks only the slot equal to selPosition as selected and clears the rest; a value
        // outside 0 to 2 would leave all three unselected.
        for (int i = 0; i < 3; i++) {
            if (selPosition == i) {
                llPosition[i].setSelected(true);
                tvPosition[i].setSelected(true);
                tvDesPosition[i].setSelected(true);
            } else {
                llPosition[i].setSelected(false);
                tvPosition[i].setSelected(false);
                tvDesPosition[i].setSelected(false);
            }
        }
        // Position 0 shows enterprise and department, 1 shows only unit, 2 hides all three; any
        // other value leaves visibility unchanged.
        switch (selPosition) {
            case 0:
                rlRegisterUnit.setVisibility(View.GONE);
                rl_register_department.setVisibility(View.VISIBLE);
                rl_register_enterprise.setVisibility(View.VISIBLE);
                break;

            case 1:
                rlRegisterUnit.setVisibility(View.VISIBLE);
                rl_register_department.setVisibility(View.GONE);
                rl_register_enterprise.setVisibility(View.GONE);
                break;

            case 2:
                rlRegisterUnit.setVisibility(View.GONE);
                rl_register_department.setVisibility(View.GONE);
                rl_register_enterprise.setVisibility(View.GONE);
                break;
        }
    }
}
