/*
 * Sends the app's server requests through one shared instance and delivers each result to a
 * caller-supplied DefaultSingleObserver. Each public method builds request headers, gets a Single
 * from the Retrofit service, maps it through HttpResultMapper.HttpResultOtheData and hands it to
 * subscribe. subscribe runs the request on an IO thread and calls the observer back on the Android
 * main thread. Except for getRegisterUnit, every request carries a millisecond timestamp header
 * and an MD5 "sign" header. The sign is computed over the request parameters sorted by key, plus
 * that timestamp and a fixed token. Most calls also attach a stored user key, but registration,
 * SMS code, login, password reset, wx and run-time reporting calls use variants that leave it out.
 */
package com.prireto.fc.http.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.prireto.fc.bean.ActionApplyBean;
import com.prireto.fc.bean.AddressDto;
import com.prireto.fc.bean.ArticleCommentBean;
import com.prireto.fc.bean.ArticleListDataBean;
import com.prireto.fc.bean.ArticleTestQuestionBean;
import com.prireto.fc.bean.ArticleTestWrongBean;
import com.prireto.fc.bean.ArticleTypeBean;
import com.prireto.fc.bean.ArtilcleDetailBean;
import com.prireto.fc.bean.ArtileTestResultBean;
import com.prireto.fc.bean.BgBean;
import com.prireto.fc.bean.BillRangeBean;
import com.prireto.fc.bean.ExamPaperBean;
import com.prireto.fc.bean.ExamQuestionBean;
import com.prireto.fc.bean.ExamRecordBean;
import com.prireto.fc.bean.HistoryDataBean;
import com.prireto.fc.bean.HistoryResultBean;
import com.prireto.fc.bean.HomeAccidentDataBean;
import com.prireto.fc.bean.HomeRecommendBean;
import com.prireto.fc.bean.IntegralBean;
import com.prireto.fc.bean.IntegralGoodsBean;
import com.prireto.fc.bean.IntegralOrderBean;
import com.prireto.fc.bean.IntegralRecordBean;
import com.prireto.fc.bean.KnowledgeContestBean;
import com.prireto.fc.bean.LearnInfoRecordBean;
import com.prireto.fc.bean.LearnRecordBean;
import com.prireto.fc.bean.MessageCenterBean;
import com.prireto.fc.bean.MessageDetailBean;
import com.prireto.fc.bean.MyCommentDataBean;
import com.prireto.fc.bean.MyVolunteerActionBean;
import com.prireto.fc.bean.NoticeBean;
import com.prireto.fc.bean.ReplyCommentData;
import com.prireto.fc.bean.RuleBean;
import com.prireto.fc.bean.SingInBean;
import com.prireto.fc.bean.TokenBean;
import com.prireto.fc.bean.UserInfoBean;
import com.prireto.fc.bean.UserIntegralRankBean;
import com.prireto.fc.bean.UserRegisterInfoBean;
import com.prireto.fc.bean.UserSigninInfoBean;
import com.prireto.fc.bean.VolunteerActionBean;
import com.prireto.fc.bean.VolunteerActionDetailBean;
import com.prireto.fc.common.utils.LogUtil;
import com.prireto.fc.common.utils.MD5Utils;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.RetrofitHelper;
import com.prireto.fc.http.RetrofitService;
import com.prireto.fc.http.request.BaseRequestModel;
import com.prireto.fc.http.request.UserRegisterInfo;
import com.prireto.fc.http.response.HttpResultMapper;
import com.prireto.fc.utils.ShareUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.http.QueryMap;

public class DataManager {
    private static final String TAG = "DataManager";

    /**
     * Supplies both the Retrofit service and the gson instance used for request bodies and
     * signing. It must be set before retrofitService reads it, and Java guarantees this because
     * instance fields initialize in declaration order.
     */
    public RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
    private RetrofitService retrofitService = retrofitHelper.getServer();

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking; every caller shares this helper and service.
     */
    private static final DataManager INSTANCE = new DataManager();

    public static DataManager getInstance() {
        return INSTANCE;
    }

