/*
 * Exercises the account screens end to end through real clicks on Robolectric activities. Each
 * screen change is read from the intent the previous activity started, dialogs are reached through
 * ShadowDialog, and input checks are verified by the toast each click leaves. The base class's
 * server supplies SMS codes, fails chosen requests, and keeps the accounts that registration,
 * binding and password reset change. WeChat log-in is driven by sending a SendAuth reply through
 * the SDK's own channel into WXEntryActivity, after which the log-in screen moves either to the
 * main screen or to the screen that offers binding.
 */
package com.prireto.fc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prireto.fc.activity.BindPhoneActivity;
import com.prireto.fc.activity.ForgetPasswordActivity;
import com.prireto.fc.activity.LoginActivity;
import com.prireto.fc.activity.MainActivity;
import com.prireto.fc.activity.RegisterActivity;
import com.prireto.fc.activity.RegisterChooseInfoActivity;
import com.prireto.fc.activity.RegisterStep2Activity;
import com.prireto.fc.activity.RegisterUnitInfoActivity;
import com.prireto.fc.activity.RelationPhoneActivity;
import com.prireto.fc.common.utils.MD5Utils;
import com.prireto.fc.http.request.UserRegister;
import com.prireto.fc.utils.ShareUtil;
import com.prireto.fc.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3 WeChat log-in with binding, J4 register, and the forgotten password. */
public class AccountsTest extends AppTestBase {
    /**
     * The server does not know this phone at the start of each test, so registering it succeeds
     * and resetting its password is refused as unregistered.
     */
    private static final String NEW_PHONE = "18612340000";

    private static LoginActivity login() {
        return open(LoginActivity.class, new Intent(app(), LoginActivity.class));
    }

    /** Clicks and returns the toast that follows (waiting for it when a response must come first). */
    private static String toastOf(Activity screen, int id) {
        // Clearing first means the wait below only sees a toast shown after this click; otherwise
        // an older toast with the same text would pass at once.
        ShadowToast.reset();
        click(screen.getWindow().getDecorView(), id);
        // A local input check shows its toast during performClick, so the wait ends at once; a
        // server refusal needs the reply to arrive first.
        waitFor(() -> toast() != null);
        return toast();
    }