    /**
     * Subscribing starts the request. subscribeOn makes it run on the RxJava IO scheduler, and
     * observeOn moves the observer's callbacks to the Android main thread, so UI code can use the
     * result directly. The observer itself is returned as the Disposable. Every public method
     * below ignores this return value, so a caller who wants to dispose must keep its own
     * reference to the observer it passed in.
     */
    private <T> Disposable subscribe(Single<T> single, DefaultSingleObserver<T> observer) {
        // Logs the id of the calling thread, not the IO thread the request later runs on.
        LogUtil.i("-- RXLOG-Thread: subscribe()", Long.toString(Thread.currentThread().getId()));
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        return observer;
    }

    /**
     * Signs a request whose parameters travel as a query map. The signature covers every entry of
     * map plus timestamp and token. The returned map holds only the timestamp and sign headers,
     * plus appUserKey when one is stored.
     */
    public Map<String, String> getHeaders(Map<String, String> map) {
        Map<String, String> headerMap = new HashMap<>();
        long time = System.currentTimeMillis();

        // Copies the caller's entries so that adding timestamp and token below leaves map
        // untouched. Callers pass that same map on as the query parameters, so those two entries
        // are not sent as query values.
        Map<String, String> md5Map = new HashMap<>();
        for (String key : map.keySet()) {
            md5Map.put(key, map.get(key));
        }

        // The same time value goes into the signed string and into the timestamp header, so within
        // one call the two always agree.
        md5Map.put("timestamp", "" + time);
        md5Map.put("token", "YOUR_SIGN_TOKEN");
        // TreeMap orders keys by natural String order, with uppercase before lowercase, so the
        // signed string does not depend on HashMap iteration order. For example, keys size, page,
        // timestamp, token are visited as page, size, timestamp, token.
        TreeMap<String, Object> treeMap = new TreeMap(md5Map);
        String param = getStrFromMap(treeMap);
        // Example: map {size=10, page=1} with time T is joined as
        // page=1&size=10&timestamp=T&token=…, and the MD5 digest of that string becomes the sign
        // header.
        String signatures = MD5Utils.getMD5Str(param);
        LogUtil.e("tea", "加密后：" + signatures);
        headerMap.put("timestamp", "" + time);
        headerMap.put("sign", signatures);
        // The key is read from ShareUtil twice, once for the test and once for the value. When
        // nothing is stored, the appUserKey header is simply omitted.
        if (!TextUtils.isEmpty(getAppUserKey())) {
            headerMap.put("appUserKey", getAppUserKey());
        }
        return headerMap;
    }


    /**
     * Same signing as getHeaders(Map), but never attaches appUserKey; recordRunAppTime is its only
     * caller here.
     */
    private Map<String, String> getHeadersWithoutAppkey(Map<String, String> map) {
        Map<String, String> headerMap = new HashMap<>();
        long time = System.currentTimeMillis();

        Map<String, String> md5Map = new HashMap<>();
        for (String key : map.keySet()) {
            md5Map.put(key, map.get(key));
        }

        md5Map.put("timestamp", "" + time);
        md5Map.put("token", "YOUR_SIGN_TOKEN");
        TreeMap<String, Object> treeMap = new TreeMap(md5Map);
        String param = getStrFromMap(treeMap);
        String signatures = MD5Utils.getMD5Str(param);
        LogUtil.e("tea", "加密后：" + signatures);
        headerMap.put("timestamp", "" + time);
        headerMap.put("sign", signatures);
        return headerMap;
    }

    /**
     * Signs a request that sends baseRequestModel as a JSON body. The model is serialized with the
     * same gson instance getRequestBody uses, then parsed by fastjson into a map, so its top-level
     * fields are signed as key/value pairs next to timestamp and token.
     */
    private Map<String, String> getHeaders(BaseRequestModel baseRequestModel) {
        Map<String, String> headerMap = new HashMap<>();
        long time = System.currentTimeMillis();
        // For a model that serializes to a JSON object, fastjson returns a JSONObject, which
        // implements Map, so the cast holds. Nested objects or arrays stay as single values and
        // are signed through their toString text in getStrFromMap.
        Map<String, Object> map = (Map<String, Object>) JSON.parse(retrofitHelper.gson.toJson(baseRequestModel));
        // This map is a fresh parse of the model, so adding timestamp and token here does not
        // reach the request body, which getRequestBody serializes separately.
        map.put("timestamp", "" + time);
        map.put("token", "YOUR_SIGN_TOKEN");
        TreeMap<String, Object> treeMap = new TreeMap(map);
        String param = getStrFromMap(treeMap);
        String signatures = MD5Utils.getMD5Str(param);
        LogUtil.e("tea", "加密后：" + signatures);
        headerMap.put("timestamp", "" + time);
        headerMap.put("sign", signatures);
        if (!TextUtils.isEmpty(getAppUserKey())) {
            headerMap.put("appUserKey", getAppUserKey());
        }
        return headerMap;
    }

    /**
     * Signs only timestamp and token. It serves requests with no parameters, and also those whose
     * id or query map is passed to the service but left out of the signature. appUserKey is
     * attached as in getHeaders(Map).
     */
    public Map<String, String> getHeaders() {
        Map<String, String> headerMap = new HashMap<>();
        long time = System.currentTimeMillis();
        Map<String, String> map = new HashMap<>();
        map.put("timestamp", "" + time);
        map.put("token", "YOUR_SIGN_TOKEN");
        TreeMap<String, Object> treeMap = new TreeMap(map);
        String param = getStrFromMap(treeMap);
        String signatures = MD5Utils.getMD5Str(param);
        LogUtil.e("tea", "加密后：" + signatures);
        headerMap.put("timestamp", "" + time);
        headerMap.put("sign", signatures);
        if (!TextUtils.isEmpty(getAppUserKey())) {
            headerMap.put("appUserKey", getAppUserKey());
        }
        return headerMap;
    }

    /**
     * Body-signing variant of getHeaders(BaseRequestModel) that never sends appUserKey. It is used
     * by getRegisterinfo, getSmsCode, register, login, resetPassword and the three wx calls.
     */
    private Map<String, String> getHeadersWithoutUserKey(BaseRequestModel baseRequestModel) {
        Map<String, String> headerMap = new HashMap<>();
        long time = System.currentTimeMillis();
        Map<String, Object> map = (Map<String, Object>) JSON.parse(retrofitHelper.gson.toJson(baseRequestModel));
        map.put("timestamp", "" + time);
        map.put("token", "YOUR_SIGN_TOKEN");
        TreeMap<String, Object> treeMap = new TreeMap(map);
        String param = getStrFromMap(treeMap);
        String signatures = MD5Utils.getMD5Str(param);
        LogUtil.e("tea", "加密后：" + signatures);
        headerMap.put("timestamp", "" + time);
        headerMap.put("sign", signatures);
        return headerMap;
    }

    /**
     * Reads the persisted user key with an empty-string default, which is why callers test it with
     * TextUtils.isEmpty rather than against null.
     */
    private String getAppUserKey() {
        return ShareUtil.getInstance().getString("app_user_key", "");
    }

    /**
     * Joins the sorted entries as key=value pairs separated by '&'. Each value is URL-encoded in
     * UTF-8 while keys are appended as they are; for example {name=a b, page=1} becomes
     * name=a+b&page=1.
     */
    private String getStrFromMap(TreeMap<String, Object> param) {
        StringBuffer stringBuffer = new StringBuffer();
        for (String key : param.keySet()) {
            Object s = param.get(key);
            String value = "";
            try {
                // URLEncoder turns spaces into '+' and writes non-ASCII characters as UTF-8
                // percent escapes, so Chinese text is signed in its encoded form rather than as
                // raw characters.
                value = URLEncoder.encode(s.toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            stringBuffer.append(key);
            stringBuffer.append("=");
            stringBuffer.append(value);
            stringBuffer.append("&");
        }
        // Every caller adds timestamp and token before calling, so the map is never empty here,
        // and there is always a trailing '&' for the substring to remove.
        String result = stringBuffer.toString();
        result = result.substring(0, result.length() - 1);
        return result;
    }

    /**
     * Builds the JSON body with the application/json UTF-8 media type. The model is serialized
     * once for the log line and again for the body, both times with retrofitHelper.gson, so the
     * body carries the same fields the body-signing helpers parse.
     */
    private RequestBody getRequestBody(BaseRequestModel baseRequestModel) {
        LogUtil.i(TAG, retrofitHelper.gson.toJson(baseRequestModel));
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), retrofitHelper.gson.toJson(baseRequestModel));
    }