    /** Taps the row, picks the index-th item of the picker it opens (after typing the search) and returns it to the screen. */
    private static String pick(Activity screen, int row, Class<? extends Activity> picker, String search, int count, int index) {
        click(screen.getWindow().getDecorView(), row);
        // The picker is started for a result, and its intent is needed again below to deliver that
        // result back.
        Intent started = nextStarted(screen);
        Activity p = open(picker, started);
        // The search narrows the list, so count must be the filtered size, e.g. 1 for the
        // enterprise search in step1.
        if (search != null) type(p, R.id.et_search, search);
        RecyclerView list = p.findViewById(R.id.recyclerview);
        // Both counts must match: the adapter holds the loaded items and the children show they
        // are laid out, so getChildAt(index) is a real row.
        waitFor(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        String name = ((TextView) list.getChildAt(index).findViewById(R.id.tv_name)).getText().toString();
        list.getChildAt(index).performClick();
        // Tapping a row sets the picker's result and finishes it.
        assertTrue(p.isFinishing());
        // Robolectric does not pass results between activities on its own, so this hands the
        // picker's result code and data to the screen's onActivityResult.
        shadowOf(screen).receiveResult(started, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        return name;
    }

    private static void chooseMan(RegisterActivity register) {
        click(register.getWindow().getDecorView(), R.id.rl_register_sex);
        // The dialog's man item sets the sex that registerThenLogIn later reads back as user_sex
        // "1" after logging in.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.man);
    }

    /** Fills step 1 with a street, community and a searched enterprise, and goes on to step 2. */
    private static RegisterStep2Activity step1(RegisterActivity register) {
        type(register, R.id.tv_user_name, "王五");
        chooseMan(register);
        // The picks must come in this order: registerStep1RefusesMissingInput shows that the
        // community row needs a street first and the enterprise row needs a community.
        assertEquals("东城街道", pick(register, R.id.rl_register_street, RegisterChooseInfoActivity.class, null, 2, 0));
        assertEquals("东湖社区", pick(register, R.id.rl_register_community, RegisterChooseInfoActivity.class, null, 2, 0));
        assertEquals("湖光食品有限公司", pick(register, R.id.rl_register_enterprise, RegisterChooseInfoActivity.class, "食品", 1, 0));
        // Checks that the choice made it back through receiveResult into the screen's own label.
        assertEquals("湖光食品有限公司", text(register, R.id.tv_enterprise));
        type(register, R.id.tv_department_hint, "安全部");
        click(register.getWindow().getDecorView(), R.id.tv_register_next);
        // Step 2 opens only when every field is accepted; follow fails if another screen starts,
        // and times out if none does.
        return follow(register, RegisterStep2Activity.class);
    }

    /** Asks for an SMS code on the screen and types the code the server sent. */
    private void smsCode(Activity screen, int phoneId, String phone, int sendId, int codeId) {
        type(screen, phoneId, phone);
        // The send button's toast appears only after the server accepts the request.
        assertEquals("已发送验证码", toastOf(screen, sendId));
        // Once the code is sent, the button's label becomes a countdown ending in the resend
        // suffix; the wait confirms that state before the code is typed.
        waitFor(() -> text(screen, sendId).endsWith("s后重发"));
        // The server returns the code it sent to this phone, so the typed code always matches.
        type(screen, codeId, server.smsCode(phone));
    }

    /** Step 2 with a new phone and password; the success dialog's button leads to a new log-in screen. */
    private LoginActivity step2(RegisterStep2Activity step2) {
        smsCode(step2, R.id.et_mobile, NEW_PHONE, R.id.tv_note_code, R.id.et_note_code);
        type(step2, R.id.et_password, "abc123");
        type(step2, R.id.et_password_again, "abc123");
        click(step2.getWindow().getDecorView(), R.id.tv_register_next);
        // The register reply arrives on another thread. The latest dialog may still be an earlier
        // one, such as the sex dialog, so the wait needs the one with a confirm button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog) != null);
        Dialog success = ShadowDialog.getLatestDialog();
        click(success.getWindow().getDecorView(), R.id.tv_confirm_dialog);
        // Confirming closes step 2 and starts a fresh log-in screen.
        assertTrue(step2.isFinishing());
        return follow(step2, LoginActivity.class);
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity login = login();
        click(login.getWindow().getDecorView(), R.id.tv_register_now);
        RegisterActivity register = follow(login, RegisterActivity.class);
        LoginActivity again = step2(step1(register));
        // Registering finishes both the register screen and the log-in screen that opened it.
        assertTrue(register.isFinishing() && login.isFinishing());
        // Logging in with the new phone proves the server stored the account; the saved name and
        // sex match what step1 entered.
        logIn(again, NEW_PHONE, "abc123");
        assertEquals("王五", ShareUtil.getInstance().get("user_name"));
        assertEquals("1", ShareUtil.getInstance().get("user_sex"));
    }

    @Test
    public void aFailedRegisterKeepsNoPasswordAndTheNextTryRegisters() {
        LoginActivity login = login();
        click(login.getWindow().getDecorView(), R.id.tv_register_now);
        RegisterStep2Activity step2 = step1(follow(login, RegisterActivity.class));
        smsCode(step2, R.id.et_mobile, NEW_PHONE, R.id.tv_note_code, R.id.et_note_code);
        type(step2, R.id.et_password, "abc123");
        type(step2, R.id.et_password_again, "abc123");
        // Only the next user/register call fails, so the first click gets the generic error toast
        // and the retry reaches the server normally.
        server.failNext("user/register");
        assertEquals("程序出现错误", toastOf(step2, R.id.tv_register_next));
        // No stored preference value equals the plain password after the failed attempt.
        assertFalse(app().getSharedPreferences("fc_prefs", Context.MODE_PRIVATE).getAll().containsValue("abc123"));
        click(step2.getWindow().getDecorView(), R.id.tv_register_next); // the server's OK comes without data
        // Reaching the success dialog shows that the same screen can still register after a
        // failure.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog) != null);
    }

    @Test
    public void registerStep1RefusesMissingInput() {
        RegisterActivity register = open(RegisterActivity.class, new Intent(app(), RegisterActivity.class));
        // Before a street is chosen, the community and enterprise rows refuse with a toast instead
        // of opening a picker.
        assertEquals("请先选择街道", toastOf(register, R.id.rl_register_community));
        assertEquals("请先选择社区", toastOf(register, R.id.rl_register_enterprise));
        assertEquals("请输入真实姓名", toastOf(register, R.id.tv_register_next));
        // A one-character name gets the same refusal as an empty one.
        type(register, R.id.tv_user_name, "王");
        assertEquals("请输入真实姓名", toastOf(register, R.id.tv_register_next));
        type(register, R.id.tv_user_name, "王五");
        assertEquals("请选择性别", toastOf(register, R.id.tv_register_next));
        chooseMan(register);
        assertEquals("请选择街道", toastOf(register, R.id.tv_register_next));
        // Index 1 is a street with a single community, which is why the next pick expects a count
        // of 1.
        pick(register, R.id.rl_register_street, RegisterChooseInfoActivity.class, null, 2, 1);
        assertEquals("请选择社区", toastOf(register, R.id.tv_register_next));
        pick(register, R.id.rl_register_community, RegisterChooseInfoActivity.class, null, 1, 0);
        assertEquals("请选择企业", toastOf(register, R.id.tv_register_next));
        // Choosing the second position option swaps the enterprise requirement for a unit, chosen
        // from a different picker.
        click(register.getWindow().getDecorView(), R.id.ll_position_2);
        assertEquals("请选择单位", toastOf(register, R.id.tv_register_next));
        assertEquals("区消防救援大队", pick(register, R.id.rl_register_unit, RegisterUnitInfoActivity.class, null, 3, 1));
        assertEquals("区消防救援大队", text(register, R.id.tv_unit_hint));
        // With a unit instead of an enterprise, step 1 is complete and step 2 opens.
        click(register.getWindow().getDecorView(), R.id.tv_register_next);
        follow(register, RegisterStep2Activity.class);
    }

    @Test
    public void registerStep2RefusesBadInput() {
        // Opened directly with an empty UserRegister extra, so only step 2's own checks are
        // exercised.
        Intent intent = new Intent(app(), RegisterStep2Activity.class).putExtra("USERREGISTER", new UserRegister());
        RegisterStep2Activity step2 = open(RegisterStep2Activity.class, intent);
        int next = R.id.tv_register_next;
        // The first failing check shows its toast, so each step below fixes one field and expects
        // the next message.
        assertEquals("请输入手机号", toastOf(step2, R.id.tv_note_code));
        assertEquals("请输入手机号", toastOf(step2, next));
        // Seven digits fail the phone format check on both the code button and the next button.
        type(step2, R.id.et_mobile, "1370013");
        assertEquals("请输入合法的手机号", toastOf(step2, R.id.tv_note_code));
        assertEquals("请输入合法的手机号", toastOf(step2, next));
        type(step2, R.id.et_mobile, PHONE);
        assertEquals("请输入验证码", toastOf(step2, next));
        // Any six digits pass the local check; whether the code is right is decided later by the
        // server.
        type(step2, R.id.et_note_code, "000000");
        assertEquals("请输入密码", toastOf(step2, next));
        // Five characters fall below the six-character minimum.
        type(step2, R.id.et_password, "abc12");
        assertEquals("密码不能小于6位", toastOf(step2, next));
        type(step2, R.id.et_password, "abc123");
        assertEquals("请再次输入密码", toastOf(step2, next));
        type(step2, R.id.et_password_again, "abc124");
        assertEquals("两次输入的密码不一致", toastOf(step2, next));
        type(step2, R.id.et_password_again, "abc123");
        // PHONE already has an account, and that is reported ahead of the wrong code.
        assertEquals("该手机号已注册", toastOf(step2, next));
        type(step2, R.id.et_mobile, NEW_PHONE);
        // For a phone with no account, the same made-up code is refused as wrong.
        assertEquals("验证码错误", toastOf(step2, next));
        // The latest dialog has no confirm button, so no success dialog was shown.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog));
    }

    @Test
    public void forgottenPasswordIsReset() {
        LoginActivity login = login();
        click(login.getWindow().getDecorView(), R.id.tv_forget_password);
        ForgetPasswordActivity forget = follow(login, ForgetPasswordActivity.class);
        smsCode(forget, R.id.et_forget_mobile, PHONE, R.id.tv_forget_note_code, R.id.et_forget_note_code);
        type(forget, R.id.et_forget_password, "abc123");
        type(forget, R.id.et_forget_password_again, "abc123");
        // The success toast follows the server reply, and the screen closes itself.
        assertEquals("密码重置成功", toastOf(forget, R.id.tv_confirm));
        assertTrue(forget.isFinishing());
        // On a fresh log-in screen the old password is now refused, while the new one logs in
        // below.
        LoginActivity old = login();
        type(old, R.id.et_login_mobile, PHONE);
        type(old, R.id.et_login_password, PASSWORD);
        assertEquals("账号或密码错误", toastOf(old, R.id.tv_login));
        logIn(PHONE, "abc123");
    }

    @Test
    public void forgottenPasswordRefusesBadInput() {
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, new Intent(app(), ForgetPasswordActivity.class));
        int confirm = R.id.tv_confirm;
        assertEquals("请输入手机号", toastOf(forget, R.id.tv_forget_note_code));
        assertEquals("请输入手机号", toastOf(forget, confirm));
        type(forget, R.id.et_forget_mobile, "1380013");
        assertEquals("请输入合法的手机号", toastOf(forget, confirm));
        // NEW_PHONE passes the format checks; the unregistered refusal appears only once the code
        // is right.
        type(forget, R.id.et_forget_mobile, NEW_PHONE);
        assertEquals("请输入验证码", toastOf(forget, confirm));
        type(forget, R.id.et_forget_note_code, "000000");
        assertEquals("请输入新密码", toastOf(forget, confirm));
        type(forget, R.id.et_forget_password, "abc12");
        assertEquals("密码不能小于6位", toastOf(forget, confirm));
        type(forget, R.id.et_forget_password, "abc123");
        assertEquals("请再次输入新密码", toastOf(forget, confirm));
        type(forget, R.id.et_forget_password_again, "abc124");
        assertEquals("两次输入的密码不一致", toastOf(forget, confirm));
        type(forget, R.id.et_forget_password_again, "abc123");
        // A wrong code is reported before the unknown phone is.
        assertEquals("验证码错误", toastOf(forget, confirm));
        smsCode(forget, R.id.et_forget_mobile, NEW_PHONE, R.id.tv_forget_note_code, R.id.et_forget_note_code);
        // Only with a real code does the server reach the phone check and refuse it, and the
        // screen stays open.
        assertEquals("该手机号未注册", toastOf(forget, confirm));
        assertFalse(forget.isFinishing());
    }

    /** Plays WeChat's part after a user accepts the log-in: WeChat's SDK channel opens the app's WXEntryActivity. */
    private static void wechatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "prireto_webchat";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.bundle = bundle;
        args.flags = MMessageActV2.Args.INVALID_FLAGS;
        // MMessageActV2.send takes the sender's package name from the context, so this wrapper
        // reports WeChat's package as the sender.
        Context wechat = new ContextWrapper(app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        assertTrue(MMessageActV2.send(wechat, args));
        // Under Robolectric the start is only recorded, so the intent is read back from the
        // application and opened by hand.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        // WXEntryActivity finishes during setup, after broadcasting the code from this successful
        // SendAuth reply.
        assertTrue(open(WXEntryActivity.class, intent).isFinishing());
    }

    /** A WeChat log-in from a bound account goes straight to the main screen. */
    private static void wechatLogsStraightIn(LoginActivity login, String code) {
        wechatAnswers(code);
        // The log-in screen reacts to the broadcast, asks the server, and starts the main screen;
        // follow waits for that start.
        follow(login, MainActivity.class);
        assertEquals("微信登陆成功", toast());
    }

    private static RelationPhoneActivity unboundWechat(LoginActivity login, String code) {
        wechatAnswers(code);
        // An unbound WeChat answer leads to the screen that offers binding an existing phone or
        // registering a new account.
        return follow(login, RelationPhoneActivity.class);
    }

    @Test
    public void wechatWithoutTheAppIsRefused() {
        // No WeChat package is installed in the test environment, so the button shows the
        // not-installed toast.
        assertEquals("您还未安装微信客户端", toastOf(login(), R.id.iv_wechat_login));
    }

    @Test
    public void wechatBindsAnExistingAccount() {
        RelationPhoneActivity relation = unboundWechat(login(), "alice.1");
        click(relation.getWindow().getDecorView(), R.id.tv_bind_have);
        BindPhoneActivity bind = follow(relation, BindPhoneActivity.class);
        smsCode(bind, R.id.et_mobile, PHONE, R.id.tv_note_code, R.id.et_note_code);
        type(bind, R.id.et_password, PASSWORD);
        click(bind.getWindow().getDecorView(), R.id.tv_bind_phone);
        follow(bind, MainActivity.class);
        // Binding logs in as PHONE's account, so its name and the MD5 of its password are stored,
        // as a normal log-in would store them.
        assertEquals("张三", ShareUtil.getInstance().get("user_name"));
        assertEquals(MD5Utils.getMD5Str(PASSWORD), ShareUtil.getInstance().get("login_password"));
        // After the bind, the next WeChat answer in this test goes straight to the main screen and
        // stores user id "1".
        wechatLogsStraightIn(login(), "alice.2");
        assertEquals("1", ShareUtil.getInstance().get("user_id"));
    }

    @Test
    public void wechatBindRefusesBadInput() {
        RelationPhoneActivity relation = unboundWechat(login(), "carol.1");
        click(relation.getWindow().getDecorView(), R.id.tv_bind_have);
        BindPhoneActivity bind = follow(relation, BindPhoneActivity.class);
        int go = R.id.tv_bind_phone;
        assertEquals("请输入手机号", toastOf(bind, R.id.tv_note_code));
        assertEquals("请输入手机号", toastOf(bind, go));
        type(bind, R.id.et_mobile, "1380013");
        assertEquals("请输入合法的手机号", toastOf(bind, go));
        type(bind, R.id.et_mobile, PHONE);
        assertEquals("请输入验证码", toastOf(bind, go));
        type(bind, R.id.et_note_code, "000000");
        assertEquals("请输入密码", toastOf(bind, go));
        type(bind, R.id.et_password, PASSWORD);
        // With the format checks passed, the server refuses the made-up code.
        assertEquals("验证码错误", toastOf(bind, go));
        smsCode(bind, R.id.et_mobile, PHONE, R.id.tv_note_code, R.id.et_note_code);
        type(bind, R.id.et_password, "999999");
        // A real code with a wrong password is refused as a bad account or password.
        assertEquals("账号或密码错误", toastOf(bind, go));
        // After the failed binds nothing is bound, so another answer still leads to the binding
        // screen.
        unboundWechat(login(), "carol.2");
    }

    @Test
    public void wechatRegistersANewAccount() {
        LoginActivity login = login();
        RelationPhoneActivity relation = unboundWechat(login, "bob.1");
        // Choosing a new account reuses the normal registration screens from step1 onward.
        click(relation.getWindow().getDecorView(), R.id.tv_bind_new);
        RegisterActivity register = follow(relation, RegisterActivity.class);
        LoginActivity again = step2(step1(register));
        assertTrue(register.isFinishing() && login.isFinishing());
        // The new account is now bound, so the next answer logs straight in with the registered
        // name and phone.
        wechatLogsStraightIn(again, "bob.2");
        assertEquals("王五", ShareUtil.getInstance().get("user_name"));
        assertEquals(NEW_PHONE, ShareUtil.getInstance().get("user_phone"));
    }
}