    /**
     * 获取注册信息
     */
    public void getRegisterinfo(DefaultSingleObserver<UserRegisterInfoBean> observer, BaseRequestModel baseRequestModel) {
        // Signed over the body without appUserKey. The service's result is mapped through
        // HttpResultMapper.HttpResultOtheData constructed with null before reaching the observer,
        // and every method below applies that same mapping.
        subscribe(retrofitService.getRegisterinfo(getHeadersWithoutUserKey(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }


    /**
     * 获取注册的住所信息
     */
    public void getRegisterUnit(DefaultSingleObserver<List<UserRegisterInfo>> observer) {
        // Unlike every other call here, this one builds no headers at all and passes only the
        // fixed argument 2 to the service.
        subscribe(retrofitService.getRegisterUnit(2).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getSmsCode(DefaultSingleObserver<Object> observer, BaseRequestModel baseRequestModel) {
        // The observer is typed Object, so callers get no bean back; they only learn whether the
        // request succeeded.
        subscribe(retrofitService.getSmsCode(getHeadersWithoutUserKey(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void register(DefaultSingleObserver<UserInfoBean> observer, BaseRequestModel baseRequestModel) {
        subscribe(retrofitService.register(getHeadersWithoutUserKey(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void login(DefaultSingleObserver<UserInfoBean> observer, BaseRequestModel baseRequestModel) {
        // Login signs its body without appUserKey, so a key stored from an earlier session is not
        // sent along with the credentials.
        subscribe(retrofitService.login(getHeadersWithoutUserKey(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getUserInfo(DefaultSingleObserver<UserInfoBean> observer) {
        // Has no parameters, so only timestamp and token are signed; the appUserKey header is the
        // only user-specific data this request carries.
        subscribe(retrofitService.getUserInfo(getHeaders()).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void resetPassword(DefaultSingleObserver<Object> observer, BaseRequestModel baseRequestModel) {
        subscribe(retrofitService.resetPassword(getHeadersWithoutUserKey(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void updateUserInfo(DefaultSingleObserver<UserInfoBean> observer, BaseRequestModel baseRequestModel) {
        // Changes to an existing account use the body-signing variant that does attach appUserKey,
        // unlike the registration and login calls above.
        subscribe(retrofitService.updateUserInfo(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void updatePasswd(DefaultSingleObserver<UserInfoBean> observer, BaseRequestModel baseRequestModel) {
        subscribe(retrofitService.updatePasswd(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getQiNiuToken(DefaultSingleObserver<TokenBean> observer) {
        subscribe(retrofitService.getQiNiuToken(getHeaders()).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }


    //消息
    public void getMsgList(DefaultSingleObserver<List<MessageCenterBean>> observer) {
        // Parameterless list request, signed with getHeaders() like the other calls that send
        // nothing but headers.
        subscribe(retrofitService.getMsgList(getHeaders()).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getMsgListByType(DefaultSingleObserver<MessageDetailBean> observer, Map<String, String> queryData) {
        // queryData is both signed and sent as the query map. Because getHeaders(Map) copies it,
        // the map reaches the service without timestamp or token entries.
        subscribe(retrofitService.getMsgListByType(getHeaders(queryData), queryData).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }


    public void getHomeRecommendData(DefaultSingleObserver<HomeRecommendBean> observer) {
        subscribe(retrofitService.getHomeRecommendData(getHeaders()).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getHomeAccidentData(DefaultSingleObserver<HomeAccidentDataBean> observer, Map<String, String> queryMap) {
        subscribe(retrofitService.getHomeAccidentData(getHeaders(queryMap), queryMap).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void recordRunAppTime(DefaultSingleObserver<Object> observer, Map<String, String> queryMap) {
        // Uses the variant without appUserKey, so this report is signed over its query map but
        // never carries the user key, even when one is stored.
        subscribe(retrofitService.recordRunAppTime(getHeadersWithoutAppkey(queryMap), queryMap).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    //地点活动
    public void getActionData(DefaultSingleObserver<VolunteerActionBean> observer, BaseRequestModel baseRequestModel) {
        // This list request posts its filters as a JSON body rather than a query map, so its
        // signature comes from the serialized model.
        subscribe(retrofitService.getActionData(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getActionDetail(DefaultSingleObserver<VolunteerActionDetailBean> observer, String id) {
        // The id goes straight to the service and is not part of the signature, which covers only
        // timestamp and token.
        subscribe(retrofitService.getActionDetail(getHeaders(), id).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void actionApply(DefaultSingleObserver<ActionApplyBean> observer, BaseRequestModel baseRequestModel) {
        subscribe(retrofitService.actionApply(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void actionCancelApply(DefaultSingleObserver<Object> observer, BaseRequestModel baseRequestModel) {
        // Applying and cancelling both post a model body, so each is signed over that body and
        // carries appUserKey.
        subscribe(retrofitService.actionCancelApply(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getArticleType(DefaultSingleObserver<List<ArticleTypeBean>> observer, Map<String, String> queryData) {
        subscribe(retrofitService.getArticleType(getHeaders(queryData), queryData).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getArticleListData(DefaultSingleObserver<ArticleListDataBean> observer, Map<String, String> queryData) {
        // Paging and filter values in queryData are signed and sent together, so any key added to
        // the map becomes part of the signature too.
        subscribe(retrofitService.getArticleListData(getHeaders(queryData), queryData).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getArticleCommontListData(DefaultSingleObserver<ArticleCommentBean> observer, Map<String, String> queryData) {
        subscribe(retrofitService.getArticleCommontListData(getHeaders(queryData), queryData).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getArticleDetailData(DefaultSingleObserver<ArtilcleDetailBean> observer, String id) {
        subscribe(retrofitService.getArticleDetailData(getHeaders(), id).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void articleThumpsUp(DefaultSingleObserver<Object> observer, BaseRequestModel baseRequestModel) {
        subscribe(retrofitService.articleThumpsUp(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void articleCancelThumpsUp(DefaultSingleObserver<Object> observer, String id) {
        // Cancelling a like sends only an id, while articleThumpsUp above posts a body. The two
        // are therefore signed differently: this one over timestamp and token alone.
        subscribe(retrofitService.articleCancelThumpsUp(getHeaders(), id).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void articleDeleteCollect(DefaultSingleObserver<Object> observer, String id) {
        subscribe(retrofitService.articleDeleteCollect(getHeaders(), id).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void articleCollect(DefaultSingleObserver<Object> observer, BaseRequestModel baseRequestModel) {
        subscribe(retrofitService.articleCollect(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void articleComment(DefaultSingleObserver<Object> observer, BaseRequestModel baseRequestModel) {
        subscribe(retrofitService.articleComment(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void articleDeleteComment(DefaultSingleObserver<Object> observer, String id) {
        subscribe(retrofitService.articleDeleteComment(getHeaders(), id).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void commentThumsUp(DefaultSingleObserver<Object> observer, BaseRequestModel baseRequestModel) {
        subscribe(retrofitService.commentThumsUp(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void deteleCommentThumsUp(DefaultSingleObserver<Object> observer, String id) {
        subscribe(retrofitService.deteleCommentThumsUp(getHeaders(), id).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }


    /**
     * The three "my" list queries below share MyCommentDataBean as their result type and sign
     * their query maps the same way.
     */
    public void getMyCommentListData(DefaultSingleObserver<MyCommentDataBean> observer, Map<String, String> queryData) {
        subscribe(retrofitService.getMyCommentListData(getHeaders(queryData), queryData).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getMyThumbsUpListData(DefaultSingleObserver<MyCommentDataBean> observer, Map<String, String> queryData) {
        subscribe(retrofitService.getMyThumbsUpListData(getHeaders(queryData), queryData).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getMyCollectListData(DefaultSingleObserver<MyCommentDataBean> observer, Map<String, String> queryData) {
        subscribe(retrofitService.getMyCollectListData(getHeaders(queryData), queryData).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    /**
     * Removal by id; like articleDeleteCollect above, only the timestamp and token are signed.
     */
    public void deleteArticleCollect(DefaultSingleObserver<Object> observer, String id) {
        subscribe(retrofitService.deleteArticleCollect(getHeaders(), id).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void replyComment(DefaultSingleObserver<List<ReplyCommentData>> observer, BaseRequestModel baseRequestModel) {
        subscribe(retrofitService.replyComment(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getMyHistoryData(DefaultSingleObserver<HistoryDataBean> observer, Map<String, String> queryData) {
        subscribe(retrofitService.getMyHistoryData(getHeaders(queryData), queryData).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void deleteHistoryData(DefaultSingleObserver<Object> observer, String id) {
        subscribe(retrofitService.deleteHistoryData(getHeaders(), id).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getMyActionData(DefaultSingleObserver<MyVolunteerActionBean> observer, BaseRequestModel baseRequestModel) {
        // Posted as a body and signed with appUserKey, the same as the volunteer action list
        // above.
        subscribe(retrofitService.getMyActionData(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void actionSingin(final DefaultSingleObserver<SingInBean> observer, BaseRequestModel baseRequestModel) {
        subscribe(retrofitService.actionSingin(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    //意见反馈
    public void feedback(DefaultSingleObserver<Object> observer, BaseRequestModel baseRequestModel) {
        subscribe(retrofitService.feedback(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    //签到
    public void getSigninInfo(DefaultSingleObserver<UserSigninInfoBean> observer) {
        // Reading sign-in status and signing in both send only headers and both return
        // UserSigninInfoBean.
        subscribe(retrofitService.getSigninInfo(getHeaders()).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void userSignIn(DefaultSingleObserver<UserSigninInfoBean> observer) {
        subscribe(retrofitService.userSignIn(getHeaders()).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getIntegralRecordData(DefaultSingleObserver<IntegralRecordBean> observer, BaseRequestModel baseRequestModel) {
        // Record queries are posted as a body, so paging fields in the model are part of the
        // signature.
        subscribe(retrofitService.getIntegralRecordData(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    /**
     * The four rank requests starting here share UserIntegralRankBean as their result and differ
     * only in the service method called; each signs its body and attaches appUserKey.
     */
    public void getUserRank(DefaultSingleObserver<UserIntegralRankBean> observer, BaseRequestModel baseRequestModel) {
        subscribe(retrofitService.getUserRank(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getCompanyRank(DefaultSingleObserver<UserIntegralRankBean> observer, BaseRequestModel baseRequestModel) {
        subscribe(retrofitService.getCompanyRank(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getCommunityRank(DefaultSingleObserver<UserIntegralRankBean> observer, BaseRequestModel baseRequestModel) {
        subscribe(retrofitService.getCommunityRank(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getStreetRank(DefaultSingleObserver<UserIntegralRankBean> observer, BaseRequestModel baseRequestModel) {
        subscribe(retrofitService.getStreetRank(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    /**
     * Question fetches use query maps, while answers are submitted as bodies through
     * commitArtileQuestion.
     */
    public void getArtileQuestion(DefaultSingleObserver<ArticleTestQuestionBean> observer, Map<String, String> queryData) {
        subscribe(retrofitService.getArtileQuestion(getHeaders(queryData), queryData).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getArtileWrongQuestion(DefaultSingleObserver<ArticleTestWrongBean> observer, Map<String, String> queryData) {
        subscribe(retrofitService.getArtileWrongQuestion(getHeaders(queryData), queryData).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void commitArtileQuestion(DefaultSingleObserver<ArtileTestResultBean> observer, BaseRequestModel baseRequestModel) {
        subscribe(retrofitService.commitArtileQuestion(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }


    /**
     * Signed over queryData like the other query-map reads.
     */
    public void getExamPaperList(DefaultSingleObserver<ExamPaperBean> observer, @QueryMap Map<String, String> queryData) {
        subscribe(retrofitService.getExamPaperList(getHeaders(queryData), queryData).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getExamPaper(DefaultSingleObserver<ArticleTestQuestionBean> observer, String id) {
        // The paper comes back as ArticleTestQuestionBean, the same type as article tests and
        // knowledge contest papers. All three submission calls likewise return
        // ArtileTestResultBean.
        subscribe(retrofitService.getExamPaper(getHeaders(), id).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void commitOnlineExam(DefaultSingleObserver<ArtileTestResultBean> observer, BaseRequestModel baseRequestModel) {
        subscribe(retrofitService.commitOnlineExam(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getLastExamRecord(DefaultSingleObserver<ExamRecordBean> observer) {
        // Headers-only request; the result is a single ExamRecordBean rather than a list.
        subscribe(retrofitService.getLastExamRecord(getHeaders()).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getWrongQuestionRecord(DefaultSingleObserver<List<ExamQuestionBean>> observer, String id) {
        // Wrong answers for the record id come back as a plain list of ExamQuestionBean.
        subscribe(retrofitService.getWrongQuestionRecord(getHeaders(), id).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getHistoryResult(DefaultSingleObserver<HistoryResultBean> observer, Map<String, String> queryData) {
        subscribe(retrofitService.getHistoryResult(getHeaders(queryData), queryData).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getKnowledgeContestList(DefaultSingleObserver<KnowledgeContestBean> observer) {
        subscribe(retrofitService.getKnowledgeContestList(getHeaders()).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getKnowledgeContestPaper(DefaultSingleObserver<ArticleTestQuestionBean> observer, String id) {
        subscribe(retrofitService.getKnowledgeContestPaper(getHeaders(), id).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void commitKnowledgeContest(DefaultSingleObserver<ArtileTestResultBean> observer, BaseRequestModel baseRequestModel) {
        subscribe(retrofitService.commitKnowledgeContest(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getReadTimeList(DefaultSingleObserver<LearnRecordBean> observer, Map<String, String> queryData) {
        // The reading-time list is paged through queryData, while getReadTimeInfo below sends
        // headers only.
        subscribe(retrofitService.getReadTimeList(getHeaders(queryData), queryData).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getReadTimeInfo(DefaultSingleObserver<LearnInfoRecordBean> observer) {
        subscribe(retrofitService.getReadTimeInfo(getHeaders()).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getRule(DefaultSingleObserver<RuleBean> observer) {
        subscribe(retrofitService.getRule(getHeaders()).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void wxRegister(DefaultSingleObserver<UserInfoBean> observer, BaseRequestModel baseRequestModel) {
        // The three wx calls, starting here, sign their bodies without appUserKey, like register
        // and login above.
        subscribe(retrofitService.wxRegister(getHeadersWithoutUserKey(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void wxLogin(DefaultSingleObserver<UserInfoBean> observer, BaseRequestModel baseRequestModel) {
        subscribe(retrofitService.wxLogin(getHeadersWithoutUserKey(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void wxRelation(DefaultSingleObserver<UserInfoBean> observer, BaseRequestModel baseRequestModel) {
        subscribe(retrofitService.wxRelation(getHeadersWithoutUserKey(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getActivityBg(DefaultSingleObserver<BgBean> observer) {
        // Headers-only fetch returning BgBean.
        subscribe(retrofitService.getActivityBg(getHeaders()).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getNoticeRule(DefaultSingleObserver<NoticeBean> observer, Map<String, String> queryData) {
        // Signed over queryData like the other query-map reads.
        subscribe(retrofitService.getNoticeRule(getHeaders(queryData), queryData).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void deleteThumpsUpRecords(DefaultSingleObserver<Object> observer, String id) {
        subscribe(retrofitService.deleteThumpsUpRecords(getHeaders(), id).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void billList(DefaultSingleObserver<IntegralOrderBean> observer, Map<String, Object> queryData) {
        // queryData is a Map<String, Object> and is sent without being signed: getHeaders() covers
        // only timestamp and token. billGoods and activitiesReport follow the same pattern.
        subscribe(retrofitService.billList(getHeaders(), queryData).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void billCommit(DefaultSingleObserver<IntegralBean> observer, BaseRequestModel baseRequestModel) {
        // Submitting a bill posts a body signed with appUserKey, while billFinish below identifies
        // the bill by id only.
        subscribe(retrofitService.billCommit(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void billFinish(DefaultSingleObserver<Object> observer, String id) {
        subscribe(retrofitService.billFinish(getHeaders(), id).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void billGoods(DefaultSingleObserver<IntegralGoodsBean> observer, Map<String, Object> queryData) {
        subscribe(retrofitService.billGoods(getHeaders(), queryData).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void billGoodsDetail(DefaultSingleObserver<IntegralBean> observer, String id) {
        subscribe(retrofitService.billGoodsDetail(getHeaders(), id).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void billRange(DefaultSingleObserver<List<BillRangeBean>> observer) {
        // The three parameterless bill queries that start here sign only timestamp and token.
        subscribe(retrofitService.billRange(getHeaders()).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void billUsable(DefaultSingleObserver<IntegralBean> observer) {
        subscribe(retrofitService.billUsable(getHeaders()).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void billDetail(DefaultSingleObserver<IntegralBean> observer, String id) {
        subscribe(retrofitService.billDetail(getHeaders(), id).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getAddressList(DefaultSingleObserver<List<AddressDto>> observer) {
        subscribe(retrofitService.getAddressList(getHeaders()).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void addAddress(DefaultSingleObserver<Object> observer, BaseRequestModel baseRequestModel) {
        // Adding and updating an address both post a model body; deletion and detail lookups
        // further down pass only an id.
        subscribe(retrofitService.addAddress(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void updateAddress(DefaultSingleObserver<Object> observer, BaseRequestModel baseRequestModel) {
        subscribe(retrofitService.updateAddress(getHeaders(baseRequestModel), getRequestBody(baseRequestModel)).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    /**
     * getCity takes a province string and getArea a city string. The province, city and area
     * lookups all return List<String> and sign only timestamp and token.
     */
    public void getArea(DefaultSingleObserver<List<String>> observer, String city) {
        subscribe(retrofitService.getArea(getHeaders(), city).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getCity(DefaultSingleObserver<List<String>> observer, String province) {
        subscribe(retrofitService.getCity(getHeaders(), province).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getProvice(DefaultSingleObserver<List<String>> observer) {
        subscribe(retrofitService.getProvice(getHeaders()).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void deletedAddress(DefaultSingleObserver<Object> observer, String id) {
        subscribe(retrofitService.deletedAddress(getHeaders(), id).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void getAddressDetail(DefaultSingleObserver<Object> observer, String id) {
        subscribe(retrofitService.getAddressDetail(getHeaders(), id).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void activitiesReport(DefaultSingleObserver<ArticleListDataBean> observer, Map<String, Object> queryData) {
        // Reuses ArticleListDataBean for its result, and activitiesReportDetail below reuses
        // ArtilcleDetailBean; the query map is not signed.
        subscribe(retrofitService.activitiesReport(getHeaders(), queryData).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }

    public void activitiesReportDetail(DefaultSingleObserver<ArtilcleDetailBean> observer, String id) {
        subscribe(retrofitService.activitiesReportDetail(getHeaders(), id).map(new HttpResultMapper.HttpResultOtheData<>(null)), observer);
    }
}
